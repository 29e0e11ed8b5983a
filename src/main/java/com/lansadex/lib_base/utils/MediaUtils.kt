package com.lansadex.lib_base.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.listener.SaveFilesProgressListener
import com.lansadex.module_album.data.VideoAlbumEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.OutputStream
import java.util.UUID

/** Media files: picking, thumbnails, and saving into the public gallery (MediaStore). */
object MediaUtils {

    /** A picked or known media file; [uriPath] is its content URI, [vid] its MediaStore id. */
    data class MediaFile(
        val uriPath: String,
        val realPath: String,
        val size: Long,
        val name: String,
        val duration: Long,
        val vid: Long,
        val width: Int,
        val height: Int
    )

    /**
     * SupervisorJob keeps one failed save from cancelling the others. Nothing here cancels the
     * scope, so work outlives the calling screen.
     */
    private val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * loadThumbnail exists only from Android Q; older versions use the videoId overload.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getThumbnail(context: Context, uri: Uri, size: Size): Bitmap =
        context.contentResolver.loadThumbnail(uri, size, null)

    /** The MediaStore mini thumbnail of video [videoId] (before Android Q). */
    @Suppress("DEPRECATION")
    fun getThumbnail(context: Context, videoId: Long): Bitmap =
        MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, videoId, MediaStore.Video.Thumbnails.MINI_KIND, null)

    /** The first frame of the video [file], or null when it cannot be decoded. */
    fun getThumbnail(context: Context, file: MediaFile): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.realPath)
            retriever.getFrameAtTime(0)
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * Saves [bitmap] as a PNG into the gallery's Pictures folder, off the calling thread;
     * [callback] (on that worker thread) gets whether it worked and the new item's URI.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, callback: (success: Boolean, uri: Uri?) -> Unit) {
        // The application context keeps the worker from holding on to the caller's activity.
        val resolver = context.applicationContext.contentResolver
        io.launch {
            // The name is the current time in milliseconds, so two saves in the same millisecond
            // ask for the same display name.
            val result = insert(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "${System.currentTimeMillis()}.png", "image/png", Environment.DIRECTORY_PICTURES
            ) { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            // Runs on an IO thread; post to the main thread before touching views.
            callback(result != null, result)
        }
    }

    /**
     * Copies the video at [path] into the gallery's Movies folder as [name] (default: the file's
     * own name), off the calling thread; [callback] (on that worker thread) gets whether it worked
     * and the new item's URI.
     */
    fun saveVideoFromPath(context: Context, path: String, name: String? = null, callback: (success: Boolean, uri: Uri?) -> Unit) {
        val resolver = context.applicationContext.contentResolver
        io.launch {
            // A missing file throws inside write, so insert deletes the new item and reports
            // failure.
            val file = File(path)
            val result = insert(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                name ?: file.name, "video/mp4", Environment.DIRECTORY_MOVIES
            ) { out -> file.inputStream().use { it.copyTo(out) }; true }
            callback(result != null, result)
        }
    }

    /**
     * Copies each content URI uris[i] to the file outPaths[i], off the calling thread, reporting to
     * [listener] (on that worker thread) as FileUtils.copyFiles does.
     */
    fun saveFiles(context: Context, uris: List<String>, outPaths: List<String>, listener: SaveFilesProgressListener) {
        val resolver = context.applicationContext.contentResolver
        io.launch {
            // A URI without a descriptor counts as 0 bytes. When openInputStream returns null, the
            // !! throws inside copyAll, and that file is logged and skipped.
            FileUtils.copyAll(uris, outPaths, listener,
                { uri -> resolver.openAssetFileDescriptor(Uri.parse(uri), "r")?.use { it.length } ?: 0L },
                { uri -> resolver.openInputStream(Uri.parse(uri))!! })
        }
    }

    /**
     * Lets the user pick videos and gives [callback] one album entry per video, keyed by the path
     * its copy gets in [videoDir] (the entry's thumbnail goes to [thumbDir]); both names are a new
     * UUID.
     */
    fun selectVideos(
        activity: FragmentActivity,
        videoDir: String,
        thumbDir: String,
        callback: (Map<String, VideoAlbumEntity>) -> Unit
    ) {
        // Up to 9 videos, with no camera tile. Backing out never calls callback.
        PictureSelectorUtils.pickerPic(activity, false, PictureSelectorUtils.SelectType.Video, 9) { result ->
            val entities = LinkedHashMap<String, VideoAlbumEntity>()
            result.forEach { media ->
                val uuid = UUID.randomUUID().toString()
                // No file is written here; the paths only name where the copy and thumbnail
                // belong.
                val videoPath = videoDir + File.separator + uuid + ".mp4"
                entities[videoPath] = VideoAlbumEntity(
                    null,
                    false,
                    uuid,
                    thumbDir + File.separator + uuid + ".png",
                    videoPath,
                    System.currentTimeMillis(),
                    DateTimeUtils.toTime(media.duration),
                    SizeFormatUtils.formatByte(media.size),
                    media.id,
                    media.width,
                    media.height,
                    media.path
                )
            }
            // Entries keep pick order because the map is a LinkedHashMap.
            callback(entities)
        }
    }

    /** Downloads the image at [url] into the gallery's Pictures folder as [fileName] (blocking). */
    fun downloadImage(url: String, fileName: String) {
        // Blocks on the network, so on the main thread Android throws
        // NetworkOnMainThreadException. It also throws until BaseApplication.application is set.
        val resolver = BaseApplication.application!!.contentResolver
        // A new client per call; use closes the response on every path, including the early
        // return.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return
            insert(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileName,
                response.body?.contentType()?.toString() ?: "image/*", Environment.DIRECTORY_PICTURES
            ) { out -> response.body!!.byteStream().use { it.copyTo(out) }; true }
        }
    }

    /** Adds a gallery item and fills it through [write]; its URI, or null (and no item) on failure. */
    private fun insert(
        resolver: ContentResolver,
        collection: Uri,
        displayName: String,
        mimeType: String,
        folder: String,
        write: (OutputStream) -> Boolean
    ): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // RELATIVE_PATH exists only from Android Q; before that, the absolute file path goes
            // into DATA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            } else {
                @Suppress("DEPRECATION")
                put(MediaStore.MediaColumns.DATA, File(Environment.getExternalStoragePublicDirectory(folder), displayName).path)
            }
        }
        // A failed insert leaves nothing to undo, so it returns null at once.
        val uri = runCatching { resolver.insert(collection, values) }.getOrNull() ?: return null
        // A write that throws or returns false counts as failure, and so does a null output
        // stream.
        val ok = runCatching { resolver.openOutputStream(uri)!!.use(write) }.getOrDefault(false)
        if (!ok) {
            // Removes the empty or partial item so the gallery does not list a broken file.
            resolver.delete(uri, null, null)
            return null
        }
        return uri
    }
}

package com.example.module_video_edit

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lansadex.baseproject.findText
import com.lansadex.baseproject.exec
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.runLooperUntil
import com.lansadex.baseproject.startApp
import com.lansadex.baseproject.startNext
import com.lansadex.lib_base.utils.MediaUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A 2 s 160x120 video with a sine tone, made by ffmpeg from one of its test sources (testsrc, color=c=gray...). */
fun testVideo(name: String, pattern: String = "testsrc"): File {
    val out = File(RuntimeEnvironment.getApplication().filesDir, name)
    // A pattern that already has options (contains '=') gets the size and rate after ':', and a
    // bare one gets them after '='. For example, testsrc becomes testsrc=duration=2:..., and
    // color=c=gray becomes color=c=gray:duration=2:.... -shortest ends the file with the shorter
    // of the picture and the tone.
    exec("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", pattern + (if ('=' in pattern) ":" else "=") + "duration=2:size=160x120:rate=25",
        "-f", "lavfi", "-i", "sine=duration=2", "-shortest", out.path)
    return out
}

/** The picker's record of [file] (what the templates page hands the tools), as JSON. */
fun pickedJson(vararg files: File): String {
    // 2000 ms and 160x120 match what testVideo makes. One file is written as a single object,
    // several as an array.
    val media = files.map { MediaUtils.MediaFile(Uri.fromFile(it).toString(), it.path, it.length(), it.name, 2000, 1, 160, 120) }
    return Gson().toJson(if (media.size == 1) media[0] else media)
}

/** How many pixels of the first frames of [a] and [b] (both scaled to w x h) differ clearly. */
fun differingPixels(a: File, b: File, w: Int, h: Int): Int {
    fun frame(f: File) = exec("ffmpeg", "-v", "error", "-i", f.path, "-vf", "scale=$w:$h", "-frames:v", "1",
        "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
    val x = frame(a)
    val y = frame(b)
    // Each pixel is three rgb24 bytes, and masking with 0xFF reads them unsigned. A pixel counts
    // when any channel differs by more than 60 of 255.
    return (0 until w * h).count { p -> (0..2).any { Math.abs((x[3 * p + it].toInt() and 0xFF) - (y[3 * p + it].toInt() and 0xFF)) > 60 } }
}

/** The device's gallery (media store, authority "media"): each saved item is a file under filesDir/gallery. */
class Gallery : ContentProvider() {
    val files = mutableListOf<File>()

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Each insert adds one file under gallery/ followed by the RELATIVE_PATH the caller gives.
        // The returned id is the file's 1-based index in files.
        val dir = File(context!!.filesDir, "gallery/" + values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        files += File(dir.apply { mkdirs() }, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }

    /**
     * Ids start at 1, so id - 1 indexes files. An id that insert never handed out throws.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun onCreate() = true
    override fun getType(uri: Uri) = "video/mp4"
    /**
     * No queries are answered, so any lookup of saved items gets null.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0

    companion object {
        /**
         * Registered under the authority "media", so the media store uris the app uses during a
         * test reach this instance.
         */
        fun install(): Gallery = Robolectric.setupContentProvider(Gallery::class.java, "media")
    }
}

/** Runs the main looper until [done] holds (the editor and the gallery copy work on their own threads). */
fun waitUntil(done: () -> Boolean) = runLooperUntil("the condition", 20_000, 0, done)

/** Taps the shown text [text] in [activity]: the tap lands on the clickable view that holds it. */
fun tapText(activity: Activity, text: String) {
    var view: View = findText(activity.window.decorView, text) ?: error("no \"$text\" shown")
    // Climbs from the text to its nearest clickable ancestor, for example a button whose label is
    // a child TextView.
    while (!view.isClickable) view = view.parent as View
    view.performClick()
    ShadowLooper.idleMainLooper()
}

/** Counts the files the screen's preview has been given since this call. */
class Previews(playerView: androidx.media3.ui.PlayerView) {
    var count = 0
    /**
     * The screen must have given the view its player before this is built, otherwise this throws.
     */
    val player: Player = playerView.player!!

    init {
        player.addListener(object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                // Only a new playlist counts, which happens once per file set on the player. Later
                // timeline updates of the same item do not count.
                if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) count++
            }
        })
    }

    val path: String? get() = previewPath(player)
}

/** The file the preview plays. */
fun previewPath(player: Player?): String? = player?.currentMediaItem?.localConfiguration?.uri?.path

fun previewPath(playerView: androidx.media3.ui.PlayerView) = previewPath(playerView.player)

fun View.child(i: Int): View = (this as android.view.ViewGroup).getChildAt(i)

/**
 * Opens a video tool as its user does: from the app's start, the templates page's shortcut (the view
 * [shortcut], an id name of its layout), then the picker answered with [videos] ticked. While the
 * templates page is not in the build, [direct] starts the tool from the first screen as that
 * shortcut does after the pick.
 */
fun openTool(shortcut: String, vararg videos: File, direct: (Activity) -> Unit): Activity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
    val main = startApp()
    // 0 means no view id of that name exists, and then the tool is started through direct.
    val id = main.resources.getIdentifier(shortcut, "id", main.packageName)
    if (id == 0) {
        direct(main)
        return startNext(main)
    }
    val tabs = main.findViewById<TabLayout>(com.lansadex.module_host.R.id.tab)
    (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.select(); idle(); main.findViewById<View>(id)?.isShown == true }
    // PictureSelector ignores an open within 600 ms of the last one
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    main.findViewById<View>(id).performClick()
    idle()
    // The shortcut must open the picker. Its result is then handed straight to the listener the
    // picker's config holds.
    assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(videos.mapIndexed { i, f ->
        LocalMedia().apply {
            // Ids count from 1 in pick order. 2000 ms and 160x120 match testVideo.
            this.id = i + 1L; path = Uri.fromFile(f).toString(); realPath = f.path; mimeType = "video/mp4"
            size = f.length(); fileName = f.name; duration = 2000; width = 160; height = 120
        }
    }))
    idle()
    return startNext(main)
}

/*
 * Handles the progress of a video import. When copying begins it shows a loading state. For each
 * copied file it writes a JPEG thumbnail and then registers the matching album entry. When the
 * copy reports success it hides the loading state again. The map links each copy target path to
 * its entity.
 */
package com.lansadex.module_album.ui.video

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Size
import com.lansadex.lib_base.listener.SaveFilesProgressListener
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import java.io.File

/**
 * @description: 导入进度
 */
class ImportProgressListener(
    private val fragment: LocalVideoPlayerFragment,
    private val map: Map<String, VideoAlbumEntity>
) : SaveFilesProgressListener() {

    override fun onStart(totalFiles: Int, totalBytes: Long) {
        super.onStart(totalFiles, totalBytes)

        fragment.showLoading("导入中...")
    }

    override fun onCopySuccess(index: Int, inputPath: String, outputPath: String) {
        super.onCopySuccess(index, inputPath, outputPath)

        fragment.launchIO {
            // outputPath is looked up as a map key. A path with no entry gives null, and that file
            // gets no thumbnail and no record.
            val entity = map[outputPath]
            entity?.run {
                val thumbnailFile = File(imagePath)
                // The thumbnail folder is created when missing, so outputStream can open the file
                // on the first import.
                thumbnailFile.parentFile?.run {
                    if (!exists())
                        mkdirs()
                }
                val uri = Uri.parse(originUri)
                // From Android Q the thumbnail comes from the content URI at the entity's width
                // and height. Older versions look it up by vid.
                val thumbnail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaUtils.getThumbnail(
                        fragment.requireContext(),
                        uri,
                        Size(width, height)
                    )
                } else {
                    MediaUtils.getThumbnail(fragment.requireContext(), vid)
                }

                thumbnailFile.outputStream().use {
                    thumbnail.compress(
                        Bitmap.CompressFormat.JPEG,
                        80,
                        it
                    )
                }
                // The entry is added only after the thumbnail file is written, so the card's image
                // load from imagePath finds a file.
                fragment.model.addVideo(entity)
            }
        }
    }

    override fun onSuccess() {
        super.onSuccess()

        fragment.stopLoading()
    }

}

/*
 * Turns a finished copy into an album entry: it finds the entity keyed by the output path, writes
 * a JPEG thumbnail to its imagePath, then adds it to the activity's view model.
 */
package com.lansadex.module_album.ui.video

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Size

import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_album.data.VideoAlbumEntity

import java.io.File
import java.io.FileOutputStream

internal fun onCopySuccess(
    entities: Map<String, VideoAlbumEntity>,
    outputPath: String,
    activity: PrivateVideoAlbumActivity,
) {
    // An outputPath missing from the map does nothing, so no video is added.
    entities[outputPath]?.apply {
        val thumPath = imagePath
        val dir = File(thumPath).parentFile
        dir?.run {
            if (!exists()) {
                mkdirs()
            }
        }
        val uri = Uri.parse(originUri)
        // From Android 10 the thumbnail comes from the content Uri at the entity's size; older
        // versions use vid.
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaUtils.getThumbnail(activity, uri, Size(width, height))
        } else {
            MediaUtils.getThumbnail(activity, vid)
        }
        FileOutputStream(thumPath).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        activity.model.addVideo(this)
    }
}

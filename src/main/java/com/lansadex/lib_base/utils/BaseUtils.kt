package com.lansadex.lib_base.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File

object BaseUtils {

    /** Writes the first frame of the video at [videoPath] to [imagePath] as a PNG (the video's cover). */
    fun saveBitmap(videoPath: String, imagePath: String) {
        val retriever = MediaMetadataRetriever()
        try {
            // A path that cannot be opened throws to the caller, after finally releases the
            // retriever.
            retriever.setDataSource(videoPath)
            // An undecodable video gives no frame; it returns without writing a file.
            val frame = retriever.getFrameAtTime(0) ?: return
            val file = File(imagePath)
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality value 100 has no effect.
            file.outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            retriever.release()
        }
    }
}

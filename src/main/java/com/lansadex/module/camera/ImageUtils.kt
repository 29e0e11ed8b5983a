/*
 * Copies the first plane of an analysis frame into a new byte array.
 */
package com.lansadex.module.camera

import androidx.camera.core.ImageProxy

object ImageUtils {
    fun generateRGBAData(image: ImageProxy) = image.planes[0].buffer.let { buffer ->
        ByteArray(buffer.remaining()).also { buffer.get(it) }
    }
}

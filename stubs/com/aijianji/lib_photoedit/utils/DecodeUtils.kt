// Stand-in for com.aijianji.lib_photoedit.utils.DecodeUtils (poster editor library, not served by
// any registry here): decodes pictures with a power-of-two inSampleSize that keeps them at least
// the target size, then (for the *ToSize methods) brings them to exactly that size. A picture that
// cannot be read gives an info whose bitmap is null.
package com.aijianji.lib_photoedit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import com.aijianji.lib_photoedit.entity.PvsImageDecodeInfo
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.max

object DecodeUtils {
    /** Decodes the file at no less than width x height (when it is that big), keeping its shape. */
    fun decodeBitmapByPath(path: String, width: Int, height: Int): PvsImageDecodeInfo {
        val info = PvsImageDecodeInfo()
        info.uri = path
        setBitmap(info, decode(info, width, height) { FileInputStream(path) })
        return info
    }

    /** Decodes the picture at [uri] (content, file or plain path) centre-cropped to width x height. */
    fun decodeBitmapToCropSize(context: Context, uri: Uri, width: Int, height: Int): PvsImageDecodeInfo {
        val info = PvsImageDecodeInfo()
        info.uri = uri.toString()
        val bitmap = decode(info, width, height) {
            if (uri.scheme == null || uri.scheme == "file") FileInputStream(uri.path)
            else context.contentResolver.openInputStream(uri)
        }
        setBitmap(info, bitmap?.let { centerCrop(it, width, height) })
        return info
    }

    /** Decodes the file scaled to exactly width x height. */
    fun decodeBitmapByFileToSize(path: String, width: Int, height: Int): PvsImageDecodeInfo {
        val info = PvsImageDecodeInfo()
        info.uri = path
        val bitmap = decode(info, width, height) { FileInputStream(path) }
        setBitmap(info, bitmap?.takeIf { width > 0 && height > 0 }?.let {
            Bitmap.createScaledBitmap(it, width, height, true)
        })
        return info
    }

    private fun setBitmap(info: PvsImageDecodeInfo, bitmap: Bitmap?) {
        info.bitmap = bitmap ?: return
        info.scaleWidth = bitmap.width
        info.scaleHeight = bitmap.height
    }

    private fun decode(info: PvsImageDecodeInfo, width: Int, height: Int, open: () -> InputStream?): Bitmap? =
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            open()?.use { BitmapFactory.decodeStream(it, null, options) }
            info.originWidth = options.outWidth
            info.originHeight = options.outHeight
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                null
            } else {
                var sample = 1
                while (options.outWidth / (sample * 2) >= max(width, 1) &&
                    options.outHeight / (sample * 2) >= max(height, 1)
                ) sample *= 2
                info.inSimpleSize = sample
                options.inJustDecodeBounds = false
                options.inSampleSize = sample
                open()?.use { BitmapFactory.decodeStream(it, null, options) }
            }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }

    private fun centerCrop(source: Bitmap, width: Int, height: Int): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val scale = max(width.toFloat() / source.width, height.toFloat() / source.height)
        val cropW = (width / scale).toInt().coerceIn(1, source.width)
        val cropH = (height / scale).toInt().coerceIn(1, source.height)
        val left = (source.width - cropW) / 2
        val top = (source.height - cropH) / 2
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(
            source, Rect(left, top, left + cropW, top + cropH),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Paint(Paint.FILTER_BITMAP_FLAG)
        )
        return out
    }
}

package com.example.module.tongkuan.utils

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Public media access from Android Q on, through MediaStore.
 */
object FileQUtils {
    /**
     * Copies the private image at [path] into the gallery's DCIM folder as [name]; false if the
     * gallery entry could not be made or written.
     */
    fun copyImagePrivateToDCIM(context: Context, mimeType: String?, path: String, name: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }
        return try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            context.contentResolver.openOutputStream(uri)?.use { out ->
                File(path).inputStream().use { it.copyTo(out) }
            } ?: return false
            true
        } catch (e: Exception) {
            false
        }
    }
}

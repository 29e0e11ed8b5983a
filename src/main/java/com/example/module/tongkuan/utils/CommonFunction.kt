/*
 * Reads a whole asset or file into a String by copying it through a 4 KB buffer and decoding the
 * bytes with the platform default charset.
 */
package com.example.module.tongkuan.utils

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.FileInputStream

object CommonFunction {

    fun getAssetsJson(context: Context, fileName: String): String {
        val inputStream = context.assets.open(fileName)
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var bytesRead: Int
        // read returns -1 at the end of the stream, and each chunk writes only bytesRead bytes, so
        // a short final read adds no stale buffer data.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        val bytes = outputStream.toByteArray()
        return String(bytes)
    }

    /**
     * Unlike getAssetsJson, which lets exceptions propagate, this returns an empty string when the
     * file is missing or cannot be read.
     */
    fun getFileJson(fileName: String): String {
        try {
            val inputStream = FileInputStream(fileName)
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            val bytes = outputStream.toByteArray()
            return String(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }


}

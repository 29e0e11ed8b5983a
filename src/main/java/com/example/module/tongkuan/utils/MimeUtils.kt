package com.example.module.tongkuan.utils

import android.webkit.MimeTypeMap

object MimeUtils {
    /**
     * The MIME type of a file extension, e.g. "png" gives "image/png"; null if unknown.
     */
    fun guessMimeTypeFromExtension(extension: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}

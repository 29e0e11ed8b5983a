package com.example.module.tongkuan.utils

import android.graphics.Bitmap

/**
 * Hands results of the helper screens (crop, text input) to the open template editor, and tells
 * the drafts list to reload after a draft was copied or deleted.
 */
object TempOperationUtils {

    interface TempOperationListener {
        fun onCropImage(originUri: String, cropUri: String, cropBitmap: Bitmap)
        fun onUpdateText(text: String)
    }

    interface DraftOperationListener {
        fun refreshDrafts()
    }

    var tempOperationListener: TempOperationListener? = null

    var draftOperationListener: DraftOperationListener? = null

    /**
     * Drops the editor's listener when the editor closes.
     */
    fun destroy() {
        tempOperationListener = null
    }
}

package com.example.module.tongkuan.utils

/**
 * The one-key puzzle's counterpart of [TempOperationUtils]: crop results for its editor and the
 * reload of its drafts list.
 */
object OneKeyPuzzleOperationUtils {
    var tempOperationListener: TempOperationUtils.TempOperationListener? = null

    var draftOperationListener: TempOperationUtils.DraftOperationListener? = null
}

package com.example.module.tongkuan.utils

/**
 * The one-key puzzle's counterpart of [TempOperationUtils]: the reload of its drafts list.
 */
object OneKeyPuzzleOperationUtils {
    var draftOperationListener: TempOperationUtils.DraftOperationListener? = null
}

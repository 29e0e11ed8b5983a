/*
 * Asks the draft listener to reload drafts on the caller's thread and does nothing when none is
 * registered.
 */
package com.example.module.tongkuan.data.vm

import com.example.module.tongkuan.utils.TempOperationUtils

fun refreshDraftsIfAvailable() {
    TempOperationUtils.draftOperationListener?.refreshDrafts()
}

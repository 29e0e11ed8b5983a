/*
 * Suspend function object that shows the activity's loading indicator with a fixed export message
 * and progress.
 */
package com.zenvatro.modulefreevideoedit.activity

import kotlinx.coroutines.CoroutineScope

internal class ShowProgressLoading(private val activity: VideoFilterActivity, private val progress: Double) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Progress is converted from Double to Float.
        activity.showLoading("视频导出中...", progress.toFloat())
    }


}

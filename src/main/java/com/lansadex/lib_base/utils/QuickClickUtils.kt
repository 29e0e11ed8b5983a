package com.lansadex.lib_base.utils

import android.os.SystemClock

object QuickClickUtils {

    private const val MIN_INTERVAL = 500L
    /**
     * Shared by every caller, so an accepted click anywhere blocks all clicks for 500 ms. A value
     * of 0 means no click has been accepted yet.
     */
    private var lastClick = 0L

    /** True when the previous accepted click was less than [MIN_INTERVAL] ms ago; otherwise this click is accepted. */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Rejected clicks do not move lastClick, so with steady clicks every 300 ms, every other
        // one passes.
        if (lastClick != 0L && now - lastClick < MIN_INTERVAL) return true
        lastClick = now
        return false
    }
}

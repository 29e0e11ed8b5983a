// Stand-in for com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils: time labels.
package com.banshengyanyu.bottomtrackviewlib.utils

import java.util.Locale

object TimeUtils {
    /** 75000 -> "01:15"; from an hour on "1:02:03" */
    @JvmStatic
    fun msecToTime(msec: Long): String {
        val seconds = msec / 1000
        val h = seconds / 3600
        val m = seconds / 60 % 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}

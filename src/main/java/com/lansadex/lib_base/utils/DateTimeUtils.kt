package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /** A duration in milliseconds as "mm:ss", or "H:mm:ss" from one hour on. */
    fun toTime(ms: Long): String {
        // Truncates to whole seconds. For example, 3,725,900 ms is 3725 s and shows as 1:02:05,
        // and 59,999 ms shows as 00:59.
        val seconds = ms / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /**
     * Without this name, the extension would compile to the same JVM signature as toTime(Long).
     */
    @JvmName("longToTime")
    fun Long.toTime(): String = toTime(this)

    /** The moment [ms] (epoch milliseconds) in the local time zone, formatted with [pattern]. */
    fun toDateTime(ms: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(ms))
}

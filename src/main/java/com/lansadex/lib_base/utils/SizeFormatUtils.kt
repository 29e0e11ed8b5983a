package com.lansadex.lib_base.utils

import java.util.Locale

object SizeFormatUtils {

    /** A byte count as text in the largest unit that keeps it at 1 or more: "512B", "1.50KB", "2.00MB". */
    fun formatByte(bytes: Long): String {
        val units = arrayOf("KB", "MB", "GB", "TB")
        if (bytes < 1024) return "${bytes}B"
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit])
    }
}

/*
 * Checks DateTimeUtils' formatting of millisecond durations and of calendar timestamps against a
 * pattern given by the caller.
 */
package com.lansadex.lib_base.utils

import com.lansadex.lib_base.utils.DateTimeUtils.toTime
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class DateTimeUtilsTest {

    @Test
    fun durationsShowMinutesAndSecondsThenHours() {
        // 65,999 ms has 65 whole seconds, so the fraction is dropped and the result is 1 minute 5
        // seconds.
        assertEquals("01:05", 65_999L.toTime())
        assertEquals("1:01:01", DateTimeUtils.toTime(3_661_000L))
    }

    @Test
    fun timestampsFollowThePattern() {
        val ms = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 7, 9, 5) }.timeInMillis
        assertEquals("03月07日 09:05", DateTimeUtils.toDateTime(ms, "MM月dd日 HH:mm"))
    }
}

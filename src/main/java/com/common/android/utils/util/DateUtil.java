/*
 * Turns a millisecond timestamp into six packed BCD bytes: two-digit year, month, day, hour,
 * minute and second, read through a Calendar in the default time zone.
 */
package com.common.android.utils.util;

import java.util.Calendar;

public class DateUtil {

    private static final String TAG = "DateUtil";

    public static byte[] getBcdDate(long timestamp) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);
        int year = date.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to get 1 to 12.
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        int second = date.get(Calendar.SECOND);
        // Only the last two digits of the year are kept. Each field puts its tens digit in the
        // high nibble and its units in the low nibble, so hour 23 becomes 0x23.
        byte yearBcd = (byte) ((year % 100 / 10 << 4) | (year % 100 % 10 & 0x0F));
        byte mouthBcd = (byte) ((month / 10 << 4) | (month % 10 & 0x0F));
        byte dayBcd = (byte) ((day / 10 << 4) | (day % 10 & 0x0F));
        byte hourBcd = (byte) ((hour / 10 << 4) | (hour % 10 & 0x0F));
        byte minuteBcd = (byte) ((minute / 10 << 4) | (minute % 10 & 0x0F));
        byte secondBcd = (byte) ((second / 10 << 4) | (second % 10 & 0x0F));
        return new byte[]{yearBcd, mouthBcd, dayBcd, hourBcd, minuteBcd, secondBcd};
    }
}

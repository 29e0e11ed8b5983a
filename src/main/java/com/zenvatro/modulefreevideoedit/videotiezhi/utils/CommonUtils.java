/*
 * Converts dp and sp to whole pixels: the value times the screen density (sp uses the font-scaled
 * density), rounded half up, so 10dp at density 2.75 gives 28.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi.utils;

import android.content.Context;

/**
 * Unit conversions for the sticker screens.
 */
public class CommonUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

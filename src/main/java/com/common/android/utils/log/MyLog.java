package com.common.android.utils.log;

import android.util.Log;

/**
 * The utilities' log, on android.util.Log.
 */
public class MyLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

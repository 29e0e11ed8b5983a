/*
 * Writes debug and error lines to Logcat under one shared tag.
 */
package com.lansadex.lib_base.utils

import android.util.Log

object LoggerUtils {

    private const val TAG = "lansadex"

    /**
     * A null message logs as "null".
     */
    fun d(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    fun e(t: Throwable, msg: String) {
        Log.e(TAG, msg, t)
    }
}

package com.lansadex.lib_net.interceptor

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/** Writes OkHttp's HTTP log lines to logcat. */
class LoggingInterceptor : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Log.d("lib_net", message)
    }
}

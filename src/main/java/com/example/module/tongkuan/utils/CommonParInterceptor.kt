package com.example.module.tongkuan.utils

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 通用参数拦截器
 */
class CommonParInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Each request gets a fresh timestamp in milliseconds and a 32-character nonce.
        val dateTimeMillis = System.currentTimeMillis()
        val nonce = GeneratorUtil.randomSequence(32)
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val chainRequest: Request =
            if (request.method == "POST") {
                val formBuilder = FormBody.Builder()
                    .add("timestamp", dateTimeMillis.toString())
                    .add("nonce", nonce)
                requestBuilder.post(formBuilder.build()).build()
            } else {
                // Other methods keep their query and get nonce and timestamp appended to it.
                val url = request.url.newBuilder()
                    .addQueryParameter("nonce", nonce)
                    .addQueryParameter("timestamp", dateTimeMillis.toString())
                    .build()
                request.newBuilder().url(url).build()
            }
        return chain.proceed(chainRequest)
    }
}

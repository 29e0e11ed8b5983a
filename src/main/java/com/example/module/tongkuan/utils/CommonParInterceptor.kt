/*
 * OkHttp interceptor that adds a millisecond timestamp and a 32-character random nonce to every
 * request before passing it on. Form-style POST requests get them as form fields, and every other
 * request gets them as query parameters.
 */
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

        val dateTimeMillis = System.currentTimeMillis()
        val nonce = GeneratorUtil.randomSequence(32)
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val body = request.body
        val chainRequest: Request =
            if (request.method == "POST" && (body == null || body is FormBody || body.contentLength() == 0L)) {
                val formBuilder = FormBody.Builder()
                if (body is FormBody) {
                    for (i in 0 until body.size) {
                        // Existing fields are copied with addEncoded so that values which are
                        // already encoded are not encoded a second time.
                        formBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
                    }
                }
                formBuilder
                    .add("timestamp", dateTimeMillis.toString())
                    .add("nonce", nonce)
                requestBuilder.post(formBuilder.build()).build()
            } else {
                // Other methods and non-form POST bodies keep their query and body, and get nonce
                // and timestamp appended to the query.
                val url = request.url.newBuilder()
                    .addQueryParameter("nonce", nonce)
                    .addQueryParameter("timestamp", dateTimeMillis.toString())
                    .build()
                request.newBuilder().url(url).build()
            }
        return chain.proceed(chainRequest)
    }
}

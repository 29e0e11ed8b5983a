/*
 * Holds the single OkHttp client and the Retrofit PicupApi for the image service. init must run
 * before any call, since reading okHttpClient, and so building Retrofit, throws until the client
 * exists. init builds a client whose interceptor stamps every request with the APIKEY header and a
 * Content-Type chosen from the URL path, then creates picupApi from it. Assigning okHttpClient
 * later swaps the client and recreates picupApi, so calls go through the new one.
 */
package com.example.module.tongkuan.utils

import com.lansadex.lib_net.interceptor.LoggingInterceptor
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PicupClient {
    private var client: OkHttpClient? = null
    var okHttpClient: OkHttpClient
        get() = client ?: throw UninitializedPropertyAccessException("okHttpClient")
        set(client) {
            this.client = client
            picupApi = retrofitBuilder.build().create(PicupApi::class.java)
        }

    private const val BASE_URL = "https://picupapi.tukeli.net"
    /**
     * This is recomputed on every read, so each access makes a fresh Gson and builder bound to
     * whatever client is current.
     */
    private val retrofitBuilder: Retrofit.Builder
        get() {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create()
            return Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BASE_URL)
        }

    lateinit var picupApi: PicupApi

    fun init(apiKey: String) {
        val httpLoggingInterceptor = HttpLoggingInterceptor(LoggingInterceptor()).apply { level = HttpLoggingInterceptor.Level.BODY }
        client = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    val headerMap: MutableMap<String, String> = HashMap()
                    headerMap["APIKEY"] = apiKey
                    // Paths are matched by substring. /api/v1/imageFix and
                    // /api/v1/styleTransferBase64 get application/json, and anything else, such as
                    // /api/v1/matting, gets multipart/form-data.
                    val pathString = request.url.encodedPath
                    if (pathString.contains("api/v1/imageFix")) {
                        headerMap["Content-Type"] = "application/json"
                    } else if (pathString.contains("api/v1/styleTransferBase64")) {
                        headerMap["Content-Type"] = "application/json"
                    } else {
                        headerMap["Content-Type"] = "multipart/form-data"
                    }
                    // The header builder starts from the request's existing headers, and add
                    // appends to them rather than replacing them.
                    val builder = request.headers.newBuilder()
                    for (key in headerMap.keys) {
                        headerMap[key]?.let { builder.add(key, it) }
                    }
                    val resultReq = request.newBuilder()
                        .headers(builder.build())
                        .build()
                    return chain.proceed(resultReq)
                }
            })
            .build()
        // This must follow the client assignment above, because retrofitBuilder reads
        // okHttpClient.
        picupApi = retrofitBuilder.build().create(PicupApi::class.java)
    }
}

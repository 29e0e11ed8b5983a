package com.lansadex.lib_net.client

import com.lansadex.lib_net.interceptor.LoggingInterceptor
import com.lansadex.lib_net.old.converter.GsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object RetrofitClient {

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor(LoggingInterceptor()).apply { level = HttpLoggingInterceptor.Level.BASIC })
            .build()
    }

    /** A Retrofit builder for [baseUrl] with a shared HTTP client (15 s timeouts, logging) and Gson bodies. */
    fun build(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl)
}

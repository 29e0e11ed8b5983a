package com.lansadex.lib_net.old.common

import com.lansadex.lib_net.client.RetrofitClient
import retrofit2.Retrofit

object RetrofitUtils {

    /** A Retrofit builder for [baseUrl] with the library's HTTP client and Gson converter. */
    fun getRetrofitBuilder(baseUrl: String): Retrofit.Builder = RetrofitClient.build(baseUrl)
}

package com.lansadex.lib_net.services

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface BaseUrlService {

    /** A plain GET of [url] (absolute, or relative to the base URL). */
    @GET
    suspend fun getUrl(@Url url: String): ResponseBody
}

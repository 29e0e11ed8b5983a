/*
 * Declares one Retrofit multipart POST to the matting path, sending the key as an APIKEY header
 * and returning the raw response body.
 */
package com.example.module.tongkuan.data.vm

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PTuService {
    @Multipart
    @POST("matting?mattingType=6")
    suspend fun tongYongKouTu(@Header("APIKEY") apikey: String,@Part file: MultipartBody.Part): ResponseBody
}

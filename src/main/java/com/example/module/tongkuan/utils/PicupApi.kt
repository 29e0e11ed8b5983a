/*
 * Declares the Retrofit calls for a remote image-processing service, each sending one photo and
 * getting the processed result back. Most calls upload a multipart file part and return the raw
 * ResponseBody for the caller to decode. styleMove and photoBrush instead post a prebuilt JSON
 * RequestBody and get a Gson-parsed PicupReturnData. Several effects share api/v1/matting and
 * differ only in the mattingType fixed in the URL.
 */
package com.example.module.tongkuan.utils

import com.example.module.tongkuan.data.entity.PicupReturnData
import com.example.module.tongkuan.data.entity.ResultData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PicupApi {

    /**
     * 魔法抠图
     */
    @Multipart
    @POST("api/v1/matting?mattingType=6") // 魔法抠图
    suspend fun matting(
        @Part file: MultipartBody.Part,
        @Query("crop") crop: Boolean,
        @Query("bgcolor") bgcolor: String,
    ): ResponseBody

    /**
     * 趣味卡通
     */
    @Multipart
    @POST("api/v1/matting?mattingType=11") // 趣味卡通
    suspend fun photoCartoon(
        @Part file: MultipartBody.Part,
    ): ResponseBody

    /**
     * 趣味风格迁移
     */
    @POST("api/v1/styleTransferBase64") // 趣味风格迁移
    suspend fun styleMove(
        @Body requestBody: RequestBody,
    ): PicupReturnData<String>

    /**
     * 图片修复
     */
    @Multipart
    @POST("api/v1/matting?mattingType=19") // 图片修复
    suspend fun photoRepair(
        @Part file: MultipartBody.Part,
    ): ResponseBody

    /**
     * 卡通头像
     */
    @Multipart
    @POST("api/v1/cartoonSelfie") // 卡通头像
    suspend fun avatarCartoon(
        @Part file: MultipartBody.Part,
        @Query("cartoonType") cartoonType: Int,
    ): ResponseBody

    /**
     * 一键美化
     */
    @Multipart
    @POST("api/v1/matting?mattingType=4") // 一键美化
    suspend fun beautiful(
        @Part file: MultipartBody.Part,
    ): ResponseBody

    /**
     * Uses the shared matting endpoint with mattingType=18 and returns the undecoded response
     * body.
     */
    @Multipart
    @POST("api/v1/matting?mattingType=18")
    suspend fun faceVivid(
        @Part file: MultipartBody.Part,
    ): ResponseBody

    /**
     * Posts a ready-made RequestBody; PicupClient's interceptor gives this path the
     * application/json Content-Type.
     */
    @POST("api/v1/imageFix")
    suspend fun photoBrush(
        @Body requestBody: RequestBody,
    ): PicupReturnData<ResultData>
}

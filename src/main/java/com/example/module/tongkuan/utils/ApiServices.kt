/*
 * Declares the Retrofit endpoints for category, template list, banner list and single-file
 * lookups, and every call sends an app_id query parameter and a JSON content-type header. Three
 * methods return AndroidObservable streams, while getTemplate is a suspend function and must be
 * called from a coroutine.
 */
package com.example.module.tongkuan.utils

import com.lansadex.lib_net.old.observer.AndroidObservable
import com.example.module.tongkuan.data.entity.BannerInfoEntity
import com.example.module.tongkuan.data.entity.FontInfo
import com.example.module.tongkuan.data.entity.SecondFolder
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ApiServices {


    @GET("GetChildCategory")
    @Headers("Content-Type: application/json")
    fun getCategory(
        @Query("category_id") categoryId: String,
        @Query("app_id") appid: String,
    ): AndroidObservable<List<SecondFolder>>


    /**
     * getTemplateList and getBannerList call the same GetFiles endpoint with identical parameters
     * and differ only in the entity type the response is parsed into.
     */
    @GET("GetFiles")
    @Headers("Content-Type: application/json")
    fun getTemplateList(
        @Query("category_id") categoryId: String,
        @Query("app_id") appid: String,
        @Query("page") page: Int,
        @Query("pageSize") pagesize: Int,
    ): AndroidObservable<List<TemplateInfoEntity>>

    @GET("GetFiles")
    @Headers("Content-Type: application/json")
    fun getBannerList(
        @Query("category_id") categoryId: String,
        @Query("app_id") appid: String,
        @Query("page") page: Int,
        @Query("pageSize") pagesize: Int,
    ): AndroidObservable<List<BannerInfoEntity>>

    @GET("GetFile")
    @Headers("Content-Type: application/json")
    suspend fun getTemplate(
        @Query("material_name") materialName: String,
        @Query("app_id") appid: String,
    ): FontInfo
}

/*
 * Declares Retrofit suspend GET calls: one loads a VideoListResponseData page from any relative
 * path with paging, pid and a sort defaulting to 1; the other turns a vid into VideoUrlData.
 */
package com.dalroto.module_video.model

import com.lansadex.module_home.model.remote.data.VideoUrlData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BaseVideoService {
    companion object{
        //baseUrL
        const val VIDEO_BASE_URL = "http://videoapi.example/api/v1/"
        /**
         * Relative path, so Retrofit appends it to the client's base URL.
         */
        const val VID_URL = "getVideoUrl"
    }


    /**
     * get video list
     */
    @GET("{path}")
    suspend fun getVideoList(
        @Path("path") path: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("pid") pid: String,
        @Query("sort") sort: Int = 1
    ): VideoListResponseData

    /**
     * 视频链接获取
     */
    @GET(VID_URL)
    suspend fun getVideoUrl(
        @Query("vid") vid: String
    ): VideoUrlData


}

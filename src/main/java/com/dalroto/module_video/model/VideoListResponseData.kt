package com.dalroto.module_video.model

/**
 * Response body of the video list: a status code, the page of videos and a message.
 */
data class VideoListResponseData(
    val code: Int,
    val data: List<VideoData>,
    val msg: String
)

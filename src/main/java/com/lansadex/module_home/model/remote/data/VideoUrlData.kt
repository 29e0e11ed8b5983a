/*
 * Holds a response made of an integer code, a string payload and a message.
 */
package com.lansadex.module_home.model.remote.data

data class VideoUrlData(
    val code: Int,
    val data: String,
    val msg: String
)

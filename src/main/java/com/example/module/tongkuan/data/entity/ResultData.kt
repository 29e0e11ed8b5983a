package com.example.module.tongkuan.data.entity

/**
 * The payload of the image-fix reply: where the repaired image can be downloaded.
 */
data class ResultData(
    var imageUrl: String = ""
)

package com.example.module.tongkuan.data.entity

/**
 * A JSON reply of the picup image API: a status code, a message and the payload in [data].
 */
data class PicupReturnData<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
)

/*
 * Generic callback reporting start, an error message, or a nullable result.
 */
package com.example.module.tongkuan.utils

interface BaseCallbackListener<in T> {
    fun onHandlerStart()
    fun onFailed(error: String?)
    fun onSuccess(data: T?)
}

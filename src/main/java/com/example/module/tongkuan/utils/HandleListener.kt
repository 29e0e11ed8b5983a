/*
 * Reports an image task's start, progress, result path or error.
 */
package com.example.module.tongkuan.utils

interface HandleListener {
    // 准备
    fun onStart()

    // 进度
    fun onProgress(progress: Int)

    // 成功
    fun onFinish(imgPath: String)

    // 失败
    fun onFailure(errorMessage: String?)
}

/*
 * Renders the edit view to a bitmap and writes it as a timestamped PNG in the temp export folder.
 * It then shows a toast with the result, posts the path only on success, and ends loading.
 */
package com.example.module.tongkuan.data.vm

import com.aijianji.lib_photoedit.widget.PvsEditView
import com.example.module.tongkuan.utils.CacheUtil

fun saveEditedImage(pvsEditView: PvsEditView, model: TemplateEditModel) {
    // 将当前视图转化为位图
    val bitmap = pvsEditView.saveToPhoto()

    bitmap?.let {
        // 生成保存路径
        val savePath = "${CacheUtil.TEMP_EXPORT_IMAGE_FOLDER}OUT_${System.currentTimeMillis()}.png"

        // 保存位图到本地
        if (CacheUtil.bitmapSaveToLocal(bitmap, savePath)) {
            model.showToast("导出成功！")
            model.saveSuccessState.postValue(savePath)
        } else {
            model.showToast("导出失败！")
        }
    } ?: run {
        model.showToast("导出失败！")
    }
    model.stopLoading()
}

/*
 * Builds the poster editor's layers from template info. One background layer object is created and
 * passed to both steps, child layers are added after the background, and loading stops at the end.
 */
package com.example.module.tongkuan.data.vm

import com.aijianji.lib_photoedit.entity.PvsBackgroundLayer
import com.example.module.tongkuan.data.entity.TemplateInfo

fun initPosterLayers(
    posterInfo: TemplateInfo,
    model: TemplateEditModel,
    viewWidth: Int,
    viewHeight: Int,
    isFromDraft: Boolean,
    uriList: List<String>
) {
    // Plain concatenation inserts no separator between the folder and the file name.
    val bgUri = posterInfo.parentFolder + posterInfo.bgName
    val pvsBackgroundLayer = PvsBackgroundLayer()

    // 添加背景层
    model.addBackgroundLayer(
        posterInfo,
        pvsBackgroundLayer,
        viewWidth,
        viewHeight,
        bgUri
    )

    // 处理子节点层
    model.handleChildLayer(
        posterInfo,
        viewWidth,
        viewHeight,
        pvsBackgroundLayer,
        isFromDraft,
        uriList
    )

    // 停止加载
    model.stopLoading()
}

/*
 * Keeps the open editor's timeline in one process-wide object, so other code can find its layers
 * by objectId and copy the user's edits back into a TemplateInfo. While no timeline is set, the
 * lookup gives -1 and the copy does nothing.
 */
package com.example.module.tongkuan.data.entity

import com.aijianji.lib_photoedit.entity.PvsImageLayer
import com.aijianji.lib_photoedit.entity.PvsTextLayer
import com.aijianji.lib_photoedit.entity.PvsTimeLine
import com.example.module.tongkuan.utils.TongKuanConstants

/**
 * The editor's layers as the open editor shows them ([pvsTimeLine], set by the editor and cleared
 * when it closes), looked up by the id each config layer got when its editor layer was built.
 */
object TimeLineData {
    var pvsTimeLine: PvsTimeLine? = null

    /**
     * Index in the editor's layer list of the layer with [objectId]; -1 if there is none.
     */
    fun findOldLayerIndex(objectId: Long): Int =
        pvsTimeLine?.layerList?.indexOfFirst { it.objectId == objectId } ?: -1

    /**
     * Copies what the user changed into the template's layers before it is saved as a draft: the
     * photo now shown in each replaceable layer and the text of each text layer.
     */
    fun handleLayerData(templateInfo: TemplateInfo) {
        val layers = pvsTimeLine?.layerList ?: return
        for (layer in templateInfo.layerList) {
            // Layers are matched by objectId, not by position, so a template layer that the editor
            // no longer has is skipped and keeps its old values.
            val pvsLayer = layers.firstOrNull { it.objectId == layer.objectId } ?: continue
            // The config type and the editor layer's class must both agree; otherwise the layer is
            // left as it was.
            if (layer.type == TongKuanConstants.LAYER_DATA_TYPE_IMAGE_REPLACE && pvsLayer is PvsImageLayer) {
                layer.replaceImgPath = pvsLayer.uri
            } else if (layer.type == TongKuanConstants.LAYER_DATA_TYPE_TEXT && pvsLayer is PvsTextLayer) {
                layer.replaceText = pvsLayer.text
            }
        }
    }
}

/*
 * Receives add, update, delete and reorder events for text, image and shape layers in the photo
 * editor, plus background changes. Every layer event carries an isFromTask flag.
 */
package com.example.module.tongkuan.utils

import com.aijianji.lib_photoedit.entity.PvsBackgroundLayer
import com.aijianji.lib_photoedit.entity.PvsImageLayer
import com.aijianji.lib_photoedit.entity.PvsLayer
import com.aijianji.lib_photoedit.entity.PvsShapeLayer
import com.aijianji.lib_photoedit.entity.PvsTextLayer

interface OperationListener {
    fun onAddTextLayer(pvsTextLayer: PvsTextLayer, isFromTask: Boolean)
    /**
     * Update events carry the layer as it was before the change and the layer after it.
     */
    fun onUpdateTextLayer(
        pvsOldLayer: PvsTextLayer, pvsTextLayer: PvsTextLayer, isFromTask: Boolean
    )

    fun onDelTextLayer(pvsTextLayer: PvsTextLayer, isFromTask: Boolean)
    fun onAddImageLayer(pvsImageLayer: PvsImageLayer, isFromTask: Boolean)
    fun onUpdateImageLayer(
        pvsOldImageLayer: PvsImageLayer, pvsImageLayer: PvsImageLayer, isFromTask: Boolean
    )

    fun onDelImageLayer(pvsImageLayer: PvsImageLayer, isFromTask: Boolean)
    fun onAddShapeLayer(pvsShapeLayer: PvsShapeLayer, isFromTask: Boolean)
    fun onUpdateShapeLayer(
        pvsOldLayer: PvsShapeLayer, pvsShapeLayer: PvsShapeLayer, isFromTask: Boolean
    )

    fun onDelShapeLayer(pvsShapeLayer: PvsShapeLayer, isFromTask: Boolean)
    /**
     * Takes lists of any PvsLayer kind, as they were before sorting and as they are after.
     */
    fun onSortShapeLayer(
        oldLayerList: List<PvsLayer>, sortLayerList: List<PvsLayer>, isFromTask: Boolean
    )

    /**
     * onUpdateBackground and onDataChange carry no isFromTask flag.
     */
    fun onUpdateBackground(pvsBackgroundLayer: PvsBackgroundLayer)

    fun onDataChange()
}

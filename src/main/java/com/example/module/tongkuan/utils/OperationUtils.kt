package com.example.module.tongkuan.utils

import com.aijianji.lib_photoedit.entity.PvsLayer
import com.aijianji.lib_photoedit.entity.PvsImageLayer
import com.aijianji.lib_photoedit.entity.PvsShapeLayer
import com.aijianji.lib_photoedit.entity.PvsTextLayer
import com.example.module.tongkuan.data.entity.TimeLineData

/**
 * The editor's layer edits: each one changes the open editor's layer list (which redraws the
 * canvas) and is reported to [operationListener].
 */
object OperationUtils {

    var operationListener: OperationListener? = null

    fun addTextLayer(index: Int, layer: PvsTextLayer) {
        add(index, layer)
        operationListener?.onAddTextLayer(layer, false)
    }

    fun addImageLayer(index: Int, layer: PvsImageLayer) {
        add(index, layer)
        operationListener?.onAddImageLayer(layer, false)
    }

    fun addShapeLayer(index: Int, layer: PvsShapeLayer) {
        add(index, layer)
        operationListener?.onAddShapeLayer(layer, false)
    }

    fun updateTextLayer(oldLayer: PvsTextLayer, newLayer: PvsTextLayer) {
        update(oldLayer, newLayer)
        operationListener?.onUpdateTextLayer(oldLayer, newLayer, false)
    }

    fun updateImageLayer(oldLayer: PvsImageLayer, newLayer: PvsImageLayer) {
        update(oldLayer, newLayer)
        operationListener?.onUpdateImageLayer(oldLayer, newLayer, false)
    }

    fun updateShapeLayer(oldLayer: PvsShapeLayer, newLayer: PvsShapeLayer) {
        update(oldLayer, newLayer)
        operationListener?.onUpdateShapeLayer(oldLayer, newLayer, false)
    }

    fun deleteTextLayer(index: Int, layer: PvsTextLayer) {
        if (delete(index)) operationListener?.onDelTextLayer(layer, false)
    }

    fun deleteImageLayer(index: Int, layer: PvsImageLayer) {
        if (delete(index)) operationListener?.onDelImageLayer(layer, false)
    }

    fun deleteShapeLayer(index: Int, layer: PvsShapeLayer) {
        if (delete(index)) operationListener?.onDelShapeLayer(layer, false)
    }

    /** Called when a new template starts; no edit history is kept, so there is nothing to forget. */
    fun clear() {
    }

    private fun add(index: Int, layer: PvsLayer) {
        val layers = TimeLineData.pvsTimeLine?.layerList ?: return
        val at = index.coerceIn(0, layers.size)
        layers.add(at, layer)
    }

    /**
     * Puts [newLayer] where [oldLayer] is; a gesture's "old" layer is a snapshot, so the layer is
     * found by its id when the snapshot itself is not in the list.
     */
    private fun update(oldLayer: PvsLayer, newLayer: PvsLayer) {
        val layers = TimeLineData.pvsTimeLine?.layerList ?: return
        val index = layers.indexOf(oldLayer).takeIf { it >= 0 } ?: TimeLineData.findOldLayerIndex(oldLayer.objectId)
        if (index < 0) return
        layers[index] = newLayer
    }

    private fun delete(index: Int): Boolean {
        val layers = TimeLineData.pvsTimeLine?.layerList ?: return false
        if (index !in layers.indices) return false
        layers.removeAt(index)
        return true
    }
}

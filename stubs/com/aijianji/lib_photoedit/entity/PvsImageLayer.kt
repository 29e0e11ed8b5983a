// Stand-in for com.aijianji.lib_photoedit.entity.PvsImageLayer (poster editor library, not served
// by any registry here): a photo or fixed picture on the canvas, drawn through its matrix.
package com.aijianji.lib_photoedit.entity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

class PvsImageLayer : PvsLayer() {
    var bitmap: Bitmap? = null

    /** A locked layer is part of the template's art: it cannot be picked on the canvas. */
    var locked = false

    /** Mirror factors (-1 flips an axis); already applied to the matrix by whoever sets them. */
    val mirrorPointF = PointF(1f, 1f)

    override fun type() = 1

    override fun copy(): PvsLayer = copyBaseTo(PvsImageLayer()).also {
        it.bitmap = bitmap
        it.locked = locked
        it.mirrorPointF.set(mirrorPointF)
    }

    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, matrix, paint) }
    }

    private companion object {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }
}

// Stand-in for com.aijianji.lib_photoedit.entity.PvsTextLayer (poster editor library, not served
// by any registry here): a block of text laid out by the caller in `staticLayout`; each line is
// drawn with the layout's paint and aligned inside the widest line (`lineMaxWidth`).
package com.aijianji.lib_photoedit.entity

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.StaticLayout

class PvsTextLayer : PvsLayer() {
    var text = ""
    var color = Color.BLACK
    var align: Paint.Align = Paint.Align.LEFT
    var textSize = 40f
    var horizontalExtra = 0f
    var verticalExtra = 1f
    var fontName: String? = null
    var alpha = 255
    var typeFace: Typeface = Typeface.DEFAULT
    var lineMaxWidth = 0
    var maxHeight = 0
    lateinit var staticLayout: StaticLayout

    override fun type() = 2

    override fun copy(): PvsLayer = copyBaseTo(PvsTextLayer()).also {
        it.text = text
        it.color = color
        it.align = align
        it.textSize = textSize
        it.horizontalExtra = horizontalExtra
        it.verticalExtra = verticalExtra
        it.fontName = fontName
        it.alpha = alpha
        it.typeFace = typeFace
        it.lineMaxWidth = lineMaxWidth
        it.maxHeight = maxHeight
        if (::staticLayout.isInitialized) it.staticLayout = staticLayout
    }

    override fun draw(canvas: Canvas) {
        if (!::staticLayout.isInitialized) return
        val layout = staticLayout
        val paint = layout.paint
        val x = when (paint.textAlign) {
            Paint.Align.CENTER -> lineMaxWidth / 2f
            Paint.Align.RIGHT -> lineMaxWidth.toFloat()
            else -> 0f
        }
        canvas.save()
        canvas.concat(matrix)
        for (i in 0 until layout.lineCount) {
            canvas.drawText(
                layout.text, layout.getLineStart(i), layout.getLineVisibleEnd(i),
                x, layout.getLineBaseline(i).toFloat(), paint
            )
        }
        canvas.restore()
    }
}

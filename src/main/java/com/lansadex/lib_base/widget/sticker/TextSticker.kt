package com.lansadex.lib_base.widget.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue

/** A text sticker; its size follows the text once [resizeText] is called (or on first use). */
class TextSticker(context: Context) : Sticker() {

    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, context.resources.displayMetrics)
    }
    private val padding =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
    private var text = ""
    private var textColor = Color.BLACK
    private var alpha = 255
    private var layout: StaticLayout? = null

    override val width: Int get() = textLayout().width + padding * 2
    override val height: Int get() = textLayout().height + padding * 2

    fun setText(text: String): TextSticker = apply { this.text = text }

    fun setTextColor(color: Int): TextSticker = apply { textColor = color }

    fun setTypeface(typeface: Typeface): TextSticker = apply { paint.typeface = typeface }

    /** Opacity of the text, 0 to 255. */
    fun setAlpha(alpha: Int): TextSticker = apply { this.alpha = alpha }

    /** Measures the text again and sizes the sticker to it. */
    fun resizeText(): TextSticker = apply { layout = buildLayout() }

    private fun textLayout(): StaticLayout = layout ?: buildLayout().also { layout = it }

    private fun buildLayout(): StaticLayout {
        val lineWidth = text.split('\n').maxOf { paint.measureText(it) }
        val width = kotlin.math.ceil(lineWidth).toInt().coerceAtLeast(1)
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setIncludePad(false)
            .build()
    }

    override fun drawContent(canvas: Canvas) {
        paint.color = textColor
        paint.alpha = alpha
        canvas.translate(padding.toFloat(), padding.toFloat())
        textLayout().draw(canvas)
    }
}

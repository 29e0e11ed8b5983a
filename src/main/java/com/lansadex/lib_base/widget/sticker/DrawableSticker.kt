package com.lansadex.lib_base.widget.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** An image sticker at the drawable's own size. A null drawable (an image that did not decode) fails here. */
class DrawableSticker(drawable: Drawable?) : Sticker() {

    private val drawable: Drawable = checkNotNull(drawable) { "The sticker image could not be decoded" }

    override val width: Int get() = drawable.intrinsicWidth
    override val height: Int get() = drawable.intrinsicHeight

    override fun drawContent(canvas: Canvas) {
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }
}

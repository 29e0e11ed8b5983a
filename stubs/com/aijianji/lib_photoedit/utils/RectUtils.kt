// Stand-in for com.aijianji.lib_photoedit.utils.RectUtils (poster editor library, not served by
// any registry here).
package com.aijianji.lib_photoedit.utils

import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.min

object RectUtils {
    /** The largest rect of the content's aspect ratio that fits the view, centred in it. */
    fun getShowRect(viewWidth: Int, viewHeight: Int, contentWidth: Int, contentHeight: Int): Rect {
        if (contentWidth <= 0 || contentHeight <= 0) return Rect()
        val scale = min(viewWidth.toFloat() / contentWidth, viewHeight.toFloat() / contentHeight)
        val w = (contentWidth * scale).toInt()
        val h = (contentHeight * scale).toInt()
        val left = (viewWidth - w) / 2
        val top = (viewHeight - h) / 2
        return Rect(left, top, left + w, top + h)
    }

    /** Scales the rect in place about its centre. */
    fun scaleRect(rect: RectF, scale: Float) {
        val cx = rect.centerX()
        val cy = rect.centerY()
        val halfW = rect.width() * scale / 2
        val halfH = rect.height() * scale / 2
        rect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH)
    }
}

// Stand-in for com.allen.library.shape.ShapeFrameLayout (not served by any registry here): a FrameLayout
// with a rounded solid background and optional stroke (see ShapeBackground).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val shape = ShapeBackground(this, attrs)

    fun setSolidColor(color: Int) = shape.setSolidColor(color)

    fun setStrokeColor(color: Int) = shape.setStrokeColor(color)
}

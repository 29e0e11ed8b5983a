// Stand-in for com.allen.library.shape.ShapeLinearLayout (not served by any registry here): a LinearLayout
// with a rounded solid background and optional stroke (see ShapeBackground).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val shape = ShapeBackground(this, attrs)

    fun setSolidColor(color: Int) = shape.setSolidColor(color)

    fun setStrokeColor(color: Int) = shape.setStrokeColor(color)
}

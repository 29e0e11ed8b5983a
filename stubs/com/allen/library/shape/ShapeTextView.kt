// Stand-in for com.allen.library.shape.ShapeTextView (not served by any registry here): a TextView
// with a rounded solid background and optional stroke (see ShapeBackground).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    private val shape = ShapeBackground(this, attrs)

    fun setSolidColor(color: Int) = shape.setSolidColor(color)

    fun setStrokeColor(color: Int) = shape.setStrokeColor(color)
}

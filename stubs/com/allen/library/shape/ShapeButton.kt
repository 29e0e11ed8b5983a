// Stand-in for com.allen.library.shape.ShapeButton (not served by any registry here): a Button
// with a rounded solid background and optional stroke (see ShapeBackground).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Button(context, attrs) {

    private val shape = ShapeBackground(this, attrs)

    fun setSolidColor(color: Int) = shape.setSolidColor(color)

    fun setStrokeColor(color: Int) = shape.setStrokeColor(color)
}

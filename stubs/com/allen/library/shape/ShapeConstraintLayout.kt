// Stand-in for com.allen.library.shape.ShapeConstraintLayout (not served by any registry here): a ConstraintLayout
// with a rounded solid background and optional stroke (see ShapeBackground).
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val shape = ShapeBackground(this, attrs)

    fun setSolidColor(color: Int) = shape.setSolidColor(color)

    fun setStrokeColor(color: Int) = shape.setStrokeColor(color)
}

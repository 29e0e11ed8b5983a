// Stand-in helper for the shape views of com.allen.library (not served by any registry here): the
// rounded solid background with an optional stroke that every Shape* view draws, read from the
// layout attributes (shapeSolidColor, shapeStrokeColor, shapeStrokeWidth, shapeCornersRadius).
package com.allen.library.shape

import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.lansadex.baseproject.R

internal class ShapeBackground(private val view: View, attrs: AttributeSet?) {

    private val drawable = GradientDrawable()
    private var strokeWidth: Int
    private var strokeColor = 0

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        val hasShape = a.hasValue(R.styleable.ShapeView_shapeSolidColor) ||
            a.hasValue(R.styleable.ShapeView_shapeStrokeColor)
        drawable.setColor(a.getColor(R.styleable.ShapeView_shapeSolidColor, 0))
        strokeColor = a.getColor(R.styleable.ShapeView_shapeStrokeColor, 0)
        // A stroke colour set from code without a width in the layout gets a 1dp line.
        strokeWidth = a.getDimensionPixelSize(
            R.styleable.ShapeView_shapeStrokeWidth,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, view.resources.displayMetrics).toInt()
        )
        drawable.cornerRadius = a.getDimension(R.styleable.ShapeView_shapeCornersRadius, 0f)
        a.recycle()
        drawable.setStroke(strokeWidth, strokeColor)
        if (hasShape) view.background = drawable
    }

    fun setSolidColor(color: Int) {
        drawable.setColor(color)
        view.background = drawable
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        drawable.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }
}

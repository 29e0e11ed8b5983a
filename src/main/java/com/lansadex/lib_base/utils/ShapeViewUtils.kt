package com.lansadex.lib_base.utils

import android.view.View
import com.allen.library.shape.ShapeButton
import com.allen.library.shape.ShapeConstraintLayout
import com.allen.library.shape.ShapeFrameLayout
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView

/** Colours of the allen-library Shape* views, set from code. Other views are left as they are. */
object ShapeViewUtils {

    /** Sets the solid (fill) colour of a Shape* [view]. */
    fun setBackground(view: View, color: Int) {
        when (view) {
            is ShapeTextView -> view.setSolidColor(color)
            is ShapeLinearLayout -> view.setSolidColor(color)
            is ShapeConstraintLayout -> view.setSolidColor(color)
            is ShapeFrameLayout -> view.setSolidColor(color)
            is ShapeButton -> view.setSolidColor(color)
        }
    }

    /** Sets the stroke colour of a Shape* [view]. */
    fun setStroke(view: View, color: Int) {
        when (view) {
            is ShapeTextView -> view.setStrokeColor(color)
            is ShapeLinearLayout -> view.setStrokeColor(color)
            is ShapeConstraintLayout -> view.setStrokeColor(color)
            is ShapeFrameLayout -> view.setStrokeColor(color)
            is ShapeButton -> view.setStrokeColor(color)
        }
    }
}

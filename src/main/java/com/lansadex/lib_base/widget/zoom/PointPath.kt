package com.lansadex.lib_base.widget.zoom

import android.graphics.Path

/** One stroke of a [ScaleSketchView]: its path, drawn in [mode] with [color] and [width]. */
class PointPath(val mode: PathMode, val color: Int, val width: Float) {

    enum class PathMode { PEN, ERASER }

    val path = Path()
}

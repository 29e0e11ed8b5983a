// Stand-in for the top-level helpers of com.aijianji.lib_photoedit.utils (poster editor library,
// not served by any registry here): dp to px, and view visibility shorthands.
package com.aijianji.lib_photoedit.utils

import android.content.res.Resources
import android.view.View

val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

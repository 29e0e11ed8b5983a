/*
 * Visibility helpers: hide sets GONE, so hidden views take no layout space; show sets VISIBLE.
 */
package com.lansadex.lib_base.recycler

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun hide(vararg views: View) = views.forEach { it.hide() }

fun View.show() {
    visibility = View.VISIBLE
}

fun View.showOrHide(show: Boolean) = if (show) show() else hide()

package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.res.Resources

/** [dp] density-independent pixels in pixels for [context]'s screen. */
fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/** [dp] density-independent pixels in pixels for the device's screen. */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

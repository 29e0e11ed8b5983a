package com.lansadex.lib_base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat

@Suppress("DEPRECATION")
object MyStatusBarUtils {

    /** Colours the status bar [color] ("#AARRGGBB") with dark icons, the content drawn beneath it. */
    fun setStatusBarWhite(activity: Activity, color: String) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.parseColor(color)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** The status bar's height in pixels. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

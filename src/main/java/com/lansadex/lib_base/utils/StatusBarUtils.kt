package com.lansadex.lib_base.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

@Suppress("DEPRECATION")
object StatusBarUtils {

    /** How [initBar] sets the status bar: its colour, and dark (true) or light icons. */
    class BarState(val color: Int = Color.TRANSPARENT, val darkIcons: Boolean = true)

    /** Draws the screen beneath the status bar and sets the bar as [state] says. */
    fun initBar(activity: Activity, state: BarState) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = state.color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = state.darkIcons
    }
}

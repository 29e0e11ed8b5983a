// Stand-in for com.fenghuajueli.libbasecoreui.utils.ScreenBrightnessUtils (the maker's private
// base library, not served by any registry): reads the screen brightness, 0..255.
package com.fenghuajueli.libbasecoreui.utils

import android.app.Activity
import android.provider.Settings
import android.view.WindowManager

object ScreenBrightnessUtils {

    /** The activity window's own brightness if it sets one, else the system setting. */
    @JvmStatic
    fun getScreenBrightness(activity: Activity): Int {
        val windowBrightness = activity.window.attributes.screenBrightness
        if (windowBrightness != WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            return (windowBrightness * 255).toInt()
        }
        return Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
    }
}

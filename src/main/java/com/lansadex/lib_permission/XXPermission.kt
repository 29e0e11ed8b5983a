package com.lansadex.lib_permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object XXPermission {

    /** Whether [permission] is granted to the app. */
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

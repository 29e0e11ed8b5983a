package com.lansadex.lib_permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

/**
 * Below API 30, MANAGE_EXTERNAL_STORAGE is checked like any runtime permission via
 * checkSelfPermission.
 */
object XXPermission {

    /** Whether [permission] is granted to the app; all-files access (API 30+) is the system's own switch. */
    fun checkPermission(context: Context, permission: String): Boolean =
        if (isAllFilesAccess(permission)) Environment.isExternalStorageManager()
        else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** All-files access is granted on its system settings page, never by a runtime request. */
    internal fun isAllFilesAccess(permission: String) =
        Build.VERSION.SDK_INT >= 30 && permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE
}

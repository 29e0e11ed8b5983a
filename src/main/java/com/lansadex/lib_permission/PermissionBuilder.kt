package com.lansadex.lib_permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

/** A runtime permission request: `PermissionBuilder(p).onGranted { … }.build(activity)`. */
class PermissionBuilder(vararg permissions: String) {

    /**
     * With no permissions, [build] reports them all granted at once and runs the granted block.
     */
    private val permissions = permissions.toList()
    private var neverAsk = false
    private var granted: (() -> Unit)? = null

    /** With true, a permission the user refused for good sends the user to the app's settings page. */
    fun isNeverAsk(flag: Boolean) = apply { neverAsk = flag }

    /** Runs [block] once every permission is granted. */
    fun onGranted(block: () -> Unit) = apply { granted = block }

    /** Asks for the permissions from [context], the activity on screen. */
    fun build(context: Context) {
        // [build] needs a FragmentActivity; any other Context throws ClassCastException here.
        requestPermissions(context as FragmentActivity, permissions) { allGranted, deniedForGood ->
            if (allGranted) {
                // If no block was set, being granted does nothing.
                granted?.invoke()
            } else if (neverAsk && deniedForGood) {
                // Settings opens only if the flag is set and some denial can't be asked again. A
                // plain refusal does nothing.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
        }
    }
}

package com.lansadex.lib_base.utils.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lansadex.lib_permission.PermissionBuilder

object PermissionUtils {

    /** The permissions that read the shared images and videos: per media type from Android 13 on. */
    private val storagePermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /** Runs [granted] once the storage permissions are held, asking for them first when they are not. */
    fun doOnHasStoragePermission(activity: FragmentActivity, granted: () -> Unit) {
        PermissionBuilder(*storagePermissions).onGranted(granted).build(activity)
    }

    fun doOnHasStoragePermission(fragment: Fragment, granted: () -> Unit) =
        doOnHasStoragePermission(fragment.requireActivity(), granted)
}

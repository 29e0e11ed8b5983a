package com.lansadex.lib_permission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for [permissions] through a headless fragment added to [activity]; [onResult] gets whether
 * all were granted, and whether some denied one may no longer be asked for (the user chose
 * "don't ask again"). Permissions already held are not asked for again. All-files access sends the
 * user to its system settings page first; the others are then asked for at runtime.
 */
internal fun requestPermissions(
    activity: FragmentActivity,
    permissions: List<String>,
    onResult: (granted: Boolean, neverAsk: Boolean) -> Unit
) {
    // If every permission is held, onResult fires synchronously and no fragment is added.
    if (permissions.all { XXPermission.checkPermission(activity, it) }) {
        onResult(true, false)
        return
    }
    val fragment = PermissionFragment()
    fragment.permissions = permissions.toTypedArray()
    fragment.onResult = onResult
    // commitAllowingStateLoss doesn't throw when called after the activity's state is saved.
    activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss()
}

internal class PermissionFragment : Fragment() {

    companion object {
        const val TAG = "lib_permission.request"
    }

    /**
     * These are plain fields set before the transaction, not arguments. A fragment the system
     * recreates starts with an empty list and no callback.
     */
    var permissions: Array<String> = emptyArray()
    var onResult: ((Boolean, Boolean) -> Unit)? = null

    /**
     * Launchers must be registered before the fragment is created, hence property initializers.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val denied = result.filterValues { !it }.keys
        // A denied permission with no rationale to show is taken as "don't ask again".
        val neverAsk = denied.any { !shouldShowRequestPermissionRationale(it) }
        // An empty result (nothing asked, or the request was cancelled) counts as not granted.
        finish(denied.isEmpty() && result.isNotEmpty(), neverAsk)
    }

    /**
     * Computed on every read, so it follows [permissions] as set after construction.
     */
    private val runtime get() = permissions.filterNot(XXPermission::isAllFilesAccess).toTypedArray()

    private val allFilesAccess = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // first() relies on all-files access being in the list; this launcher is only started when
        // onCreate found it.
        val granted = XXPermission.checkPermission(requireContext(), permissions.first(XXPermission::isAllFilesAccess))
        // Runtime permissions are asked only after all-files access is granted. Refusing it ends
        // the request with neverAsk false.
        if (granted && runtime.isNotEmpty()) launcher.launch(runtime) else finish(granted, false)
    }

    private fun finish(granted: Boolean, neverAsk: Boolean) {
        // Each request is one fragment, and it removes itself before reporting.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(granted, neverAsk)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All-files access is handled first, and only if it isn't granted yet. Otherwise the
        // runtime permissions are asked directly.
        if (permissions.any { XXPermission.isAllFilesAccess(it) && !XXPermission.checkPermission(requireContext(), it) }) {
            allFilesAccess.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", requireContext().packageName, null))
            )
        } else {
            launcher.launch(runtime)
        }
    }
}

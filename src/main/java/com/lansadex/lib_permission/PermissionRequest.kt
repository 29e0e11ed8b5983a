package com.lansadex.lib_permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for [permissions] through a headless fragment added to [activity]; [onResult] gets whether
 * all were granted, and whether some denied one may no longer be asked for (the user chose
 * "don't ask again"). Permissions already held are not asked for again.
 */
internal fun requestPermissions(
    activity: FragmentActivity,
    permissions: List<String>,
    onResult: (granted: Boolean, neverAsk: Boolean) -> Unit
) {
    if (permissions.all { XXPermission.checkPermission(activity, it) }) {
        onResult(true, false)
        return
    }
    val fragment = PermissionFragment()
    fragment.permissions = permissions.toTypedArray()
    fragment.onResult = onResult
    activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss()
}

internal class PermissionFragment : Fragment() {

    companion object {
        const val TAG = "lib_permission.request"
    }

    var permissions: Array<String> = emptyArray()
    var onResult: ((Boolean, Boolean) -> Unit)? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val denied = result.filterValues { !it }.keys
        val neverAsk = denied.any { !shouldShowRequestPermissionRationale(it) }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(denied.isEmpty() && result.isNotEmpty(), neverAsk)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher.launch(permissions)
    }
}

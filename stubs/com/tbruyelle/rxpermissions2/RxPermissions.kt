// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (not served by any registry here): checks
// runtime permissions and asks for them through the activity's ActivityResult registry, giving the
// answer as an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions private constructor(private val activity: () -> FragmentActivity) {

    constructor(activity: FragmentActivity) : this({ activity })

    /** The fragment's activity is looked up when asked, so the fragment need not be attached yet. */
    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    /** Emits once: true when every one of the permissions is granted, then completes. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all { isGranted(it) }) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        // Registered without a lifecycle owner, so a request can start at any time (e.g. from a
        // click); the entry is removed again once the answer is in.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity().activityResultRegistry.register(
            "RxPermissions#" + requestCount.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            emitter.onNext(permissions.all { result[it] == true })
            emitter.onComplete()
        }
        launcher.launch(arrayOf(*permissions))
    }

    private companion object {
        val requestCount = AtomicInteger()
    }
}

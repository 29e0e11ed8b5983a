package com.lansadex.lib_base.app

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

/** The loading, toast and tip helpers that BaseActivity and BaseFragment share; callable from any thread. */
internal object UiHost {
    private val main = Handler(Looper.getMainLooper())

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once. Anywhere else it is queued and runs after the
        // caller returns.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    fun showLoading(msg: String) = onMain { WaitDialog.show(msg) }

    fun showLoading(msg: String, progress: Float) = onMain { WaitDialog.show(msg, progress) }

    fun stopLoading() = onMain { WaitDialog.dismiss() }

    fun showToast(activity: Activity?, msg: String) = onMain {
        // The application context keeps the toast from holding the activity.
        activity?.let { Toast.makeText(it.applicationContext, msg, Toast.LENGTH_SHORT).show() }
    }

    fun showSuccess(msg: String) = onMain { TipDialog.show(msg, WaitDialog.TYPE.SUCCESS) }

    fun showError(msg: String) = onMain { TipDialog.show(msg, WaitDialog.TYPE.ERROR) }

    /** Renders the view model's loading and toast requests for as long as [owner] lives. */
    fun observe(owner: LifecycleOwner, model: BaseViewModel, activity: () -> Activity?) {
        model.loading.observe(owner) { if (it == null) stopLoading() else showLoading(it) }
        model.toast.observe(owner) { showToast(activity(), it) }
    }

    fun statusBarHeight(view: View): Int {
        // The id is 0 when the resource is absent, and the height then falls back to 0.
        val id = view.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) view.resources.getDimensionPixelSize(id) else 0
    }

    /** Lets the activity draw under a transparent status bar and moves [view] below it. */
    @Suppress("DEPRECATION")
    fun setTopView(activity: Activity, view: View) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // The flags are ORed onto the current ones so other system UI flags are kept.
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The status bar height is added to the existing top padding.
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight(view), view.paddingRight, view.paddingBottom)
    }
}

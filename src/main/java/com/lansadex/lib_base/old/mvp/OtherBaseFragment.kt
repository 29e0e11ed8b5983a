package com.lansadex.lib_base.old.mvp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * The older fragment base: its view is inflated from [getContentViewId]. Subclasses run
 * [initView] themselves when their setup is ready.
 */
abstract class OtherBaseFragment : Fragment() {

    abstract fun getContentViewId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getContentViewId(), container, false)

    /** Shows the loading dialog with [msg]; [cancelable] lets a back press close it. */
    fun showLoadingDialog(msg: String, cancelable: Boolean) {
        // WaitDialog is shown and dismissed through static calls, so hideLoadingDialog closes it
        // whichever screen showed it.
        WaitDialog.show(msg).setCancelable(cancelable)
    }

    /**
     * Throws IllegalStateException while the fragment is not attached.
     */
    fun getApplicationContext(): Context = requireContext().applicationContext

    fun hideLoadingDialog() {
        WaitDialog.dismiss()
    }
}

/*
 * Lifecycle callback for a DialogX CustomDialog; onShow and onDismiss add nothing beyond calling
 * the base DialogLifecycleCallback methods.
 */
package com.lansadex.module_album.ui.video

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class ResetPasswordDialogLifecycle : DialogLifecycleCallback<CustomDialog>() {
    override fun onShow(dialog: CustomDialog) {
        super.onShow(dialog)
    }

    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
    }
}

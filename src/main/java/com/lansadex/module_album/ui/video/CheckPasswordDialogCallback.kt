/*
 * Lifecycle callback for the password-check dialog; its onShow and onDismiss overrides only call
 * the DialogX base methods.
 */
package com.lansadex.module_album.ui.video

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class CheckPasswordDialogCallback : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
    }

    override fun onShow(dialog: CustomDialog?) {
        super.onShow(dialog)
    }
}

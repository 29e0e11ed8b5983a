package com.lansadex.module_album.ui.video

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

/**
 * Both overrides only call the parent, so the dialog keeps the library's default lifecycle
 * behaviour.
 */
class CheckPasswordDialogCallback() : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
    }

    override fun onShow(dialog: CustomDialog?) {
        super.onShow(dialog)

    }
}

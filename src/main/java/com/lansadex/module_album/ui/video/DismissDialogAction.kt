/*
 * Turns a dialog's dismiss call into a no-argument callback.
 */
package com.lansadex.module_album.ui.video

import com.kongzue.dialogx.dialogs.CustomDialog

class DismissDialogAction(private val dialog: CustomDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

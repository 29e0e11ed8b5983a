/*
 * Function object that closes the captured rename CustomDialog when it is invoked.
 */
package com.lansadex.module_album.ui.video

import com.kongzue.dialogx.dialogs.CustomDialog

class ResetNameDismissAction(private val dialog: CustomDialog) :() -> Unit{
    override fun invoke() {
        dialog.dismiss()
    }
}

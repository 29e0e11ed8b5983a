/*
 * Closes the password-reset dialog through its DialogHolder when cancel is tapped, and uses none
 * of the entered text.
 */
package com.lansadex.module_album.ui.video

import android.view.View

import com.lansadex.lib_base.utils.DialogUtils

class CancelResetPasswordClickListener(private val dialog: DialogUtils.DialogHolder): View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}

/*
 * Handles the OK tap on a password-reset dialog. It checks the typed answer against the one stored
 * in MMKV, then checks the two new-password fields. Only when every check passes does it save the
 * new password and close the dialog.
 */
package com.lansadex.module_album.ui.video

import android.view.View

import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.databinding.DialogXiangCePasswordResetBinding

class ResetPasswordOkClickListener(private val activity: PrivateVideoAlbumActivity, private val binding: DialogXiangCePasswordResetBinding, private val dialog: DialogUtils.DialogHolder): View.OnClickListener {
    override fun onClick(v: View) {
        KeyboardUtils.hideKeyboard(activity)
        val tipAnswer = MMKVUtils.get("psdtipspsd", "")
        val inputAnswer = this@ResetPasswordOkClickListener.binding.etvTipPassword.text.toString()
        val psd0 = this@ResetPasswordOkClickListener.binding.etvPassword0.text.toString()
        val pad1 = this@ResetPasswordOkClickListener.binding.etvPassword1.text.toString()

        // Checks run in this order, and only the first failure shows a toast. On any failure the
        // dialog stays open so the user can retry.
        if (tipAnswer != inputAnswer) {
            activity.showToast("密保答案不正确，请确认")
        } else if (psd0.isEmpty()) {
            activity.showToast("请输入新密码")
        } else if (psd0 != pad1) {
            activity.showToast("两次密码输入不一致，请确认")
        } else {
            // Replaces the value stored under "psd" with the new password before the dialog is
            // dismissed.
            MMKVUtils.save("psd", psd0)
            dialog.dismiss()
        }
    }
}

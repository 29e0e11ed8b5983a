/*
 * Binds a password-reset dialog. It fills the hint label from stored MMKV values and wires cancel
 * to close the dialog. On confirm it checks the entered answer against the stored one and then
 * saves the new password. Both buttons close the dialog through a DialogHolder that wraps the
 * CustomDialog's own dismiss.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.allen.library.shape.ShapeTextView
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.databinding.DialogXiangCePasswordResetBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class ResetPasswordDialogBinder(res: Int, private val fragment: LocalVideoPlayerFragment) :
    OnBindView<CustomDialog>(res) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // Binds the inflated dialog view through the generated static bind(View) method
        val binding = DialogXiangCePasswordResetBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, v) as DialogXiangCePasswordResetBinding
        val holder = DialogUtils.DialogHolder { dialog.dismiss() }
        binding.apply {
            // When no value has been saved under this key, the label shows the given default text
            // instead.
            tvTip.text = MMKVUtils.get("psdtips", "密保答案")
            tvCancel.setOnClickListener {
                it as ShapeTextView
                holder.dismiss()
            }
            tvOk.setOnClickListener {
                it as ShapeTextView
                KeyboardUtils.hideKeyboard(fragment.requireActivity())
                val tipAnswer = MMKVUtils.get("psdtipspsd", "")
                val tipPsd = etvTipPassword.text.toString()
                val psd0 = etvPassword0.text.toString()
                val psd1 = etvPassword1.text.toString()
                // The checks run in order and stop at the first failure. Each failure shows a
                // toast and leaves the dialog open. The password is saved only when the answer
                // matches, the new password is non-empty, and both entries are equal.
                if (tipAnswer != tipPsd) {
                    fragment.showToast("密保答案不正确，请确认")
                } else if (psd0.isEmpty()) {
                    fragment.showToast("请输入新密码")
                } else if (psd0 != psd1) {
                    fragment.showToast("两次密码输入不一致，请确认")
                } else {
                    // This overwrites any value already stored under the psd key, and then the
                    // dialog closes.
                    MMKVUtils.save("psd", psd0)
                    holder.dismiss()
                }
            }
        }
    }
}

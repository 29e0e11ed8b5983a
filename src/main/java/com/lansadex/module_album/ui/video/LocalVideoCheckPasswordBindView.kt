/*
 * Binds the password-check dialog's three actions. Forget closes the dialog and opens the
 * fragment's reset flow, cancel only closes it, and OK compares the typed entry with the value
 * saved under "psd".
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.databinding.DialogXiangCePasswordCheckBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Password check dialog on [LocalVideoPlayerFragment]; callback runs only when the entry matches
 * the stored value.
 */
class LocalVideoCheckPasswordBindView(
    layoutId: Int,
    private val fragment: LocalVideoPlayerFragment,
    private val callback: () -> Unit
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogXiangCePasswordCheckBinding.bind(v)
        // Every close path goes through this holder, which wraps the dialog's own dismiss.
        val holder = DialogUtils.DialogHolder {
            dialog.dismiss()
        }

        binding.tvForget.setOnClickListener {
            holder.dismiss()
            fragment.showResetPasswordBinding()
        }

        binding.tvCancel.setOnClickListener {
            holder.dismiss()
        }

        binding.tvOk.setOnClickListener {
            KeyboardUtils.hideKeyboard(fragment.requireActivity())

            val psd0 = binding.etvPassword0.text.toString()
            // The default is empty when no password was ever saved. An empty entry is rejected
            // first, so with nothing stored, an entry such as "1234" falls to the mismatch branch.
            val psd = MMKVUtils.get("psd", "")

            when {
                psd0.isEmpty() -> {
                    fragment.showToast("请输入密码")
                }

                psd0 != psd -> {
                    fragment.showToast("密码错误")
                }

                else -> {
                    // 密码正确
                    holder.dismiss()
                    // Runs after the dialog is told to close, and only on an exact match.
                    callback()
                }
            }
        }
    }
}

/*
 * Binds the password-check dialog and compares the typed password with the value stored in MMKV
 * under "psd". The callback runs only on a match. The forget link hands control to the activity's
 * reset-password flow. Every closing path goes through one shared holder.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.databinding.DialogXiangCePasswordCheckBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class CheckPasswordBindView(layoutId: Int, val activity: PrivateVideoAlbumActivity,val callback: () -> Unit) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {

        // 通过反射调用生成的 bind 方法绑定对话框布局
        val binding = DialogXiangCePasswordCheckBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, v) as DialogXiangCePasswordCheckBinding

        // Wraps dialog.dismiss so that the forget, cancel and success paths all close the dialog
        // the same way.
        val holder = DialogUtils.DialogHolder { dialog.dismiss() }

        binding.tvForget.setOnClickListener {
            holder.dismiss()
            activity.showResetPasswordBinding()
        }

        binding.tvCancel.setOnClickListener { holder.dismiss() }

        binding.tvOk.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            val pwText = binding.etvPassword0.text.toString()
            val psdStored = MMKVUtils.get("psd", "")
            // Empty input is rejected first, so it never reaches the comparison with the stored
            // value, whose default here is an empty string.
            when {
                pwText.isEmpty() -> {
                    activity.showToast("请输入密码")
                }

                pwText != psdStored -> {
                    activity.showToast("密码错误")
                }

                else -> {
                    // The dialog is dismissed before the callback is invoked.
                    holder.dismiss()
                    callback()
                }
            }
        }

    }
}

/*
 * Fills in the password-reset dialog once DialogX binds its layout. It shows a stored tip text and
 * wires the cancel and OK buttons through one DialogHolder that closes this CustomDialog. The OK
 * listener also receives the binding and the activity.
 */
package com.lansadex.module_album.ui.video

import android.view.View

import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.databinding.DialogXiangCePasswordResetBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class ResetPasswordBindView(layoutID: Int, private val activity: PrivateVideoAlbumActivity): OnBindView<CustomDialog>(layoutID) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogXiangCePasswordResetBinding.bind(v)
        val holder = DialogUtils.DialogHolder(ResetPasswordDismissAction(dialog))

        // Reads the tip stored under the key "psdtips" from MMKVUtils, passing a default string as
        // the second argument.
        binding.tvTip.text = MMKVUtils.get("psdtips","密保答案")

        // Cancel listener
        binding.tvCancel.setOnClickListener(CancelResetPasswordClickListener(holder))
        // OK listener
        binding.tvOk.setOnClickListener(ResetPasswordOkClickListener(activity, binding, holder))
    }
}

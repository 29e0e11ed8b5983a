/*
 * Binds the password-creation dialog and hands each button to its own listener class. The OK
 * listener shares the binding, a dismiss holder and a boolean step flag.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.databinding.DialogXiangCePasswordSettingBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.internal.Ref

class CreatePasswordBindView(
    layoutId: Int,
    private val fragment: LocalVideoPlayerFragment
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogXiangCePasswordSettingBinding.bind(v)

        val holder = DialogUtils.DialogHolder {
            dialog.dismiss()
        }

        // Mutable boolean holder created once per bind and passed to the OK listener, so any state
        // it sets persists across repeated clicks on the same dialog.
        val nextStep = Ref.BooleanRef()


        binding.tvCancel.setOnClickListener(
            CreatePasswordCancelClickListener(holder)
        )

        binding.tvOk.setOnClickListener(
            CreatePasswordOkClickListener(
                fragment,
                binding,
                nextStep,
                holder
            )
        )
    }
}

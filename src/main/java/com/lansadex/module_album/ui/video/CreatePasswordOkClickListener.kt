package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.databinding.DialogXiangCePasswordSettingBinding
import kotlin.jvm.internal.Ref

/**
 * OK of the private video album's password-setting dialog: the password (typed twice), the
 * security question ("psdtips") and its answer ("psdtipspsd"), the keys the reset dialogs read.
 * An empty answer is warned about once ([nextStep]), then allowed.
 */
class CreatePasswordOkClickListener(
    private val fragment: LocalVideoPlayerFragment,
    private val binding: DialogXiangCePasswordSettingBinding,
    private val nextStep: Ref.BooleanRef,
    private val holder: DialogUtils.DialogHolder
) : View.OnClickListener {
    /**
     * Checks run in order: empty password, then mismatch, then empty answer on the first try.
     * Nothing is saved until all three pass.
     */
    override fun onClick(v: View) {
        KeyboardUtils.hideKeyboard(fragment.requireActivity())
        val psd0 = binding.etvPassword0.text.toString()
        val psd1 = binding.etvPassword1.text.toString()
        val tips = binding.etvTip.text.toString()
        val tipsPsd = binding.etvTipPassword.text.toString()
        when {
            psd0.isEmpty() -> fragment.showToast("请输入密码")
            psd0 != psd1 -> fragment.showToast("两次密码输入不一致，请确认")
            // nextStep is never reset here, so once warned, every later OK saves an empty answer
            // without asking.
            tipsPsd.isEmpty() && !nextStep.element -> {
                fragment.showToast("密保答案用于找回密码，请确认是否为空")
                nextStep.element = true
            }

            else -> {
                MMKVUtils.save("psd", psd0)
                // The question is saved even if empty; only an empty answer gets the warning.
                MMKVUtils.save("psdtips", tips)
                MMKVUtils.save("psdtipspsd", tipsPsd)
                holder.dismiss()
            }
        }
    }
}

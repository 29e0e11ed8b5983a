/*
 * Gates entry to the private image album behind a password kept in MMKV under KEY_IMAGE_PSD.
 * hasKey sets the entry screen up for either creating or checking a password. Creation and reset
 * run in non-cancelable dialogs that also write the hint question and answer to MMKV. A correct
 * password clears the field and opens PrivateImageAlbumActivity, and an information-flow ad is
 * reloaded on each resume and destroyed with the fragment.
 */
package com.lansadex.module_album.ui.image

import android.graphics.Color
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.R
import com.lansadex.module_album.databinding.DialogXiangCePasswordResetBinding
import com.lansadex.module_album.databinding.DialogXiangCePasswordSettingBinding
import com.lansadex.module_album.databinding.XcFragmentImageAlbumBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class PrivateImageFragment :
    BaseFragment<BaseViewModel, XcFragmentImageAlbumBinding>(XcFragmentImageAlbumBinding::inflate) {

    override fun initView() {
        hasKey()
        binding.tvForget.setOnClickListener { showResetPasswordBinding() }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the album activity, so the ad slot is
        // refilled each time the fragment is shown again.
        loadInformationFlowAd(binding.ad)
    }

    /**
     * A missing key reads as the "" default, so a blank value means no password is set. Each call
     * replaces the enter button's click listener, so only the current mode's handler stays
     * attached.
     */
    private fun hasKey() {
        if (MMKVUtils.get("KEY_IMAGE_PSD", "").isBlank()) {
            binding.etPsd.hint = "点击右侧按钮设置相册密码"
            binding.tvForget.isEnabled = false
            binding.tvForget.setTextColor(Color.parseColor("#999999"))
            binding.ivEnter.setOnClickListener {
                showCreatePasswordBinding()
                // The dialog call returns without waiting for input, so this re-run still sees no
                // password. The dialog's save branch calls hasKey again to switch to check mode.
                hasKey()
            }
        } else {
            binding.etPsd.hint = "请输入相册密码"
            binding.tvForget.isEnabled = true
            binding.tvForget.setTextColor(Color.parseColor("#E47580"))
            binding.ivEnter.setOnClickListener {
                showCheckPasswordBinding {
                    // The typed password is cleared before navigating, so it is not still in the
                    // field when the user comes back.
                    binding.etPsd.text.clear()
                    goActivity(PrivateImageAlbumActivity::class.java)
                }
            }
        }
    }

    /**
     * Empty input is rejected before the comparison, and callback runs only when the input equals
     * the stored password exactly.
     */
    private fun showCheckPasswordBinding(callback: () -> Unit) {
        KeyboardUtils.hideKeyboard(requireActivity())
        val password = binding.etPsd.text.toString()
        val imagePsd = MMKVUtils.get("KEY_IMAGE_PSD", "")
        when {
            password.isEmpty() -> {
                showToast("请输入密码")
            }

            password != imagePsd -> {
                showToast("密码错误")
            }

            else -> {
                callback()
            }
        }
    }

    private fun showCreatePasswordBinding() {
        DialogUtils.createCustomDialog<DialogXiangCePasswordSettingBinding>(
            R.layout.dialog_xiang_ce_password_setting,
            cancelable = false
        ) { holder, binding ->
            // the empty-answer warning is shown only once per dialog
            var once = false
            binding.tvCancel.setOnClickListener {
                holder.dismiss()
            }

            binding.tvOk.setOnClickListener {
                KeyboardUtils.hideKeyboard(requireActivity())
                val password0 = binding.etvPassword0.text.toString()
                val password1 = binding.etvPassword1.text.toString()
                val tipText = binding.etvTip.text.toString()
                val tipPassword = binding.etvTipPassword.text.toString()
                when {
                    password0.isEmpty() -> {
                        showToast("请输入密码")
                    }

                    password0 != password1 -> {
                        showToast("两次密码输入不一致，请确认")
                    }

                    // Example: with the answer left empty, the first OK only shows the warning. A
                    // second OK reaches the else branch and saves an empty answer.
                    tipPassword.isEmpty() && !once -> {
                        showToast("密保答案用于找回密码，请确认是否为空")
                        once = true
                    }

                    else -> {
                        MMKVUtils.save("KEY_IMAGE_PSD", password0)
                        MMKVUtils.save("KEY_IMAGE_TIP", tipText)
                        MMKVUtils.save("KEY_IMAGE_TIP_ANSWER", tipPassword)
                        holder.dismiss()
                        // Switches the entry screen to check mode and re-enables the
                        // forgot-password link now that a password exists.
                        hasKey()
                    }
                }
            }
        }
    }

    private fun showResetPasswordBinding() {
        DialogUtils.createCustomDialog<DialogXiangCePasswordResetBinding>(
            R.layout.dialog_xiang_ce_password_reset,
            cancelable = false
        ) { holder, binding ->
            binding.tvTip.text = MMKVUtils.get("KEY_IMAGE_TIP", "密保答案")
            binding.tvCancel.setOnClickListener {
                holder.dismiss()
            }


            binding.tvOk.setOnClickListener {
                KeyboardUtils.hideKeyboard(requireActivity())
                val tipAnswer = MMKVUtils.get("KEY_IMAGE_TIP_ANSWER", "")
                val inputAnswer = binding.etvTipPassword.text.toString()
                val password0 = binding.etvPassword0.text.toString()
                val password1 = binding.etvPassword1.text.toString()

                when {
                    // The stored answer defaults to "", so if an empty answer was saved, an empty
                    // input here passes this check.
                    tipAnswer != inputAnswer -> {
                        showToast("密保答案不正确，请确认")
                    }

                    password0.isEmpty() -> {
                        showToast("请输入新密码")
                    }

                    password0 != password1 -> {
                        showToast("两次密码输入不一致，请确认")
                    }

                    else -> {
                        // Only the password is replaced; the saved question and answer stay as
                        // they were. hasKey is not re-run because a password already existed
                        // before the reset.
                        MMKVUtils.save("KEY_IMAGE_PSD", password0)
                        holder.dismiss()
                    }
                }
            }
        }
    }
}

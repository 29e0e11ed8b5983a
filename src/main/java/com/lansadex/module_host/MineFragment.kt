/*
 * Settings screen that shows the cache size, clears the cache after a confirm dialog, and opens
 * other pages by ARouter path. initView sets the top view, shows the cache size, then attaches the
 * click listeners, in that order. The fragment is itself the listener for four rows, and onClick
 * matches the tapped view by identity against binding fields. Clearing starts the removal, waits
 * 1.5 seconds in lifecycleScope, then reads the size again to update the row and show a result
 * tip.
 */
package com.lansadex.module_host

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_host.databinding.FragmentSettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment :
    BaseFragment<BaseViewModel, FragmentSettingBinding>(FragmentSettingBinding::inflate),
    View.OnClickListener {

    override fun initView() {
        setTopView(binding.tvTitle)

        initDisplay()

        initButton()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.stHuanCun -> {
                clear()
            }
            binding.stGuanYu -> {
                ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
            }
            binding.stYiJian -> {
                // The feedback route gets an int extra named position, fixed at 0.
                ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE").withInt("position", 0)
                    .navigation()
            }
            binding.stYinSi -> {
                ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                    .navigation()
            }

        }
    }

    private fun initButton() {
        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        binding.stAD.setOnClickListener {

        }

    }

    private fun initDisplay() {
        // The row is updated only if the size lookup succeeds; on failure it keeps whatever text
        // it had.
        CacheDataManager.getTotalCacheSize(requireContext()).onSuccess {
            binding.stHuanCun.setRightString(it)
        }
    }

    private fun clear() {
        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
            .setMessageTextInfo(TextInfo().apply {
                gravity = Gravity.CENTER
            })
            .setOkTextInfo(TextInfo().apply {
                fontColor = Color.RED
            })
            .setCancelTextInfo(TextInfo().apply {
                fontColor = Color.GRAY
            })
            .setOkButtonClickListener { _, _ ->
                WaitDialog.show("清理中!")
                CacheDataManager.clearAllCache(requireContext())
                lifecycleScope.launch {
                    // This is a fixed pause, not a wait for clearAllCache to finish. Success or
                    // failure is judged only by whether the new size lookup succeeds.
                    delay(1500)
                    CacheDataManager.getTotalCacheSize(requireContext()).onSuccess {
                        // The row shows the size read after clearing, so any files left behind
                        // still show up in it.
                        binding.stHuanCun.setRightString(it)
                        TipDialog.show("清理成功!", WaitDialog.TYPE.SUCCESS)
                    }.onFailure {
                        TipDialog.show("清理失败!", WaitDialog.TYPE.WARNING)
                    }
                }
                false
            }

    }

}

/*
 * Shows one image, taken either from a drawable resource ID or from a path loaded with Glide, and
 * lets the user save it. Each start overload sets only one of the two extras, and initView checks
 * the ID first. Tapping the title bar's right text saves the rendered view as a bitmap. An ad is
 * loaded on every resume and destroyed with the activity.
 */
package com.lansadex.module_album.ui.image

import android.content.Context
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.module_album.databinding.XcActivityImageInfoBinding
import com.lansadex.module_album.ui.Key.KEY_IMAGE_INFO_ID
import com.lansadex.module_album.ui.Key.KEY_IMAGE_INFO_PATH
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class ImageInfoActivity :
    BaseActivity<BaseViewModel, XcActivityImageInfoBinding>(XcActivityImageInfoBinding::inflate) {

    companion object {
        /**
         * An imageId of 0 counts as no ID, so initView falls back to the path extra.
         */
        fun start(context: Context, imageId: Int) {
            goActivity(context, ImageInfoActivity::class.java) {
                putExtra(KEY_IMAGE_INFO_ID, imageId)
            }
        }

        fun start(context: Context, path: String) {
            goActivity(context, ImageInfoActivity::class.java) {
                putExtra(KEY_IMAGE_INFO_PATH, path)
            }
        }
    }

    override fun initView() {
        setRootStatusBarPadding()
        binding.titleBar.setRightTextClick {
            launch {
                showLoading()
                // Captures the view's current rendering at its on-screen size, not the source
                // image's full resolution.
                val bitmap: Bitmap = binding.img.drawToBitmap()
                // The callback's second argument is ignored; loading stops before the toast in
                // both outcomes.
                MediaUtils.saveBitmap(this@ImageInfoActivity, bitmap) { success, _ ->
                    stopLoading()
                    if (success) {
                        showToast("保存成功")
                    } else {
                        showToast("保存失败")
                    }
                }
            }
        }
        // A missing extra yields 0, so a path launch reaches the Glide branch.
        val resId = getIntent().getIntExtra(KEY_IMAGE_INFO_ID, 0)
        if (resId != 0) {
            binding.img.setImageResource(resId)
        } else {
            Glide.with(this).load(intent.getStringExtra(KEY_IMAGE_INFO_PATH)).into(binding.img)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }
}

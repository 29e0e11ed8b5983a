/*
 * Shows a full-screen vertical pager of templates taken from the shared
 * TempDataUtil.templateDataList, starting at the page index passed to start. Each page change
 * recolours the background and shows or hides the recommending user's avatar and name. Tapping a
 * template asks for storage permission, remembers that template and asks the model to download its
 * material. When the model reports a finished download, the screen opens an image picker and hands
 * the chosen paths with the remembered template to CutTheSameTemplateActivity2.
 */
package com.example.module.tongkuan.ui.ver1

import android.content.Context
import android.graphics.Color

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.aijianji.lib_photoedit.utils.gone
import com.aijianji.lib_photoedit.utils.visible
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.CountUmEventUtils
import com.lansadex.lib_base.utils.ImageLoadManager
import com.lansadex.lib_base.utils.MyStatusBarUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.example.module.tongkuan.adapter.TemplateListPreviewAdapter
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.databinding.ActivityCutTheSameTemplatePreviewBinding
import com.example.module.tongkuan.ui.ver2.CutTheSameTemplateActivity2
import com.example.module.tongkuan.utils.TempDataUtil

class CutTheSameTemplatePreviewActivity :
    BaseActivity<TemplateEditModel, ActivityCutTheSameTemplatePreviewBinding>(
        ActivityCutTheSameTemplatePreviewBinding::inflate, TemplateEditModel::class.java
    ) {

    /**
     * Set only inside the click handler's permission callback, before downloadMaterial is called,
     * so the download observer reads the template the user last tapped.
     */
    private var currentTemplateEntity: TemplateInfoEntity? = null

    override fun initView() {
        MyStatusBarUtils.setStatusBarWhite(this, "#00000000")

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The picker's limit comes from the template's imageCount. Each result is reduced to its
        // path before the next screen starts. If no template was remembered, or it has no
        // serverData, nothing happens.
        model.downloadMaterialSuccess.observe(this) { fileDir ->
            currentTemplateEntity?.json_data?.serverData?.let {
                PermissionUtils.doOnHasStoragePermission(this,
                    granted = {
                        PictureSelectorUtils.pickerPic(this, false, maxSelectNum = it.imageCount) {
                            val imagePathList = it.map { it.path }
                            CutTheSameTemplateActivity2.start(this,
                                currentTemplateEntity,
                                imagePathList)
                        }
                    })
            }
        }

        //设置返回按钮的间距
        val layoutParams = binding.ivBack.layoutParams
        // Other layout param types are left untouched, so the back button is pushed below the
        // transparent status bar only inside a ConstraintLayout.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.topMargin = MyStatusBarUtils.getStatusBarHeight(this)
            binding.ivBack.layoutParams = layoutParams
        }

        // The non-null assertion on the list below depends on this early exit; without data there
        // is nothing to page through.
        if (TempDataUtil.templateDataList == null) {
            finish()
            return
        }

        val adapter =
            TemplateListPreviewAdapter(this, TempDataUtil.templateDataList!!).apply {
                onListClickListener = { position, entity ->
                    CountUmEventUtils.countClick1()
                    CountUmEventUtils.countCutTheSameClick()
                    PermissionUtils.doOnHasStoragePermission(this@CutTheSameTemplatePreviewActivity,
                        granted = {
                            currentTemplateEntity = entity
                            model.downloadMaterial(entity)
                        })
                }
            }
        binding.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                TempDataUtil.templateDataList?.also {
                    // The bounds check covers a list that changed after the adapter was built; an
                    // out-of-range page hides the user views instead of indexing.
                    if (position in 0 until it.size) {
                        val entity = it[position]
                        entity.json_data?.serverData?.also {
                            // A null or empty previewBgColor falls back to white.
                            binding.containerView.setBackgroundColor(Color.parseColor(if (it.previewBgColor.isNullOrEmpty()) "#FFFFFF" else it.previewBgColor))
                        }


                        entity.recommend_user?.also {
                            binding.clHeaderIcon.visible()
                            binding.tvUserName.visible()
                            ImageLoadManager.loadForImageView(binding.clHeaderIcon,
                                it.cover)
                            binding.tvUserName.text = it.name
                        } ?: apply {
                            binding.clHeaderIcon.gone()
                            binding.tvUserName.gone()
                        }
                    } else {
                        binding.clHeaderIcon.gone()
                        binding.tvUserName.gone()
                    }
                }
            }
        })

        // An index of -1 means no starting page was requested. For example, start(context, 3)
        // opens directly on page 3 without a scroll animation.
        if (position != -1) {
            binding.viewPager2.setCurrentItem(position, false)
        }
    }

    companion object {
        /**
         * The index is kept in the companion rather than in the launch intent, so start must run
         * before the activity's initView reads it.
         */
        private var position: Int = -1
        fun start(context: Context?, position: Int) {
            Companion.position = position
            context?.goActivity(CutTheSameTemplatePreviewActivity::class.java)
        }
    }
}

/*
 * Shows one avatar image taken from the entity that start stores in the companion, and lets the
 * user pick another from a list, switch between square and round corners, and download it. Start
 * must set the entity before the screen opens, because loadAvatarDetail and downloadAvatar read it
 * with a non-null assertion. The init block and onDestroy keep a count of live instances that
 * decides when that shared entity is cleared.
 */
package com.example.module_avatar

import android.content.Context
import android.os.Build
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.allen.library.shape.ShapeTextView
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.example.module_avatar.adapter.AvatarAdapter
import com.example.module_avatar.databinding.D0116ActivityAvatarDetailBinding
import com.example.module_avatar.model.AvatarEntity
import com.example.module_avatar.model.AvatarViewModel
import com.google.android.material.shape.CornerFamily
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class AvatarDetail0126Activity :
    BaseActivity<AvatarViewModel, D0116ActivityAvatarDetailBinding>(
        D0116ActivityAvatarDetailBinding::inflate,
        AvatarViewModel::class.java
    ) {
    /**
     * Each constructed instance adds one here and removes one in onDestroy, so the count reflects
     * the detail screens still alive.
     */
    init {
        mInstanceCount++
    }

    /**
     * After super.onDestroy of the last detail screen, unless it is being recreated, the shared
     * entity is dropped, so a later detail screen cannot show a stale avatar.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInstanceCount--
        if (mInstanceCount <= 0 && !isChangingConfigurations) {
            mEntity = null
        }
    }

    companion object {
        /**
         * The entity handed over by start lives in the companion, so it is shared across instances
         * and is cleared when the last instance is destroyed.
         */
        private var mEntity: AvatarEntity? = null
        private var mInstanceCount = 0
        /**
         * The entity is stored before navigation, so the new instance's initView finds it. With a
         * null context, the entity is still replaced but no screen opens.
         */
        fun start(context: Context?, entity: AvatarEntity) {
            mEntity = entity
            context?.goActivity(AvatarDetail0126Activity::class.java)
        }

        private fun downloadAvatar(activity: AvatarDetail0126Activity) {
            // The work runs on the IO dispatcher inside the activity's lifecycle scope, so it is
            // cancelled if the activity is destroyed. It reads the entity when the coroutine runs,
            // which is the one currently shown.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val url = mEntity!!.videoUrl
                // last path segment of the url, or a random name if there is none
                val fileName =
                    (url.split("/").lastOrNull() ?: UUID.randomUUID().toString())
                MediaUtils.downloadImage(url, fileName)
            }
        }
    }

    override fun initView() {
        setTopView(binding.titleBar)
        binding.adFlow.initInformationFlowAd()
        loadAvatarDetail()
        val adapter = AvatarAdapter()
        // Choosing an item here replaces the shared entity, so a later download saves the newly
        // shown avatar.
        adapter.setOnClickListener {
            mEntity = it
            loadAvatarDetail()
        }
        binding.rv.adapter = adapter
        // The range is passed as a Pair from 0 to 120, and the result fills the list when the
        // callback runs.
        model.getDefaultAvatarData(0 to 120) {
            adapter.setNewData(it)
        }

        // The square and round buttons act as an exclusive pair that starts on square. Tapping the
        // one already selected changes nothing.
        binding.ivFang.isSelected = true
        binding.ivFang.setOnClickListener {
            val view = it as ImageView
            if (!view.isSelected) {
                view.isSelected = true
                binding.ivYuan.isSelected = false
                ivSetCircle(false)
            }
        }
        binding.ivYuan.setOnClickListener {
            val view = it as ImageView
            if (!view.isSelected) {
                view.isSelected = true
                binding.ivFang.isSelected = false
                ivSetCircle(true)
            }
        }
        binding.tvXiaZai.setOnClickListener {
            it as ShapeTextView
            // From API 29 the download starts directly. On older versions it runs only after
            // write-storage permission is granted.
            if (Build.VERSION.SDK_INT >= 29) {
                downloadAvatar(this)
            } else {
                PermissionBuilder(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted {
                        downloadAvatar(this)
                    }
                    .build(this)
            }
        }
    }

    private fun loadAvatarDetail() {
        Glide.with(binding.iv)
            .load(mEntity!!.videoUrl)
            .into(binding.iv)
        binding.iv.shapeAppearanceModel
    }

    private fun ivSetCircle(isCircle: Boolean) {
        // Posting defers the work until the view is laid out, so its width is known. Half the
        // width rounds a square view into a circle: a width of 300 gives a radius of 150, and
        // square mode sets 0.
        binding.iv.post {
            val radius = binding.iv.width * 0.5f

            //update corner radius
            val shapeAppearanceModel = binding.iv.shapeAppearanceModel
            binding.iv.shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, if (isCircle) radius else 0f)
                .build()
        }

    }
}

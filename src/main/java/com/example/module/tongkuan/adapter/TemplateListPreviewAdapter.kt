/*
 * Binds template preview cards. Each cover gets a fixed width and a height taken from the
 * template's cover aspect ratio, and the size is cached per position in sizeMap. When a preview
 * image exists, holding the compare control shows that image in place of the cover. The use button
 * reports the entity through onListClickListener.
 */
package com.example.module.tongkuan.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import com.aijianji.lib_photoedit.utils.gone
import com.aijianji.lib_photoedit.utils.invisible
import com.blankj.utilcode.util.ScreenUtils
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.recycler.dp2px
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.ImageLoadManager
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.databinding.ModuleTemplateCutSamePreviewLayoutBinding

class TemplateListPreviewAdapter(
    context: Context, data: List<TemplateInfoEntity>
) : BaseSingleRVAdapter<TemplateInfoEntity, ModuleTemplateCutSamePreviewLayoutBinding>(
    context, data
) {

    /**
     * Screen width minus 96dp, computed once when the adapter is built.
     * BaseApplication.application must already be set, or the !! throws.
     */
    private val itemWidth = ScreenUtils.getAppScreenWidth() - dp2px(BaseApplication.application!!, 96)
    /**
     * Keyed by adapter position, so if the data list is replaced or reordered, stale sizes would
     * apply to the wrong entries until cleared.
     */
    val sizeMap = SparseArray<Point>()
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ModuleTemplateCutSamePreviewLayoutBinding {
        return ModuleTemplateCutSamePreviewLayoutBinding.inflate(from, parent, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindView(
        binding: ModuleTemplateCutSamePreviewLayoutBinding,
        entity: TemplateInfoEntity, position: Int
    ) {
        val layoutParams = binding.ivCover.layoutParams
        val point = sizeMap[position] ?: Point().apply {
            x = itemWidth
            if (entity.json_data?.serverData != null) {
                // Height equals width times coverHeight divided by coverWidth. For example, width
                // 984 with a 720×1280 cover gives 984×1280/720 = 1749.33, truncated to 1749.
                y = (itemWidth * entity.json_data!!.serverData!!.coverHeight / entity.json_data!!.serverData!!.coverWidth.toFloat()).toInt()
                sizeMap.put(position, this)
            } else {
                // Without server data a 9:16 portrait is assumed: width 984 gives 984×16/9 = 1749.
                y = (itemWidth * 16 / 9.0).toInt()
                sizeMap.put(position, this)
            }

        }
        layoutParams.width = point.x
        layoutParams.height = point.y
        binding.ivCover.layoutParams = layoutParams
        binding.tvTemplateName.text = entity.material_name
        ImageLoadManager.loadForImageView(binding.ivCover, entity.cover)
        if (entity.preview.isNullOrEmpty()) {
            binding.constrast.hide()
        } else {
            binding.constrast.show()
            ImageLoadManager.loadForImageView(binding.ivSource, entity.preview)
        }
        // ivSource shows only while the finger is down or moving. Any other action, including UP
        // and CANCEL, brings the cover back. Returning true consumes the gesture, so the later
        // MOVE and UP events keep arriving here.
        binding.constrast.setOnTouchListener { _, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    binding.ivSource.show()
                    binding.ivCover.invisible()
                }
                else -> {
                    binding.ivSource.gone()
                    binding.ivCover.show()
                }
            }
            return@setOnTouchListener true
        }
        binding.tvGoUsing.setOnClickListener {
            onListClickListener?.itemClick(position, entity)
        }
    }
}

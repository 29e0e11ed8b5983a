/*
 * Shows template covers in a list and marks the entry whose _id equals templateId. A tap on a
 * cover goes to onListClickListener with its position and entity.
 */
package com.example.module.tongkuan.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.aijianji.lib_photoedit.utils.gone
import com.aijianji.lib_photoedit.utils.visible
import com.lansadex.lib_base.utils.ImageLoadManager
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.databinding.ModuleTemplateBottomItemLayoutBinding

class TemplateBottomListAdapter(
    context: Context, data: List<TemplateInfoEntity>
) : BaseSingleRVAdapter<TemplateInfoEntity, ModuleTemplateBottomItemLayoutBinding>(context, data) {
    /**
     * Setting this value rebinds every row through notifyDataSetChanged, so the selection mark
     * moves to the entity whose _id matches.
     */
    var templateId = ""

    set(value) {
        field = value
        notifyDataSetChanged()
    }
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ModuleTemplateBottomItemLayoutBinding {
        return ModuleTemplateBottomItemLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ModuleTemplateBottomItemLayoutBinding,
        entity: TemplateInfoEntity,
        position: Int
    ) {
        ImageLoadManager.loadForImageViewNoProxy(binding.ivCover, entity.cover)
        // TextUtils.equals is null-safe, so an entity with a null _id is never marked against the
        // non-null templateId.
        if (TextUtils.equals(entity._id, templateId)) {
            binding.vSelectStatus.visible()
        } else {
            binding.vSelectStatus.gone()
        }
        // The listener is set again on each bind, so the captured position and entity always match
        // the data the row currently shows.
        binding.ivCover.setOnClickListener {
            onListClickListener?.itemClick(position, entity)
        }
    }
}

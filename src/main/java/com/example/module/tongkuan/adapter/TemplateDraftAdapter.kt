package com.example.module.tongkuan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.aijianji.lib_photoedit.utils.gone
import com.aijianji.lib_photoedit.utils.visible
import com.lansadex.lib_base.utils.ImageLoadManager
import com.example.module.tongkuan.data.entity.DraftEntity
import com.example.module.tongkuan.databinding.ModuleTemplateDraftItemLayoutBinding

/**
 * The drafts: cover and name; a tap opens the draft, a long press shows its copy and delete
 * buttons.
 */
class TemplateDraftAdapter(
    context: Context, data: List<DraftEntity>
) : BaseSingleRVAdapter<DraftEntity, ModuleTemplateDraftItemLayoutBinding>(context, data) {

    var onCopyClick: ((DraftEntity) -> Unit)? = null

    var onDeleteClick: ((DraftEntity) -> Unit)? = null

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ModuleTemplateDraftItemLayoutBinding {
        return ModuleTemplateDraftItemLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ModuleTemplateDraftItemLayoutBinding,
        entity: DraftEntity,
        position: Int
    ) {
        ImageLoadManager.loadForImageView(binding.ivCover, entity.cover)
        binding.tvDraftName.text = entity.draftName
        binding.longActionView.gone()
        binding.ivCover.setOnClickListener {
            onListClickListener?.itemClick(position, entity)
        }
        binding.ivCover.setOnLongClickListener {
            binding.longActionView.visible()
            true
        }
        binding.ivCopy.setOnClickListener { onCopyClick?.invoke(entity) }
        binding.ivDelete.setOnClickListener { onDeleteClick?.invoke(entity) }
    }
}

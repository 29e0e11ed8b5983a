/*
 * Multi-select list adapter for video album entities. Each row loads the cover from the entity's
 * image path with Glide and shows the name, duration and size. The edit icon is marked when the
 * base adapter reports the item as selected. Row bindings are created by calling the binding
 * class's static inflate through reflection.
 */
package com.lansadex.module_album.ui.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.XcItemCardEditingBinding

class VideoAlbumAdapter : BindingRvMultiSelectAdapter<VideoAlbumEntity, XcItemCardEditingBinding>() {
    override fun onBind(holder: BaseBindingHolder, item: VideoAlbumEntity) {

        val selected = this@VideoAlbumAdapter.isSelected(item)

        (holder.binding as XcItemCardEditingBinding).let {
            Glide.with(it.iv).load(item.imagePath).into(it.iv)
            it.tvName.text = item.fileName
            it.tvDuration.text = item.duration
            it.tvSize.text = item.size
            // The selected state is set on every bind, true or false, so a recycled row never
            // keeps the previous item's state.
            it.ivEdit.isSelected = selected
        }
    }

    override fun getItemBinding(parent: ViewGroup): ViewBinding {
        // 通过反射调用生成的 inflate 方法创建条目布局
        val method = XcItemCardEditingBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The static inflate is invoked with a null receiver. Passing false for attachToParent
        // returns the view without adding it to the parent, so the list attaches it.
        return method.invoke(null, LayoutInflater.from(parent.context), parent, false) as XcItemCardEditingBinding
    }
}

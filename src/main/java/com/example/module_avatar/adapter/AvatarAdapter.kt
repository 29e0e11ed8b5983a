/*
 * Shows avatar rows in a RecyclerView list: it names the row layout and, for each bound
 * AvatarEntity, loads the entity's imgUrl into the row's image view through Glide.
 */
package com.example.module_avatar.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.example.module_avatar.R
import com.example.module_avatar.databinding.D0116ItemHomeAvatarBinding
import com.example.module_avatar.model.AvatarEntity

class AvatarAdapter : BaseRvAdapter<AvatarEntity>() {
    override fun getLayoutId(): Int = R.layout.d0116_item_home_avatar

    override fun onBind(itemView: View, item: AvatarEntity, position: Int) {
        val binding = D0116ItemHomeAvatarBinding.bind(itemView)
        Glide.with(itemView).load(item.imgUrl).into(binding.iv)
    }
}

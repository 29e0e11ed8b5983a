/*
 * Lists the default avatars from 0 to 120. Tapping one opens the detail screen, and start hands
 * the chosen entity over to it.
 */
package com.example.module_avatar

import com.lansadex.lib_base.app.BaseActivity
import com.example.module_avatar.adapter.AvatarAdapter
import com.example.module_avatar.databinding.D0116ActivityAvatarMoreBinding
import com.example.module_avatar.model.AvatarViewModel

class AvatarMore0126Activity :
    BaseActivity<AvatarViewModel, D0116ActivityAvatarMoreBinding>(
        D0116ActivityAvatarMoreBinding::inflate,
        AvatarViewModel::class.java
    ) {

    override fun initView() {
        setTopView(binding.titleBar)
        binding.adFlow.initInformationFlowAd()
        val adapter = AvatarAdapter()
        adapter.setOnClickListener {
            AvatarDetail0126Activity.start(this,it)
        }
        binding.rv.adapter = adapter
        model.getDefaultAvatarData(0 to 120) {
            adapter.setNewData(it)
        }
    }

}

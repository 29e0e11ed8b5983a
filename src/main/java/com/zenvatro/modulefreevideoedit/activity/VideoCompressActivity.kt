/*
 * Declares a screen inflated through its generated layout binding and paired with the generic base
 * view model.
 */
package com.zenvatro.modulefreevideoedit.activity

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditActivityVideoCompressBinding

class VideoCompressActivity : BaseActivity<BaseViewModel, ModuleFreevideoeditActivityVideoCompressBinding>(
    ModuleFreevideoeditActivityVideoCompressBinding::inflate
) {
    /**
     * The body is empty, so the screen shows only what the inflated layout defines.
     */
    override fun initView() {
    }

}

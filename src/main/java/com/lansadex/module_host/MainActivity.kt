/*
 * Builds the host's tab screen. One list of title-and-fragment pairs feeds both the ViewPager2
 * adapter and the TabLayout labels, so a page and its tab share the same index.
 */
package com.lansadex.module_host

import com.example.module.tongkuan.ui.TemplateDraftFragment
import com.example.module.tongkuan.ui.TongKuanFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_album.ui.image.PrivateImageFragment
import com.lansadex.module_album.ui.player.Player2Fragment
import com.lansadex.module_album.ui.video.LocalVideoPlayerFragment
import com.lansadex.module_host.databinding.ActivityMainBinding
import com.example.module_avatar.HomeAvatar0126Fragment

/** The launcher: the modules' home pages as tabs. */
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(ActivityMainBinding::inflate) {

    override fun initView() {
        val pages = listOf(
            getString(R.string.tongkuan_tab) to TongKuanFragment(),
            getString(R.string.tongkuan_drafts) to TemplateDraftFragment(),
            getString(R.string.avatar_tab) to HomeAvatar0126Fragment(),
            getString(R.string.xc_tab_image) to PrivateImageFragment(),
            getString(R.string.xc_tab_video) to LocalVideoPlayerFragment(),
            getString(R.string.xc_tab_player) to Player2Fragment(),
            getString(R.string.host_tab_mine) to MineFragment(),
            getString(R.string.host_tab_video_tools) to VideoToolsFragment()
        )
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        // With the limit equal to the page count (8 here), every page stays created once shown,
        // and switching tabs keeps each fragment's state.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter =
            AdapterUtils.createViewPagerListAdapter(supportFragmentManager, lifecycle, pages.map { it.second })
        // The position p indexes the same list, so the list order sets both the tab labels and the
        // pages. The mediator must attach after the adapter is set, because TabLayoutMediator
        // throws if the pager has no adapter.
        TabLayoutMediator(binding.tab, binding.viewPager) { t, p ->
            t.text = pages[p].first
        }.attach()
    }
}

/*
 * Builds one pager page per SecondFolder. Each page is a new TemplateBottomItemFragment that
 * carries its folder and the shared template-change listener, and only the visible page reaches
 * the resumed state.
 */
package com.example.module.tongkuan.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.example.module.tongkuan.data.entity.SecondFolder
import com.example.module.tongkuan.ui.widget.TemplateBottomItemFragment

class TemplateBottomFragmentAdapter(
    var categroyList: List<SecondFolder>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var templateChangeListeners: TemplateBottomItemFragment.TemplateChangeListener? = null

    override fun getItem(position: Int): Fragment {
        val fragment = TemplateBottomItemFragment()
        // The listener is copied when the fragment is created, so templateChangeListeners must be
        // set before pages are built or they will not get it.
        fragment.templateChangeListener = templateChangeListeners
        fragment.childrenFolder = categroyList[position]
        return fragment
    }

    override fun getCount(): Int {
        return categroyList.size
    }
}

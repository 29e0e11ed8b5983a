/*
 * Shows the template categories as tabs over a ViewPager, with one TongKuanPagerFragment per
 * category.
 */
package com.example.module.tongkuan.ui

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.putData
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.databinding.ActivityTongKuanBinding
import com.google.android.material.tabs.TabLayoutMediator

class TongKuanActivity : BaseActivity<TemplateEditModel, ActivityTongKuanBinding>(ActivityTongKuanBinding::inflate, TemplateEditModel::class.java) {
 override fun initView() {
  setTopView(binding.titleBar)
  // Each category emission rebuilds the tabs and pages from the same list, so tab position always
  // matches fragment position.
  model.templateCategoryData.observe(this) {
   val tabs = it.map { it.category_name }
   // Each page gets its category _id under the "id" key, and the order of tabs stays the same as
   // the order of pages.
   val fragments = it.map { it._id }.map { TongKuanPagerFragment().putData { putString("id", it) } }
   binding.viewPager.adapter =
    AdapterUtils.createViewPagerListAdapter(supportFragmentManager, lifecycle, fragments)
   TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
    tab.text = tabs[position]
   }.attach()
  }
  // The request is made after the observer is registered, so the first category result builds the
  // tabs.
  model.getTemplateCategoryData(this)
 }
}

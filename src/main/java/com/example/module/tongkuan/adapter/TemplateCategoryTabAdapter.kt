/*
 * Supplies tab titles to a MagicIndicator navigator over a ViewPager, one title per SecondFolder
 * showing its category_name. Tapping a title jumps the pager to that page and pushes the same
 * index into the indicator by hand. The navigator's select and deselect callbacks then swap the
 * title's text colour and rounded background.
 */
package com.example.module.tongkuan.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.example.module.tongkuan.R
import com.example.module.tongkuan.data.entity.SecondFolder

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TemplateCategoryTabAdapter(
    var categoryData: List<SecondFolder>,
    val viewPager: ViewPager,
    val magicIndicator: MagicIndicator
) : CommonNavigatorAdapter() {

    var onClickSearch: (() -> Unit)? = null
    val selectColor = Color.parseColor("#333333")
    val unSelectColor = Color.parseColor("#999999")

    override fun getCount(): Int = categoryData.size

    /**
     * Returning null draws no moving indicator, so only the title styling shows which tab is
     * selected.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? = null

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val view = CommonPagerTitleView(context)
        view.setContentView(R.layout.module_onekey_puzzle_item_category_tab)
        val tvTabName = view.findViewById<TextView>(R.id.tvTabName)
        tvTabName.text = categoryData[index].category_name
        view.setOnClickListener {
            // Passing false for smoothScroll jumps straight to the page without a scroll
            // animation.
            viewPager.setCurrentItem(index, false)
            // Calling onPageSelected and then onPageScrolled with offset 0 makes the navigator
            // fire onSelected and onDeselected for the tapped index at once. It does not wait for
            // the pager's own callbacks.
            magicIndicator.onPageSelected(index)
            magicIndicator.onPageScrolled(index, 0f, 0)
        }
        view.onPagerTitleChangeListener = object :
            CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                tvTabName.setTextColor(selectColor)
                tvTabName.setBackgroundResource(R.drawable.module_onekey_puzzle_shape_round30)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                tvTabName.setTextColor(unSelectColor)
                // Clearing the background removes the rounded shape that onSelected applied, and
                // the text returns to #999999.
                tvTabName.setBackgroundDrawable(null)
            }

            // Enter and leave progress are ignored, so styling changes in one step on selection
            // rather than blending during a swipe.
            override fun onEnter(
                index: Int,
                totalCount: Int,
                enterPercent: Float,
                leftToRight: Boolean
            ) {
            }

            override fun onLeave(
                index: Int,
                totalCount: Int,
                leavePercent: Float,
                leftToRight: Boolean
            ) {
            }

        }
        return view
    }
}

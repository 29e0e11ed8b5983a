/*
 * Builds the tab titles and the indicator line for a MagicIndicator from a list of tab strings.
 * Each title is a CommonPagerTitleView wrapping an inflated TextView whose color flips when the
 * navigator selects or deselects it. A tap drives the MagicIndicator directly through
 * onPageSelected and onPageScrolled, then reports the tab index to the optional listener. The list
 * must be non-null, because getCount reads its size directly.
 */
package com.zenvatro.modulefreevideoedit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lansadex.lib_base.listener.OnListClickListener;
import com.lansadex.lib_base.recycler.NumberExtensionKt;
import com.zenvatro.modulefreevideoedit.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class StickerTabAdapter extends CommonNavigatorAdapter {

    private List<String> tabTitleList;
    private MagicIndicator magicIndicator;
    private OnListClickListener<Integer> onListClickListener;

    public StickerTabAdapter(MagicIndicator magicIndicator, List<String> list) {
        this.tabTitleList = list;
        this.magicIndicator = magicIndicator;
    }

    public void setOnListClickListener(OnListClickListener<Integer> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @Override
    public int getCount() {
        // The navigator calls this to decide how many titles to build, and getTitleView is called
        // for indices from 0 up to this count minus one.
        return tabTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // The layout is inflated with a null root, so layout_* attributes on its root element are
        // not applied. The view is then hosted by the CommonPagerTitleView.
        View view = LayoutInflater.from(context).inflate(R.layout.module_freevideoedit_item_subtitle_style_tab_layout, null);
        commonPagerTitleView.setContentView(view);

        final TextView textView = (TextView) view.findViewById(R.id.tvTabName);

        textView.setText(tabTitleList.get(index));
        // Colors switch instantly between selected ("#FEB600") and white. onEnter and onLeave are
        // empty, so there is no blending while scrolling.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int i, int i1) {
                textView.setTextColor(Color.parseColor("#FEB600"));

            }

            @Override
            public void onDeselected(int i, int i1) {
                textView.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The indicator is driven by hand: first it selects the page, then it reports a
                // scroll with zero offset so the line settles on the tapped tab. The listener is
                // called last and receives the index as both the position and the value.
                magicIndicator.onPageSelected(index);
                magicIndicator.onPageScrolled(index, 0, 0);
                if (onListClickListener != null) {
                    onListClickListener.itemClick(index, index);
                }
            }
        });
        // The padding adds 20dp on the left and nothing on the right, so each title is offset from
        // the previous one.
        commonPagerTitleView.setPadding(NumberExtensionKt.dp2px(context, 20), 0, NumberExtensionKt.dp2px(context, 0), 0);
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In MODE_EXACTLY the line uses the width set here. With a width of zero dp, the indicator
        // line is given no width, and it has a 1dp corner radius.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(NumberExtensionKt.dp2px(context, 0));
        indicator.setRoundRadius(NumberExtensionKt.dp2px(context, 1));
        indicator.setColors(Color.parseColor("#FFB712"));
        return indicator;
    }
}

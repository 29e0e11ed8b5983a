/*
 * Binds each ImageBean to a fixed item layout, showing its image resource and function name.
 */
package com.zenvatro.modulefreevideoedit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.entity.ImageBean;

import java.util.List;

public class MyVideoFunAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public MyVideoFunAdapter(List<ImageBean> mData) {
        super(R.layout.module_freevideoedit_pic_item_adapter, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // item.pic must be a drawable resource id, because it is applied as the view's background
        // rather than as its image.
        helper.setBackgroundResource(R.id.iv_video_logo, item.pic);
        helper.setText(R.id.tv_name, item.funName);
    }
}

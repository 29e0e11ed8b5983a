package com.zenvatro.modulefreevideoedit.videotiezhi.fragment;

import androidx.fragment.app.Fragment;

import com.zenvatro.modulefreevideoedit.videotiezhi.BaseVideoEditActivity;

/**
 * The sticker pages of the watermark screens, in the order of R.array.no_expand_titles:
 * hot, sellcute, holiday, decorate, words, number.
 */
public class FragmentFactory {

    public static Fragment createForNoExpand(BaseVideoEditActivity activity, int position) {
        switch (position) {
            case 0:
                return new AFragment(activity, position);
            case 1:
                return new BFragment(activity, position);
            case 2:
                return new CFragment(activity, position);
            case 3:
                return new DFragment(activity, position);
            case 4:
                return new EFragment(activity, position);
            // Any other position, including negatives and anything past 5, gets FFragment. Titles
            // beyond six would repeat that page.
            default:
                return new FFragment(activity, position);
        }
    }
}

/*
 * Gives typed access to the module_freevideoedit_fragment_video_compress layout: a RelativeLayout
 * root with a button, a RangeSeekBar, a LinearLayout named seekBarContainer and two TextViews.
 * Both inflate overloads delegate to bind, which is the only caller of the private constructor, so
 * a binding is built only when all five children were found by id.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;
import com.jaygoo.widget.RangeSeekBar;

/**
 * 编辑页的视频压缩
 */
public final class ModuleFreevideoeditFragmentVideoCompressBinding implements ViewBinding {
    /**
     * Cast to RelativeLayout in bind, so another root type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnStartCompress;

    /**
     * RangeSeekBar is a widget class from an external library. The generic lookup result is cast
     * to it on assignment, so a different view class under that id fails in bind.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar;

    /**
     * Although it is a container, it is a required lookup like the other children, so bind fails
     * if the layout drops its id.
     */
    @NonNull
    public final LinearLayout seekBarContainer;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvMax;

    private ModuleFreevideoeditFragmentVideoCompressBinding(@NonNull RelativeLayout rootView,
                                                            @NonNull Button btnStartCompress,
                                                            @NonNull RangeSeekBar rangeSeekBar,
                                                            @NonNull LinearLayout seekBarContainer,
                                                            @NonNull TextView tvCurrent,
                                                            @NonNull TextView tvMax) {
        this.rootView = rootView;
        this.btnStartCompress = btnStartCompress;
        this.rangeSeekBar = rangeSeekBar;
        this.seekBarContainer = seekBarContainer;
        this.tvCurrent = tvCurrent;
        this.tvMax = tvMax;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleFreevideoeditFragmentVideoCompressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleFreevideoeditFragmentVideoCompressBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. parent, if given, only shapes the root's layout params, and
        // the addView below attaches the root once when asked.
        View root = inflater.inflate(R.layout.module_freevideoedit_fragment_video_compress, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleFreevideoeditFragmentVideoCompressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go from btnStartCompress to tvMax and stop at the first null, with id left on
        // that view. For example, if rangeSeekBar is missing, id is R.id.rangeSeekBar and the
        // three later views are not searched.
        missingId:
        {
            id = R.id.btnStartCompress;
            Button btnStartCompress = ViewBindings.findChildViewById(rootView, id);
            if (btnStartCompress == null) {
                break missingId;
            }

            id = R.id.rangeSeekBar;
            RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rangeSeekBar == null) {
                break missingId;
            }

            id = R.id.seekBarContainer;
            LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekBarContainer == null) {
                break missingId;
            }

            id = R.id.tvCurrent;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tvMax;
            TextView tvMax = ViewBindings.findChildViewById(rootView, id);
            if (tvMax == null) {
                break missingId;
            }

            return new ModuleFreevideoeditFragmentVideoCompressBinding((RelativeLayout) rootView,
                    btnStartCompress, rangeSeekBar, seekBarContainer, tvCurrent, tvMax);
        }
        // getResourceName renders that id as its package:id/name form so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

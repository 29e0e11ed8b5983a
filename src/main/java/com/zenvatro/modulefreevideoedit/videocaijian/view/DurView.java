package com.zenvatro.modulefreevideoedit.videocaijian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The time range bar of the crop screen; its listener hears when a handle is pressed and the range
 * (ms) when it is let go.
 */
public class DurView extends View {

    public interface IOnRangeChangeListener {
        void onCutViewDown();

        void onCutViewUp(int start, int end);
    }

    /**
     * Only the XML constructor exists, so the view can be inflated but not built in code.
     */
    public DurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

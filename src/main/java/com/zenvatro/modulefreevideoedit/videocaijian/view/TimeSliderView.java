package com.zenvatro.modulefreevideoedit.videocaijian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The time slider of the edit item layout (module_freevideoedit_item_edit_view).
 */
public class TimeSliderView extends View {
    /**
     * Only the XML constructor exists: the view comes from the layout.
     */
    public TimeSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

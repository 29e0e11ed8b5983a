package com.zenvatro.modulefreevideoedit.videotiezhi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The doodle layer under the stickers of the watermark screens. Nothing draws on it yet: the
 * screens only place it in the layout, so it is a plain transparent view.
 */
public class TuyaView extends View {

    public TuyaView(Context context) {
        super(context);
    }

    public TuyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

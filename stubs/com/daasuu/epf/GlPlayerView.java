// Stand-in for com.daasuu.epf.GlPlayerView (ExoPlayerFilter): the GL video view with filters. It is a
// renderer, so this plain stand-in is a TextureView whose surface a player can show the video on; it
// keeps the filter it is given and applies none.
package com.daasuu.epf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.daasuu.epf.filter.GlFilter;

public class GlPlayerView extends TextureView {

    public GlPlayerView(Context context) {
        super(context);
    }

    public GlPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private GlFilter glFilter;

    public void setGlFilter(GlFilter filter) {
        glFilter = filter;
    }
}

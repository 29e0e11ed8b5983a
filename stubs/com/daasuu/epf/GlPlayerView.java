// Stand-in for com.daasuu.epf.GlPlayerView (ExoPlayerFilter): the GL video view with filters. It is a
// renderer, so this plain stand-in is an empty View that lets the layouts that hold it inflate; it keeps
// the filter it is given and draws nothing.
package com.daasuu.epf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.daasuu.epf.filter.GlFilter;

public class GlPlayerView extends View {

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

// Stand-in for com.daasuu.epf.custfilter.GlScaleFilter (ExoPlayerFilter custom effect "缩放"). GL rendering is
// not rebuilt here: this plain stand-in draws like GlFilter.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlScaleFilter extends GlFilter {
    public GlScaleFilter(Context context) {
    }
}

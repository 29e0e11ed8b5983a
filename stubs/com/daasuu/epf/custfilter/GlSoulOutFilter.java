// Stand-in for com.daasuu.epf.custfilter.GlSoulOutFilter (ExoPlayerFilter custom effect "灵魂出窍"). GL rendering is
// not rebuilt here: this plain stand-in draws like GlFilter.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlSoulOutFilter extends GlFilter {
    public GlSoulOutFilter(Context context) {
    }
}

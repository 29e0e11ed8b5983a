// Stand-in for com.daasuu.epf.custfilter.GlItchFilter (ExoPlayerFilter custom effect "毛刺"). GL rendering is
// not rebuilt here: this plain stand-in draws like GlFilter.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlItchFilter extends GlFilter {
    public GlItchFilter(Context context) {
    }
}

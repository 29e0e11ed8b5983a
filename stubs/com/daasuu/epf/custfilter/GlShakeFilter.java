// Stand-in for com.daasuu.epf.custfilter.GlShakeFilter (ExoPlayerFilter custom effect "抖动"). GL rendering is
// not rebuilt here: this plain stand-in draws like GlFilter.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlShakeFilter extends GlFilter {
    public GlShakeFilter(Context context) {
    }
}

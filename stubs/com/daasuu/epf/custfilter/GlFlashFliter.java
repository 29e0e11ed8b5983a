// Stand-in for com.daasuu.epf.custfilter.GlFlashFliter (ExoPlayerFilter custom effect "闪电"). GL rendering is
// not rebuilt here: this plain stand-in draws like GlFilter.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlFlashFliter extends GlFilter {
    public GlFlashFliter(Context context) {
    }
}

// Stand-in for com.daasuu.epf.custfilter.GlHuanJueFliter (ExoPlayerFilter custom effect "幻觉"). GL rendering is
// not rebuilt here: this plain stand-in draws like GlFilter.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class GlHuanJueFliter extends GlFilter {
    public GlHuanJueFliter(Context context) {
    }
}

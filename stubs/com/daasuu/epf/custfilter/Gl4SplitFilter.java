// Stand-in for com.daasuu.epf.custfilter.Gl4SplitFilter (ExoPlayerFilter custom effect "四分镜"). GL rendering is
// not rebuilt here: this plain stand-in draws like GlFilter.
package com.daasuu.epf.custfilter;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

public class Gl4SplitFilter extends GlFilter {
    public Gl4SplitFilter(Context context) {
    }
}

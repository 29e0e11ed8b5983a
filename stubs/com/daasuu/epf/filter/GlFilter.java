// Stand-in for com.daasuu.epf.filter.GlFilter (ExoPlayerFilter): a GL shader filter. GL rendering is not
// rebuilt here: this plain stand-in is the "no effect" filter and the base of the effect filters.
package com.daasuu.epf.filter;

public class GlFilter {
    public GlFilter() {
    }
}

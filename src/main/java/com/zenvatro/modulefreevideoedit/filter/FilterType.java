/*
 * Pairs each filter with the ffmpeg filter string the export uses for it. createFilterList returns
 * the constants in declaration order, which is the list order.
 */
package com.zenvatro.modulefreevideoedit.filter;

import java.util.Arrays;
import java.util.List;

/**
 * The filters of the filter screen, in list order (CustomFilterAdapter names each). The preview is
 * a GL renderer; the export applies each filter's closest ffmpeg video filter.
 */
public enum FilterType {
    /**
     * ffmpeg's null filter passes the video through unchanged.
     */
    DEFAULT("null"),
    BILATERAL_BLUR("bilateral=sigmaS=8"),
    BOX_BLUR("boxblur=4:1"),
    BRIGHTNESS("eq=brightness=0.25"),
    BULGE_DISTORTION("lenscorrection=k1=-0.5:k2=-0.2"),
    CGA_COLORSPACE("lutrgb=r='if(gt(val,127),255,0)':g='if(gt(val,127),255,0)':b='if(gt(val,127),255,0)'"),
    CONTRAST("eq=contrast=1.8"),
    CROSSHATCH("drawgrid=w=8:h=8:t=1:c=black@0.7"),
    EXPOSURE("exposure=exposure=1"),
    /**
     * The comma chains two filters: the sepia channel matrix of SEPIA, then a vignette.
     */
    FILTER_GROUP_SAMPLE("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131,vignette"),
    GAMMA("eq=gamma=2"),
    GAUSSIAN_FILTER("gblur=sigma=4"),
    GRAY_SCALE("hue=s=0"),
    /**
     * Luma above 127 becomes 235, the rest becomes 16, and neutral chroma makes the result gray. A
     * pixel with luma 200 turns 235, one with luma 100 turns 16.
     */
    HALFTONE("lutyuv=y='if(gt(val,127),235,16)':u=128:v=128"),
    HAZE("eq=brightness=0.15:contrast=0.7"),
    HUE("hue=h=90"),
    INVERT("negate"),
    LOOK_UP_TABLE_SAMPLE("curves=preset=vintage"),
    LUMINANCE("monochrome"),
    LUMINANCE_THRESHOLD("lutyuv=y='if(gt(val,127),235,16)':u=128:v=128"),
    MONOCHROME("colorchannelmixer=.3:.4:.3:0:.3:.4:.3:0:.2:.3:.2"),
    OPACITY("colorlevels=romax=0.5:gomax=0.5:bomax=0.5"),
    OVERLAY("drawbox=x=0:y=0:w=iw:h=ih:color=red@0.3:t=fill"),
    PIXELATION("pixelize=w=10:h=10"),
    RGB("colorchannelmixer=rr=1.2:gg=0.8:bb=1"),
    SATURATION("eq=saturation=2"),
    SEPIA("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
    SHARP("unsharp=5:5:1.5"),
    SOLARIZE("lutrgb=r='if(gt(val,127),255-val,val)':g='if(gt(val,127),255-val,val)':b='if(gt(val,127),255-val,val)'"),
    SPHERE_REFRACTION("lenscorrection=k1=0.8:k2=0.4"),
    /**
     * H is the hue shift in radians, a quarter turn here, with saturation raised to 1.5.
     */
    SWIRL("hue=H=PI/2:s=1.5");

    private final String ffmpegFilter;

    FilterType(String ffmpegFilter) {
        this.ffmpegFilter = ffmpegFilter;
    }

    /** The ffmpeg filter that the export applies for this filter. */
    public String getFfmpegFilter() {
        return ffmpegFilter;
    }

    public static List<FilterType> createFilterList() {
        // values() returns a fresh array on each call. Arrays.asList wraps it in a fixed-size
        // list, so add and remove throw, while set writes through to that copy only.
        return Arrays.asList(values());
    }
}

package com.zenvatro.modulefreevideoedit.filter.gpufilter.helper;

/**
 * The general filter types (ConfigDataUtils' filterTypes).
 */
public enum MagicFilterType {
    /**
     * The declaration order fixes the ordinals and the order of values().
     */
    NONE, WARM, ANTIQUE, INKWELL, BRANNAN, N1977, FREUD, HEFE, HUDSON, NASHVILLE, COOL
}

/*
 * Pairs a FilterType with a preview image resource id. The type is fixed at construction, while
 * the id is set afterwards and stays 0 until then.
 */
package com.zenvatro.modulefreevideoedit.entity;

import com.zenvatro.modulefreevideoedit.filter.FilterType;

/**
 * A filter of the filter list with its preview image.
 */
public class CustomFilterEntity {
    private final FilterType filterType;
    private int previewImgId;

    public CustomFilterEntity(FilterType filterType) {
        this.filterType = filterType;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public int getPreviewImgId() {
        return previewImgId;
    }

    public void setPreviewImgId(int previewImgId) {
        this.previewImgId = previewImgId;
    }
}

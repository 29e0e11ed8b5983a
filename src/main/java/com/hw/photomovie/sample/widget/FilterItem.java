package com.hw.photomovie.sample.widget;

/**
 * A filter of the photo movie's filter list (IDemoView.setFilters).
 */
public class FilterItem {
}

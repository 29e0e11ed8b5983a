package com.hw.photomovie.sample.widget;

/**
 * An entry of the demo's filter list.
 */
public class FilterItem {
}

package com.hw.photomovie.sample.widget;

/**
 * An entry of the demo's transfer (transition) list.
 */
public class TransferItem {
}

package com.hw.photomovie.sample.widget;

/**
 * A transition of the photo movie's transition list (IDemoView.setTransfers).
 */
public class TransferItem {
}

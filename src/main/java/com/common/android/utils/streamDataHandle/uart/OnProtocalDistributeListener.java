package com.common.android.utils.streamDataHandle.uart;

/**
 * Receives each complete frame that the protocol finds in the stream.
 */
public interface OnProtocalDistributeListener {

    void onDistribute(byte[] frame);
}

package com.common.android.utils.streamDataHandle.base;

/**
 * Finds frames in the bytes a stream handler has buffered.
 */
public interface IProtocol {

    /**
     * Looks at data[0, length): the length of the complete frame that starts at data[0], 0 while the
     * frame is still incomplete, or -1 when data[0] cannot start a frame (the handler drops it).
     */
    int frameLength(byte[] data, int length);
}

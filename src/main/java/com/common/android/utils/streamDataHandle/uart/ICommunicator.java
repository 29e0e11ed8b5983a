package com.common.android.utils.streamDataHandle.uart;

/**
 * A byte stream from a device (a serial port); it is the data source of a stream handler.
 */
public interface ICommunicator {

    /**
     * Reads up to buffer.length bytes, blocking until some arrive: the count read, or -1 once the
     * stream has ended.
     */
    int read(byte[] buffer);

    void release();
}

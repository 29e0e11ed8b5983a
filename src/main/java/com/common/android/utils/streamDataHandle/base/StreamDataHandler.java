package com.common.android.utils.streamDataHandle.base;

import com.common.android.utils.streamDataHandle.uart.ICommunicator;
import com.common.android.utils.streamDataHandle.uart.OnProtocalDistributeListener;

import java.util.Arrays;

/**
 * Reads its data provider on a thread of its own, buffers what arrives (up to cacheLen bytes), and
 * hands each complete frame that the protocol finds to the distribute listener.
 */
public class StreamDataHandler {

    private final ICommunicator dataProvider;
    private final IProtocol protocal;
    private final OnProtocalDistributeListener distributeListener;
    private final byte[] cache;
    private final byte[] readBuf;
    private int cached;
    private volatile Thread reader;

    protected StreamDataHandler(ICommunicator dataProvider, IProtocol protocal,
            OnProtocalDistributeListener distributeListener, int cacheLen, int readBufLen) {
        this.dataProvider = dataProvider;
        this.protocal = protocal;
        this.distributeListener = distributeListener;
        this.cache = new byte[cacheLen];
        this.readBuf = new byte[readBufLen];
    }

    /** Starts reading; frames are distributed on the reading thread until the stream ends or release(). */
    public void start() {
        reader = new Thread(() -> {
            int n;
            while (reader == Thread.currentThread() && (n = dataProvider.read(readBuf)) >= 0) {
                handle(readBuf, n);
            }
        }, "StreamDataHandler");
        reader.start();
    }

    /** Appends data[0, length) to the cache and distributes the complete frames found there. */
    protected void handle(byte[] data, int length) {
        for (int i = 0; i < length; i++) {
            if (cached == cache.length) {
                // A full cache without a frame holds no frame: start again from the newest bytes.
                cached = 0;
            }
            cache[cached++] = data[i];
        }
        int frame;
        while (cached > 0 && (frame = protocal.frameLength(cache, cached)) != 0) {
            int used = frame < 0 ? 1 : frame;
            if (frame > 0) {
                distributeListener.onDistribute(Arrays.copyOf(cache, frame));
            }
            System.arraycopy(cache, used, cache, 0, cached - used);
            cached -= used;
        }
    }

    public void release() {
        reader = null;
    }

    public static class Builder {

        protected ICommunicator dataProvider;
        protected IProtocol protocal;
        protected OnProtocalDistributeListener distributeListener;
        protected int cacheLen = 4096;
        protected int readBufLen = 1024;

        public Builder protocal(IProtocol protocal) {
            this.protocal = protocal;
            return this;
        }

        public Builder distributeListener(OnProtocalDistributeListener distributeListener) {
            this.distributeListener = distributeListener;
            return this;
        }

        public Builder cacheLen(int cacheLen) {
            this.cacheLen = cacheLen;
            return this;
        }

        public Builder readBufLen(int readBufLen) {
            this.readBufLen = readBufLen;
            return this;
        }

        protected void checkValid() {
            if (protocal == null) {
                throw new NullPointerException("You have to provide the protocal.");
            }
            if (distributeListener == null) {
                throw new NullPointerException("You have to provide the distribute listener.");
            }
        }

        public StreamDataHandler build() {
            checkValid();
            return new StreamDataHandler(dataProvider, protocal, distributeListener, cacheLen, readBufLen);
        }
    }
}

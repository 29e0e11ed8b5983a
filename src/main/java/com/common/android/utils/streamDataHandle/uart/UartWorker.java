/*
 * Wraps a stream data handler around one communicator, which serves both as the handler's data
 * source and as a resource this class owns and releases. Instances come only from the nested
 * builder. The builder records the communicator, checks the base settings and then the
 * communicator, and constructs the worker. release tears down the base handler first and the
 * communicator after it.
 */
package com.common.android.utils.streamDataHandle.uart;

import com.common.android.utils.streamDataHandle.base.IProtocol;
import com.common.android.utils.streamDataHandle.base.StreamDataHandler;

public class UartWorker extends StreamDataHandler {

    private ICommunicator mCommunication;

    /**
     * Private, so build() is the only way to get an instance, and the communicator has always
     * passed the builder's null check.
     */
    private UartWorker(ICommunicator communicator, IProtocol protocal, OnProtocalDistributeListener distributeListener, int cacheLen, int readBufLen) {
        super(communicator, protocal, distributeListener, cacheLen, readBufLen);
        mCommunication = communicator;
    }

    @Override
    public void release() {
        super.release();
        if (mCommunication != null) {
            mCommunication.release();
            // Cleared so that a second release call does not release the communicator again;
            // getCommunicator returns null afterwards.
            mCommunication = null;
        }
    }

    public ICommunicator getCommunicator() {
        return mCommunication;
    }

    public static class Builder extends StreamDataHandler.Builder {

        private ICommunicator communicator;

        public Builder communicator(ICommunicator communicator) {
            this.communicator = communicator;
            // Also sets the base builder's dataProvider, so the same object supplies the incoming
            // stream.
            dataProvider = communicator;
            return this;
        }

        @Override
        protected void checkValid() {
            super.checkValid();
            if (communicator == null) {
                throw new NullPointerException("You have to provide the communicator.");
            }
        }

        @Override
        public UartWorker build() {
            checkValid();
            return new UartWorker(communicator, protocal, distributeListener, cacheLen, readBufLen);
        }
    }
}

package com.zenvatro.modulefreevideoedit.filter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Ticks on the main thread every 100 ms while started, so the players can refresh their time
 * labels. The tick is message 0, which callers also remove with removeMessages(0).
 */
public class PlayerTimer extends Handler {

    public interface Callback {
        /** duration: milliseconds since start() */
        void onTick(long duration);
    }

    private static final int TICK = 0;
    private static final long INTERVAL = 100;

    private Callback callback;
    private boolean running;
    private long startTime;

    public PlayerTimer() {
        super(Looper.getMainLooper());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        // Calling start while already running keeps the first startTime.
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.elapsedRealtime();
        // The first tick comes straight away, with a duration near 0.
        sendEmptyMessage(TICK);
    }

    public void stop() {
        running = false;
        removeMessages(TICK);
    }

    @Override
    public void handleMessage(Message msg) {
        // A tick still queued after stop() ends the chain here instead of scheduling another.
        if (msg.what != TICK || !running) {
            return;
        }
        if (callback != null) {
            callback.onTick(SystemClock.elapsedRealtime() - startTime);
        }
        // The next tick is queued after the callback, so each interval is 100 ms plus the
        // callback's time.
        sendEmptyMessageDelayed(TICK, INTERVAL);
    }
}

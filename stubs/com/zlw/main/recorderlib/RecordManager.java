// Stand-in for com.zlw.main.recorderlib.RecordManager (audio recorder library). The microphone is a
// device: this plain stand-in records nothing. stop() writes a silent file as long as the time since
// start() (ffmpeg anullsrc, in the configured format and sample rate) into the record folder, then hands
// it to the RecordResultListener on the main thread, so the code after a recording runs on a real file.
package com.zlw.main.recorderlib;

import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import ffmpeg.FfmpegRunner;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private RecordConfig config = new RecordConfig();
    private String recordDir = System.getProperty("java.io.tmpdir");
    private RecordResultListener resultListener;
    private boolean recording;
    /** System.nanoTime() of start() */
    private long startedAt;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordDir(String dir) {
        recordDir = dir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void start() {
        startedAt = System.nanoTime();
        recording = true;
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        final double seconds = Math.max(0.1, (System.nanoTime() - startedAt) / 1e9);
        final RecordConfig cfg = config;
        final RecordResultListener listener = resultListener;
        final File file = new File(recordDir, "record_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                + cfg.getFormat().getExtension());
        new Thread(() -> {
            file.getParentFile().mkdirs();
            boolean ok = new FfmpegRunner().run(Arrays.asList("-f", "lavfi", "-i",
                    "anullsrc=r=" + cfg.getSampleRate() + ":cl=mono", "-t", String.valueOf(seconds),
                    file.getPath()), seconds, null);
            if (ok && listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onResult(file));
            }
        }, "RecordManager").start();
    }
}

package com.zenvatro.modulefreevideoedit.videocaijian.util;

import android.content.Context;

import com.lansosdk.videoeditor.VideoEditor;

import java.io.File;

/**
 * Cuts a time range out of a video and crops its frame, on a worker thread, writing the result to
 * the given path; the listener hears the progress (percent) and the end from that thread.
 */
public class VideoCutHelper {

    public interface FFListener {
        void onProgress(Integer progress);

        void onFinish();

        void onFail(String message);
    }

    private static final VideoCutHelper INSTANCE = new VideoCutHelper();
    private Context context;

    public static VideoCutHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context so that the shared instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /** Keeps durationS seconds from startS, then the width x height part of the frame at x,y. */
    public void cropVideo(Context context, String src, String dest, int startS, int durationS,
                          int width, int height, int x, int y, FFListener listener) {
        new Thread(() -> {
            VideoEditor editor = new VideoEditor();
            editor.setOnProgessListener((v, percent) -> listener.onProgress(percent));
            // A null result from either step ends in onFail. The crop only runs on a finished cut.
            String cut = editor.executeCutVideo(src, startS, durationS);
            String cropped = cut == null ? null : editor.executeCropVideoFrame(cut, width, height, x, y);
            // A failed rename also counts as a failure, so onFinish always means the result is at
            // dest.
            if (cropped != null && new File(cropped).renameTo(new File(dest))) {
                listener.onFinish();
            } else {
                listener.onFail("视频裁剪失败");
            }
        }).start();
    }
}

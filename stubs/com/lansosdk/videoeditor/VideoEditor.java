// Stand-in for LanSoEditor's com.lansosdk.videoeditor.VideoEditor: each execute* call builds an ffmpeg
// command, runs the ffmpeg program and blocks until it ends (callers use a worker thread). It returns
// the new file (in the app's files folder "lansongbox"), or null when ffmpeg failed or was cancelled.
package com.lansosdk.videoeditor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ffmpeg.FfmpegRunner;

public class VideoEditor {

    private final FfmpegRunner runner = new FfmpegRunner();
    private onVideoEditorProgressListener progressListener;
    private onVideoEditorEncodeChangedListener encodeChangedListener;

    public void setOnProgessListener(onVideoEditorProgressListener listener) {
        progressListener = listener;
    }

    public void setOnEncodeChangedListener(onVideoEditorEncodeChangedListener listener) {
        encodeChangedListener = listener;
    }

    /** Stops the running job; its execute* call returns null. */
    public void cancel() {
        runner.cancel();
    }

    /** durationS seconds from startS. */
    public String executeCutVideo(String video, float startS, float durationS) {
        return execute(Arrays.asList("-ss", String.valueOf(startS), "-t", String.valueOf(durationS), "-i", video),
                durationS);
    }

    /** speed 2 plays twice as fast, 0.5 half as fast; the sound keeps its pitch. */
    public String executeAdjustVideoSpeed(String video, float speed) {
        StringBuilder tempo = new StringBuilder();
        double rest = speed;
        // one atempo step takes 0.5 to 100
        while (rest < 0.5) {
            tempo.append("atempo=0.5,");
            rest /= 0.5;
        }
        tempo.append("atempo=").append(rest);
        return execute(Arrays.asList("-i", video, "-vf", "setpts=PTS/" + speed, "-af", tempo.toString()),
                FfmpegRunner.probe(video).duration / speed);
    }

    /** Re-encodes the picture at percent (0..1) of the source's video bit rate. */
    public String executeVideoCompress(String video, float percent) {
        FfmpegRunner.Probe info = FfmpegRunner.probe(video);
        long bitRate = info.videoBitRate > 0 ? info.videoBitRate : info.bitRate;
        return execute(Arrays.asList("-i", video, "-b:v", String.valueOf((long) (bitRate * percent)),
                "-c:a", "copy"), info.duration);
    }

    /** Picture and sound backwards. */
    public String executeAVReverse(String video) {
        return execute(Arrays.asList("-i", video, "-vf", "reverse", "-af", "areverse"), 0);
    }

    /** Turns the picture clockwise by angle degrees inside the same frame size. */
    public String executeRotateAngle(String video, float angle) {
        return execute(Arrays.asList("-i", video, "-vf", "rotate=" + angle + "*PI/180", "-c:a", "copy"), 0);
    }

    /** Keeps the cropW x cropH part whose top left corner is x,y. */
    public String executeCropVideoFrame(String video, int cropW, int cropH, int x, int y) {
        return execute(Arrays.asList("-i", video, "-vf", "crop=" + cropW + ":" + cropH + ":" + x + ":" + y,
                "-c:a", "copy"), 0);
    }

    /** Lays the picture at x,y from startS to endS seconds. */
    public String executeAddPitureAtXYTime(String video, String picture, int x, int y, float startS, float endS) {
        return execute(Arrays.asList("-i", video, "-i", picture, "-filter_complex",
                "[0:v][1:v]overlay=" + x + ":" + y + ":enable='between(t," + startS + "," + endS + ")'[v]",
                "-map", "[v]", "-map", "0:a?", "-c:a", "copy"), 0);
    }

    /** Joins the videos one after another, each scaled to the size and frame rate of the first. */
    public String executeConcatMP4(String[] videos) {
        FfmpegRunner.Probe first = FfmpegRunner.probe(videos[0]);
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder joined = new StringBuilder();
        double total = 0;
        for (int i = 0; i < videos.length; i++) {
            args.addAll(Arrays.asList("-i", videos[i]));
            total += i == 0 ? first.duration : FfmpegRunner.probe(videos[i]).duration;
            graph.append('[').append(i).append(":v]scale=").append(first.width).append(':').append(first.height)
                    .append(",setsar=1,fps=").append(first.frameRate).append("[v").append(i).append("];");
            joined.append("[v").append(i).append("][").append(i).append(":a]");
        }
        graph.append(joined).append("concat=n=").append(videos.length).append(":v=1:a=1[outv][outa]");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[outv]", "-map", "[outa]"));
        return execute(args, total);
    }

    /** Runs ffmpeg with args plus a new output file; totalSeconds as in FfmpegRunner.run. */
    String execute(List<String> args, double totalSeconds) {
        File out;
        try {
            out = FfmpegRunner.newOutput("lansongbox", ".mp4");
        } catch (IOException e) {
            return null;
        }
        List<String> cmd = new ArrayList<>(args);
        cmd.add(out.getPath());
        if (encodeChangedListener != null) encodeChangedListener.onChanged(this, true);
        boolean ok = runner.run(cmd, totalSeconds, fraction -> {
            if (progressListener != null) progressListener.onProgress(this, (int) (fraction * 100));
        });
        if (encodeChangedListener != null) encodeChangedListener.onChanged(this, false);
        if (!ok) {
            out.delete();
            return null;
        }
        if (progressListener != null) progressListener.onProgress(this, 100);
        return out.getPath();
    }
}

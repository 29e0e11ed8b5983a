// Stand-in for EpMedia's VideoHandle.EpEditor: each job builds an ffmpeg command and runs the ffmpeg
// program on a worker thread, reporting to the OnEditorListener from that thread.
package VideoHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ffmpeg.FfmpegRunner;

public class EpEditor {

    /** Where and how the result is written. width/height 0 keep the source size; bitRate is in Mbit/s. */
    public static class OutputOption {
        final String outPath;
        private int width;
        private int height;
        private int frameRate;
        private int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public void setFrameRate(int frameRate) {
            this.frameRate = frameRate;
        }

        public int getBitRate() {
            return bitRate;
        }

        public void setBitRate(int bitRate) {
            this.bitRate = bitRate;
        }

        /** ",scale=W:H,setdar=W/H" when a size is set, each side rounded down to even as x264 takes it */
        String scale() {
            int w = width / 2 * 2, h = height / 2 * 2;
            return w > 0 && h > 0 ? ",scale=" + w + ":" + h + ",setdar=" + w + "/" + h : "";
        }

        List<String> encodeArgs() {
            List<String> args = new ArrayList<>();
            if (frameRate > 0) args.addAll(Arrays.asList("-r", String.valueOf(frameRate)));
            if (bitRate > 0) args.addAll(Arrays.asList("-b:v", bitRate + "M"));
            args.addAll(Arrays.asList("-preset", "superfast", outPath));
            return args;
        }
    }

    /** Clip, filters, rotation, size and pictures of one video. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>(video.inputArgs());
        for (EpDraw draw : video.draws) {
            if (draw.isAnimation) args.addAll(Arrays.asList("-ignore_loop", "0"));
            args.addAll(Arrays.asList("-i", draw.picPath));
        }
        StringBuilder graph = new StringBuilder("[0:v]");
        graph.append(video.filters.isEmpty() ? "null" : String.join(",", video.filters));
        graph.append(option.scale()).append("[v0]");
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i);
            graph.append(";[").append(i + 1).append(":v]scale=").append(Math.round(draw.width)).append(':')
                    .append(Math.round(draw.height)).append("[p").append(i + 1).append("];[v").append(i)
                    .append("][p").append(i + 1).append("]overlay=").append(draw.x).append(':').append(draw.y)
                    .append(draw.isAnimation ? ":shortest=1" : "").append("[v").append(i + 1).append(']');
        }
        args.addAll(Arrays.asList("-filter_complex", graph.toString(),
                "-map", "[v" + video.draws.size() + "]", "-map", "0:a?"));
        args.addAll(option.encodeArgs());
        start(args, video.clipStart >= 0 ? video.clipDuration : 0, listener);
    }

    /** Joins the videos one after another, each scaled to the output size. */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            StringBuilder joined = new StringBuilder();
            double total = 0;
            for (int i = 0; i < videos.size(); i++) {
                EpVideo video = videos.get(i);
                args.addAll(video.inputArgs());
                total += video.clipStart >= 0 ? video.clipDuration : FfmpegRunner.probe(video.path).duration;
                graph.append('[').append(i).append(":v]null").append(option.scale()).append("[v").append(i).append("];");
                joined.append("[v").append(i).append("][").append(i).append(":a]");
            }
            graph.append(joined).append("concat=n=").append(videos.size()).append(":v=1:a=1[outv][outa]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[outv]", "-map", "[outa]"));
            args.addAll(option.encodeArgs());
            run(args, total, listener);
        }, "EpEditor").start();
    }

    /** Plays the video backwards (vr) and/or its sound backwards (ar). */
    public static void reverse(String videoin, String out, boolean vr, boolean ar, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoin));
        args.addAll(vr ? Arrays.asList("-vf", "reverse") : Arrays.asList("-c:v", "copy"));
        args.addAll(ar ? Arrays.asList("-af", "areverse") : Arrays.asList("-c:a", "copy"));
        args.addAll(Arrays.asList("-preset", "superfast", out));
        start(args, 0, listener);
    }

    /** Writes rate frames per second, each w x h, to the numbered file pattern out (e.g. pic%02d.jpg). */
    public static void video2pic(String videoin, String out, int w, int h, float rate, OnEditorListener listener) {
        start(Arrays.asList("-i", videoin, "-r", String.valueOf(rate), "-s", w + "x" + h, "-q:v", "2",
                "-f", "image2", out), 0, listener);
    }

    private static void start(List<String> args, double total, OnEditorListener listener) {
        new Thread(() -> run(args, total, listener), "EpEditor").start();
    }

    private static void run(List<String> args, double total, OnEditorListener listener) {
        if (new FfmpegRunner().run(args, total, listener::onProgress)) {
            listener.onProgress(1f);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}

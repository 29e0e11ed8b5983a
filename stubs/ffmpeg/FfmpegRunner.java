// Shared helper of the video stand-ins (VideoHandle = EpMedia, com.lansosdk.videoeditor = LanSoEditor,
// com.zlw.main.recorderlib): those SDKs carry their own ffmpeg; here the `ffmpeg` and `ffprobe`
// programs (Debian package ffmpeg) are run as processes instead.
package ffmpeg;

import android.app.Application;
import android.util.Log;

import com.lansadex.lib_base.app.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FfmpegRunner {

    private static final String TAG = "FfmpegRunner";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public interface Progress {
        /** fraction of the output written so far, 0 up to (not including) 1 */
        void onProgress(float fraction);
    }

    /** What ffprobe tells about a media file; 0 where it tells nothing. */
    public static final class Probe {
        public double duration;
        public int width;
        public int height;
        public long videoBitRate;
        /** of the first video stream, as ffmpeg writes it, e.g. "30/1"; null if unknown */
        public String frameRate;
        public long bitRate;
        public boolean hasAudio;
        public String text = "";
    }

    private volatile Process process;
    private volatile boolean cancelled;

    /**
     * Runs `ffmpeg -y <args>` and blocks until it ends. totalSeconds is the length of the output,
     * used for the progress fraction; 0 takes the duration of the first input. Returns true when
     * ffmpeg exits with 0 and the run was not cancelled.
     */
    public boolean run(List<String> args, double totalSeconds, Progress progress) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-hide_banner", "-nostdin",
                "-nostats", "-progress", "pipe:1"));
        cmd.addAll(args);
        cancelled = false;
        final double[] total = {totalSeconds};
        final StringBuilder log = new StringBuilder();
        Process p;
        try {
            p = new ProcessBuilder(cmd).start();
        } catch (IOException e) {
            Log.w(TAG, "cannot start ffmpeg", e);
            return false;
        }
        process = p;
        Thread err = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getErrorStream()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    Matcher m = DURATION.matcher(line);
                    if (total[0] <= 0 && m.find()) {
                        total[0] = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3));
                    }
                    log.append(line).append('\n');
                    if (log.length() > 8000) log.delete(0, log.length() - 4000);
                }
            } catch (IOException ignored) {
            }
        }, "ffmpeg-stderr");
        err.start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("out_time_us=") && progress != null && total[0] > 0) {
                    try {
                        double done = Long.parseLong(line.substring(12)) / 1e6;
                        progress.onProgress((float) Math.max(0, Math.min(done / total[0], 0.99)));
                    } catch (NumberFormatException ignored) {
                        // "N/A" before the first frame
                    }
                }
            }
            int code = p.waitFor();
            err.join();
            process = null;
            if (code != 0 && !cancelled) Log.w(TAG, String.join(" ", cmd) + "\n" + log);
            return code == 0 && !cancelled;
        } catch (IOException | InterruptedException e) {
            p.destroy();
            process = null;
            return false;
        }
    }

    /** Stops the running ffmpeg; its run() then returns false. */
    public void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.destroy();
    }

    /** Runs ffprobe on a file. */
    public static Probe probe(String path) {
        Probe info = new Probe();
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration,bit_rate:stream=codec_type,codec_name,width,height,r_frame_rate,bit_rate",
                    "-of", "compact=p=0", path).redirectErrorStream(true).start();
            StringBuilder text = new StringBuilder();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    text.append(line).append('\n');
                    String type = field(line, "codec_type");
                    if ("video".equals(type) && info.width == 0) {
                        info.width = (int) number(field(line, "width"));
                        info.height = (int) number(field(line, "height"));
                        info.videoBitRate = (long) number(field(line, "bit_rate"));
                        info.frameRate = field(line, "r_frame_rate");
                    } else if ("audio".equals(type)) {
                        info.hasAudio = true;
                    } else if (type == null && field(line, "duration") != null) {
                        info.duration = number(field(line, "duration"));
                        info.bitRate = (long) number(field(line, "bit_rate"));
                    }
                }
            }
            p.waitFor();
            info.text = text.toString().trim();
        } catch (IOException | InterruptedException e) {
            info.text = e.toString();
        }
        return info;
    }

    private static String field(String line, String key) {
        for (String part : line.split("\\|")) {
            if (part.startsWith(key + "=")) return part.substring(key.length() + 1);
        }
        return null;
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A new, unique file in the app's files folder `dirName` (or the temp folder without an app). */
    public static File newOutput(String dirName, String suffix) throws IOException {
        Application app = BaseApplication.Companion.getApplication();
        File dir = null;
        if (app != null) {
            dir = app.getExternalFilesDir(dirName);
            if (dir == null) dir = new File(app.getCacheDir(), dirName);
        }
        if (dir == null) dir = new File(System.getProperty("java.io.tmpdir"), dirName);
        dir.mkdirs();
        return File.createTempFile(dirName + "_", suffix, dir);
    }
}

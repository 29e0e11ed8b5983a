// Stand-in for EpMedia's VideoHandle.EpVideo: one source video and the edits EpEditor applies to it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    /** seconds; clipStart < 0 means the whole video */
    float clipStart = -1;
    float clipDuration;
    /** ffmpeg video filters, applied in the order they were added */
    final List<String> filters = new ArrayList<>();
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    /** Keeps duration seconds from start (both in seconds). */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    /** Adds an ffmpeg filter string, e.g. "boxblur=2:1". */
    public EpVideo addFilter(String filter) {
        if (filter != null && !filter.isEmpty()) filters.add(filter);
        return this;
    }

    /** Turns the picture counter-clockwise by angle (quarter turns); isFlip mirrors it left to right. */
    public EpVideo rotation(int angle, boolean isFlip) {
        switch (((angle % 360) + 360) % 360) {
            case 90:
                filters.add("transpose=cclock");
                break;
            case 180:
                filters.add("hflip,vflip");
                break;
            case 270:
                filters.add("transpose=clock");
                break;
            default:
                break;
        }
        if (isFlip) filters.add("hflip");
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }

    /** The input options and -i of this video. */
    List<String> inputArgs() {
        List<String> args = new ArrayList<>();
        if (clipStart >= 0) {
            args.add("-ss");
            args.add(String.valueOf(clipStart));
            args.add("-t");
            args.add(String.valueOf(clipDuration));
        }
        args.add("-i");
        args.add(path);
        return args;
    }
}

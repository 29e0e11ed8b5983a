// Stand-in for LanSoEditor's com.lansosdk.videoeditor.MediaInfo: describes a media file (via ffprobe).
package com.lansosdk.videoeditor;

import java.io.File;

import ffmpeg.FfmpegRunner;

public class MediaInfo {
    /** A readable description of the file's streams and length, or why there is none. */
    public static String checkFile(String path) {
        if (path == null || !new File(path).isFile()) return "file not found: " + path;
        return FfmpegRunner.probe(path).text;
    }
}

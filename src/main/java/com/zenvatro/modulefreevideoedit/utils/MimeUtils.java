package com.zenvatro.modulefreevideoedit.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * MIME types of the media file extensions the editor writes and reads.
 */
public final class MimeUtils {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("mp4", "video/mp4");
        TYPES.put("3gp", "video/3gpp");
        TYPES.put("mkv", "video/x-matroska");
        TYPES.put("webm", "video/webm");
        TYPES.put("mp3", "audio/mpeg");
        TYPES.put("m4a", "audio/mp4");
        TYPES.put("aac", "audio/aac");
        TYPES.put("wav", "audio/x-wav");
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("gif", "image/gif");
    }

    private MimeUtils() {
    }

    /** The MIME type of files ending in extension (without the dot), or null when unknown. */
    public static String guessMimeTypeFromExtension(String extension) {
        // Lower-casing with Locale.ROOT lets "MP4" match on every locale. The extension must not
        // include the dot: ".mp4" gives null.
        return extension == null ? null : TYPES.get(extension.toLowerCase(Locale.ROOT));
    }
}

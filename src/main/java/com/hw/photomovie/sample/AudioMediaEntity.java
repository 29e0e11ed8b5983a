package com.hw.photomovie.sample;

/**
 * A local media file found by MediaUtils: its path, name, duration, last-modified time and that
 * time as text.
 */
public class AudioMediaEntity {
    /**
     * All fields are final and set only by the constructor, so an entity never changes after it is
     * built.
     */
    public final String path;
    public final String name;
    public final long duration;
    public final long lastModified;
    public final String lastDate;

    public AudioMediaEntity(String path, String name, long duration, long lastModified, String lastDate) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.lastModified = lastModified;
        this.lastDate = lastDate;
    }
}

/*
 * Holds one track's path and name, both fixed at construction, plus a length in ms that can be
 * updated and further metadata that is set after construction.
 */
package com.zenvatro.modulefreevideoedit.videomodel;

import android.net.Uri;

/**
 * A piece of music on the device (MediaUtils.getLocalMusic): its file, name and length in ms.
 */
public class MusicMediaInfo {
    private final String path;
    private final String name;
    private long duration;
    private long modifyTime;
    private String mimeType;
    private long size;
    private int id;
    private Uri uri;

    public MusicMediaInfo(String path, String name, long duration) {
        this.path = path;
        this.name = name;
        this.duration = duration;
    }

    /**
     * VideoSelectMusicFragment passes this path to the audio merge as the music file.
     */
    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Lets the length in ms be corrected after construction, while path and name stay fixed.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}

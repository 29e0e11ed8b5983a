package com.zenvatro.modulefreevideoedit.videocaijian.bean;

/**
 * Facts of a video file (VideoCutActivity.getLocalVideoInfo): path, length in ms, bit rate and
 * frame size.
 */
public class VideoBean {
    public String src_path;
    public long duration;
    /**
     * Bit rate as read from the file; no unit is fixed here.
     */
    public int rate;
    public int width;
    public int height;
}

/*
 * Builds output file paths for saved videos and images, naming each file after the current local
 * time to the second, inside a directory supplied by FileUtil.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi.view;

import android.content.Context;

import com.common.android.utils.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileHelper {
    public static String generateOutVideoPath(Context mContext) {
        String videoDir = FileUtil.getVideoDir(mContext);
        // Names resolve only to the second, so two calls in the same second return the same path,
        // for example 20240101_120000.mp4; nothing is created on disk here.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis()));
        String name = date + ".mp4";
        return videoDir + File.separator + name;
    }

    public static String generateOutImagePath(Context mContext) {
        String imageDir = FileUtil.getImageDir(mContext);
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis()));
        String name = date + ".png";
        return imageDir + File.separator + name;
    }

}

/*
 * Reads a text asset of the application into a String in one static call, turning Windows line
 * endings into plain newlines.
 */
package com.zenvatro.modulefreevideoedit.filter.utils;

import android.content.res.Resources;

import com.lansadex.lib_base.app.BaseApplication;

import java.io.InputStream;

/**
 * 滤镜  调节OpenGlUtils必须要的类
 */
public class OpenGlUtils {

    /**
     * Returns null when the asset cannot be opened or read, because any exception is caught.
     */
    public static String uRes(String fileName) {
        Resources resources = BaseApplication.Companion.getApplication().getResources();

        StringBuilder sb = new StringBuilder();
        try {
            InputStream input = resources.getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                if (-1 == read) {
                    break;
                }
                sb.append(new String(buffer, 0, read));
            }
            // The regex matches CRLF pairs only, so "a\r\nb" becomes "a\nb", while a lone \r is
            // kept.
            return sb.toString().replaceAll("\\r\\n", "\n");
        } catch (Exception e) {
            return null;
        }
    }
}

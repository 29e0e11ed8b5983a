/*
 * Builds a content URI for a file through FileProvider, using the authority
 * <packageName>.provider, and returns null for a null file.
 */
package com.common.android.utils.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {
    /**
     * 通过FileProvider（authority为 包名.provider）获取文件的uri
     */
    public static Uri getUri(Context context, File file) {
        if (file == null) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}

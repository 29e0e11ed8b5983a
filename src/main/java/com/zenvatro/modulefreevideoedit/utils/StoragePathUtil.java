/*
 * Builds paths for video output and resource caches in the app's external storage, and publishes
 * finished videos to the public DCIM/Camera folder. Every method is static and takes its Context
 * from BaseApplication rather than from the caller. Output names come from a shared timestamp
 * format, and saveVideoToCamera picks the publishing route by API level: a MediaStore copy on Q
 * and above, and a file move plus media-scan broadcast below it.
 */
package com.zenvatro.modulefreevideoedit.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lansadex.lib_base.app.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

/**
 * 功能：文件路径工具类
 */
public class StoragePathUtil {
    /**
     * This one instance is shared by every getOutFilePath call. Its second-level resolution means
     * two calls within the same second yield the same output path.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");

    public static String getVideoMakeCachePath(Context context) {
        // This is an app-specific external directory, so writing there needs no storage
        // permission.
        return context.getExternalFilesDir("lansongbox").getPath();
    }


    public static String getOutFilePath() {
        // format accepts the long millis value as a Number, giving a name like OUT_ followed by
        // yyyyMMdd-HHmmss.
        String time = simpleDateFormat.format(System.currentTimeMillis());
        return getVideoMakeCachePath(BaseApplication.Companion.getApplication()) + File.separator + "OUT_" + time + ".mp4";
    }

    public static String getResCachePath() {
        File file =
                BaseApplication.Companion.getApplication().getExternalFilesDir("rescache");
        // If the files dir is null, this falls back to rescache under the external cache dir. The
        // result always ends with a separator, so callers append a file name directly.
        return (file != null ? file.getAbsolutePath() : BaseApplication.Companion.getApplication().getExternalCacheDir().getAbsolutePath() + File.separator + "rescache") + File.separator;
    }

    public static String saveBitmapToLocal(int resId, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.Companion.getApplication().getResources(), resId, options);
            // Passing false for the filter gives nearest-neighbour scaling. Non-positive sizes
            // make this throw, which lands in the catch and returns an empty string.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            // The name depends only on resId, so calls for the same resource at different sizes
            // overwrite one PNG.
            String path = getResCachePath() + resId + ".png";
            LogUtils.d("存储的路径：" + path);
            File file = new File(path);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            bitmap.recycle();
            scaledBitmap.recycle();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string tells the caller that decoding or writing failed.
        return "";
    }

    public static String getOutputFileRootDir(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
    }

    /**
     * 保存视频到相机目录
     *
     * @param oldPath 原始路径
     */
    public static boolean saveVideoToCamera(String oldPath) {
        if (TextUtils.isEmpty(oldPath)) {
            return false;
        }
        // With no slash, lastIndexOf gives -1 and the whole path becomes the name. For example,
        // "/a/b/x.mp4" gives "x.mp4".
        int lastIndexOf = oldPath.lastIndexOf("/");
        String name = oldPath.substring(lastIndexOf + 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and above the file is copied, so the original stays in the private cache.
            return copyVideoPrivateToDCIM2(BaseApplication.Companion.getApplication(),
                    MimeUtils.guessMimeTypeFromExtension("mp4"),
                    oldPath,
                    name);
        } else {
            String cameraPath = getOutputFileRootDir(BaseApplication.Companion.getApplication()) + File.separator + name;
            // The move removes the source. The broadcast asks the media scanner to index the new
            // file so it shows up in galleries.
            boolean move = FileUtils.move(oldPath, cameraPath);
            if (move) {
                BaseApplication.Companion.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cameraPath))));
                return true;
            }
            return false;
        }
    }

    /**
     * 视频输出缓存目录，删除这个目录下的所有文件
     */
    public static void deleteOutCache() {
        // This clears everything getOutFilePath has produced, including any output that was never
        // saved.
        FileUtils.deleteAllInDir(getVideoMakeCachePath(BaseApplication.Companion.getApplication()));
    }


    // 使用 MediaStore 将视频复制到公共 DCIM/Camera 目录
    public static boolean copyVideoPrivateToDCIM2(Context context, String mimeType, String sourcePath, String fileName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
        // RELATIVE_PATH is only honoured from Q on, which the caller's version check ensures.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Camera");
        ContentResolver contentResolver = context.getContentResolver();
        // insert may return null. The copy is then skipped and the method returns false.
        Uri insertUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // 打开源文件输入流
            inputStream = new FileInputStream(new File(sourcePath));
            if (insertUri != null) {
                // 打开目标路径的输出流
                outputStream = contentResolver.openOutputStream(insertUri);
            }
            if (outputStream != null) {
                // 从源到目标进行文件复制
                byte[] buffer = new byte[4096];  // 4K的缓冲区
                int bytesRead;
                // read returns -1 at the end of the file, and each write uses bytesRead so a short
                // final chunk is not padded.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            }
            // Without an output stream nothing was copied.
            return outputStream != null;
        } catch (IOException e) {
            LogUtils.d("文件移动失败：" + e.toString());
            return false;
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                // A return from finally replaces the earlier result, so a failed close reports
                // false even after a full copy.
                return false;
            }
        }
    }
}

/*
 * Sets up folders under the app's external cache and moves or copies finished media into the
 * gallery's DCIM/Camera folder. createResCacheFolder must run before copyAssetsFileToLocal,
 * because it fills baseResCachePath, the root every copied asset lands under. Until then the field
 * is null and the destination string would begin with "null". moveVideoToPublic picks the route by
 * API level: below 29 it moves the file into getOutputFileRootDir, and from 29 it inserts a
 * MediaStore entry and streams the bytes in through copyVideoPrivateToDCIM2. Failures are logged
 * or returned as false, not thrown.
 */
package com.zenvatro.modulefreevideoedit.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 功能描述 : 缓存目录工具类
 */
public class CacheUtils {

    /**
     * Set by createResCacheFolder; it holds whichever context that method received last.
     */
    public static Context mContext;

    public static String baseResCachePath;
    public static String localMusicPath;
    public static void createResCacheFolder(Context context){
        mContext=context;
        // Both cache paths end with a separator, so callers can append a relative name directly,
        // e.g. base + "filters/a.json".
        baseResCachePath=context.getExternalCacheDir().getPath()+ File.separator+"rescache"+File.separator;
        // createOrExistsDir keeps an existing folder, so calling this setup more than once does no
        // harm.
        FileUtils.createOrExistsDir(baseResCachePath);
        //增加本地音乐文件夹
        localMusicPath=context.getExternalCacheDir().getPath()+File.separator+"music"+File.separator;
        FileUtils.createOrExistsDir(localMusicPath);
    }

    /**
     * @param path assets下的目录相对路径
     *             将该目录下尚未存在的文件拷贝到缓存目录
     */
    public static void copyAssetsFileToLocal(Context context, String path) {
        AssetManager the_asset_manager = context.getAssets();
        try {
            // Only names directly under path are visited; the loop does not descend into deeper
            // folders.
            String[] fileNames = the_asset_manager.list(path);
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    // The destination mirrors the asset layout: path "filters" and file "a.json"
                    // give baseResCachePath + "filters/a.json".
                    final String jsonPath = baseResCachePath + path + File.separator + fileName;
                    // A file already at the destination is kept as it is, whatever it contains,
                    // and its asset is not read again.
                    if (!FileUtils.isFileExists(jsonPath)) {
                        FileUtils.createOrExistsFile(jsonPath);
                    } else {
                        continue;
                    }
                    InputStream is = context.getAssets().open(path + File.separator + fileName);
                    FileOutputStream fos = new FileOutputStream(jsonPath);
                    // Copies in 7168-byte chunks; the loop stops once read returns 0 or -1.
                    byte[] buffer = new byte[7168];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                    is.close();
                    LogUtils.d("文件移动成功：" + jsonPath);
                }
            }
        } catch (Exception e) {
            LogUtils.e("拷贝文件出错：" + e.toString());
        }
    }

    /**
     * 功能描述 : 获取相册Camera目录路径
     */
    public static String getOutputFileRootDir(Context context){
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The result ends in "/Camera/", so appending a bare file name gives a full path.
        return file.getAbsolutePath() + "/Camera/";
    }

    /**
     * <p>
     * 将视频移动到相册中
     */
    public static boolean moveVideoToPublic(Context context, String path,String mimeType) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        //文件名称
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        // From API 29 the source is copied through MediaStore and stays in place; below 29 it is
        // moved away.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return copyVideoPrivateToDCIM2(context,mimeType, path, fileName);
        } else {
            File file = new File(path);
            // The root already ends in "/", so this produces a double slash, which File normalizes
            // away.
            File extDir = new File(getOutputFileRootDir(context) + File.separator + fileName);
            boolean copySucc = FileUtils.moveFile(file, extDir, new FileUtils.OnReplaceListener() {
                @Override
                public boolean onReplace(File srcFile, File destFile) {
                    // Returning false declines to overwrite a file that already exists at the
                    // destination.
                    return false;
                }
            });
            if (copySucc) {
                // 最后通知图库更新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(extDir.getPath()))));
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 功能描述 : 拷贝视频从私有目录到相册
     */
    public static boolean copyVideoPrivateToDCIM2(Context context,String mimeType, String path, String displayName) {
        // 1. 设置视频参数(名称与类型)
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.TITLE, displayName);
        // RELATIVE_PATH "DCIM/Camera" puts the entry in the same gallery folder that the pre-29
        // branch uses.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Camera");

        // 2. 设置路径,并添加视频
        ContentResolver resolver =  context.getContentResolver();
        final Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        FileInputStream fis = null;
        OutputStream fos = null;
        try {
            // A missing source raises FileNotFoundException, an IOException, so the catch below
            // returns false.
            fis = new FileInputStream(new File(path));
            // If insert returns null, or no output stream opens, nothing is copied and the method
            // returns false.
            if (insertUri != null) {
                fos = resolver.openOutputStream(insertUri);
            }
            if (fos != null) {
                // 1024 << 2 = 4096-byte buffer; read returns -1 at end of file.
                byte[] buffer = new byte[1024 << 2];
                int lenght = 0;
                while ((lenght = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, lenght);
                }
            }
        } catch (IOException e) {
            LogUtils.d("文件移动失败：" + e.toString());
            // The finally block still runs after this return, so both streams are closed on
            // failure too.
            return false;
        } finally {
            //3.关闭流，关闭失败视为失败
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                return false;
            }
        }
        // True only when an output stream opened, the copy finished and both closes succeeded.
        return fos != null;
    }

}

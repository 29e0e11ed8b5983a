/*
 * Resolves app storage directories on Android and performs basic file operations: reading a whole
 * file, copying, recursive deletion, existence checks and renaming. The cache and media helpers
 * prefer external storage when it is available and fall back to the app's internal directories,
 * creating the target folder when needed. The file helpers mostly report problems by returning
 * null or false and logging them.
 */
package com.common.android.utils.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * 获取数据库路径
     * @param context
     * @return
     */
    public static String getDatabasePath(Context context){
        File file = context.getFilesDir();
        String dbUrl = file.getAbsolutePath();
        // Drops the last segment of the files directory and appends databases/, so a path ending
        // in /files becomes its sibling .../databases/ with a trailing separator. The directory is
        // not created.
        dbUrl = dbUrl.substring(0,dbUrl.lastIndexOf("/"));
        dbUrl += "/databases/";
        return dbUrl;
    }

    /**
     * 获取 /data/data/包名/files目录
     * 有路径，无分隔符（ / ）
     * 目录不存在，不自动创建
     * @param context
     * @return
     */
    public static String getFilePath(Context context){
        File file = context.getFilesDir();
        return file.getAbsolutePath();
    }

    /**
     * 获取缓存路径
     * 加载路径, 如果加载不到外部路径， 就会使用内部路径, 带分隔符（如  /xxxx/xxxx/ ）可以直接添加xxxx.xxx 文件
     *
     * @param context
     * @param childDir 相当于filepath， 参数最前和最后会去掉空格，并加上/，成/xxxxx/xxxxx/
     * @return
     */
    public static String getCacheDir(Context context, String childDir) {
        // A non-empty name is trimmed and wrapped in slashes, so " logs" becomes "/logs/". A null
        // or empty name skips this step and is appended unchanged.
        if (!TextUtils.isEmpty(childDir)) {
            childDir = childDir.trim();
            if (!childDir.startsWith("/")) {
                childDir = "/" + childDir;
            }
            if (!childDir.endsWith("/")) {
                childDir = childDir + "/";
            }
        }
        // The external cache is used when getExternalCacheDir returns a directory; a null return
        // switches to the internal cache.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            String path = context.getCacheDir().getAbsolutePath() + childDir;
            dir = new File(path);
            if (!dir.exists()) {
                // mkdir creates only the last level and its result is not checked; the path is
                // returned either way.
                dir.mkdir();
            }
            return path;
        } else {
            String path = dir.getAbsolutePath() + childDir;
            dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            return path;
        }
    }

    public static String getImageCacheDir(Context context) {
        return getCacheDir(context, "/image/");
    }

    /**
     * 获取视频存储路径
     * @param context
     * @return
     */
    public static String getVideoDir(Context context) {
        return getMediaDir(context, Environment.DIRECTORY_MOVIES, "video");
    }

    /**
     * 获取图片存储路径
     * @param context
     * @return
     */
    public static String getImageDir(Context context) {
        return getMediaDir(context,Environment.DIRECTORY_PICTURES,"image");
    }

    private static String getMediaDir(Context context,String mediaType,String secondaryDir){
        String mediaDirPath = null;
        // The public folder <external root>/<mediaType>/<packageName> is used only when storage is
        // mounted and the folder exists or mkdirs succeeds. Otherwise control falls through to the
        // internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mediaDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + mediaType + File.separator + context.getPackageName();
            Log.i(TAG, "getMediaDir : mediaDirPath = " + mediaDirPath);
            File dir = new File(mediaDirPath);
            if (dir.exists() || dir.mkdirs()) {
                return mediaDirPath;
            }
        }

        mediaDirPath = context.getFilesDir().getAbsolutePath() + File.separator + secondaryDir;
        Log.i(TAG, "getMediaDir : mediaDirPath = " + mediaDirPath);
        File dir = new File(mediaDirPath);
        // Evaluated as (exists && isDirectory) || mkdirs. Null is returned when neither storage
        // location yields a directory.
        if (dir.exists() && dir.isDirectory() || dir.mkdirs()) {
            return mediaDirPath;
        }
        return null;
    }

    /**
     * byte[] 读取一个文件
     *
     * @param filePath
     */
    public static byte[] readFile(String filePath) {

        if(TextUtils.isEmpty(filePath)){
            return null;
        }
        File file = new File(filePath);
        byte[] buffer = null;
        if(!file.exists()){
            Log.e(TAG,"readFile:the " + filePath +" is not exist.");
            return null;
        }

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read call. If an
            // exception occurs, the buffer allocated so far is returned, or null if none was
            // allocated.
            buffer = new byte[in.available()];
            in.read(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return buffer;
    }

    /**
     * 复制
     *
     * @param src
     * @param dest
     * @return
     */
    public static boolean copyFile(String src, String dest) {
        if (TextUtils.isEmpty(src)) {
            return false;
        }

        return copyFile(new File(src), dest);
    }

    /**
     * 复制
     *
     * @param src
     * @param dest
     * @return
     */
    public static boolean copyFile(File src, String dest) {
        if (null != src && src.exists()) {
            if (TextUtils.isEmpty(dest)) {
                return false;
            }

            File fDest;
            boolean bFlag = false;
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                fDest = new File(dest);
                // For a missing destination, the parent directories and an empty file are created
                // first. An existing destination is truncated when the output stream below opens
                // it.
                if (!fDest.exists()) {
                    File fParent = fDest.getParentFile();
                    if (!fParent.exists()) {
                        fParent.mkdirs();
                    }
                    bFlag = fDest.createNewFile();
                    if (!bFlag) {
                        return false;
                    }
                }
                in = new FileInputStream(src);
                out = new FileOutputStream(fDest);

                int readLen;
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while ((readLen = in.read(buffer)) > 0) {
                    out.write(buffer, 0, readLen);
                }
                out.flush();
            } catch (Exception e) {
                Log.d(TAG, "copyFile : " + e.getMessage());
                // Any failure during the copy returns false.
                return false;
            } finally {
                // Runs on every exit, including the early return from the catch. Close failures
                // are only logged and do not change the returned result.
                try {
                    if (null != in) {
                        in.close();
                    }
                    if (null != out) {
                        out.close();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "copyFile : " + e.getMessage());
                }

            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除文件
     *
     * @param file
     * @return
     */
    public static boolean deleteFile(File file) {
        // A file that does not exist counts as already deleted.
        if (!file.exists()) {
            return true;
        }

        if (file.isFile()) {
            return file.delete();
        }

        // For a directory with entries, each child is deleted recursively, but the directory
        // itself is left in place. In that case true is returned regardless of the children's
        // results; only an empty directory is removed.
        File[] files = file.listFiles();
        if (null == files || files.length == 0) {
            return file.delete();
        }

        for (File file1 : files) {
            deleteFile(file1);
        }

        return true;
    }

    /**
     * 删除缓存
     *
     * @param context
     * @return
     */
    public static boolean deleteCache(Context context) {
        boolean bRet;
        File file = context.getCacheDir();
        // The flag is overwritten by the external cache result when storage is mounted, so it
        // reports only the last deletion attempted.
        bRet = deleteFile(file);
        Log.i(TAG, "deleteCache : delete internal cache file" + (bRet ? "success" : "failure"));
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return bRet;
        }

        file = context.getExternalCacheDir();
        bRet = deleteFile(file);
        Log.i(TAG, "deleteCache : delete external cache file" + (bRet ? "success" : "failure"));
        return bRet;
    }

    /**
     * 判断文件是否存在
     *
     * @param fullPath
     * @return
     */
    public static boolean isFileExits(String fullPath) {
        if (TextUtils.isEmpty(fullPath)) {
            return false;
        }
        File file = new File(fullPath);
        return file.exists();

    }

    /**
     * 重命名
     *
     * @param context
     * @param fullPath
     * @param newName
     * @return
     */
    public static String reNameFile(Context context, String fullPath, String newName) {
        if (TextUtils.isEmpty(fullPath) || TextUtils.isEmpty(newName)) {
            return null;
        }
        // The new name replaces the text after the last slash: "/a/b/old.txt" with "new.txt" gives
        // "/a/b/new.txt". A path without a slash yields just the new name.
        String dir = fullPath.substring(0, fullPath.lastIndexOf("/") + 1);
        dir = dir + newName;
        File file = new File(fullPath);
        // The boolean from renameTo is discarded, so the target path is returned whether or not
        // the rename happened.
        file.renameTo(new File(dir));
        return dir;
    }


}

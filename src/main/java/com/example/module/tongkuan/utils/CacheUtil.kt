/*
 * Holds the app's cache and unzip folder paths and offers helpers to unzip template archives, save
 * bitmaps as PNG and copy images into the public DCIM folder. init must run once with the
 * Application before any path is used, because it fills the path strings, sets the lateinit fields
 * and creates every folder. Until then the strings are empty, and reading imgCacheDir throws.
 */
package com.example.module.tongkuan.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import java.io.File
import java.io.FileOutputStream

object CacheUtil {

    /**
     * Set by init to a folder under filesDir, unlike the other paths, which all sit under
     * cacheDir.
     */
    lateinit var imgCacheDir: File
    /**
     * Each path string ends with a separator so callers can append a file name directly; for
     * example UNZIP_FONT_FOLDER_PATH becomes cacheDir/unzip/font/.
     */
    var UNZIP_FOLDER_PATH = ""
    var UNZIP_ONEKEY_PUZZLE_FOLDER_PATH = ""
    var UNZIP_CUT_SAME_FOLDER_PATH = ""
    var TEMP_CUT_SAME_ZIP_PATH = ""
    var UNZIP_FONT_FOLDER_PATH = ""
    var TEMP_CROP_IMAGE_FOLDER = ""

    var TEMP_ZIP_PATH = ""
    var TEMP_EXPORT_IMAGE_FOLDER = ""

    private lateinit var mContext: Application


    fun init(application: Application) {
        mContext = application
        val filesDir = application.filesDir
        imgCacheDir = File(filesDir.toString() + File.separator + "imgMattingCache")
        UNZIP_FOLDER_PATH = mContext.cacheDir.path + File.separator + "unzip" + File.separator
        TEMP_CROP_IMAGE_FOLDER =
            mContext.cacheDir.path + File.separator + "tempcrop" + File.separator
        UNZIP_CUT_SAME_FOLDER_PATH = UNZIP_FOLDER_PATH + "cutsame" + File.separator
        UNZIP_ONEKEY_PUZZLE_FOLDER_PATH = UNZIP_FOLDER_PATH + "onekeypuzzle" + File.separator
        UNZIP_FONT_FOLDER_PATH = UNZIP_FOLDER_PATH + "font" + File.separator

        // TEMP_CUT_SAME_ZIP_PATH and TEMP_ZIP_PATH resolve to the same cacheDir/zip/ folder.
        TEMP_CUT_SAME_ZIP_PATH = mContext.cacheDir.path + File.separator + "zip" + File.separator
        TEMP_ZIP_PATH = mContext.cacheDir.path + File.separator + "zip" + File.separator

        TEMP_EXPORT_IMAGE_FOLDER =
            mContext.cacheDir.path + File.separator + "export" + File.separator
        // createOrExistsDir leaves folders that already exist in place, so calling init again only
        // reassigns the same paths.
        FileUtils.createOrExistsDir(imgCacheDir)
        FileUtils.createOrExistsDir(UNZIP_FOLDER_PATH)
        FileUtils.createOrExistsDir(UNZIP_CUT_SAME_FOLDER_PATH)
        FileUtils.createOrExistsDir(UNZIP_ONEKEY_PUZZLE_FOLDER_PATH)
        FileUtils.createOrExistsDir(TEMP_CROP_IMAGE_FOLDER)
        FileUtils.createOrExistsDir(TEMP_EXPORT_IMAGE_FOLDER)
        FileUtils.createOrExistsDir(TEMP_ZIP_PATH)
        FileUtils.createOrExistsDir(TEMP_CUT_SAME_ZIP_PATH)
        FileUtils.createOrExistsDir(UNZIP_FONT_FOLDER_PATH)
    }

    /**
     * 解压模版压缩包，返回解压出的第一个目录名
     */
    fun upZipCutSameDataToFolder(zipPath: String, outputPath: String): String {
        // Returns the first extracted entry's name only if that entry is a directory. It returns
        // "" when nothing was extracted or the first entry is a file, and the literal "NULL" when
        // unzipping throws, so callers can tell the three outcomes apart.
        try {
            val files: List<File>? = ZipUtils.unzipFile(zipPath, outputPath)
            if (files != null && files.size > 0 && files[0].isDirectory) {
                return files[0].name
            }
        } catch (e: Exception) {
            return "NULL"
        }
        return ""
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap 图片信息
     * @param path 要保存的路径
     * @return 是否保存成功
     */
    fun bitmapSaveToLocal(bitmap: Bitmap, path: String): Boolean {
        // Any exception while opening or writing the path, such as a missing parent folder, makes
        // the method return false.
        return try {
            val fileOutputStream = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    /**
     * 将文件从私有目录拷贝到公共目录
     *
     * @param context
     * @param cachePath 原文件路径
     * @return 是否复制成功
     */
    fun moveImageToPublic(context: Context, cachePath: String): Boolean {
        val file = File(cachePath)
        // On Android Q and above the copy goes through FileQUtils into DCIM with a PNG MIME type
        // whatever the source extension is; older versions copy straight into the public DCIM
        // folder.
        if (BuildSdkUtils.isAndroidQ()) {
            // Android Q 及以上拷贝到DCIM
            return FileQUtils.copyImagePrivateToDCIM(
                context,
                MimeUtils.guessMimeTypeFromExtension("png"),
                cachePath,
                file.name
            )
        } else {
            val path2 =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + File.separator + file.name
            if (FileUtils.copy(cachePath, path2)) {
                // The media scanner broadcast makes the copied file visible to gallery apps on
                // pre-Q devices; a failed copy returns false without sending it.
                val sendBroadcast: Intent = Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(path2))
                )
                context.sendBroadcast(sendBroadcast)
            } else {
                return false
            }
        }
        return true
    }


}

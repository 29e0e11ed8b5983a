/*
 * Reads every row of the device's MediaStore audio table, newest ID first, and turns each row into
 * a MusicMediaInfo carrying path, name, duration, MIME type, size, modify time, ID and content
 * URI. A failure on one row drops only that row. A failure in the query or the loop stops the scan
 * and returns the rows collected so far. getMimeType guesses a type from the file name alone,
 * using the JDK's file-name map.
 */
package com.zenvatro.modulefreevideoedit.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.zenvatro.modulefreevideoedit.videomodel.MusicMediaInfo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MediaUtils {

    /**
     * Order matters: getLocalMusic reads each column through its index in this array (0 _ID, 1
     * name, 2 path, 3 duration, 4 MIME, 5 size, 6 modify time).
     */
    private static final String[] PROGECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_MODIFIED,
    };

    public static List<MusicMediaInfo> getLocalMusic(Context context) {
        List<MusicMediaInfo> mediaInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // No selection, so all audio rows come back, sorted by _ID descending.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    PROGECTION,//歌曲的信息
                    null,
                    null,
                    MediaStore.Audio.Media._ID + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        // If any column read throws, the inner catch drops this row only, and
                        // moveToNext carries on.
                        String path = cursor.getString(cursor.getColumnIndex(PROGECTION[2]));
                        String displayName = cursor.getString(cursor.getColumnIndex(PROGECTION[1]));
                        int id = cursor.getInt(cursor.getColumnIndex(PROGECTION[0]));
                        long duration = cursor.getLong(cursor.getColumnIndex(PROGECTION[3]));
                        String mimeType = cursor.getString(cursor.getColumnIndex(PROGECTION[4]));
                        long musicSize = cursor.getLong(cursor.getColumnIndex(PROGECTION[5]));
                        long mediaModifyTime = cursor.getLong(cursor.getColumnIndex(PROGECTION[6]));
                        // Appends the row ID to the audio content URI, giving a per-track URI such
                        // as .../audio/media/42.
                        Uri uri = ContentUris.withAppendedId(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);

                        MusicMediaInfo mediaInfo = new MusicMediaInfo(path, displayName,
                                duration);
                        mediaInfo.setDuration(duration);
                        mediaInfo.setModifyTime(mediaModifyTime);
                        mediaInfo.setMimeType(mimeType);
                        mediaInfo.setSize(musicSize);
                        mediaInfo.setId(id);
                        mediaInfo.setUri(uri);
                        mediaInfoList.add(mediaInfo);
                    } catch (Exception e) {
                        Log.d("cursor--->音频扫描失败：", e.toString());
                    }
                }
            }
            // Closes the cursor on the normal path; the outer catch closes it if the query or loop
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.d("音频扫描失败：", e.toString());
            if (cursor != null) {
                cursor.close();
            }
        }
        // Never null: the list is empty when the cursor is null, no rows match, or the query
        // throws before any row is read.
        return mediaInfoList;

    }



    /**
     * 获取文件类型
     * */
    public static String getMimeType(File file) {
        // 获取文件的MimeType(多用途的互联网邮件扩展类型)
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }
}

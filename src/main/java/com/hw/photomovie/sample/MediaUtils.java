/*
 * Queries the device MediaStore for local audio and video files and turns each row into an
 * AudioMediaEntity holding the path, name, duration, and modification time. Both list methods read
 * the same three columns from a cursor ordered by descending id, so the newest entries come first.
 * A third helper guesses a file's MIME type from its name.
 */
package com.hw.photomovie.sample;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MediaUtils {

    /**
     * 获取本地MP3音频
     */
    public static List<AudioMediaEntity> getLocalMusic(Context context) {
        List<AudioMediaEntity> list=new ArrayList<>();
        // Matches rows in the Files table whose MIME type equals the platform's mapping for the
        // "mp3" extension and whose duration is positive, newest id first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, MediaStore.Files.FileColumns.MIME_TYPE + "=?" + " AND " + MediaStore.Audio.Media.DURATION + ">0", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3")}, MediaStore.Files.FileColumns._ID + " DESC");
        // Formats modification times as text, for example 2024-01-05 09:30:00 in the device's
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null cursor skips the loop, so the caller gets an empty list rather than null.
        if (cursor != null) {
            int _dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int _sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
            int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            while (cursor.moveToNext()) {
                String _path = cursor.getString(_dataColumn);
                double _fileSize = cursor.getDouble(_sizeColumn);
                long duration = cursor.getLong(durationColumn);
                File file = new File(_path);
                // The timestamp comes from the file system, not from MediaStore; if the path no
                // longer exists, lastModified returns 0 and the text shows the epoch start in
                // local time.
                String _lastDate = format.format(new Date(file.lastModified()));
                AudioMediaEntity audioMediaEntity=new AudioMediaEntity(_path,file.getName(),duration,file.lastModified(),_lastDate);
                list.add(audioMediaEntity);
            }
            cursor.close();
        }
        return list;
    }

    public static List<AudioMediaEntity> getLocalVideo(Context context) {
        List<AudioMediaEntity> list=new ArrayList<>();
        String[] mimeTypes = {"video/*"};
        // Reads the Video table and keeps only rows with a positive duration, newest id first.
        Cursor cursor=context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media.DURATION+">0",null, MediaStore.Files.FileColumns._ID + " DESC");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (cursor != null) {
            int _dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int _sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
            int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            while (cursor.moveToNext()) {
                String _path = cursor.getString(_dataColumn);
                double _fileSize = cursor.getDouble(_sizeColumn);
                long duration = cursor.getLong(durationColumn);
                File file = new File(_path);
                String _lastDate = format.format(new Date(file.lastModified()));
                // Videos are returned as AudioMediaEntity objects with the same five fields as the
                // audio list.
                AudioMediaEntity audioMediaEntity=new AudioMediaEntity(_path,file.getName(),duration,file.lastModified(),_lastDate);
                list.add(audioMediaEntity);
            }
            cursor.close();
        }
        return list;
    }

    public static String getMimeType(File file){
       // Uses only the file name's extension through the JDK's file name map; it returns null for
       // extensions the map does not know.
       return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }
}

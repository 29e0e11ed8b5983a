/*
 * Converts between a string list and one column by joining with |, so "a|b" splits back into a and
 * b.
 */
package com.lansadex.module_album.data

import androidx.room.TypeConverter

class ImageAlbumPathTypeConverter {

    @TypeConverter
    fun stringToList(string: String): List<String> {
        return string.split("|")
    }

    @TypeConverter
    fun listToString(list: List<String>): String {
        return list.joinToString("|")
    }
}

/*
 * Holds type, bgColor, bgName, bgType, width, height and an optional ServerData, and flattens them
 * into an Android Parcel and back again.
 */
package com.example.module.tongkuan.data.entity

import android.os.Parcel
import android.os.Parcelable

data class JsonData(
    var type: Int,
    var bgColor: String,
    var bgName: String,
    var bgType: Int,
    var height: Int,
    var serverData: ServerData?,
    var width: Int
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them, since a swap would shift
     * every later value. A null string is read back as an empty string, which keeps bgColor and
     * bgName non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(ServerData::class.java.classLoader),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(bgColor)
        parcel.writeString(bgName)
        parcel.writeInt(bgType)
        parcel.writeInt(height)
        parcel.writeParcelable(serverData, flags)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<JsonData> {
        override fun createFromParcel(parcel: Parcel): JsonData {
            return JsonData(parcel)
        }

        override fun newArray(size: Int): Array<JsonData?> {
            return arrayOfNulls(size)
        }
    }
}

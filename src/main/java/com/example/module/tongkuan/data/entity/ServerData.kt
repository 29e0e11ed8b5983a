package com.example.module.tongkuan.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * What the server says about a template beyond its config: how many photos it takes
 * ([imageCount]), whether they are cut out first ([cutout] 1), the preview's background colour and
 * the cover's size.
 */
data class ServerData(
    var imageCount: Int = 0,
    var cutout: Int? = null,
    var previewBgColor: String? = null,
    var coverWidth: Int = 0,
    var coverHeight: Int = 0
) : Parcelable {
    /**
     * cutout is written as a presence flag and then the value, so null survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageCount)
        val cut = cutout
        if (cut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cut)
        }
        parcel.writeString(previewBgColor)
        parcel.writeInt(coverWidth)
        parcel.writeInt(coverHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerData> {
        override fun createFromParcel(parcel: Parcel): ServerData {
            return ServerData(parcel)
        }

        override fun newArray(size: Int): Array<ServerData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pair of color strings that BannerJsonData writes inline into its parent's Parcel,
 * backgroundColor first and then buttonColor, and reads back in that same order.
 */
package com.example.module.tongkuan.data.entity

import android.os.Parcel
import android.os.Parcelable

data class BannerServerData(
    var backgroundColor: String,
    var buttonColor: String
) : Parcelable {
    /**
     * The !! calls throw NullPointerException if either string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(buttonColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * BannerJsonData calls createFromParcel directly, so no class-name header precedes these two
     * strings in the stream.
     */
    companion object CREATOR : Parcelable.Creator<BannerServerData> {
        override fun createFromParcel(parcel: Parcel): BannerServerData {
            return BannerServerData(parcel)
        }

        override fun newArray(size: Int): Array<BannerServerData?> {
            return arrayOfNulls(size)
        }
    }
}

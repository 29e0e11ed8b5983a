/*
 * Nested banner payload that is parcelled inline inside BannerInfoEntity: an optional int type
 * written as a 0/1 flag plus its value, followed directly by serverData's own fields.
 */
package com.example.module.tongkuan.data.entity

import android.os.Parcel
import android.os.Parcelable

data class BannerJsonData(
    var type: Int?,
    var serverData: BannerServerData,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: type 5 writes 1 then 5, while null writes only 0, so the reader knows whether a
        // second int follows.
        when (type) {
            null -> {
                dest.writeInt(0)
            }

            else -> {
                dest.writeInt(1)
                dest.writeInt(type!!)
            }
        }
        serverData.writeToParcel(dest, flags)
    }

    /**
     * createFromParcel for serverData continues from the current read position, so this order must
     * match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        BannerServerData.createFromParcel(parcel)
    ) {
    }

    companion object CREATOR : Parcelable.Creator<BannerJsonData> {
        override fun createFromParcel(parcel: Parcel): BannerJsonData {
            return BannerJsonData(parcel)
        }

        override fun newArray(size: Int): Array<BannerJsonData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Banner item model that Android can pass between components as a Parcelable. writeToParcel and
 * the Parcel constructor must write and read the same fields in the same order and with the same
 * types, or every later value is read at a wrong offset. json_data is not wrapped with
 * writeParcelable but written inline behind an int presence flag, so BannerJsonData and then
 * BannerServerData append their own fields to the same stream. The framework rebuilds instances
 * through CREATOR.
 */
package com.example.module.tongkuan.data.entity

import android.os.Parcel
import android.os.Parcelable

data class BannerInfoEntity(
    var _id: String = "",
    var app_id: String = "",
    var category: Category? = null,
    var collection_num: Int,
    var cover: String,
    var create_time: String,
    var json_data: BannerJsonData?,
    var label: Int,
    var material_alias: String,
    var material_name: String,
    var payment: Int,
    var proportion: String?,
    var recommend_user: Int,
    var share_num: Int,
    var shelf: Int,
    var temperature: Int,
    var use_num: Int,
    var weight: Int,
    var zip_path: String?,
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field, so adding a field means inserting it at the same
     * position in both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(BannerInfoEntity::class.java.classLoader),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else BannerJsonData.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(app_id)
        // writeParcelable records the category's class so readParcelable can find its creator
        // through this class's loader.
        parcel.writeParcelable(category, flags)
        parcel.writeInt(collection_num)
        parcel.writeString(cover)
        parcel.writeString(create_time)
        // presence flag followed by the inline data
        val jsonData = json_data
        // For a null json_data the stream holds just 0; otherwise 1 followed by BannerJsonData's
        // fields, which the constructor's readInt() == 0 check decodes.
        if (jsonData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jsonData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(label)
        parcel.writeString(material_alias)
        parcel.writeString(material_name)
        parcel.writeInt(payment)
        // proportion and zip_path may be null, and readString returns that null unchanged.
        parcel.writeString(proportion)
        parcel.writeInt(recommend_user)
        parcel.writeInt(share_num)
        parcel.writeInt(shelf)
        parcel.writeInt(temperature)
        parcel.writeInt(use_num)
        parcel.writeInt(weight)
        parcel.writeString(zip_path)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used by the framework and by readParcelable callers to rebuild instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<BannerInfoEntity> {
        override fun createFromParcel(parcel: Parcel): BannerInfoEntity {
            return BannerInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<BannerInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}

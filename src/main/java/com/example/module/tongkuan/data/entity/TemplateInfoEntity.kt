/*
 * Holds a template's metadata as a Kotlin data class that can be sent through Android Parcels.
 * writeToParcel writes all 21 fields in one fixed order, and CREATOR rebuilds an instance through
 * the Parcel constructor, which reads them back in that same order. Category, JsonData and
 * RecommendUser travel as nested Parcelables.
 */
package com.example.module.tongkuan.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 统一使用 data class，实现 Parcelable
 */
data class TemplateInfoEntity(
    var _id: String = "",
    var app_id: String = "",
    var category: Category? = null,
    var collection_num: Int,
    var cover: String,
    var preview: String? = null,
    var create_time: String,
    var json_data: JsonData?,
    var label: Int,
    var material_alias: String,
    var material_name: String,
    var payment: Int,
    var proportion: String?,
    var recommend_user: RecommendUser? = null,
    var share_num: Int,
    var shelf: Int,
    var temperature: Int,
    var use_num: Int,
    var weight: Int,
    var zip_path: String? = "",

    // 以下是常规字段
    var parentFolder: String = ""
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. Null strings for non-null fields become "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Category::class.java.classLoader),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(JsonData::class.java.classLoader),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(RecommendUser::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString() ?: ""
    )

    /**
     * Strings, ints and nested Parcelables are interleaved, so each write must match the type read
     * at the same position; a null preview is written as null but read back as "".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(app_id)
        // A null category is written as a null marker, and readParcelable then returns null, so
        // the nullable nested fields survive the round trip.
        parcel.writeParcelable(category, flags)
        parcel.writeInt(collection_num)
        parcel.writeString(cover)
        parcel.writeString(preview)
        parcel.writeString(create_time)
        parcel.writeParcelable(json_data, flags)
        parcel.writeInt(label)
        parcel.writeString(material_alias)
        parcel.writeString(material_name)
        parcel.writeInt(payment)
        parcel.writeString(proportion)
        parcel.writeParcelable(recommend_user, flags)
        parcel.writeInt(share_num)
        parcel.writeInt(shelf)
        parcel.writeInt(temperature)
        parcel.writeInt(use_num)
        parcel.writeInt(weight)
        parcel.writeString(zip_path)
        // parentFolder is written last and read last, so it stays aligned only while both sides
        // end with it.
        parcel.writeString(parentFolder)
    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TemplateInfoEntity> {
        override fun createFromParcel(parcel: Parcel): TemplateInfoEntity {
            return TemplateInfoEntity(parcel)
        }

        /**
         * Returns an empty array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<TemplateInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Category row stored in the Room table category_content and keyed by id, which can also be passed
 * through a Parcel.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_content")
data class ContentCategory(
    @PrimaryKey val id:String,
    val name:String,
    val categoryImage: String?
): Parcelable {
    /**
     * Field order must match writeToParcel: id and name are asserted non-null, while categoryImage
     * may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(categoryImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentCategory> {
        override fun createFromParcel(parcel: Parcel): ContentCategory {
            return ContentCategory(parcel)
        }

        override fun newArray(size: Int): Array<ContentCategory?> {
            return arrayOfNulls(size)
        }
    }
}

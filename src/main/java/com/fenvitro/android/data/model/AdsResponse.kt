/*
 * Ad entry holding an id, image and link, which can be shown as a list item and passed between
 * Android components as a Parcelable.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class AdsResponse(
    val id: String,
    val adImage: String,
    val url: String
): Parcelable, ListItem{
    /**
     * Reads the three strings in the order writeToParcel writes them, and a null read throws
     * because every field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(adImage)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsResponse> {
        override fun createFromParcel(parcel: Parcel): AdsResponse {
            return AdsResponse(parcel)
        }

        override fun newArray(size: Int): Array<AdsResponse?> {
            return arrayOfNulls(size)
        }
    }

}

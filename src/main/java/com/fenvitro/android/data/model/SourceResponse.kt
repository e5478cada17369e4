/*
 * Four optional strings that writeToParcel writes in field order and that the Parcel constructor,
 * reached through CREATOR, reads back in the same order.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class SourceResponse(
    val id: String?,
    val name: String?,
    val sourceImage: String?,
    val url: String?
) : Parcelable {
    /**
     * Each null written comes back as null. All four are String?, so swapping two reads would
     * still compile and would put one value in another field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(sourceImage)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceResponse> {
        override fun createFromParcel(parcel: Parcel): SourceResponse {
            return SourceResponse(parcel)
        }

        override fun newArray(size: Int): Array<SourceResponse?> {
            return arrayOfNulls(size)
        }
    }
}

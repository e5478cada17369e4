/*
 * Country name and flag URL, both optional, packed into a Parcel as two strings.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val name: String?,
    val flagUrl: String?
) : Parcelable {
    /**
     * Reads the strings in write order, and since either may be null no assertion is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(flagUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A category with a required id and an optional name that can be written to and rebuilt from a
 * Parcel. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryResponse(
    val id: String,
    val name: String?
) : Parcelable {
    /**
     * id is read with !!, so a parcel written with a null id fails here with a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryResponse {
            return CategoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<CategoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}

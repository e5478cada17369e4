/*
 * Parcels three Boolean flags as ints in the order empty, sorted, unsorted, writing 1 for true and
 * 0 for false.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class SortResponse(val empty: Boolean, val sorted: Boolean, val unsorted: Boolean): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (empty) 1 else 0)
        parcel.writeInt(if (sorted) 1 else 0)
        parcel.writeInt(if (unsorted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortResponse> {
        override fun createFromParcel(parcel: Parcel): SortResponse {
            // Arguments are evaluated left to right, so the three reads map back to empty, sorted
            // and unsorted in order, and any nonzero int reads as true.
            return SortResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SortResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Paging details of a response, parcelled with the same scheme as GeneralResponse, where each
 * nullable field is a presence int (0 absent, 1 present) followed by its value. Unlike the other
 * models it has no Parcel constructor, so CREATOR.createFromParcel reads the fields back in
 * declaration order and writeToParcel must follow that order.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class PageableResponse(
    val offset: Int?,
    val pageNumber: Int?,
    val pageSize: Int?,
    val paged: Boolean?,
    val sort: SortResponse?,
    val unpaged: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        offset?.let {
            parcel.writeInt(1)
            parcel.writeInt(offset)
        } ?: parcel.writeInt(0)
        pageNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(pageNumber)
        } ?: parcel.writeInt(0)
        pageSize?.let {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        } ?: parcel.writeInt(0)
        // The paged and unpaged booleans are stored as 1 or 0 after their flag.
        paged?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (paged) 1 else 0)
        } ?: parcel.writeInt(0)
        sort?.let {
            parcel.writeInt(1)
            // SortResponse writes its own fields inline here, so SortResponse.CREATOR must read
            // back exactly that many.
            sort.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        unpaged?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (unpaged) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageableResponse> {
        override fun createFromParcel(parcel: Parcel): PageableResponse {
            // Kotlin evaluates constructor arguments left to right, so each flag and value pair is
            // consumed in field order. For example, offset 20 with a null pageNumber reads 1, 20,
            // then 0.
            return PageableResponse(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else SortResponse.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<PageableResponse?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * One page of results, with its content list and paging metadata, made Parcelable by hand. Each
 * nullable field is written as a presence int followed by its value, and the constructor reads
 * them back in the same order, so a change on one side must be mirrored on the other. Nested
 * PageableResponse and SortResponse values are written inline by their own writeToParcel and read
 * back through their CREATORs.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable

class GeneralResponse<T : Parcelable>(
    val content: List<T>?,
    val empty: Boolean?,
    val first: Boolean?,
    val last: Boolean?,
    val number: Int?,
    val numberOfElements: Int?,
    val pageable: PageableResponse?,
    val size: Int?,
    val sort: SortResponse?,
    val totalElements: Int?,
    val totalPages: Int?
) : Parcelable {
    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Content is written as a flag, then the element count, then each item, so two items
            // give 1, 2, item, item. An absent list is read back as null, not as an empty list.
            if (it == 0) null else parcel.readInt().let { count ->
                ArrayList<T>(count).apply {
                    for (i in 0 until count) {
                        // Each item is loaded with this class's class loader, so the element class
                        // must be reachable from it.
                        add(parcel.readParcelable(GeneralResponse::class.java.classLoader))
                    }
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else PageableResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else SortResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    /**
     * Writes fields in constructor order: a non-null value writes 1 and then its payload, and a
     * null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        } ?: parcel.writeInt(0)
        empty?.let {
            parcel.writeInt(1)
            // Booleans are written as 1 or 0 and read back as value != 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        first?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        last?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        number?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        numberOfElements?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The nested object writes its fields with no length prefix, so the reader must consume
        // exactly what PageableResponse.CREATOR reads or every later field shifts.
        pageable?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        size?.let {
            parcel.writeInt(1)
            parcel.writeInt(size)
        } ?: parcel.writeInt(0)
        sort?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        totalElements?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        totalPages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator is typed to Parcelable elements because a companion object cannot refer to the
     * class's type parameter T.
     */
    companion object CREATOR : Parcelable.Creator<GeneralResponse<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): GeneralResponse<Parcelable> {
            return GeneralResponse(parcel)
        }

        override fun newArray(size: Int): Array<GeneralResponse<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }


}

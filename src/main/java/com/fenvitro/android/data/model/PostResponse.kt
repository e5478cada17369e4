/*
 * Holds one post as a Room row keyed by id and flattens it into a Parcel field by field.
 * writeToParcel and createFromParcel must walk the fields in exactly the same order, because a
 * Parcel stores values without names. Nested categories and source are written by their own
 * writeToParcel and rebuilt by their own CREATOR. Each nullable nested value is preceded by an int
 * flag, 0 for null and 1 for present, so the reader knows whether to read it.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "post_response")
data class PostResponse(
    @PrimaryKey val id: String,
    val categories: List<CategoryResponse>?,
    val imageUrl: String?,
    val source: SourceResponse?,
    val subTitle: String?,
    val title: String?,
    val originalPostUrl: String?,
    val publishedDate: String?,
    var isFavorite: Boolean = false,
    val country: String? = "KS",
    val countryFlag: String? = null
) : ListItem, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null list writes only the flag 0, while an empty list writes 1 and then size 0, so
        // null and empty stay distinct after the round trip.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(imageUrl)
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            source.writeToParcel(parcel, flags)
        }
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(originalPostUrl)
        parcel.writeString(publishedDate)
        // The Boolean travels as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(country)
        parcel.writeString(countryFlag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostResponse> {
        override fun createFromParcel(parcel: Parcel): PostResponse {
            // No null flag precedes id, so a null string read here throws rather than building a
            // row without a key.
            val id = parcel.readString()!!
            val hasCategories = parcel.readInt() != 0
            val categories = if (hasCategories) {
                val size = parcel.readInt()
                // For example, flag 1 and then size 2 reads two categories back to back, and the
                // size also presizes the list.
                val list = ArrayList<CategoryResponse>(size)
                repeat(size) { list.add(CategoryResponse.CREATOR.createFromParcel(parcel)) }
                list
            } else null
            val imageUrl = parcel.readString()
            val hasSource = parcel.readInt() != 0
            val source = if (hasSource) SourceResponse.CREATOR.createFromParcel(parcel) else null
            val subTitle = parcel.readString()
            val title = parcel.readString()
            val originalPostUrl = parcel.readString()
            val publishedDate = parcel.readString()
            val isFavorite = parcel.readInt() != 0
            val country = parcel.readString()
            val countryFlag = parcel.readString()
            return PostResponse(
                id, categories, imageUrl, source, subTitle, title, originalPostUrl,
                publishedDate, isFavorite, country, countryFlag
            )
        }

        override fun newArray(size: Int): Array<PostResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Stores a search result as a Room row keyed by id and moves it through a Parcel. Writing and
 * reading must follow one field order, because the Parcel keeps no field names. Nullable nested
 * values carry a leading int flag so the reader knows whether to read them.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_table")
data class SearchEntity(
    @PrimaryKey val id: String,
    val categories: List<CategoryResponse>?,
    val imageUrl: String?,
    val source: SourceResponse?,
    val subTitle: String?,
    val title: String?,
    val originalPostUrl: String?,
    val publishedDate: String?,
    var isFavorite: Boolean = false
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The int before the list tells the reader whether a size and elements follow: 0 means
        // null, and 1 means a size followed by that many categories.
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
        // Source uses the same flag scheme, and its bytes come from SourceResponse itself, so its
        // reader must consume exactly what was written or every later field shifts.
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
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchEntity> {
        override fun createFromParcel(parcel: Parcel): SearchEntity {
            // No flag precedes id, so a null read here throws; the non-null constructor parameter
            // keeps a written id non-null.
            val id = parcel.readString()!!
            val hasCategories = parcel.readInt() != 0
            val categories = if (hasCategories) {
                val size = parcel.readInt()
                val list = ArrayList<CategoryResponse>(size)
                // Each createFromParcel call advances the parcel past one category, so the loop
                // consumes exactly size entries.
                repeat(size) {
                    list.add(CategoryResponse.CREATOR.createFromParcel(parcel))
                }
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
            return SearchEntity(
                id, categories, imageUrl, source, subTitle, title, originalPostUrl,
                publishedDate, isFavorite
            )
        }

        override fun newArray(size: Int): Array<SearchEntity?> {
            return arrayOfNulls(size)
        }
    }
}

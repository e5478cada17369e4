/*
 * A Room row in user_posts_table keyed by id. Room can store the list and SourceResponse columns
 * only through type converters.
 */
package com.fenvitro.android.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_posts_table")
data class UserProfileEntity(
    @PrimaryKey val id: String,
    val categories: List<CategoryResponse>?,
    val imageUrl: String?,
    val source: SourceResponse?,
    val subTitle: String?,
    val title: String?,
    val originalPostUrl: String?,
    val publishedDate: String?,
    val isFavorite: Boolean
)

/*
 * Declares the Room database that holds four entity tables and exposes a single DAO covering all
 * of them. Room generates the concrete subclass.
 */
package com.fenvitro.android.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fenvitro.android.data.local.dao.PostDao
import com.fenvitro.android.data.local.type_converter.CategoryTypeConverter
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SearchEntity
import com.fenvitro.android.data.model.UserProfileEntity

/**
 * Room checks the stored schema against this version number, so any change to the four listed
 * entity classes needs the version raised.
 */
@Database(
    entities = [PostResponse::class, ContentCategory::class, SearchEntity::class, UserProfileEntity::class],
    version = 2,
)
/**
 * A type converter registered at database level applies to every listed entity and to every DAO
 * method.
 */
@TypeConverters(CategoryTypeConverter::class)
abstract class FenviTroDatabase : RoomDatabase() {

    abstract fun postDao(): PostDao

    companion object {
        /**
         * These table-name constants match the literal names in PostDao's queries, so renaming a
         * table means editing both places.
         */
        const val DB_NAME = "online_kosova_db"
        const val POST_TABLE = "post_response"
        const val USER_POSTS_TABLE = "user_posts_table"

        const val CATEGORY_TABLE = "category_content"
        const val SEARCH_TABLE = "search_table"
    }
}

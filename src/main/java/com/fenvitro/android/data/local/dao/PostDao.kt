/*
 * One Room DAO covers all four cached tables, and each table gets a bulk insert-or-replace, a read
 * of every row and a delete of every row. Saving alone only overwrites rows whose primary key
 * collides and keeps all other old rows. To replace a whole cache, clear the table and then save.
 */
package com.fenvitro.android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SearchEntity
import com.fenvitro.android.data.model.UserProfileEntity

@Dao
interface PostDao {
    /**
     * REPLACE removes any existing row with the same primary key before inserting. If the list
     * repeats a key, the last item wins, and an empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLatestPosts(posts: List<PostResponse>)

    /**
     * There is no ORDER BY, so rows come back in SQLite's order, not necessarily the order they
     * were saved.
     */
    @Query("SELECT * FROM post_response")
    suspend fun getPosts(): List<PostResponse>

    @Query("DELETE FROM post_response")
    suspend fun clearLatestPosts()


    // Category related functions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCategories(categories: List<ContentCategory>)

    @Query("DELETE FROM category_content")
    suspend fun clearCategories()

    @Query("SELECT * FROM category_content")
    suspend fun getCategories(): List<ContentCategory>

    /**
     * Latest-by-category posts are stored as SearchEntity rows in search_table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLatestByCategory(posts: List<SearchEntity>)

    @Query("SELECT * FROM search_table")
    suspend fun getLatestByCategory(): List<SearchEntity>

    @Query("DELETE FROM search_table")
    suspend fun clearLatestByCategory()

    // User posts functions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUserPosts(userPosts: List<UserProfileEntity>)

    /**
     * Reads every row of user_posts_table, which only the user-post methods below touch.
     */
    @Query("SELECT * FROM user_posts_table")
    suspend fun getUserPosts(): List<UserProfileEntity>

    @Query("DELETE FROM user_posts_table")
    suspend fun clearUserPosts()
}

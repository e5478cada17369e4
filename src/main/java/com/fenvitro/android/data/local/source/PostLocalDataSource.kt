/*
 * Suspend contract for the local post cache, covering latest posts, categories and
 * latest-by-category entries. Each group has a save, a read and a clear. User-profile posts are
 * kept separately in UserLocalDataSource.
 */
package com.fenvitro.android.data.local.source

import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SearchEntity

interface PostLocalDataSource {
    suspend fun saveLatestPosts(posts: List<PostResponse>)
    suspend fun getPosts(): List<PostResponse>
    suspend fun clearLatestPosts()

    suspend fun saveCategories(categories: List<ContentCategory>)
    suspend fun clearCategories()
    suspend fun getCategories(): List<ContentCategory>
    /**
     * Takes SearchEntity rather than PostResponse, so by-category results use a separate entity
     * type and table.
     */
    suspend fun saveLatestByCategory(posts: List<SearchEntity>)
    suspend fun getLatestByCategory(): List<SearchEntity>
    suspend fun clearLatestByCategory()
}

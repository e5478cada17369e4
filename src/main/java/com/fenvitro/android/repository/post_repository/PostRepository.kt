/*
 * Defines the post data contract. Network reads and the ad impression call return a Flow of
 * Resource-wrapped results, while offline reads, saves and clears work on plain lists. Three
 * cached collections each get a save, a clear and an offline read: latest posts, categories and
 * latest-by-category entries. No call order is fixed here, so fetching first and caching
 * afterwards is left to callers.
 */
package com.fenvitro.android.repository.post_repository

import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.data.model.Country
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SearchEntity
import com.fenvitro.android.data.model.SourceResponse
import com.fenvitro.android.utils.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface PostRepository {
    /**
     * Source, category and country filters are nullable and reach the remote source unchanged, so
     * what a null filter means is decided there.
     */
    suspend fun getPosts(
        currentPage: Int,
        size: Int,
        sourceIds: Set<String>?,
        categoryId: String?,
        country: String?
    ): Flow<Resource<GeneralResponse<PostResponse>>>

    suspend fun getOfflinePosts(): List<PostResponse>
    /**
     * Accepts null, and the implementation turns null into an empty list before saving.
     */
    suspend fun saveLatestPosts(postList: List<PostResponse>?)
    suspend fun clearLatestPosts()
    fun getPostById(postId: String): Flow<Resource<PostResponse>>
    fun getPostsByTitle(title: String, currentPage: Int, pageSize: Int, country: String): Flow<Resource<GeneralResponse<PostResponse>>>
    fun getSources(country: String): Flow<Resource<GeneralResponse<SourceResponse>>>
    fun getAds(): Flow<Resource<GeneralResponse<AdsResponse>>>
    fun addImpression(adId: String): Flow<Resource<ResponseBody>>
    /**
     * Unlike getSources, this is suspend yet still returns a Flow, so callers need a coroutine
     * even before they collect it.
     */
    suspend fun getCategories(): Flow<Resource<GeneralResponse<ContentCategory>>>
    suspend fun getOfflineCategories(): List<ContentCategory>
    suspend fun saveCategories(categories: List<ContentCategory>?)
    suspend fun clearCategories()
    /**
     * The remote result carries PostResponse items, while the matching cache below stores
     * SearchEntity, so callers convert between them.
     */
    fun getLatestByCategory(country: String): Flow<Resource<GeneralResponse<PostResponse>>>
    suspend fun saveLatestByCategory(list: List<SearchEntity>?)
    suspend fun clearLatestByCategory()
    suspend fun getCountries(): Flow<Resource<List<Country>>>
    suspend fun getOfflineLatestByCategory(): List<SearchEntity>
}

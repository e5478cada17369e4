/*
 * Implements PostRepository by pure delegation: network calls go to PostRemoteDataSource, and
 * cache reads, saves and clears go to PostLocalDataSource. Nothing is mapped, merged or cached
 * between the two, so a fetched list reaches the local store only when a caller passes it to a
 * save method. Each override uses an expression body, so its return type is inferred from the
 * delegate and must still match the interface.
 */
package com.fenvitro.android.repository.post_repository

import com.fenvitro.android.data.local.source.PostLocalDataSource
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SearchEntity
import com.fenvitro.android.data.remote.source.PostRemoteDataSource
import javax.inject.Inject

/**
 * Both sources arrive through the javax.inject constructor, so the dependency graph must be able
 * to supply them.
 */
class PostRepositoryImpl @Inject constructor(
    private val postRemoteDataSource: PostRemoteDataSource,
    private val postLocalDataSource: PostLocalDataSource
) : PostRepository {


    override suspend fun getPosts(
        currentPage: Int,
        size: Int,
        sourceIds: Set<String>?,
        categoryId: String?,
        country: String?
    ) = postRemoteDataSource.getPosts(currentPage, size, sourceIds, categoryId, country)

    override suspend fun getOfflinePosts() = postLocalDataSource.getPosts()

    /**
     * orEmpty turns a null list into an empty one, so the local source never receives null;
     * saveLatestPosts(null) ends up calling the local save with emptyList().
     */
    override suspend fun saveLatestPosts(postList: List<PostResponse>?) =
        postLocalDataSource.saveLatestPosts(postList.orEmpty())

    override suspend fun clearLatestPosts() = postLocalDataSource.clearLatestPosts()

    override fun getPostById(postId: String) = postRemoteDataSource.getPostById(postId)

    override fun getPostsByTitle(
        title: String,
        currentPage: Int,
        pageSize: Int,
        country: String
    ) = postRemoteDataSource.getPostsByTitle(title, currentPage, pageSize, country)

    override fun getSources(country: String) = postRemoteDataSource.getSources(country)

    override fun getAds() = postRemoteDataSource.getAds()

    override fun addImpression(adId: String) = postRemoteDataSource.addImpression(adId)

    override suspend fun getCategories() = postRemoteDataSource.getCategories()

    override suspend fun getOfflineCategories() = postLocalDataSource.getCategories()

    /**
     * Follows the same null-to-empty rule as saveLatestPosts.
     */
    override suspend fun saveCategories(categories: List<ContentCategory>?) = postLocalDataSource.saveCategories(categories.orEmpty())

    override suspend fun clearCategories() = postLocalDataSource.clearCategories()

    override fun getLatestByCategory(country: String) = postRemoteDataSource.getLatestByCategory(country)

    override suspend fun saveLatestByCategory(list: List<SearchEntity>?) = postLocalDataSource.saveLatestByCategory(list.orEmpty())

    override suspend fun clearLatestByCategory() = postLocalDataSource.clearLatestByCategory()

    override suspend fun getCountries() = postRemoteDataSource.getCountries()

    /**
     * Returns the cached entries as SearchEntity, not as the PostResponse items that
     * getLatestByCategory returns.
     */
    override suspend fun getOfflineLatestByCategory() = postLocalDataSource.getLatestByCategory()
}

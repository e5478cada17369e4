/*
 * Implements PostLocalDataSource by forwarding every call unchanged to the injected PostDao. The
 * replace-on-conflict and unordered-read behaviour of each method is exactly that of the matching
 * DAO query.
 */
package com.fenvitro.android.data.local.source

import com.fenvitro.android.data.local.dao.PostDao
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SearchEntity
import javax.inject.Inject

class PostLocalDataSourceImpl @Inject constructor(
    private val postDao: PostDao
) : PostLocalDataSource {
    /**
     * The expression-bodied overrides take their return types from the DAO methods: Unit for saves
     * and clears, and the entity list for reads.
     */
    override suspend fun saveLatestPosts(posts: List<PostResponse>) =
        postDao.saveLatestPosts(posts)

    override suspend fun getPosts() = postDao.getPosts()

    override suspend fun clearLatestPosts() = postDao.clearLatestPosts()

    override suspend fun saveCategories(categories: List<ContentCategory>) =
        postDao.saveCategories(categories)

    override suspend fun clearCategories() = postDao.clearCategories()

    override suspend fun getCategories() = postDao.getCategories()

    /**
     * Writes go to search_table, not post_response, so clearLatestPosts leaves these rows in
     * place.
     */
    override suspend fun saveLatestByCategory(posts: List<SearchEntity>) =
        postDao.saveLatestByCategory(posts)

    override suspend fun getLatestByCategory() = postDao.getLatestByCategory()

    override suspend fun clearLatestByCategory() = postDao.clearLatestByCategory()
}

/*
 * Forwards the user-posts operations to PostDao's user_posts_table queries, using the same DAO
 * type that backs PostLocalDataSourceImpl.
 */
package com.fenvitro.android.data.local.source

import com.fenvitro.android.data.local.dao.PostDao
import com.fenvitro.android.data.model.UserProfileEntity
import javax.inject.Inject

class UserLocalDataSourceImpl @Inject constructor(
    private val postDao: PostDao
) : UserLocalDataSource {
    /**
     * Saving replaces rows by primary key and keeps all others, so call clearUserPosts first to
     * replace the whole list.
     */
    override suspend fun saveUserPosts(userPosts: List<UserProfileEntity>) =
        postDao.saveUserPosts(userPosts)

    override suspend fun getUserPosts() = postDao.getUserPosts()

    override suspend fun clearUserPosts() = postDao.clearUserPosts()
}

/*
 * Implements UserRepository by forwarding account and favorite calls to UserRemoteDataSource and
 * profile-post cache calls to UserLocalDataSource. It adds no checks or transformation beyond
 * replacing nulls, so callers handle any sequencing, such as saving fetched data to the cache.
 */
package com.fenvitro.android.repository.user_repository

import com.fenvitro.android.data.local.source.UserLocalDataSource
import com.fenvitro.android.data.model.UserProfileEntity
import com.fenvitro.android.data.remote.source.UserRemoteDataSource
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val userRemoteDataSource: UserRemoteDataSource,
    private val userLocalDataSource: UserLocalDataSource
) : UserRepository {

    /**
     * orEmpty replaces null credentials with empty strings, so the remote source always gets
     * non-null values; no validation happens here.
     */
    override suspend fun signIn(email: String?, password: String?) =
        userRemoteDataSource.signIn(email.orEmpty(), password.orEmpty())


    override fun register(fullName: String, email: String, password: String) =
        userRemoteDataSource.register(fullName, email, password)


    override fun changePassword(oldPassword: String, newPassword: String) =
        userRemoteDataSource.changePassword(oldPassword, newPassword)

    override fun deleteAccount(password: String) =
        userRemoteDataSource.deleteAccount(password)

    override fun changeName(fullName: String) = userRemoteDataSource.changeName(fullName)

    override fun forgotPassword(email: String) = userRemoteDataSource.forgotPassword(email)

    override fun getUser(userId: String) = userRemoteDataSource.getUser(userId)

    override fun saveFavoritePost(postId: String) = userRemoteDataSource.saveFavoritePost(postId)

    override suspend fun getFavoritePosts() = userRemoteDataSource.getFavoritePosts()

    override fun removeFavoritePost(postId: String) = userRemoteDataSource.removeFavoritePost(postId)

    /**
     * Null posts become an empty list before they reach the local source.
     */
    override suspend fun saveUserPosts(posts: List<UserProfileEntity>?) = userLocalDataSource.saveUserPosts(posts.orEmpty())

    override suspend fun clearUserPosts() = userLocalDataSource.clearUserPosts()

    /**
     * Returns what the local source holds, and nothing is fetched remotely.
     */
    override suspend fun getUserPosts() = userLocalDataSource.getUserPosts()

}

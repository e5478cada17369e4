/*
 * Defines the account contract: sign-in, registration, password and name changes, account
 * deletion, password reset, a user lookup, favorite posts and a local cache of profile entities.
 * Sign-in yields a Firebase Auth FirebaseUser, while most other account calls return a raw
 * ResponseBody.
 */
package com.fenvitro.android.repository.user_repository

import com.google.firebase.auth.FirebaseUser
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.UserProfileEntity
import com.fenvitro.android.data.model.UserResponse
import com.fenvitro.android.utils.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface UserRepository {
    /**
     * Email and password are nullable here, unlike in register, and the implementation substitutes
     * empty strings for null.
     */
    suspend fun signIn(email: String?, password: String?): Flow<Resource<FirebaseUser>>
    fun register(fullName: String, email: String, password: String): Flow<Resource<ResponseBody>>
    fun changePassword(oldPassword: String, newPassword: String): Flow<Resource<ResponseBody>>
    fun deleteAccount(password: String): Flow<Resource<ResponseBody>>
    fun changeName(fullName: String): Flow<Resource<ResponseBody>>
    fun forgotPassword(email: String): Flow<Resource<ResponseBody>>
    fun getUser(userId: String): Flow<Resource<UserResponse>>
    fun saveFavoritePost(postId: String): Flow<Resource<ResponseBody>>
    suspend fun getFavoritePosts(): Flow<Resource<GeneralResponse<PostResponse>>>
    fun removeFavoritePost(postId: String): Flow<Resource<ResponseBody>>
    suspend fun saveUserPosts(posts: List<UserProfileEntity>?)
    suspend fun clearUserPosts()
    suspend fun getUserPosts(): List<UserProfileEntity>
}

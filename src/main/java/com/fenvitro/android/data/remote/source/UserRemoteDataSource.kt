/*
 * Declares the remote operations for user accounts and favorites: sign-in, fetching a user,
 * registration, password reset and change, renaming, account deletion, and saving, removing and
 * listing favorite posts. Each operation returns a Flow of Resource.
 */
package com.fenvitro.android.data.remote.source

import com.google.firebase.auth.FirebaseUser
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.UserResponse
import com.fenvitro.android.utils.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface UserRemoteDataSource {
    /**
     * Only signIn is suspend, so it must be called from a coroutine before its Flow can be
     * collected. It yields a FirebaseUser rather than a UserResponse.
     */
    suspend fun signIn(email: String, password: String): Flow<Resource<FirebaseUser>>
    fun getUser(userId: String): Flow<Resource<UserResponse>>
    fun register(
        fullName: String,
        email: String,
        password: String,
    ): Flow<Resource<ResponseBody>>

    fun forgotPassword(email: String): Flow<Resource<ResponseBody>>
    /**
     * Neither this method nor the password, delete and favorite calls below take a user id.
     */
    fun changeName(fullName: String): Flow<Resource<ResponseBody>>
    fun changePassword(oldPassword: String, newPassword: String): Flow<Resource<ResponseBody>>
    fun deleteAccount(password: String): Flow<Resource<ResponseBody>>
    fun saveFavoritePost(postId: String): Flow<Resource<ResponseBody>>
    fun removeFavoritePost(postId: String): Flow<Resource<ResponseBody>>
    fun getFavoritePosts(): Flow<Resource<GeneralResponse<PostResponse>>>
}

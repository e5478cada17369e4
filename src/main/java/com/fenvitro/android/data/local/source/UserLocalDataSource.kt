/*
 * Suspend contract for caching the user's profile posts: save, read all and clear all.
 */
package com.fenvitro.android.data.local.source

import com.fenvitro.android.data.model.UserProfileEntity

interface UserLocalDataSource {
    suspend fun saveUserPosts(userPosts: List<UserProfileEntity>)
    suspend fun getUserPosts(): List<UserProfileEntity>
    suspend fun clearUserPosts()
}

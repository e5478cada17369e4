/*
 * Declares the Retrofit endpoints for account actions and favorite posts. Each method is a suspend
 * call that returns the raw Response, so callers check the status code themselves. The routes
 * under self take no user id in their parameters, while getUser takes one in its path.
 */
package com.fenvitro.android.data.remote.service

import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PasswordRequest
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.UserRequest
import com.fenvitro.android.data.model.UserResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserService {
    @POST("users/sign-up")
    suspend fun register(@Body user: UserRequest): Response<ResponseBody>

    @GET("users/{userId}")
    suspend fun getUser(@Path("userId") userId: String): Response<UserResponse>


    @PUT("users/self")
    suspend fun changeName(@Body user: UserRequest): Response<ResponseBody>


    @HTTP(method = "DELETE", path = "users/self/delete", hasBody = true)
    suspend fun deleteAccount(@Body user: UserRequest): Response<ResponseBody>

    @POST("users/forgot-password")
    suspend fun forgotPassword(@Body user: UserRequest): Response<ResponseBody>

    /**
     * Favorites arrive in the same GeneralResponse wrapper that PostService uses for post lists.
     */
    @GET("users/self/posts")
    suspend fun getFavoritePosts(): Response<GeneralResponse<PostResponse>>

    @PUT("self/users/change-password")
    suspend fun changePassword(@Body passwordRequest: PasswordRequest): Response<ResponseBody>

    /**
     * The postId value is inserted into the URL as an encoded path segment.
     */
    @POST("users/self/posts/{postId}/favorite")
    suspend fun saveFavoritePost(@Path("postId") postId: String): Response<ResponseBody>

    @DELETE("users/self/posts/{postId}/favorites")
    suspend fun removeFavoritePost(@Path("postId") postId: String): Response<ResponseBody>
}

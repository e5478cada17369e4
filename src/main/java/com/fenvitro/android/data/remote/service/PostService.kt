/*
 * Declares the Retrofit endpoints for posts, sources, countries, content categories and ads. Every
 * method is a suspend call that returns the raw Retrofit Response, so callers read the status code
 * and body themselves instead of catching exceptions on non-2xx replies. List results come wrapped
 * in GeneralResponse.
 */
package com.fenvitro.android.data.remote.service

import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.data.model.Country
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SourceResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface PostService {
    /**
     * Retrofit leaves out query parameters whose value is null, so passing null for sourceIds,
     * categoryId or countryCode drops that filter. A non-empty Set is sent as one repeated
     * sourceIds parameter per element.
     */
    @GET("v3/posts")
    suspend fun getPosts(
        @Query("page") currentPage: Int,
        @Query("size") size: Int,
        @Query("sourceIds") sourceIds: Set<String>?,
        @Query("categoryId") contentCategoryId: String?,
        @Query("country") countryCode: String?
    ): Response<GeneralResponse<PostResponse>>

    @GET("posts/{postId}")
    suspend fun getPostById(@Path("postId") postId: String): Response<PostResponse>

    @GET("v2/sources/")
    suspend fun getSources(@Query("country") country: String): Response<GeneralResponse<SourceResponse>>

    @GET("v1/countries")
    suspend fun getCountries(): Response<List<Country>>

    @GET("v2/posts/latest-by-category")
    suspend fun getLatestByCategory(@Query("country") country: String): Response<GeneralResponse<PostResponse>>

    /**
     * Uses the same v3/posts path as getPosts and differs only by adding the title query, with a
     * non-null country.
     */
    @GET("v3/posts")
    suspend fun getPostsByTitle(
        @Query("title") title: String,
        @Query("page") currentPage: Int,
        @Query("size") pageSize: Int,
        @Query("country") country: String
    ): Response<GeneralResponse<PostResponse>>

    @GET("ads")
    suspend fun getAds(): Response<GeneralResponse<AdsResponse>>

    @GET("categories")
    suspend fun getCategories(): Response<GeneralResponse<ContentCategory>>

    /**
     * The PATCH is sent with no body, and the reply is left as an unparsed ResponseBody.
     */
    @PATCH("ads/impression/{adId}")
    suspend fun addImpression(@Path("adId") adId: String): Response<ResponseBody>
}

/*
 * Sets the contract for remote post data. Each method mirrors one PostService endpoint with the
 * same parameters, but it returns a Flow of Resource states instead of a suspend Response. Callers
 * collect loading, success and error updates rather than handling HTTP status codes or exceptions
 * themselves.
 */
package com.fenvitro.android.data.remote.source

import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.data.model.Country
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SourceResponse
import com.fenvitro.android.utils.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface PostRemoteDataSource {
    /**
     * The nullable filters line up with the optional query parameters of PostService.getPosts.
     */
    fun getPosts(
        currentPage: Int,
        size: Int,
        sourceIds: Set<String>?,
        categoryId: String?,
        country: String?
    ): Flow<Resource<GeneralResponse<PostResponse>>>

    fun getPostById(postId: String): Flow<Resource<PostResponse>>
    fun getSources(country: String): Flow<Resource<GeneralResponse<SourceResponse>>>
    fun getCountries(): Flow<Resource<List<Country>>>
    fun getLatestByCategory(country: String): Flow<Resource<GeneralResponse<PostResponse>>>
    fun getPostsByTitle(
        title: String,
        currentPage: Int,
        pageSize: Int,
        country: String
    ): Flow<Resource<GeneralResponse<PostResponse>>>

    fun getAds(): Flow<Resource<GeneralResponse<AdsResponse>>>
    fun getCategories(): Flow<Resource<GeneralResponse<ContentCategory>>>
    /**
     * Carries the raw ResponseBody, because the impression endpoint's reply has no typed model.
     */
    fun addImpression(adId: String): Flow<Resource<ResponseBody>>
}

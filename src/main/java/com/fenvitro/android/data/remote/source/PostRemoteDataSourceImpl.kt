/*
 * Implements PostRemoteDataSource by sending each request for posts, sources, ads, ad impressions,
 * categories and countries to the injected PostService. Every method passes its service call as a
 * block to handleFlowResponse from BaseRemoteDataSource. Callers therefore receive a Flow of
 * Resource rather than the raw service result. The class keeps no state besides the service, and
 * arguments go through unchanged apart from the renaming in getPosts.
 */
package com.fenvitro.android.data.remote.source

import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.data.model.Country
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SourceResponse
import com.fenvitro.android.data.remote.service.PostService
import com.fenvitro.android.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * PostService arrives through constructor injection and is the only field.
 */
class PostRemoteDataSourceImpl @Inject constructor(
    private val postService: PostService,
) : BaseRemoteDataSource(), PostRemoteDataSource {

    /**
     * Paging uses currentPage and size. sourceIds, categoryId and country are optional filters,
     * and an empty sourceIds set is forwarded as an empty set rather than as null.
     */
    override fun getPosts(
        currentPage: Int,
        size: Int,
        sourceIds: Set<String>?,
        categoryId: String?,
        country: String?,
    ): Flow<Resource<GeneralResponse<PostResponse>>> =
        handleFlowResponse {
            // The local names map onto differently named service parameters (categoryId to
            // contentCategoryId, country to countryCode), and nulls are passed through as they are.
            postService.getPosts(
                currentPage = currentPage,
                size = size,
                sourceIds = sourceIds,
                contentCategoryId = categoryId,
                countryCode = country,
            )
        }

    override fun getPostById(postId: String): Flow<Resource<PostResponse>> =
        handleFlowResponse {
            postService.getPostById(postId)
        }

    /**
     * Unlike getPosts, country is required here. Arguments are passed by position, so their order
     * must match the service signature.
     */
    override fun getPostsByTitle(
        title: String,
        currentPage: Int,
        pageSize: Int,
        country: String,
    ): Flow<Resource<GeneralResponse<PostResponse>>> =
        handleFlowResponse {
            postService.getPostsByTitle(title, currentPage, pageSize, country)
        }

    override fun getSources(country: String): Flow<Resource<GeneralResponse<SourceResponse>>> =
        handleFlowResponse {
            postService.getSources(country)
        }

    override fun getAds(): Flow<Resource<GeneralResponse<AdsResponse>>> =
        handleFlowResponse {
            postService.getAds()
        }

    /**
     * Returns the raw ResponseBody rather than a parsed model.
     */
    override fun addImpression(adId: String): Flow<Resource<ResponseBody>> =
        handleFlowResponse {
            postService.addImpression(adId)
        }

    override fun getCategories(): Flow<Resource<GeneralResponse<ContentCategory>>> =
        handleFlowResponse {
            postService.getCategories()
        }

    override fun getLatestByCategory(country: String): Flow<Resource<GeneralResponse<PostResponse>>> =
        handleFlowResponse {
            postService.getLatestByCategory(country)
        }

    /**
     * Countries come back as a plain List rather than inside GeneralResponse, unlike the other
     * list calls.
     */
    override fun getCountries(): Flow<Resource<List<Country>>> =
        handleFlowResponse {
            postService.getCountries()
        }
}

/*
 * Search-screen ViewModel that publishes latest posts, search results and a loading flag as
 * LiveData of one-shot Events, all fed by PostRepository. getPostsByTitle and getLatestByCategory
 * collect repository Resource flows. Every emission goes through handleFlowCollection, whose flag
 * picks the target stream. Latest posts are cached in SavedStateHandle, so a non-refresh call can
 * reuse them. When offline, stored rows are mapped back to PostResponse, and saveLatestByCategory
 * replaces those stored rows by clearing first.
 */
package com.fenvitro.android.ui.search

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.fenvitro.android.base.BaseViewModel
import com.fenvitro.android.base.Event
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.SearchEntity
import com.fenvitro.android.repository.post_repository.PostRepository
import com.fenvitro.android.utils.Resource
import com.fenvitro.android.utils.Status

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val postRepository: PostRepository
) : BaseViewModel() {

    /**
     * Tracks the running search collection so a newer query can cancel it; only getPostsByTitle
     * assigns it.
     */
    private var searchJob: Job? = null

    private val _posts = MutableLiveData<Event<List<PostResponse>>>()
    val posts: LiveData<Event<List<PostResponse>>> = _posts

    private val _searchResults = MutableLiveData<Event<GeneralResponse<PostResponse>>>()
    val searchResults: LiveData<Event<GeneralResponse<PostResponse>>> = _searchResults

    private val _searchLoading = MutableLiveData<Event<Boolean>>()
    val searchLoading: LiveData<Event<Boolean>> = _searchLoading

    fun getPostsByTitle(title: String, page: Int, perPage: Int, countryCode: String) {
        // Cancel the previous search if it is still running
        if (searchJob?.isActive == true) {
            Log.d("search", "querySearch: Job running, cancelling")
            searchJob?.cancel()
        } else {
            Log.d("search", "querySearch: Job not running, continue")
        }

        // Emissions are routed with isSearchResults true, so they reach searchResults and are
        // never written to SavedStateHandle.
        searchJob = viewModelScope.launch {
            // Collect search results
            postRepository.getPostsByTitle(title, page, perPage, countryCode).collect {
                handleFlowCollection(it, true)
            }
        }
        searchJob?.start()
    }

    /**
     * Returns the launched Job; connectivity is supplied by the caller rather than checked here.
     */
    fun getLatestByCategory(
        refresh: Boolean,
        isConnected: Boolean,
        country: String
    ) = viewModelScope.launch {
        if (isConnected) {
            // Online without refresh, a cached key short-circuits the fetch; if the cached list is
            // null or empty, nothing is posted and no request is made either.
            if (!refresh && savedStateHandle.contains(SEARCH_POST_TAG)) {
                val savedPosts = savedStateHandle.get<List<PostResponse>>(SEARCH_POST_TAG)
                if (!savedPosts.isNullOrEmpty()) {
                    _posts.value = Event(savedPosts)
                }
                return@launch
            }
            // Collect latest results
            postRepository.getLatestByCategory(country).collect {
                handleFlowCollection(it, false)
            }
        } else {
            // Load stored results while offline
            _posts.value = Event(
                postRepository.getOfflineLatestByCategory().map { post ->
                    PostResponse(
                        id = post.id,
                        categories = post.categories,
                        imageUrl = post.imageUrl,
                        source = post.source,
                        subTitle = post.subTitle,
                        title = post.title,
                        originalPostUrl = post.originalPostUrl,
                        publishedDate = post.publishedDate,
                        isFavorite = post.isFavorite
                    )
                }
            )
        }
    }

    private fun handleFlowCollection(
        resource: Resource<GeneralResponse<PostResponse>>,
        isSearchResults: Boolean
    ) {
        // LOADING turns the loading flag on, and both SUCCESS and ERROR turn it off, so each
        // request toggles it once it ends.
        when (resource.status) {
            Status.SUCCESS -> {
                _searchLoading.value = Event(false)
                if (!isSearchResults) {
                    // Add content to savedStateHandle
                    val contents = resource.data?.content ?: listOf()
                    _posts.value = Event(contents)
                    savedStateHandle.set(SEARCH_POST_TAG, contents)
                } else {
                    // Null data returns early, leaving searchResults unchanged even though loading
                    // was already cleared.
                    _searchResults.value = Event(resource.data ?: return)
                }
            }
            Status.ERROR -> {
                // A null message is posted as an empty string.
                _error.value = Event(resource.message ?: "")
                _searchLoading.value = Event(false)
            }
            Status.LOADING -> {
                _searchLoading.value = Event(true)
            }
        }
    }

    fun saveLatestByCategory(posts: List<PostResponse>) = viewModelScope.launch {
        // Waits for the clear to finish before saving, so the new rows cannot be wiped by a clear
        // still running.
        clearLatestByCategory().join()
        postRepository.saveLatestByCategory(
            posts.map { post ->
                SearchEntity(
                    id = post.id,
                    categories = post.categories,
                    imageUrl = post.imageUrl,
                    source = post.source,
                    subTitle = post.subTitle,
                    title = post.title,
                    originalPostUrl = post.originalPostUrl,
                    publishedDate = post.publishedDate,
                    isFavorite = post.isFavorite
                )
            }
        )
    }

    private fun clearLatestByCategory() = viewModelScope.launch {
        postRepository.clearLatestByCategory()
    }

    companion object {
        /**
         * Key for the latest-posts list in SavedStateHandle, written on successful fetches and
         * read by non-refresh calls.
         */
        const val SEARCH_POST_TAG = "search_post"
        const val RESULT_POST_TAG = "result_posts"
    }
}

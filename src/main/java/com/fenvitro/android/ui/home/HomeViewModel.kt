/*
 * Drives the home feed. It loads posts page by page from PostRepository, mixes ads and an optional
 * deep-linked post into each page, and keeps the built list in SavedStateHandle so a recreated
 * screen can reuse it without a new request. Ads start loading when the view model is built, and
 * getPost may run before getPosts; getPosts joins both jobs before it fetches. Results reach the
 * screen as Event-wrapped LiveData, with loading and errors sent through the inherited _loading
 * and _error. The plain feed and a category feed are cached under separate keys, and the category
 * list is stored alongside its id.
 */
package com.fenvitro.android.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenvitro.android.base.BaseViewModel
import com.fenvitro.android.base.Event
import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.ListItem
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.repository.post_repository.PostRepository
import com.fenvitro.android.utils.Resource
import com.fenvitro.android.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val postRepository: PostRepository,
) : BaseViewModel() {

    /**
     * Holds the raw page response, while postsWithAds holds the mixed list the screen renders.
     */
    private val _posts = MutableLiveData<Event<GeneralResponse<PostResponse>>>()
    val posts: LiveData<Event<GeneralResponse<PostResponse>>> get() = _posts

    private val _postsWithAds = MutableLiveData<Event<List<ListItem>>>()
    val postsWithAds: LiveData<Event<List<ListItem>>> get() = _postsWithAds

    private val _postsLoading = MutableLiveData<Event<Boolean>>()
    val postsLoading: LiveData<Event<Boolean>> get() = _postsLoading

    private val _ads = MutableLiveData<Event<GeneralResponse<AdsResponse>>>()

    private val _homeCategoryId = MutableLiveData<String>()

    /**
     * Public so the screen can both observe and set the page; getPosts compares it with
     * previousPage to decide whether to fetch again.
     */
    val currentPageLiveData = MutableLiveData(0)
    fun setCurrentPage(page: Int) {
        currentPageLiveData.value = page
    }
    fun getCurrentPage() = currentPageLiveData.value

    private val _deepLinkPost = MutableLiveData<Event<PostResponse>>()
    /**
     * Passing null clears the deep-linked post, so pages built afterwards no longer start with it.
     */
    fun setDeepLinkPostValue(value: Event<PostResponse>?) {
        _deepLinkPost.value = value
    }

    /**
     * Ad position within one page: with 10 posts, an ad goes in at index 8 and another at the end,
     * giving 12 items, or 13 with a deep-linked post.
     */
    private val indexToAddAd = 8
    /**
     * Last page that loaded successfully; it is only set in handlePostCollection on SUCCESS.
     */
    private var previousPage = 0
    /**
     * Pool that getNextAd draws from without repeats until it is empty; it persists across pages,
     * so the ad order continues from one page to the next.
     */
    private val shuffledAds: MutableList<AdsResponse> = mutableListOf()

    // A page waits for the ads and the deep-linked post, so its list is built with both.
    private val adsJob = getAds()
    /**
     * Set when getPost starts, so getPosts can wait for the deep-linked post before it builds the
     * first page.
     */
    private var postJob: Job? = null

    fun setHomeCategoryId(categoryId: String) {
        _homeCategoryId.value = categoryId
    }

    fun getHomeCategoryId(): String {
        // Returns an empty string when no category has been set.
        return _homeCategoryId.value ?: ""
    }

    /**
     * On success, the post is stored as the deep-linked post, which getListItemsWithAds then
     * places at index 0 of every page it builds.
     */
    fun getPost(postId: String) = viewModelScope.launch {
        postRepository.getPostById(postId).collect {
            when (it.status) {
                Status.SUCCESS -> {
                    _loading.value = toEvent(false)
                    it.data?.let { result ->
                        _deepLinkPost.value = Event(result)
                    }
                }
                Status.LOADING -> {
                    _loading.value = toEvent(true)
                }
                Status.ERROR -> {
                    _error.value = Event(it.message ?: "")
                    _loading.value = toEvent(false)
                }
                else -> {}
            }
        }
    }.also { postJob = it }

    fun getPosts(
        refresh: Boolean,
        currentPage: Int,
        pageSize: Int,
        sourcesList: Set<String>? = null,
        categoryId: String? = null,
        country: String? = null
    ) = viewModelScope.launch {
        // join returns at once if the job has already finished, so only the first calls actually
        // wait.
        adsJob.join()
        postJob?.join()
        val tag = if (categoryId.isNullOrEmpty()) POSTS_AND_ADS_TAG else CATEGORIES_AND_ADS_TAG
        val cachedCategoryId = savedStateHandle.get<String>(CATEGORY_ID)
        // Example: if previousPage is 1 and latestPage is 2, a fetch happens; if latestPage is 1
        // and a list is saved, the saved list is reused. A null categoryId never forces a fetch on
        // its own.
        val latestPage = currentPageLiveData.value
        // Reuse the saved list unless a refresh, a newer page or another category is requested
        if (refresh || !savedStateHandle.contains(tag) || latestPage == null || latestPage > previousPage || (cachedCategoryId != categoryId && categoryId != null)) {
            postRepository.getPosts(
                currentPage,
                pageSize,
                sourcesList,
                categoryId,
                country
            ).collect {
                // A non-empty categoryId marks this as the category feed, which is cached under
                // its own key together with CATEGORY_ID.
                handlePostCollection(it, refresh, currentPage, !categoryId.isNullOrEmpty(), categoryId)
            }
        } else {
            // The saved list is emitted as it is and the loading state is turned off; if the
            // stored value is null, nothing is emitted.
            savedStateHandle.get<MutableList<ListItem>>(tag)?.let {
                _postsLoading.value = toEvent(false)
                _postsWithAds.value = Event(it)
            }
        }
    }

    fun getOfflinePosts() = viewModelScope.launch {
        _postsWithAds.value = Event(postRepository.getOfflinePosts())
    }

    /**
     * Runs once, through adsJob, when the view model is built. On a recreated view model that
     * already has saved ads, it emits them without calling the repository.
     */
    private fun getAds() = viewModelScope.launch {
        if (!savedStateHandle.contains(ADS_TAG)) {
            postRepository.getAds().collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { result ->
                            _ads.value = Event(result)
                            // When an earlier emission already saved ads, the new content is
                            // appended to the saved list if that list is mutable; otherwise this
                            // result is saved.
                            savedStateHandle.get<GeneralResponse<AdsResponse>>(ADS_TAG)
                                ?.also { previousResult ->
                                    (previousResult.content as? MutableList<AdsResponse>)?.addAll(result.content ?: listOf())
                                    savedStateHandle[ADS_TAG] = previousResult
                                } ?: kotlin.run { savedStateHandle[ADS_TAG] = result }
                        }
                    }
                    Status.ERROR -> {
                        _error.value = Event(it.message.toString())
                    }
                    else -> {}
                }
            }
        } else {
            savedStateHandle.get<GeneralResponse<AdsResponse>>(ADS_TAG)?.let {
                _ads.value = Event(it)
            }
        }
    }

    fun addImpression(adId: String) = viewModelScope.launch {
        // collect() with no action only runs the flow to completion, and its results are ignored.
        postRepository.addImpression(adId).collect()
    }

    fun saveLatestPosts(postList: List<PostResponse>) = viewModelScope.launch {
        // Clearing must finish before saving, so the stored posts are only postList.
        clearLatestPosts().join()
        postRepository.saveLatestPosts(postList)
    }

    fun clearLatestPosts() = viewModelScope.launch {
        postRepository.clearLatestPosts()
    }

    private fun handlePostCollection(
        result: Resource<GeneralResponse<PostResponse>>,
        refresh: Boolean,
        currentPage: Int,
        isCategoryFeed: Boolean,
        categoryId: String? = null
    ) {
        when (result.status) {
            Status.SUCCESS -> {
                // Recorded before the data is checked, so a later getPosts call for the same page
                // reuses the cache.
                previousPage = currentPage
                _postsLoading.value = toEvent(false)
                result.data?.let { it ->
                    _posts.value = Event(it)
                    // Each call draws new ads from shuffledAds, so a repeated page can get
                    // different ads.
                    val posts = getListItemsWithAds(it.content ?: arrayListOf())
                    val newPostsWithAds = Event(posts)
                    _postsWithAds.value = newPostsWithAds
                    val categoriesList =
                        savedStateHandle.get<MutableList<ListItem>>(CATEGORIES_AND_ADS_TAG)
                    val postsList =
                        savedStateHandle.get<MutableList<ListItem>>(POSTS_AND_ADS_TAG)
                    if (!isCategoryFeed) {
                        if (refresh || postsList == null) {
                            // A refresh, or having no saved list yet, replaces the cache with this
                            // page alone.
                            savedStateHandle[POSTS_AND_ADS_TAG] = newPostsWithAds.peekContent()
                        } else {
                            // Appends the items just emitted, with the same ads.
                            postsList.addAll(posts)
                            savedStateHandle[POSTS_AND_ADS_TAG] = postsList
                        }
                    } else {
                        // A refresh, a missing list or a change of category replaces the list and
                        // records the new id; otherwise the page is appended.
                        if (refresh || categoriesList == null || savedStateHandle.get<String>(
                                CATEGORY_ID
                            ) != categoryId
                        ) {
                            savedStateHandle[CATEGORIES_AND_ADS_TAG] = newPostsWithAds.peekContent()
                            savedStateHandle[CATEGORY_ID] = categoryId
                        } else {
                            categoriesList.addAll(posts)
                            savedStateHandle[CATEGORIES_AND_ADS_TAG] = categoriesList
                        }
                    }
                }
            }
            Status.LOADING -> {
                _postsLoading.value = toEvent(true)
            }
            Status.ERROR -> {
                _error.value = Event(result.message ?: "")
                _postsLoading.value = toEvent(false)
            }
            else -> {}
        }
    }

    // Inserts one ad at indexToAddAd and one at the end, and puts the deep-linked post first
    private fun getListItemsWithAds(
        news: List<PostResponse>?
    ): List<ListItem> {
        val adsList = _ads.value?.peekContent()?.content ?: listOf()
        val deepLinkPost = _deepLinkPost.value?.peekContent()
        // A null list yields an empty list, with no ads and no deep-linked post.
        news ?: return arrayListOf()
        val list: MutableList<ListItem> = mutableListOf()
        list.addAll(news)
        // Requires more than 8 posts: with exactly 8 posts, no ads are added.
        if (adsList.isNotEmpty() && list.size > indexToAddAd) {
            list.add(indexToAddAd, getNextAd(adsList))
            list.add(getNextAd(adsList))
        }
        deepLinkPost?.let {
            list.add(0, it)
        }
        return list
    }

    /**
     * Example: with ads A, B and C, the first page takes two of them; the second page takes the
     * last one, then refills with a new shuffle to get its second ad. Callers pass a non-empty
     * list, since removeAt(0) on an empty pool would throw.
     */
    private fun getNextAd(adsList: List<AdsResponse>): AdsResponse {
        if (shuffledAds.isEmpty()) {
            shuffledAds.addAll(adsList)
            shuffledAds.shuffle()
        }
        return shuffledAds.removeAt(0)
    }

    /**
     * Keys used in SavedStateHandle for the cached lists, the ads and the cached category id.
     */
    companion object {
        const val POSTS_AND_ADS_TAG = "posts_and_ads"
        const val CATEGORIES_AND_ADS_TAG = "categories_and_ads"
        const val ADS_TAG = "ads"
        const val CATEGORY_ID = "category_id"
    }
}

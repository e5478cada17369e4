package com.fenvitro.android.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.fenvitro.android.R
import com.fenvitro.android.base.BaseFragment
import com.fenvitro.android.base.Event
import com.fenvitro.android.custom.PaginationScrollListener
import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.databinding.FragmentHomeBinding
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.ui.UserViewModel
import com.fenvitro.android.ui.sourceselection.SourceSelectionViewModel
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.sharePost
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment(), NewsAdapter.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    lateinit var newsAdapter: NewsAdapter
    internal var currentPage = 0
    internal var isLoading = false
    internal var postId: String? = null
    private val userViewModel: UserViewModel by activityViewModels()
    internal val postViewModel: PostViewModel by viewModels()
    private val sourceViewModel: SourceSelectionViewModel by viewModels()
    private val snapHelper: SnapHelper by lazy { PagerSnapHelper() }
    internal var categoryId = ""
    private var homeCategoryId = ""
    private var connectionObserver: Observer<Boolean>? = null
    internal val homeViewModel get() = currentHomeViewModel.value

    /**
     * Called for every view creation
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called for every view creation after onCreateView
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: handleArguments must run before initUI because fetchFeed reads categoryId
        // and postId, and initUI creates newsAdapter, which setObservers and the back and reselect
        // handlers all use.
        super.onViewCreated(view, savedInstanceState)
        handleArguments()
        handleNavigation()
        initUI()
        setObservers()
        onHomeButtonClick()
        onBackButtonClick()
    }

    private fun handleArguments() {
      arguments?.let {
          // An empty categoryId means no category from the arguments; a null postId means there is
          // no deep-link post.
          categoryId = it.getString("CATEGORY_ID", "")
          postId = it.getString("POST_ID", null)
      }
    }

    private fun handleNavigation() {
        if (sourceViewModel.isAppFirstLaunched()) {
            findNavController().navigate(R.id.home_fragment_to_first_launch_navigation)
        } else {
            sourceViewModel.setIsAppFirstLaunched(false)
        }
    }

    /**
     * Reload the feed when the home menu item is reselected.
     */
    private fun onHomeButtonClick() {
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("reselect_item")
            ?.observe(viewLifecycleOwner) { reSelect ->
                Log.d(TAG, "reselect: $reSelect")
                // The flag is reset only after a reload, which happens only while connected;
                // offline, it stays true.
                if (reSelect == true && getNetworkConnection().value == true) {
                    // User wants to reset/reload the news
                    newsAdapter.isCategorySelected(false)

                    // Leave the selected category
                    homeViewModel.setHomeCategoryId("")

                    // Refresh news
                    refresh()
                    // Reset the reselect flag
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "reselect_item",
                        false
                    )
                }
            }
    }

    private fun onBackButtonClick() {
        // With a selected category, go back to the feed; otherwise pop the category opened
        // from the arguments or finish the activity
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A non-empty home category means a category was picked inside the feed. Back
                    // does what the post's back button does: the general feed, reloaded from the top.
                    if (homeViewModel.getHomeCategoryId().isNotEmpty()) {
                        onCategoryNewsBackPressed()
                    } else {
                        // Opened with a category id in the arguments: just pop back
                        if (categoryId.isNotEmpty()) {
                            findNavController().popBackStack()
                        } else {
                            requireActivity().finish()
                        }
                    }
                }
            })
    }

    /**
     * Shared ViewModel on top-level list/detail pair
     *
     * This function can be called only after the view navigation graph is created i.e onCreate - see: by navGraphViewModels
     */
    private val currentHomeViewModel: Lazy<HomeViewModel>
        get() {
            // Every access builds a new Lazy, but the ViewModel lives in the ViewModelStore of the
            // nav graph's back stack entry, so each call returns the same instance shared by every
            // destination in that graph. It needs a NavController, so it cannot be read before the
            // view is attached.
            val navGraphId = findNavController().graph.id
            val navBackStackEntry = lazy { findNavController().getBackStackEntry(navGraphId) }
            return (createViewModelLazy(
                HomeViewModel::class,
                { navBackStackEntry.value.viewModelStore },
                factoryProducer = {
                    HiltViewModelFactory(
                        requireActivity(),
                        navBackStackEntry.value
                    )
                }
            ))
        }

    /**
     * Initialize basic components
     */
    private fun initUI() {
        setupAdapter()
        fetchFeed(false)
    }

    /**
     * Observe the feed, loading state, connection status, current page and favorite posts.
     * */
    private fun setObservers() {
        homeViewModel.apply {
            // Fetch the news
            postsWithAds.observe(viewLifecycleOwner) {
                // The shimmer is hidden before the event is checked, so even an already-handled
                // emission clears it.
                showShimmer(false)
                val posts = it.getContentIfNotHandled() ?: return@observe
                /**
                 * Get the previous posts by consuming the #posts.
                 * */
                val previousPosts =
                    homeViewModel.posts.value
                // Get the previous items and the fresh posts ad set to the adapter
                newsAdapter.setItems(previousPosts?.peekContent(), posts)
                // Show emptyView when there is no post in the list
                binding.emptyView.root.setVisible { newsAdapter.itemCount == 0 || (categoryId.isNotEmpty() && getNetworkConnection().value == false) }
            }

            // Fetch the clean news without ads
            posts.observe(viewLifecycleOwner) {
                val posts = it.getContentIfNotHandled() ?: return@observe
                homeViewModel.saveLatestPosts(posts.content.orEmpty())
            }

            // Observe getError event. A new observer per view: a lambda capturing nothing is one
            // shared instance, which LiveData refuses for a second HomeFragment's view (a deep link,
            // or Home again after the first-launch screens).
            error.observe(viewLifecycleOwner, object : Observer<Event<String>> {
                override fun onChanged(value: Event<String>) { value.getContentIfNotHandled() }
            })

            // Observe networkConnecting
            getNetworkConnection().observe(viewLifecycleOwner) {
                // Update UI based on connection status
                binding.apply {
                    swipeToRefresh.isEnabled = it
                }
            }

            // Observe Loading
            postsLoading.observe(viewLifecycleOwner) {
                val isLoading = it.getContentIfNotHandled() ?: return@observe
                this@HomeFragment.isLoading = isLoading
                if (this@HomeFragment.isLoading) {
                    // A page above 0 means the next page is loading at the end of the list, so the
                    // list stays visible and no shimmer is shown. Page 0 hides the list behind the
                    // shimmer.
                    if (currentPage > 0) {
                        // No need for shimmer while we are just scrolling the recyclerView
                        showShimmer(false)

                        // Hide emptyView while user is at the end of the recyclerView i.e. refreshing posts
                        binding.emptyView.root.setVisible { false }
                        binding.newsList.setVisible { true }
                    } else {
                        // Show shimmer
                        showShimmer(true)

                        // Hide emptyView while user is loading posts when opening the News Feed fragment
                        binding.emptyView.root.setVisible { false }
                        binding.newsList.setVisible { false }
                    }
                } else {
                    showShimmer(false)
                    binding.newsList.setVisible { true }
                    // Any finished load also stops the pull-to-refresh spinner.
                    binding.swipeToRefresh.isRefreshing = false
                }
            }

            // Observe current page
            currentPageLiveData.observe(viewLifecycleOwner) {
                currentPage = it
            }
        }
        // Observe favorite posts
        postViewModel.favoritePosts.observe(viewLifecycleOwner) {
            newsAdapter.setFavoritePostsList(it.toMutableList())
        }
    }

    /**
     * Fetch the news from the ViewModel.
     */
    internal fun getNews(
        isRefreshing: Boolean,
        currentPage: Int,
        pageSize: Int,
        sourceIds: Set<String>,
        categoryId: String? = null
    ): Job {
        //   Reset the deepLinkPost to null to prevent duplicate item.
        if (categoryId != null) {
            homeViewModel.setDeepLinkPostValue(null)
            postId = null
        }
        return homeViewModel.getPosts(
            isRefreshing,
            currentPage,
            pageSize,
            sourceIds,
            categoryId,
            postViewModel.currentCountry.name
        )
    }

    /**
     * Show shimmer with each new getPosts
     */
    private fun showShimmer(isVisible: Boolean) {
        binding.shimmerLayout.apply {
            if (isVisible) startShimmer() else stopShimmer()
            setVisible { isVisible }
        }
    }

    /**
     * This is simple adapter with default set up
     */
    private fun setupAdapter() {
        newsAdapter = NewsAdapter(listener = this)
        newsAdapter.isUserAnonymous(userViewModel.user?.isAnonymous == true)

        binding.newsList.apply {
            adapter = newsAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
        // The PagerSnapHelper snaps scrolling so the list moves one post at a time.
        snapHelper.attachToRecyclerView(binding.newsList)

        // Setup swipeToRefresh
        binding.swipeToRefresh.setOnRefreshListener { refresh() }

        // Setup scroll listener
        binding.newsList.addOnScrollListener(object :
            PaginationScrollListener(binding.newsList.layoutManager as LinearLayoutManager) {
            // These getters read the live values on every scroll check, not values captured when
            // the listener was created.
            override val totalPageCount get() = newsAdapter.totalPages
            override val isLastPage get() = newsAdapter.isLastPage
            override fun isLoading() = this@HomeFragment.isLoading
            override fun loadMoreItems() {
                // Load more if connected
                if (getNetworkConnection().value == true) {
                    // The page must be stored in the ViewModel before fetchFeed, because fetchFeed
                    // reads the page from there rather than from this field.
                    currentPage++
                    homeViewModel.setCurrentPage(currentPage)
                    homeViewModel.setDeepLinkPostValue(null)
                    postId = null
                    newsAdapter.clearLastItems()
                    // Not inside this scroll callback, which can run during a layout pass: a page
                    // that arrives at once would change the adapter there, and the list would not
                    // lay the change out. Loading counts from now, so no second page is asked for.
                    isLoading = true
                    binding.newsList.post { fetchFeed(false) }
                }
            }

            override fun addImpression(adIndex: Int) {
                // Only indexes past the last recorded one count, so scrolling back over an ad does
                // not record it twice. The index advances only when an ad is found there.
                if (adIndex > postViewModel.lastImpressionPosition) {
                    val ad = newsAdapter.getVisibleAd(adIndex)
                    if (ad != null) {
                        homeViewModel.addImpression(ad.id)
                        postViewModel.lastImpressionPosition = adIndex
                    }
                }
            }
        })
    }

    /**
     * Fresh start by clearing the list, reset the currentPage
     * and fetch the news by calling the fetchFeed() method
     */
    private fun refresh() {
        newsAdapter.clearItems()
        newsAdapter.notifyDataSetChanged()
        currentPage = 0
        homeViewModel.setDeepLinkPostValue(null)
        postId = null
        // This must be reset before fetchFeed, which reads the page from the ViewModel; otherwise
        // the refresh would request the old page.
        homeViewModel.setCurrentPage(currentPage)
        binding.newsList.scrollToPosition(0)
        fetchFeed(true)
    }

    /**
     * Item is clicked
     */
    override fun onClick(
        type: OnClickTypes,
        postResponse: PostResponse,
    ) {
        when (type) {
            OnClickTypes.GO_TO_DETAILS -> {
                // The details URL falls back to the source URL, then to an empty string.
                findNavController().navigate(
                    HomeFragmentDirections.homeToDetails(
                        postResponse.originalPostUrl ?: postResponse.source?.url ?: ""
                    )
                )
            }
            OnClickTypes.SHARE_NEWS -> {
                requireContext().sharePost(postResponse.id)
                userViewModel.logEvent("post_shared", "post_shared")
            }
            OnClickTypes.GET_BY_CATEGORY -> {
                // Save and pass categoryId to fetch news in the homeFragment
                // because homeFragment has the shared viewModel.
                homeCategoryId = postResponse.categories?.get(0)?.id.toString()
                homeViewModel.setHomeCategoryId(homeCategoryId)
                newsAdapter.isCategorySelected(true)
                // The current items are saved before refresh, because refresh clears the adapter
                // and the back handlers restore them with addLastItems.
                newsAdapter.saveLastItems()
                refresh()
            }
            OnClickTypes.SAVE_NEWS -> {
                // If user is not sign-in then navigate to Login navigation
                if (userViewModel.user?.isAnonymous == true) {
                    findNavController().navigate(R.id.action_homeFragment_to_loginNavigation)
                } else {
                    postViewModel.saveFavoritePost(postResponse.id, postResponse)
                }
            }
            OnClickTypes.UNSAVE_NEWS -> {
                // If user is not sign-in then navigate to Login navigation
                if (userViewModel.user?.isAnonymous == true) {
                    findNavController().navigate(R.id.action_homeFragment_to_loginNavigation)
                } else {
                    postViewModel.removeFavoritePost(postResponse.id, postResponse)
                }
            }
            else -> {}
        }
    }

    /**
     * Ad item is clicked
     */
    override fun onAdClick(adsResponse: AdsResponse) {
        findNavController().navigate(HomeFragmentDirections.homeToDetails(adsResponse.url))
    }

    /**
     * Observe when user press the back button on the CategoryNewsFragment
     */
    override fun onCategoryNewsBackPressed() {
        Log.d(TAG, "onCategoryNewsBackPressed: ")
        // Opened with a category id in the arguments: just pop back
        if (categoryId.isNotEmpty()) {
            findNavController().popBackStack()
        } else {
            newsAdapter.isCategorySelected(false)
            homeViewModel.setHomeCategoryId("")
            newsAdapter.addLastItems()
            newsAdapter.clearLastItems()
            binding.newsList.scrollToPosition(newsAdapter.currentItemPosition)
            refresh()
        }
    }

    /**
     * Fetch the news depends which state are satisfied:
     * the category from the arguments, the selected category or the general feed.
     */
    internal fun fetchFeed(isRefreshing: Boolean) {
        // Only one source is used, in this priority: the category from the arguments, then the
        // category chosen in the feed, then the general feed.
        if (categoryId.isNotEmpty()) {
            newsAdapter.isCategorySelected(true)
            getNews(
                isRefreshing,
                homeViewModel.getCurrentPage() ?: 0,
                PAGE_SIZE,
                sourceViewModel.getSourceListSharedPref(),
                categoryId
            )
        } else if (homeViewModel.getHomeCategoryId().isNotEmpty()) {
            newsAdapter.isCategorySelected(true)
            getNews(
                isRefreshing,
                homeViewModel.getCurrentPage() ?: 0,
                PAGE_SIZE,
                sourceViewModel.getSourceListSharedPref(),
                homeViewModel.getHomeCategoryId()
            )
        } else {
            // The deep-link post is requested only once, before the page request; paging and
            // refresh set postId to null so it is not fetched again.
            if (postId != null) { // Fetch the post passed in the arguments
                homeViewModel.getPost(postId.orEmpty())
            }
            // In the general feed, each connectivity emission runs the fetch again: offline loads
            // the saved offline posts, online requests the current page. Only the latest call's
            // observer stays registered, so a connectivity change fetches once.
            connectionObserver?.let { getNetworkConnection().removeObserver(it) }
            connectionObserver = Observer<Boolean> {
                if (!it) {
                    homeViewModel.getOfflinePosts()
                } else {
                    getNews(
                        isRefreshing,
                        homeViewModel.getCurrentPage() ?: 0,
                        PAGE_SIZE,
                        sourceViewModel.getSourceListSharedPref()
                    )
                }
            }.also { getNetworkConnection().observe(viewLifecycleOwner, it) }
        }
    }

    companion object {
        private const val TAG = "HomeFragment"
        /**
         * Number of posts requested per page for every feed request.
         */
        private const val PAGE_SIZE = 16
    }
}

/*
 * Shows a list of posts that switches between a default latest feed and a paged title search,
 * depending on how long the trimmed query is. Each query change goes to either querySearch or
 * getDefaultSearchNews, which ask SearchViewModel for data. The LiveData observers then fill
 * SearchAdapter and toggle the shimmer, progress and empty views. The fields currentPage,
 * isLoading and scrollListener are shared between the query listener, the observers and the
 * pagination listener. initUI must create the adapter before the other setup steps, since they all
 * use searchAdapter.
 */
package com.fenvitro.android.ui.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvitro.android.R
import com.fenvitro.android.base.BaseFragment
import com.fenvitro.android.custom.PaginationScrollListener
import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.databinding.FragmentSearchBinding
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.ui.home.NewsAdapter
import com.fenvitro.android.ui.home.OnClickTypes
import com.fenvitro.android.ui.post_detail.PostDetailViewModel
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.showSnackBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation's argument makes the generated Hilt_SearchFragment extend BaseFragment, so this
 * class reaches BaseFragment through that generated parent and receives injection from Hilt.
 */
@AndroidEntryPoint(BaseFragment::class)
class SearchFragment : Hilt_SearchFragment(), NewsAdapter.OnClickListener {
    lateinit var binding: FragmentSearchBinding
    lateinit var searchAdapter: SearchAdapter
    /**
     * Set only while search mode is active; getDefaultSearchNews sets it back to null so that the
     * next search attaches a fresh listener.
     */
    private var scrollListener: PaginationScrollListener? = null
    /**
     * Zero-based page index; querySearch resets it to 0 for every new query, and loadMoreItems
     * increments it before requesting the next page.
     */
    var currentPage = 0
    /**
     * Copied from searchLoading so the pagination listener does not request another page while one
     * is still loading.
     */
    var isLoading = false
    private val viewModel: SearchViewModel by viewModels()
    private val postViewModel: PostViewModel by viewModels()
    private val postDetailViewModel: PostDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        val navController = findNavController()
        // Reacts to a reselect_item flag stored on the current back stack entry; when it is true,
        // the list scrolls to the top and the query is cleared, and clearing it sends
        // onQueryTextChange back to the default list.
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("reselect_item")?.observe(
                viewLifecycleOwner,
            ) { reselect ->
                Log.d("HomeFragment", "reselect: $reselect")
                if (reselect) {
                    binding.searchResultList.smoothScrollToPosition(0)
                    binding.searchInput.setQuery("", true)
                    // Resetting the flag to false stops the handler from running again when the
                    // LiveData re-delivers its last value.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "reselect_item",
                        false,
                    )
                }
            }
        binding.swipeToRefresh.setOnRefreshListener {
            // A null connection state counts as connected; the reloaded list is applied only while
            // the query is under 2 characters, and the spinner stops once searchLoading emits
            // false.
            viewModel.getLatestByCategory(true, networkConnection.value ?: true, postViewModel.currentCountry.name ?: "KS")
        }
    }

    private fun initUI() {
        // The adapter must exist first, because loading the default list, the query listener and
        // the observers all touch searchAdapter.
        setupAdapters()
        getDefaultSearchNews()
        searchNews()
        setObservers()
    }

    override fun onResume() {
        super.onResume()
        postDetailViewModel.clearPostState(false)
    }

    private fun setObservers() {
        viewModel.posts.observe(viewLifecycleOwner) { event ->
            val newsList = event.getContentIfNotHandled() ?: return@observe
            // The default list is applied only while the query is under 2 trimmed characters, as
            // searching starts at 2, so a late result does not replace search results already shown.
            if (binding.searchInput.query.toString().trim().length < 2) {
                searchAdapter.setItems(newsList)
                binding.noSearchRes.setVisible { searchAdapter.itemCount == 0 }
            }
            // The received list is saved only when the connection is known to be up, so data
            // fetched while the state is null or offline is not stored.
            if (networkConnection.value == true) {
                viewModel.saveLatestByCategory(newsList)
            }
        }
        viewModel.searchResults.observe(viewLifecycleOwner) { event ->
            val newsList = event.getContentIfNotHandled() ?: return@observe
            // Search pages are appended with setPaginationItems; a page that arrives after the
            // query has dropped below 2 characters is discarded.
            if (binding.searchInput.query.toString().trim().length >= 2) {
                searchAdapter.setPaginationItems(
                    newsList,
                )
                binding.noSearchRes.setVisible { searchAdapter.itemCount == 0 }
            }
        }
        viewModel.searchLoading.observe(viewLifecycleOwner) { event ->
            val loading = event.getContentIfNotHandled() ?: return@observe
            isLoading = loading
            // Hides the empty-state view while a request is in flight; the result observers
            // re-check it once data arrives.
            binding.noSearchRes.setVisible { false }
            when (loading) {
                true -> {
                    // A page after the first keeps the list visible and shows the bottom progress
                    // bar, while the first page hides the list behind the shimmer placeholder.
                    when (currentPage > 0) {
                        true -> {
                            binding.shimmerLayoutSearch.stopShimmer()
                            binding.shimmerLayoutSearch.setVisible { false }
                            binding.progressBar.setVisible { true }
                            binding.searchResultList.setVisible { true }
                        }

                        false -> {
                            binding.shimmerLayoutSearch.startShimmer()
                            binding.shimmerLayoutSearch.setVisible { true }
                            binding.progressBar.setVisible { false }
                            binding.searchResultList.setVisible { false }
                        }
                    }
                }

                false -> {
                    binding.swipeToRefresh.isRefreshing = false
                    binding.shimmerLayoutSearch.stopShimmer()
                    binding.shimmerLayoutSearch.setVisible { false }
                    binding.progressBar.setVisible { false }
                    binding.searchResultList.setVisible { true }
                }
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            val error = event.getContentIfNotHandled() ?: return@observe
            binding.root.showSnackBar(error)
            binding.noSearchRes.setVisible { false }
        }
    }

    private fun searchNews() {
        binding.searchInput.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(title: String?): Boolean {
                // A null query counts as length 0, and surrounding spaces are trimmed; for
                // example, "a " has length 1 and shows the default list, while "ab" starts a
                // search.
                if ((title?.trim()?.length ?: 0) < 2) {
                    searchAdapter.setHeaderVisible(true)
                    getDefaultSearchNews()
                } else {
                    // Every change that leaves 2 or more characters starts a new search from page
                    // 0, discarding earlier pages.
                    querySearch(title!!)
                }
                return true
            }

            override fun onQueryTextSubmit(title: String?): Boolean {
                // Returning false leaves submit handling to SearchView, because searching already
                // happens as the text changes.
                return false
            }
        })
    }

    private fun querySearch(title: String) {
        searchAdapter.setHeaderVisible(false)
        currentPage = 0
        searchAdapter.clearList()
        addScrollListenerIfNotAdded()
        // Jumps to the top so the new query's first page is not shown at the old scroll position.
        binding.searchResultList.scrollToPosition(0)
        viewModel.getPostsByTitle(
            title = title,
            page = currentPage,
            perPage = searchAdapter.pageSize,
            countryCode = postViewModel.currentCountry.name ?: "KS"
        )
    }

    private fun addScrollListenerIfNotAdded() {
        if (scrollListener == null) {
            searchAdapter.clearList()
            // The listener reads the query from the SearchView at load time, so each further page
            // uses whatever text is shown then.
            scrollListener = object : PaginationScrollListener(
                binding.searchResultList.layoutManager as LinearLayoutManager,
            ) {
                override fun loadMoreItems() {
                    currentPage += 1
                    viewModel.getPostsByTitle(
                        title = binding.searchInput.query.toString(),
                        page = currentPage,
                        perPage = searchAdapter.pageSize,
                        countryCode = postViewModel.currentCountry.name ?: "KS"
                    )
                }

                override val totalPageCount: Int
                    get() = searchAdapter.totalPages

                override val isLastPage: Boolean
                    get() = searchAdapter.isLastPage

                // The qualified this is needed because the listener declares its own isLoading(),
                // which would otherwise shadow the fragment field.
                override fun isLoading(): Boolean = this@SearchFragment.isLoading

                override fun addImpression(position: Int) { /* no-op */
                }
            }
            binding.searchResultList.addOnScrollListener(scrollListener!!)
        }
    }

    private fun getDefaultSearchNews() {
        // Dropping and clearing the scroll listener stops the default list from triggering paged
        // search requests when it is scrolled to the end.
        scrollListener = null
        binding.searchResultList.clearOnScrollListeners()
        viewModel.getLatestByCategory(false, networkConnection.value ?: true, postViewModel.currentCountry.name ?: "KS")
    }

    private fun setupAdapters() {
        searchAdapter = SearchAdapter(
            listener = this,
        )
        binding.searchResultList.apply {
            adapter = searchAdapter
            layoutManager =
                LinearLayoutManager(context)
        }
    }

    override fun onClick(type: OnClickTypes, postResponse: PostResponse) {
        when (type) {
            // Only this click type opens the post detail screen, passing the post id; every other
            // type shows an error toast.
            OnClickTypes.GO_TO_POST_DETAILS -> {
                findNavController().navigate(
                    SearchFragmentDirections.actionSearchFragmentToPostDetailFragment(postResponse.id),
                )
            }

            else -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.an_error_has_occurred_please_try_again),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    override fun onAdClick(adsResponse: AdsResponse) {
        // Ignore
    }

    override fun onCategoryNewsBackPressed() { /* no-op */ }
}

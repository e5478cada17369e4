/*
 * Shows a profile screen that is either a guest view or a signed-in view with a list of favorite
 * posts, chosen once per view creation from the shared user view model. Observers on the user and
 * post view models drive the UI: loading events swap the progress bar and the list, post events
 * fill the adapter and are saved back when online, and error events show a snack bar. Country
 * selection comes through CountrySelectionHandler, which uses the overridden binding, view models
 * and autocomplete field. The adapter is created only on the signed-in path, so the posts observer
 * relies on setUserScreen having run first.
 */
package com.fenvitro.android.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvitro.android.R
import com.fenvitro.android.base.BaseFragment
import com.fenvitro.android.custom.CountrySelectionHandler
import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.databinding.FragmentProfileBinding
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.ui.UserViewModel
import com.fenvitro.android.ui.home.NewsAdapter
import com.fenvitro.android.ui.home.OnClickTypes
import com.fenvitro.android.ui.post_detail.PostDetailViewModel
import com.fenvitro.android.ui.sourceselection.SourceSelectionViewModel
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.showSnackBar
import com.fenvitro.android.utils.extensions.toast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt's generated Hilt_ProfileFragment extends BaseFragment, so this fragment gets BaseFragment
 * behaviour and field injection through it.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment(), NewsAdapter.OnClickListener,
    CountrySelectionHandler<FragmentProfileBinding> {
    /**
     * Assigned in onCreateView, so anything reading it, including the autocomplete getter below,
     * must run after that.
     */
    override lateinit var binding: FragmentProfileBinding
    /**
     * Replaced by a new instance each time setUserScreen runs, including on every pull-to-refresh.
     */
    private lateinit var favoritePostsAdapter: FavoritePostsAdapter
    /**
     * Activity-scoped, so login state and name changes are shared with other fragments in the same
     * activity, unlike the fragment-scoped models below.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val postDetailViewModel: PostDetailViewModel by viewModels()
    override val postViewModel: PostViewModel by viewModels()
    override val sourceViewModel: SourceSelectionViewModel by viewModels()
    override val autoCompleteTextView: AutoCompleteTextView
        get() = binding.autoCompleteTextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        // Countries arrive through the countries observer registered next, which fills the country
        // dropdown once per event.
        postViewModel.getCountries()
        setObservers()
        // Login state is read only here, so switching between guest and user needs the view to be
        // created again.
        setScreenType(if (userViewModel.isUserLoggedIn()) ProfileScreenType.USER_SCREEN else ProfileScreenType.GUEST_SCREEN)
    }

    private fun setScreenType(screenType: ProfileScreenType) {
        when (screenType) {
            ProfileScreenType.GUEST_SCREEN -> {
                setGuestScreen()
            }

            ProfileScreenType.USER_SCREEN -> {
                setUserScreen()
            }

            else -> {}
        }
    }

    private fun setGuestScreen() {
        binding.guestProfile.setVisible { true }
        binding.profileLayout.setVisible { false }
        setGuestListeners()
    }

    private fun setUserScreen() {
        binding.guestProfile.setVisible { false }
        binding.profileLayout.setVisible { true }
        binding.profileName.text = userViewModel.name
        setupAdapter()
        // An unknown connectivity value (null) is treated as online.
        postViewModel.getFavoritePosts(isConnected = getNetworkConnection().value ?: true)
        setUserListeners()
    }

    private fun setObservers() {
        userViewModel.nameChanged.observe(viewLifecycleOwner) { newName ->
            binding.profileName.text = newName
        }
        userViewModel.error.observe(viewLifecycleOwner) {
            // A consumed event yields null, so each error shows one snack bar even after the view
            // is recreated.
            val error = it.getContentIfNotHandled() ?: return@observe
            binding.root.showSnackBar(error)
        }
        postViewModel.favoritePosts.observe(viewLifecycleOwner) {
            // An empty favorites list shows the empty-state layout instead.
            binding.noPostLayout.setVisible { it.isEmpty() }
        }
        postViewModel.countries.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { countries ->
                setupSelectCountryAdapter(countries)
            }
        }
        postViewModel.posts.observe(viewLifecycleOwner) {
            val posts = it.getContentIfNotHandled() ?: return@observe
            favoritePostsAdapter.setItems(posts)
            binding.progressBar.setVisible { false }
            // Saving needs connectivity to be exactly true; false or null skips it.
            if (getNetworkConnection().value == true) {
                postViewModel.saveUserPosts(posts)
            }
        }
        // Pull-to-refresh is usable only while connected.
        getNetworkConnection().observe(viewLifecycleOwner) { isConnected ->
            binding.swipeToRefresh.isEnabled = isConnected
        }
        postViewModel.loading.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also {
                // While loading, the list and the empty layout are hidden; on finish the list is
                // shown and the refresh spinner stops, but the empty layout is left to the
                // favoritePosts observer.
                if (it) {
                    binding.progressBar.setVisible { true }
                    binding.favoritePostsList.setVisible { false }
                    binding.noPostLayout.setVisible { false }
                } else {
                    binding.progressBar.setVisible { false }
                    binding.favoritePostsList.setVisible { true }
                    binding.swipeToRefresh.isRefreshing = false
                }
            }
        }
        postViewModel.error.observe(viewLifecycleOwner) {
            val error = it.getContentIfNotHandled() ?: return@observe
            binding.root.showSnackBar(error)
            // Hides the empty layout so an error is not shown as an empty favorites list.
            binding.noPostLayout.setVisible { false }
        }
    }

    private fun setGuestListeners() {
        binding.profileLoginBtn.setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment_to_loginNavigation)
        }
        binding.advertiseBtn.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToFavoritePostsDetails("https://news.example/")
            )
        }
        binding.guestMenuBtn.setOnClickListener {
            // Navigating only from the profile destination means a second quick tap, made once the
            // sheet is current, does nothing.
            findNavController().currentDestination?.let { destination ->
                if (destination.id == R.id.profileFragment) {
                    findNavController().navigate(
                        ProfileFragmentDirections.openGuestBottomSheet()
                    )
                }
            }
        }
    }

    private fun setUserListeners() {
        binding.menuBtn.setOnClickListener {
            findNavController().currentDestination?.let { destination ->
                if (destination.id == R.id.profileFragment) {
                    findNavController().navigate(
                        ProfileFragmentDirections.openBottomSheet()
                    )
                }
            }
        }
        binding.swipeToRefresh.setOnRefreshListener {
            // Refresh reruns the whole signed-in setup, which rebuilds the adapter, fetches
            // favorites again and re-sets these listeners.
            setUserScreen()
        }
    }

    private fun setupAdapter() {
        // Item clicks come back to onClick below.
        favoritePostsAdapter = FavoritePostsAdapter(listener = this)
        binding.favoritePostsList.apply {
            adapter = favoritePostsAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
    }

    override fun onClick(type: OnClickTypes, postResponse: PostResponse) {
        when (type) {
            OnClickTypes.GO_TO_POST_DETAILS -> {
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileFragmentToPostDetailFragment2(postResponse.id)
                )
            }

            OnClickTypes.UNSAVE_NEWS -> {
                // The item leaves the list only when the removal job completes with no exception
                // or cancellation; otherwise the list is unchanged.
                postViewModel.removeFavoritePost(postResponse.id, postResponse).invokeOnCompletion { cause ->
                    if (cause == null) {
                        favoritePostsAdapter.removeItem(postResponse)
                    }
                }
            }

            else -> requireContext().toast(getString(R.string.an_error_has_occurred_please_try_again))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from a post detail screen.
        postDetailViewModel.clearPostState(true)
        // Refreshes the country field, since the current country may have changed on another
        // screen.
        updateCurrentCountryUI(postViewModel.getCurrentCountry())
    }

    /**
     * Required by the listener interface but does nothing on this screen.
     */
    override fun onCategoryNewsBackPressed() {}

    override fun onAdClick(adsResponse: AdsResponse) {}
}

/*
 * Shows a single post and lets the user save or share it. onViewCreated asks PostDetailViewModel
 * for the post named by the navigation argument, then setObservers waits for its post, error and
 * loading events. Each delivered post goes through bindPost, which fills the views, syncs the
 * saved flag and wires the buttons. isPostSaved is written by bindPost and the favorites observer,
 * and the save button reads it to pick between saving and removing. Both the toolbar back button
 * and the system back action clear the post state before popping the back stack.
 */
package com.fenvitro.android.ui.post_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvitro.android.R
import com.fenvitro.android.base.BaseFragment
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.databinding.FragmentPostDetailBinding
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.ui.UserViewModel
import com.fenvitro.android.utils.extensions.dateFormatToLong
import com.fenvitro.android.utils.extensions.getAbbreviatedTimeSpan
import com.fenvitro.android.utils.extensions.loadImageURL
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.sharePost
import com.fenvitro.android.utils.extensions.showSnackBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PostDetailFragment : Hilt_PostDetailFragment() {

    lateinit var binding: FragmentPostDetailBinding
    private val viewModel: PostDetailViewModel by viewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    /**
     * viewModels() scopes this instance to the fragment, unlike userViewModel, which is shared
     * with the activity.
     */
    private val postViewModel: PostViewModel by viewModels()
    private val args: PostDetailFragmentArgs by navArgs()
    /**
     * Chooses the save button's action: false saves the post, true removes it.
     */
    var isPostSaved: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            FragmentPostDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda is true only when the value is exactly false, so a null connection state does
        // not count as offline.
        binding.emptyView.root.setVisible { networkConnection.value == false }

        // Computed once here, then passed to getPostById and to both clearPostState calls so
        // loading and clearing use the same flag.
        val isFromProfile = findNavController().currentDestination?.id == R.id.profilePostDetails
        viewModel.getPostById(args.postId, isFromProfile)

        binding.backBtn.setOnClickListener {
            viewModel.clearPostState(isFromProfile)
            findNavController().popBackStack()
        }

        onBackButtonClick(isFromProfile)

        setObservers()
    }

    private fun onBackButtonClick(isFromProfile: Boolean) {
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed; it
        // is created enabled, so it takes over back presses while the view is alive.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.clearPostState(isFromProfile)
                    findNavController().popBackStack()
                }
            },
        )
    }

    private fun setListeners(post: PostResponse) = with(binding) {
        saveButton.setOnClickListener {
            // Comparing with false sends both anonymous users and a null user to login.
            if (userViewModel.user?.isAnonymous == false) {
                if (!isPostSaved) {
                    postViewModel.saveFavoritePost(args.postId, post)
                    // The icon changes at once, but isPostSaved does not; it only changes when the
                    // favoritePosts observer reports a new list.
                    binding.saveButton.setImageResource(R.drawable.save_button_enabled)
                } else {
                    postViewModel.removeFavoritePost(args.postId, post)
                    binding.saveButton.setImageResource(R.drawable.save_button)
                }
            } else {
                findNavController().navigate(R.id.action_postDetailFragment_to_loginNavigation)
            }
        }

        shareButton.setOnClickListener {
            // A post without an id is not shared, and no share event is logged.
            val postId = post.id ?: return@setOnClickListener
            requireContext().sharePost(postId)
            userViewModel.logEvent(
                "post_shared",
                "post_shared",
            )
        }
    }

    private fun bindPost(post: PostResponse) = with(binding) {
        imageView.loadImageURL(post.imageUrl)
        // Shows only the first category, uppercased after a '#'; for example, "tech" becomes
        // "#TECH".
        buttonCategories.text = "#${post.categories?.firstOrNull()?.name?.uppercase()}"
        title.text = post.title
        description.text = post.subTitle
        logo.loadImageURL(post.source?.sourceImage)
        website.text = post.source?.name
        publishedDate.text =
            post.publishedDate?.dateFormatToLong().getAbbreviatedTimeSpan()

        postDetailParent.setOnClickListener {
            findNavController().navigate(
                PostDetailFragmentDirections.postToDetails(post.originalPostUrl ?: post.source?.url ?: ""),
            )
        }

        // isPostSaved starts from post.isFavorite, like the icon, then follows the favorites list
        // by equality with this post.
        isPostSaved = post.isFavorite
        postViewModel.favoritePosts.observe(viewLifecycleOwner) {
            isPostSaved = it.contains(post)
        }

        setListeners(post)
    }

    private fun setObservers() {
        viewModel.post.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { post ->
                bindPost(post)
                // This runs after bindPost and sets the save icon from post.isFavorite, not from
                // the favorites list.
                if (post.isFavorite) {
                    binding.saveButton.setImageResource(R.drawable.save_button_enabled)
                } else {
                    binding.saveButton.setImageResource(R.drawable.save_button)
                }
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                binding.root.showSnackBar(message)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { isLoading ->
                with(binding) {
                    // Loading shows the shimmer placeholder and hides the content; when loading
                    // ends, the shimmer stops and the content is shown again.
                    if (isLoading) {
                        shimmerLayoutPostDetails.startShimmer()
                        shimmerLayoutPostDetails.setVisible { true }
                        postDetailParent.setVisible { false }
                    } else {
                        shimmerLayoutPostDetails.stopShimmer()
                        shimmerLayoutPostDetails.setVisible { false }
                        postDetailParent.setVisible { true }
                    }
                }
            }
        }
    }
}

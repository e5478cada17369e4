/*
 * Loads a post for the detail screen and publishes it as a one-shot Event, reusing a copy held in
 * the SavedStateHandle when there is one. Two slots are kept, chosen by isFromProfile: one for
 * posts opened from a profile, one for posts opened from search. Repository results pass through
 * handlePostDetailsCollection, which drives the base class loading and error events and refills
 * the matching slot on success, while clearPostState empties a slot.
 */
package com.fenvitro.android.ui.post_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenvitro.android.base.BaseViewModel
import com.fenvitro.android.base.Event
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.repository.post_repository.PostRepository
import com.fenvitro.android.utils.Resource
import com.fenvitro.android.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PostDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val postRepository: PostRepository,
) : BaseViewModel() {

    companion object {
        const val SEARCH_POST_DETAILS_TAG = "SEARCH_POST_DETAILS_TAG"
        const val PROFILE_POST_DETAILS_TAG = "PROFILE_POST_DETAILS_TAG"
    }

    private val _post = MutableLiveData<Event<PostResponse>>()
    val post: LiveData<Event<PostResponse>> = _post

    fun getPostById(postId: String, isFromProfile: Boolean) =
        viewModelScope.launch {
            val tag = if (isFromProfile) PROFILE_POST_DETAILS_TAG else SEARCH_POST_DETAILS_TAG
            // Checks for a non-null value as well as the key, because clearPostState stores null
            // instead of removing the key, so a cleared slot still exists but must lead to a fresh
            // fetch.
            if (savedStateHandle.contains(tag) &&
                savedStateHandle.get<PostResponse>(tag) != null
            ) {
                // If the slot reads null here, the coroutine ends without publishing anything.
                _post.value = Event(savedStateHandle.get<PostResponse>(tag) ?: return@launch)
            } else {
                postRepository.getPostById(
                    postId
                ).collect {
                    // Every emitted Resource is handled in order on this coroutine.
                    handlePostDetailsCollection(it, isFromProfile)
                }
            }
        }

    private fun handlePostDetailsCollection(
        postResponse: Resource<PostResponse>,
        isFromProfile: Boolean
    ) {
        when (postResponse.status) {
            Status.SUCCESS -> {
                _loading.value = false.toEvent()
                // A SUCCESS without data stops after clearing loading, so neither the published
                // post nor the saved slot changes.
                val postDetails = postResponse.data ?: return
                _post.value = Event(postDetails)
                val searchPostDetails: PostResponse? =
                    savedStateHandle[SEARCH_POST_DETAILS_TAG]
                val profilePostDetails: PostResponse? =
                    savedStateHandle[PROFILE_POST_DETAILS_TAG]
                // Whether or not the slot already held a post, it ends up holding this latest one,
                // so a later call from the same origin reads it back without a fetch.
                if (isFromProfile) {
                    // if loading post from profile anyway
                    if (profilePostDetails == null) {
                        savedStateHandle[PROFILE_POST_DETAILS_TAG] = postDetails
                    } else
                        savedStateHandle[PROFILE_POST_DETAILS_TAG] = postDetails
                } else {
                    // when not loaded from profile
                    if (searchPostDetails == null) {
                        savedStateHandle[SEARCH_POST_DETAILS_TAG] = postDetails
                    } else
                        savedStateHandle[SEARCH_POST_DETAILS_TAG] = postDetails
                }
            }
            Status.ERROR -> {
                // A missing message becomes an empty string, so observers always receive non-null
                // error text.
                _error.value = Event(postResponse.message ?: "")
                _loading.value = false.toEvent()
            }
            Status.LOADING -> {
                _loading.value = true.toEvent()
            }
        }
    }

    fun clearPostState(isFromProfile: Boolean) {
        if (isFromProfile) {
            // Leaves the key in place with a null value, which getPostById treats the same as an
            // empty slot.
            savedStateHandle[PROFILE_POST_DETAILS_TAG] = null
        } else {
            savedStateHandle[SEARCH_POST_DETAILS_TAG] = null
        }
    }
}

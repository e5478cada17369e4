/*
 * Holds screen state for post lists, favorites and country choice, exposed as read-only LiveData
 * over private mutable copies. Repository flows emit Resource values whose status (LOADING,
 * SUCCESS, ERROR) each collector maps onto these LiveData and onto the inherited _loading and
 * _error. One-shot values are wrapped in Event, while favoritePosts and isPostSaved hold plain
 * values. Favorite lists load from the network when connected and from locally stored posts
 * otherwise, and saveUserPosts replaces that stored copy. The current country is read and written
 * straight through shared preferences with no in-memory cache.
 */
package com.fenvitro.android.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvitro.android.base.BaseViewModel
import com.fenvitro.android.base.Event
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigs
import com.fenvitro.android.data.model.Country
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.UserProfileEntity
import com.fenvitro.android.repository.post_repository.PostRepository
import com.fenvitro.android.repository.user_repository.UserRepository
import com.fenvitro.android.utils.Resource
import com.fenvitro.android.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class PostViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val postRepository: PostRepository,
    private val sharedPreferencesConfigs: SharedPreferencesConfigs
) : BaseViewModel() {

    private val _favoritePosts: MutableLiveData<List<PostResponse>> = MutableLiveData()
    val favoritePosts: LiveData<List<PostResponse>> get() = _favoritePosts

    private val _posts: MutableLiveData<Event<List<PostResponse>>> = MutableLiveData()
    val posts: LiveData<Event<List<PostResponse>>> get() = _posts

    private val _isPostSaved: MutableLiveData<Boolean> = MutableLiveData()
    val isPostSaved: LiveData<Boolean> get() = _isPostSaved

    private val _favoritePostError: MutableLiveData<Event<String>> = MutableLiveData()
    val favoritePostError: LiveData<Event<String>> get() = _favoritePostError

    private val _countries: MutableLiveData<Event<List<Country>?>> = MutableLiveData()
    val countries: LiveData<Event<List<Country>?>> get() = _countries

    var lastImpressionPosition: Int = -1

    /**
     * The connected path reports progress through _loading, while the offline path sets only
     * _posts and leaves favoritePosts and loading untouched.
     */
    fun getFavoritePosts(isConnected: Boolean) = viewModelScope.launch {
        if (isConnected) {
            userRepository.getFavoritePosts()
                .collect {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // On SUCCESS the same content list goes both to posts as a one-shot
                            // Event and to favoritePosts as lasting state. If content is null,
                            // neither is set and loading is not cleared.
                            it.data?.content?.let { postList ->
                                _posts.value = Event(postList)
                            }
                            it.data?.content?.let { postList ->
                                _favoritePosts.value = postList
                                _loading.value = toEvent(false)
                            }
                        }

                        Status.ERROR -> {
                            // When the error carries no message, favoritePostError is set to null
                            // rather than to an Event.
                            _favoritePostError.value = it.message?.let { message ->
                                toEvent(message)
                            }
                            _loading.value = toEvent(false)
                        }

                        Status.LOADING -> {
                            _loading.value = toEvent(true)
                        }
                    }
                }
        } else {
            // Offline: show the posts stored locally
            val localUserPosts =
                userRepository.getUserPosts().map { post ->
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
            // Stored entities are copied field by field into PostResponse, the reverse of the
            // mapping in saveUserPosts.
            _posts.value = Event(localUserPosts)
        }
    }

    fun saveUserPosts(posts: List<PostResponse>) = viewModelScope.launch {
        // clearUserPosts starts its own coroutine, so join waits for the clear to finish before
        // saving; without it the clear could run after the save and wipe the new list.
        clearUserPosts().join()
        userRepository.saveUserPosts(posts.map { post ->
            UserProfileEntity(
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
        })
    }

    fun clearUserPosts() = viewModelScope.launch {
        userRepository.clearUserPosts()
    }

    fun saveFavoritePost(postId: String, postResponse: PostResponse) = viewModelScope.launch {
        userRepository.saveFavoritePost(postId).collect {
            handleFavoritePostFlowCollection(it, true)
            if (it.status == Status.SUCCESS) {
                // A new list is built each time so observers receive a fresh instance, and a null
                // value starts from empty. Example: favorites [A], saving B gives [A, B]. No
                // duplicate check is made, so saving A again gives [A, B, A].
                _favoritePosts.value = (_favoritePosts.value?.toMutableList() ?: mutableListOf())
                    .apply {
                        add(postResponse)
                    }
            }
        }
    }

    fun removeFavoritePost(postId: String, postResponse: PostResponse) = viewModelScope.launch {
        userRepository.removeFavoritePost(postId).collect {
            handleFavoritePostFlowCollection(it, false)
            if (it.status == Status.SUCCESS) {
                _favoritePosts.value =
                    (_favoritePosts.value?.toMutableList() ?: mutableListOf()).apply {
                        // remove drops only the first element equal to postResponse, and the list
                        // is unchanged if none matches.
                        remove(postResponse)
                    }
            }
        }
    }

    /**
     * The countries property already compiles to a JVM getter named getCountries, so this function
     * is given another JVM name to avoid a signature clash.
     */
    @JvmName("fetchCountries")
    fun getCountries() = viewModelScope.launch {
        postRepository.getCountries().collect {
            when (it.status) {
                Status.SUCCESS -> _countries.value = Event(it.data)
                // A null error message falls back to a fixed text. LOADING is ignored, so fetching
                // countries shows no loading indicator.
                Status.ERROR -> _error.value = Event(it.message ?: "Gabim, provoni perseri!")
                Status.LOADING -> Unit
            }
        }
    }

    fun setCurrentCountry(country: Country) {
        sharedPreferencesConfigs.setCurrentCountry(country)
    }

    /**
     * Renamed on the JVM for the same reason: its default getter would clash with
     * getCurrentCountry(). Each access reads preferences again.
     */
    @get:JvmName("currentCountryValue") val currentCountry: Country get() = getCurrentCountry()

    fun getCurrentCountry(): Country {
        return sharedPreferencesConfigs.getCurrentCountry()
    }

    /**
     * saved tells which action produced the result, so a successful removal sets isPostSaved to
     * false and a successful save sets it to true.
     */
    private fun handleFavoritePostFlowCollection(result: Resource<ResponseBody?>, saved: Boolean) {
        when (result.status) {
            Status.SUCCESS -> {
                _isPostSaved.value = saved
                _loading.value = toEvent(false)
                Log.d("favorite post", "handleFavoritePostFlowCollection: success")
            }

            Status.ERROR -> {
                // Errors from saving or removing go to favoritePostError, not to the inherited
                // _error.
                _favoritePostError.value = Event(result.message.toString())
                _loading.value = toEvent(false)
                Log.d(
                    "favorite post",
                    "handleFavoritePostFlowCollection: " + _error + " "
                )
            }

            Status.LOADING -> Log.d("favorite post", "handleFavoritePostFlowCollection: loading")
        }
    }
}

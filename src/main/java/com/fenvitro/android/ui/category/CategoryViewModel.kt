/*
 * Loads content categories for a screen, publishes them through LiveData with loading and error
 * events, and reads or opens the app's system notification settings. getCategories picks one of
 * three sources: the repository's flow when online and refreshing or when nothing is cached, the
 * SavedStateHandle copy when online otherwise, and the repository's offline store when
 * disconnected. saveCategories runs clearCategories and waits for it to finish before writing.
 */
package com.fenvitro.android.ui.category

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenvitro.android.base.BaseViewModel
import com.fenvitro.android.base.Event
import com.fenvitro.android.data.model.ContentCategory
import com.fenvitro.android.repository.post_repository.PostRepository
import com.fenvitro.android.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val postRepository: PostRepository
) : BaseViewModel() {

    /**
     * Each list is wrapped in Event, as the inherited loading and error values are.
     */
    private val _categoryList = MutableLiveData<Event<List<ContentCategory>>>()
    val categoryList: LiveData<Event<List<ContentCategory>>>
        get() = _categoryList

    private val _notificationEnabled = MutableLiveData<Boolean>()
    val notificationEnabled: MutableLiveData<Boolean>
        get() = _notificationEnabled

    /**
     * Returns the launched Job. Connectivity is checked first, so with refresh=true and
     * isConnected=false the offline categories are published and refresh is ignored.
     */
    fun getCategories(refresh: Boolean, isConnected: Boolean) = viewModelScope.launch {
        if (isConnected) {
            if (refresh || !savedStateHandle.contains(CATEGORIES_TAG)) {
                // LOADING sets loading to true, and SUCCESS or ERROR set it back to false.
                postRepository.getCategories().collect {
                    when (it.status) {
                        Status.SUCCESS -> {
                            _loading.value = Event(false)
                            // A null response or null content becomes an empty list, which is
                            // still published.
                            val data: List<ContentCategory> = it.data?.content ?: emptyList()
                            _categoryList.value = Event(data)
                            // Only nonempty lists are cached, so an empty result leaves the key
                            // absent and the next non-refresh call fetches again.
                            if (data.isNotEmpty()) {
                                savedStateHandle[CATEGORIES_TAG] = data
                            }
                        }
                        Status.ERROR -> {
                            // A null message yields an empty-string error event.
                            _error.value = Event(it.message ?: "")
                            _loading.value = Event(false)
                        }
                        Status.LOADING -> {
                            _loading.value = Event(true)
                        }
                    }
                }
            } else {
                // Reuse the categories cached in the saved state
                val categories: List<ContentCategory>? = savedStateHandle.get<List<ContentCategory>>(
                    CATEGORIES_TAG
                )
                // A cached but empty list publishes nothing, leaving the previous value in place.
                if (!categories.isNullOrEmpty()) {
                    _categoryList.value = Event(categories)
                }
            }
        } else {
            _categoryList.value = Event(postRepository.getOfflineCategories())
        }
    }

    fun saveCategories(categories: List<ContentCategory>) = viewModelScope.launch {
        // join makes saving start only after the clearing coroutine has finished.
        clearCategories().join()
        postRepository.saveCategories(categories)
    }

    fun clearCategories() = viewModelScope.launch {
        postRepository.clearCategories()
    }

    fun openNotificationSettings(context: Context) {
        val intent = Intent()
        when {
            // On API 26 and above the package goes in EXTRA_APP_PACKAGE, while older releases get
            // plain "app_package" and "app_uid" extras instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    context.packageName
                )
            }
            else -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
        }
        context.startActivity(intent)
    }

    fun updateNotificationState(context: Context) {
        // The value reflects the moment of the call and does not update itself when settings
        // change.
        _notificationEnabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    companion object {
        /**
         * Key for the saved-state cache that getCategories reads and writes.
         */
        const val CATEGORIES_TAG = "categories"
    }
}

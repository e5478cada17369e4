/*
 * Tracks which news sources the user has picked and whether all sources are checked. Both states
 * start from shared preferences, live in LiveData while the screen is in use, and go back to
 * preferences only when the persist methods are called explicitly. The available sources come from
 * the post repository through getSources, which also drives the inherited loading and error
 * events.
 */
package com.fenvitro.android.ui.sourceselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvitro.android.base.BaseViewModel
import com.fenvitro.android.base.Event
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigs
import com.fenvitro.android.data.model.SourceResponse
import com.fenvitro.android.repository.post_repository.PostRepository
import com.fenvitro.android.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SourceSelectionViewModel @Inject constructor(
    private val postRepository: PostRepository,
    private val sourceConfigs: SharedPreferencesConfigs
) : BaseViewModel() {


    private val _sources = MutableLiveData<Event<List<SourceResponse>>>()
    val sources: LiveData<Event<List<SourceResponse>>>
        get() = _sources

    /**
     * Read once, at construction, from preferences. The saved set becomes a list, so the initial
     * order is the set's iteration order.
     */
    private val _sourceIdList = MutableLiveData<List<String>>(getSourceListSharedPref().toMutableList())
    val sourceIdList: LiveData<List<String>>
        get() = _sourceIdList

    private val _isAllSourceCheckedValue = MutableLiveData<Boolean>(isAllSourcesCheckedSharedPref())
    val isAllSourceCheckedValue: LiveData<Boolean>
        get() = _isAllSourceCheckedValue

    fun setIsAllSourceCheckedValue(checked: Boolean) = _isAllSourceCheckedValue.setValue(checked)


    fun setSourceIdList(sourceIds: List<String>) = _sourceIdList.setValue(sourceIds)

    fun addSourceToList(item: SourceResponse) {
        val list = _sourceIdList.value?.toMutableList() ?: mutableListOf()
        // Duplicates are not checked, so adding the same source twice stores its id twice. A null
        // id is stored as an empty string.
        list.add(item.id ?: "")
        _sourceIdList.setValue(list)
    }

    fun removeSourceFromList(item: SourceResponse) {
        val mutableList = _sourceIdList.value?.toMutableList() ?: mutableListOf()

        if(mutableList.isNotEmpty()) {
            // Only the first matching id is removed; for ["a","b","a"], removing "a" leaves
            // ["b","a"].
            mutableList.remove(item.id)
        }
        _sourceIdList.setValue(mutableList)
    }

    /**
     * Converting to a set drops duplicate ids before saving.
     */
    fun setSourceListToSharedPref(list: List<String>) {
        sourceConfigs.saveSourcesIdList(list.toSet())
    }

    fun getSourceListSharedPref(): Set<String> {
        return sourceConfigs.getSavedSourcesIdList()
    }


    fun setIsAllSourcesCheckedSharedPref(checked: Boolean) {
        sourceConfigs.setIsAllSourcesChecked(checked)
    }

    fun isAllSourcesCheckedSharedPref(): Boolean {
        return sourceConfigs.isAllSourcesChecked()
    }

    fun setIsAppFirstLaunched(isFirstLaunched: Boolean) {
        sourceConfigs.setIsAppFirstLaunched(isFirstLaunched)
    }

    fun isAppFirstLaunched(): Boolean {
        return sourceConfigs.isAppFirstLaunched()
    }

    /**
     * Resets the in-memory LiveData and the saved preferences together, so a later reload from
     * preferences matches what the screen shows.
     */
    fun clearSourceState() {
        setIsAllSourceCheckedValue(false)
        setIsAllSourcesCheckedSharedPref(false)
        setSourceIdList(listOf())
        setSourceListToSharedPref(listOf())
    }

    fun getSources(country: String): Job =
        viewModelScope.launch {
            // Each emitted Resource updates LiveData with setValue. This works because
            // viewModelScope runs on the main thread.
            postRepository.getSources(country).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        // Loading is cleared before the sources are posted, so observers never see
                        // data while the spinner is still on. Null data or content becomes an
                        // empty list.
                        _loading.value = Event(false)
                        val data = result.data?.content ?: listOf()
                        _sources.setValue(Event(data))
                    }
                    Status.ERROR -> {
                        // A null message is reported as an empty string. The error is posted
                        // before loading is turned off.
                        _error.value = Event(result.message ?: "")
                        _loading.value = Event(false)
                    }
                    Status.LOADING -> {
                        _loading.value = Event(true)
                    }
                }
            }
        }
}

/*
 * Holds error and loading LiveData streams for ViewModels, each value wrapped in Event, with
 * helpers to wrap Booleans, Strings or any value.
 */
package com.fenvitro.android.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base class for ViewModels.
 */

abstract class BaseViewModel : ViewModel() {
    /**
     * Subclasses post here; views observe the read-only getters below.
     */
    val _error: MutableLiveData<Event<String>> = MutableLiveData()
    val _loading: MutableLiveData<Event<Boolean>> = MutableLiveData()

    //getters
    val error: LiveData<Event<String>> get() = _error
    val loading: LiveData<Event<Boolean>> get() = _loading

    fun Boolean.toEvent(): Event<Boolean> {
        return Event(this)
    }

    fun <T> toEvent(value: T): Event<T> = Event(value)

    fun String.toEvent(): Event<String> {
        return Event(this)
    }
}

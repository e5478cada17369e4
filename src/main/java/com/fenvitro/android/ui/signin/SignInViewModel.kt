/*
 * Runs sign-in for the UI by collecting the repository's sign-in flow in viewModelScope and
 * turning each resource status into LiveData events. Loading and error go through the inherited
 * _loading and _error, and success goes to successfulAuthentication.
 */
package com.fenvitro.android.ui.signin

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvitro.android.base.BaseViewModel
import com.fenvitro.android.base.Event
import com.fenvitro.android.repository.user_repository.UserRepository
import com.fenvitro.android.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Only ever set to true, on a SUCCESS status; observers read it through the read-only property
     * below.
     */
    private val _successfulAuthentication = MutableLiveData<Event<Boolean>>()
    val successfulAuthentication: LiveData<Event<Boolean>>
        get() = _successfulAuthentication

    /**
     * Returns the launched Job so a caller can cancel or join it; each call starts its own
     * collection, so repeated calls run side by side.
     */
    fun signIn(
        email: String,
        password: String
    ): Job = viewModelScope.launch {
        userRepository.signIn(email, password).collect { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    _loading.value = false.toEvent()
                    _successfulAuthentication.value = true.toEvent()
                    Log.d(TAG, "success")
                }
                Status.ERROR -> {
                    _loading.value = false.toEvent()
                    // A null message sets _error to null instead of leaving the old value.
                    _error.value = resource.message?.toEvent()
                    Log.d(TAG, "error")
                }
                Status.LOADING -> {
                    _loading.value = true.toEvent()
                    Log.d(TAG, "loading")
                }
            }
        }
    }

    companion object {
        private const val TAG = "login"
    }
}

/*
 * Exposes the signed-in Firebase account to the UI by reading name, email and login state directly
 * from FirebaseAuth. Password, account and name changes go to UserRepository, and the class also
 * wraps a few shared-preference flags and event logging. Observers of nameChanged receive new
 * names in two cases: after a user reload, or after a successful changeName emission forces an ID
 * token refresh. Once FirebaseAuth has cleared the session, signOut sets its LiveData to true.
 */
package com.fenvitro.android.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.fenvitro.android.base.BaseViewModel
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigs
import com.fenvitro.android.firebase.FirebaseEventLogger
import com.fenvitro.android.repository.user_repository.UserRepository
import com.fenvitro.android.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val auth: FirebaseAuth,
    private val sharedPreferencesConfigs: SharedPreferencesConfigs,
    private val firebaseEventLogger: FirebaseEventLogger
) : BaseViewModel() {

    private val _nameChanged = MutableLiveData<String>()
    val nameChanged: LiveData<String> get() = _nameChanged

    private val _signOut = MutableLiveData(false)
    val signOut: LiveData<Boolean> = _signOut

    /**
     * Empty when no user is signed in or the account has no display name.
     */
    val name: String
        get() = user?.displayName ?: ""

    /**
     * Nothing happens when no user is signed in, and a failed reload is not reported.
     */
    fun reloadUser() {
        auth.currentUser?.reload()?.addOnSuccessListener {
            _nameChanged.value = user?.displayName
        }
    }

    val user: FirebaseUser?
        get() = auth.currentUser

    /**
     * Anonymous accounts count as logged out, so only a non-anonymous current user gives true.
     */
    fun isUserLoggedIn(): Boolean =
        auth.currentUser != null && auth.currentUser?.isAnonymous == false

    /**
     * The flag is set only if auth.signOut returns without a FirebaseException, and it is never
     * reset to false here.
     */
    fun signOut() = viewModelScope.launch {
        try {
            auth.signOut()
            _signOut.value = true
        } catch (e: FirebaseException) {
            Log.d("viewmodel", "signOut: $e")
        }
    }

    fun changePassword(oldPassword: String, newPassword: String) =
        userRepository.changePassword(oldPassword, newPassword)

    fun deleteAccount(password: String) =
        userRepository.deleteAccount(password)

    /**
     * The returned flow is cold, so this side effect runs only while the caller collects it. On a
     * SUCCESS emission the ID token is force-refreshed first, and the display name is published
     * once that refresh completes, whether it succeeded or not.
     */
    fun changeName(fullName: String) = userRepository.changeName(fullName).onEach {
        if (it.status == Status.SUCCESS) {
            auth.currentUser?.getIdToken(true)?.addOnCompleteListener {
                _nameChanged.value = auth.currentUser?.displayName
            }
        }
    }

    fun forgotPassword(email: String) = userRepository.forgotPassword(email)

    fun getUser(userId: String) = userRepository.getUser(userId)

    /**
     * Empty when signed out or when the account has no email.
     */
    val email: String
        get() = user?.email ?: ""

    fun removeSourcesSharedPref() = sharedPreferencesConfigs.removeSavedSourcesIdList()

    fun isAppFirstLaunched() = sharedPreferencesConfigs.isAppFirstLaunched()

    fun shouldShowUpdateDialog() = sharedPreferencesConfigs.shouldShowUpdateDialog()
    fun setShouldShowUpdateDialog(shouldShow: Boolean) =
        sharedPreferencesConfigs.setShouldShowUpdateDialog(shouldShow)

    fun logEvent(eventName: String, value: String) = firebaseEventLogger.logEvent(eventName, value)

}

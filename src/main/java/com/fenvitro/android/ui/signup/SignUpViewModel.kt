/*
 * Passes a registration request straight to the user repository and exposes its result stream
 * unchanged. Collecting the stream and reacting to its states is left to the caller.
 */
package com.fenvitro.android.ui.signup

import com.fenvitro.android.base.BaseViewModel
import com.fenvitro.android.repository.user_repository.UserRepository
import com.fenvitro.android.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * The returned Flow is not collected here, so the request runs only when a caller collects it.
     */
    fun register(
        fullName: String,
        email: String,
        password: String
    ): Flow<Resource<ResponseBody>> = userRepository.register(fullName, email, password)
}

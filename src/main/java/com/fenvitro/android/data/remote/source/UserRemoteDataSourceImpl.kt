/*
 * Wraps user-account operations in flows of Resource values. Sign-in calls FirebaseAuth directly
 * and builds its own flow, emitting loading and then either success or error. Every other
 * operation hands a UserService call to the inherited handleFlowResponse, which builds the
 * resulting flow. Each operation builds its request by filling only the UserRequest fields that
 * operation uses and leaving the rest null.
 */
package com.fenvitro.android.data.remote.source

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PasswordRequest
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.data.model.UserRequest
import com.fenvitro.android.data.model.UserResponse
import com.fenvitro.android.data.remote.service.UserService
import com.fenvitro.android.utils.Resource
import com.fenvitro.android.utils.network.await
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

class UserRemoteDataSourceImpl @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val userService: UserService
) : UserRemoteDataSource, BaseRemoteDataSource() {

    /**
     * The returned flow is cold, so nothing reaches Firebase until it is collected, and each new
     * collection repeats the sign-in.
     */
    override suspend fun signIn(email: String, password: String): Flow<Resource<FirebaseUser>> {
        return flow {
            emit(Resource.loading())
            try {
                // Suspends until the sign-in completes; an exception thrown here is turned into an
                // error Resource below instead of escaping the flow.
                val data = firebaseAuth.signInWithEmailAndPassword(email, password).await()
                // The user on the result is nullable, and a null user is still emitted as a
                // success.
                emit(Resource.success(data.user))
            } catch (e: Exception) {
                // An exception without a message produces an error whose message is the empty
                // string and whose data is null.
                emit(Resource.error(e.message ?: "", null))
            }
        }
    }

    override fun register(fullName: String, email: String, password: String): Flow<Resource<ResponseBody>> =
        handleFlowResponse {
            // The UserRequest arguments are positional, so swapping them would silently put values
            // into the wrong fields; here the fourth is always null.
            userService.register(
                user = UserRequest(
                    fullName,
                    email,
                    password,
                    null
                )
            )
        }

    override fun changePassword(oldPassword: String, newPassword: String): Flow<Resource<ResponseBody>> =
        handleFlowResponse {
            userService.changePassword(
                passwordRequest = PasswordRequest(
                    oldPassword = oldPassword,
                    newPassword = newPassword
                )
            )
        }

    override fun deleteAccount(password: String): Flow<Resource<ResponseBody>> =
        handleFlowResponse {
            // Only the third argument, the password, is sent to confirm the deletion.
            userService.deleteAccount(
                user = UserRequest(
                    null,
                    null,
                    password,
                    null
                )
            )
        }

    override fun changeName(fullName: String): Flow<Resource<ResponseBody>> =
        handleFlowResponse {
            // Only the first argument, the new name, is set.
            userService.changeName(
                user = UserRequest(
                    fullName,
                    null,
                    null,
                    null
                )
            )
        }

    override fun forgotPassword(email: String): Flow<Resource<ResponseBody>> =
        handleFlowResponse {
            // Only the second argument, the email, is set, since no password is known yet.
            userService.forgotPassword(
                user = UserRequest(
                    null,
                    email,
                    null,
                    null
                )
            )
        }

    override fun getUser(userId: String): Flow<Resource<UserResponse>> =
        handleFlowResponse {
            // This request carries no body; the user is selected by the id alone.
            userService.getUser(userId)
        }

    override fun saveFavoritePost(postId: String): Flow<Resource<ResponseBody>> =
        handleFlowResponse {
            userService.saveFavoritePost(postId)
        }

    override fun getFavoritePosts(): Flow<Resource<GeneralResponse<PostResponse>>> =
        handleFlowResponse {
            userService.getFavoritePosts()
        }

    override fun removeFavoritePost(postId: String): Flow<Resource<ResponseBody>> =
        handleFlowResponse {
            userService.removeFavoritePost(postId)
        }
}

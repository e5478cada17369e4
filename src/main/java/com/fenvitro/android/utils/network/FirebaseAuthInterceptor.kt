/*
 * Attaches a Firebase ID token as a Bearer Authorization header to each outgoing OkHttp request.
 * intercept takes the signed-in user, or signs one in anonymously, then gets a token from getToken
 * and a rebuilt request from getNewRequest. A 401 reply triggers one retry with a force-refreshed
 * token. If no user or token can be had, or an exception is caught, the original request goes out
 * unchanged. Tasks.await blocks the calling thread while Firebase answers.
 */
package com.fenvitro.android.utils.network

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FirebaseAuthInterceptor : Interceptor, CoroutineScope by CoroutineScope(Dispatchers.IO) {
    private var currentIdToken: String? = null
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            var user = FirebaseAuth.getInstance().currentUser

            // Without a signed-in user, fall back to an anonymous one
            if (user == null) {
                user = signInAnonymously()
                // If anonymous sign-in also fails, the request is sent with no Authorization
                // header.
                if (user == null) return chain.proceed(request)
            }

            val idToken = getToken(user) ?: return chain.proceed(request)

            val newRequest = getNewRequest(request, idToken)
            val response = chain.proceed(newRequest)

            // Retry once with a refreshed token if the server rejects the current one
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // The rejected response is closed before proceeding again, so its body and
                // connection are released.
                response.close()
                val newIdToken = getToken(user!!, true)
                if (newIdToken == null) {
                    // If the refresh returns no token, the original unauthenticated request is
                    // sent.
                    return chain.proceed(request)
                }
                val newAuthenticatedRequest = getNewRequest(request, newIdToken)
                return chain.proceed(newAuthenticatedRequest)
            }
            return response
        } catch (e: Exception) {
            Log.e("AuthInterc", e.message ?: "Something went wrong")
        }
        return chain.proceed(request)
    }

    private fun signInAnonymously(): FirebaseUser? {
        var user: FirebaseUser? = null
        try {
            val result = FirebaseAuth.getInstance()
                .signInAnonymously()
            Tasks.await(result)
            user = result.result?.user
        } catch (e: Exception) {
            Log.e("AuthInterceptor", "Failed to sign in anonymously: ${e.message}")
        }
        return user
    }

    private fun getNewRequest(request: Request, idToken: String): Request {
        return request.newBuilder()
            .addHeader("Authorization", "Bearer $idToken")
            .build()
    }

    private fun getToken(user: FirebaseUser, forceRefresh: Boolean = false): String? {
        // currentIdToken only picks the refresh flag. The first call, with nothing cached, and
        // every forced call use getIdToken(true). Later calls use getIdToken(false), and each call
        // overwrites the cache.
        return if (currentIdToken == null || forceRefresh) {
            val idTokenTask = user.getIdToken(true)
            currentIdToken = Tasks.await(idTokenTask).token
            Log.d("TAG", "new token fetched")
            currentIdToken
        } else {
            val idTokenTask = user.getIdToken(false)
            currentIdToken = Tasks.await(idTokenTask).token
            Log.d("TAG", "old token reused")
            currentIdToken
        }
    }

}

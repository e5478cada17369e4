/*
 * Checks the OkHttp interceptor that puts the current Firebase user's ID token on API calls. The
 * first test follows the token through the running app, from the anonymous guest to an email
 * account, by matching the caller at the end of each BackendServer log line. The second builds the
 * client from NetworkModule directly and records the Authorization header of every attempt with an
 * extra interceptor.
 */
package com.fenvitro.android.utils.network

import android.view.View
import com.fenvitro.android.R
import com.fenvitro.android.di.NetworkModule
import com.fenvitro.android.idleUntil
import com.fenvitro.android.launchMain
import com.fenvitro.android.startBackend
import com.google.firebase.auth.FirebaseAuth
import kotlin.concurrent.thread
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class FirebaseAuthInterceptorTest {

    private fun received(request: String, caller: String) =
        idleUntil { BackendServer.requestLog().any { it.startsWith(request) && it.endsWith(" $caller") } }

    @Test
    fun apiCallsCarryTheIdTokenOfWhoeverIsSignedIn() {
        launchMain().use { controller ->
            val guest = FirebaseAuth.getInstance().currentUser!!
            assertTrue(received("GET /v3/posts?", "anonymous:${guest.uid}"))

            val email = "bearer-${System.nanoTime()}@example.com"
            val user = FirebaseAuth.createAccount(email, "secret1", "Bearer User")!!
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1")
            controller.get().findViewById<View>(R.id.categoryNavigation).performClick()
            assertTrue(received("GET /categories", "user:${user.uid}"))
        }
    }

    @Test
    fun signsInAnonymouslyWhenNobodyIsAndRetriesA401OnceWithAFreshToken() {
        startBackend()
        val sent = mutableListOf<String>()
        val client = NetworkModule.provideOkHttpClient().newBuilder()
            .addInterceptor { chain -> sent += chain.request().header("Authorization").toString(); chain.proceed(chain.request()) }
            .build()
        val url = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "users/self/posts"
        var code = 0
        // Tasks.await in the interceptor refuses the main thread.
        thread { code = client.newCall(Request.Builder().url(url).build()).execute().use { it.code() } }.join()

        val guest = FirebaseAuth.getInstance().currentUser!!
        assertTrue(guest.isAnonymous)
        assertEquals(401, code) // guests have no favourites, whatever the token
        // Two identical log lines show the 401 was retried exactly once under the same anonymous
        // user, and the differing headers show the retry carried a new token.
        assertEquals(2, BackendServer.requestLog().count { it == "GET /users/self/posts anonymous:${guest.uid}" })
        assertNotEquals(sent[0], sent[1])
    }
}

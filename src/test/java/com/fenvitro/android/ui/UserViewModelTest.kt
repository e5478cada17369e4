/*
 * Checks that UserViewModel.isUserLoggedIn is false for the anonymous guest the app starts with,
 * true once a new email user signs in, and false again after sign-out.
 */
package com.fenvitro.android.ui

import androidx.lifecycle.ViewModelProvider
import com.fenvitro.android.launchMain
import com.fenvitro.android.signInNewUser
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserViewModelTest {

    @Test
    fun onlyAnEmailUserCountsAsLoggedIn() = launchMain().use { controller ->
        val viewModel = ViewModelProvider(controller.get())[UserViewModel::class.java]
        val anonymous = viewModel.isUserLoggedIn() to FirebaseAuth.getInstance().currentUser!!.isAnonymous
        signInNewUser()
        val signedIn = viewModel.isUserLoggedIn()
        FirebaseAuth.getInstance().signOut()
        // All three readings are compared as one list, so a failure shows every value at once.
        assertEquals(listOf(false to true, true, false), listOf(anonymous, signedIn, viewModel.isUserLoggedIn()))
    }
}

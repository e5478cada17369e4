/*
 * Drives the forgot-password screen opened from sign-in. A malformed email shows a field error. An
 * unknown address brings back the server's no-such-user toast. An existing account's email returns
 * to sign-in with the check-email toast. The request count only grows by two, which shows the
 * malformed email never reached the backend.
 */
package com.fenvitro.android.ui.forgotpassword

import android.view.View
import com.fenvitro.android.*
import com.fenvitro.android.ui.signin.SignInFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun forgotPasswordChecksTheEmailAndSendsTheRequest() = launchMain().use { controller ->
        val activity = controller.get()
        val requests = { BackendServer.requestLog().count { it.startsWith("POST /users/forgot-password") } }
        val requestsBefore = requests()
        val openForgotPassword = {
            (activity.currentFragment() as SignInFragment).binding.forgotPasswordBtn.tap()
            (activity.currentFragment() as ForgotPasswordFragment).binding
        }
        activity.openSignIn()
        with(openForgotPassword()) {
            emailInput.setText("nobody@example")
            sendBtn.performClick()
            assertEquals(str(R.string.invalid_email), emailInputLayout.error)

            // nanoTime makes the address unique, so no account made earlier can match it.
            emailInput.setText("nobody${System.nanoTime()}@example.com")
            sendBtn.performClick()
            assertTrue(idleUntil { getTextOfLatestToast() == str(R.string.this_user_doesnt_exist) })
            // The error gives back the arrow and system Back.
            assertEquals(View.VISIBLE, forgotPasswordBackBtn.visibility)
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.signInFragment, activity.destination())
        }
        with(openForgotPassword()) {
            // newAccount() supplies the email of an existing account, so this request succeeds.
            emailInput.setText(newAccount())
            sendBtn.performClick()
        }
        // On success the screen navigates back to sign-in by itself.
        assertTrue(idleUntil { activity.destination() == R.id.signInFragment })
        assertEquals(str(R.string.check_email), getTextOfLatestToast())
        assertEquals(requestsBefore + 2, requests())
    }
}

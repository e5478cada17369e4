/*
 * Tests the sign-in screen: the email check, one toast per wrong password that also hands the
 * screen back, and navigation to the profile signed in. It also checks that the app's Task `await`
 * turns a cancelled Task into a CancellationException.
 */
package com.fenvitro.android.ui.signin

import android.view.View
import com.fenvitro.android.*
import com.fenvitro.android.utils.network.await
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun signInChecksTheEmailShowsEachWrongTryOnceAndReturnsSignedIn() = launchMain().use { controller ->
        val activity = controller.get()
        val email = newAccount("Ann Smith")
        with(activity.openSignIn().binding) {
            emailInput.setText("ann@example")
            assertFalse(signInBtn.isEnabled)
            passwordInput.setText("Wrong1pass")
            // The malformed email is reported on the field only when the button is clicked.
            signInBtn.performClick()
            assertEquals(str(R.string.invalid_email), emailInputLayout.error)

            emailInput.setText(email)
            // Each wrong try toasts once (a retry must not replay the last error) and gives the screen back.
            for (tries in 1..2) {
                signInBtn.performClick()
                assertTrue(idleUntil { ShadowToast.shownToastCount() == tries })
                assertEquals(str(R.string.wrong_cred), ShadowToast.getTextOfLatestToast())
                assertTrue(signInBtn.isEnabled && signInBackBtn.visibility == View.VISIBLE)
            }
            passwordInput.setText(TEST_PASSWORD)
            signInBtn.performClick()
        }
        assertTrue(idleUntil { activity.destination() == R.id.profileFragment })
        // Still two toasts: a successful sign-in shows none.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun awaitingACancelledTaskEndsWithACancellation() {
        val cancellation = CancellationTokenSource()
        // The task is tied to the token, so cancelling the token cancels the task.
        val task = TaskCompletionSource<String>(cancellation.token).task
        var outcome: Result<String>? = null
        // MainScope dispatches on the main looper, so the coroutine runs only when the test idles;
        // by then the task is already cancelled. runCatching keeps the thrown exception as the
        // outcome.
        MainScope().launch { outcome = runCatching { task.await() } }
        cancellation.cancel()
        idle()
        assertTrue(outcome?.exceptionOrNull() is CancellationException)
    }
}

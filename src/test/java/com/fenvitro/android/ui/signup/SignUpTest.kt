/*
 * Tests sign-up as reached from sign in. It checks the terms-of-use link and that each rule is
 * reported in order: name, email, password and then the terms checkbox. A successful registration
 * returns to sign in with the email filled in, and a second sign-up with the same email is refused
 * on the spot. send fills all three fields and submits in one step.
 */
package com.fenvitro.android.ui.signup

import com.fenvitro.android.*
import com.fenvitro.android.databinding.FragmentSignUpBinding
import com.fenvitro.android.ui.signin.SignInFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private fun FragmentSignUpBinding.send(name: String, email: String, password: String) {
        fullNameInput.setText(name); emailInput.setText(email); passwordInput.setText(password)
        signUpBtn.tap()
    }

    @Test
    fun signUpChecksItsRulesAndTermsThenHandsTheEmailBackToSignIn() = launchMain().use { controller ->
        val activity = controller.get()
        // A lambda, because sign-up is opened twice: once for the new account and once for the
        // duplicate.
        val openSignUp = {
            (activity.currentFragment() as SignInFragment).binding.createAccBtn.tap()
            (activity.currentFragment() as SignUpFragment).binding
        }
        activity.openSignIn()
        openSignUp().termsOfUseBtn.tap()
        assertEquals(R.id.signUpDetailsFragment, activity.destination())
        assertEquals("https://portal.example/terms-of-use", activity.argument("url"))
        // Popping the terms page returns to sign-up before the field checks start.
        activity.navController()!!.popBackStack()
        idle()

        // nanoTime keeps the email unused, so the first registration can succeed on every run.
        val email = "new${System.nanoTime()}@example.com"
        with((activity.currentFragment() as SignUpFragment).binding) {
            // The name error is the one shown, even though the email and password are wrong too.
            send("Ann 2", "ann@example", "short")
            assertEquals(str(R.string.name_must_contain_only_letters), fullNameInputLayout.error)
            send("Ann Smith", "ann@example", "short")
            assertEquals(str(R.string.invalid_email), emailInputLayout.error)
            send("Ann Smith", email, "password1")
            assertEquals(str(R.string.pasword_hint_validation), passwordInputLayout.error)
            // With every field valid, the unchecked terms box is the only thing stopping
            // registration, and it is reported as a toast.
            send("Ann Smith", email, TEST_PASSWORD)
            assertEquals(str(R.string.please_accept_our_terms_and_conditions), getTextOfLatestToast())
            termsAndAgreementsCheckbox.isChecked = true
            send("Ann Smith", email, TEST_PASSWORD)
        }
        assertTrue(idleUntil { activity.destination() == R.id.signInFragment })
        assertEquals(str(R.string.you_are_successfully_registered), getTextOfLatestToast())
        assertEquals("Ann Smith", FirebaseAuth.findByEmail(email)!!.displayName)
        // The registered email comes back already filled in on sign in.
        assertEquals(email, (activity.currentFragment() as SignInFragment).binding.emailInput.text.toString())

        with(openSignUp()) {
            termsAndAgreementsCheckbox.isChecked = true
            // Same email with another name: registration is refused, and the screen stays on
            // sign-up.
            send("Bea Jones", email, TEST_PASSWORD)
        }
        assertTrue(idleUntil { getTextOfLatestToast() == str(R.string.this_user_already_exists) })
        assertEquals(R.id.signUpFragment, activity.destination())
    }
}

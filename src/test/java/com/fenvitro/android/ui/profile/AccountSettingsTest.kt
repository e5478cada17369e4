/*
 * Tests the three account screens reached from a signed-in user's profile menu: change name,
 * change password and delete account. fromMenu signs in a fresh user, opens the menu item and
 * hands the screen to the test body. Each body first sends inputs that must fail, checking the
 * field error or toast each one leaves, then a valid input. Afterwards it checks the backend
 * request count, the final toast and the auth state.
 */
package com.fenvitro.android.ui.profile

import android.view.View
import com.fenvitro.android.*
import com.fenvitro.android.ui.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    /** A new user signed in opens the profile menu, taps [item] and runs [test] on the screen it opens. */
    private inline fun <reified T> fromMenu(item: Int, test: (MainActivity, String, T) -> Unit) = launchMain().use { controller ->
        val activity = controller.get()
        // A new user per test keeps earlier runs from affecting the name and password checks; the
        // name given here is the one the same-name case repeats.
        val uid = signInNewUser("Ann Smith").uid
        // The menu's items are looked up through topView, not through the profile's own views.
        activity.openProfile().binding.menuBtn.tap()
        activity.topView().findViewById<View>(item).tap()
        // T is reified, so this cast is checked: if the menu opened a different screen, the test
        // fails with ClassCastException.
        test(activity, uid, activity.currentFragment() as T)
    }

    @Test
    fun changeNameChecksTheNameAndShowsTheNewOneOnTheProfile() = fromMenu<ChangeNameFragment>(R.id.edit_name_btn) { activity, uid, screen ->
        with(screen.binding) {
            // Each pair is applied in turn, and the error set by one case is replaced by the next:
            // blank input is required, the current name is rejected as the same, and a digit
            // breaks the letters-only rule.
            for ((name, error) in listOf("  " to R.string.field_required, "Ann Smith" to R.string.same_name_error,
                "Ann2" to R.string.name_must_contain_only_letters)) {
                nameInput.setText(name)
                saveBtn.performClick()
                assertEquals(str(error), nameInputLayout.error)
            }
            nameInput.setText("Bea Jones")
            saveBtn.performClick()
        }
        assertTrue(idleUntil { activity.destination() == R.id.profileFragment })
        // Exactly one PUT: none of the rejected names reached the backend.
        assertEquals(1, requests("PUT /users/self user:$uid"))
        assertEquals(str(R.string.your_name_has_changed_successfully), getTextOfLatestToast())
        assertEquals("Bea Jones", (activity.currentFragment() as ProfileFragment).binding.profileName.text)
    }

    @Test
    fun changePasswordChecksEachFieldThenSignsOut() = fromMenu<ChangePasswordFragment>(R.id.change_password_btn) { activity, uid, screen ->
        val hint = str(R.string.pasword_hint_validation)
        val (same, mismatch) = listOf(R.string.your_new_password_is_the_same_as_the_current_password, R.string.your_passwords_don_t_match).map(::str)
        with(screen.binding) {
            // current, new and confirmation; the field whose error shows; the error.
            for ((passwords, layout, error) in listOf(
                Triple("short Newpass12 Newpass12", currentPasswordLayout, hint),
                Triple("$TEST_PASSWORD newpass12 Newpass12", newPasswordInputLayout, hint),
                Triple("$TEST_PASSWORD Newpass12 Newpass", confirmPasswordLayout, hint),
                Triple("$TEST_PASSWORD $TEST_PASSWORD $TEST_PASSWORD", newPasswordInputLayout, same),
                Triple("$TEST_PASSWORD Newpass12 Newpass13", confirmPasswordLayout, mismatch),
                Triple("$TEST_PASSWORD Newpass12 Newpass12", confirmPasswordLayout, null),
            )) {
                // The three words go in order into current, new and confirmation. For example,
                // "short Newpass12 Newpass12" puts "short" into the current-password field, and
                // that field shows the hint.
                listOf(currentPasswordInput, newPasswordInput, confirmPasswordInput).zip(passwords.split(" ")) { input, text -> input.setText(text) }
                saveBtn.performClick()
                // The last triple expects no error at all: with every field valid the save goes
                // through.
                assertEquals(error, layout.error)
            }
        }
        // A successful change finishes the activity and leaves nobody signed in.
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(1, requests("PUT /self/users/change-password user:$uid"))
        assertEquals(str(R.string.password_changed_successfully), getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The new password is now the one that auth accepts for this user.
        assertTrue(FirebaseAuth.checkPassword(uid, "Newpass12"))
    }

    @Test
    fun deleteAccountChecksThePasswordRestoresTheScreenOnAWrongOneThenSignsOut() = fromMenu<DeleteAccountFragment>(R.id.delete_account_btn) { activity, uid, screen ->
        val delete = "DELETE /users/self/delete user:$uid"
        with(screen.binding) {
            // "short" is refused on the screen itself and sends no delete request.
            passwordInput.setText("short")
            confirmButton.performClick()
            assertEquals(str(R.string.wrong_credentials), passwordInputLayout.error)

            // A well-formed but wrong password does reach the backend, which is why the delete
            // request count ends at two rather than one.
            passwordInput.setText("Wrongpass1")
            confirmButton.performClick()
            assertTrue(idleUntil { getTextOfLatestToast() == str(R.string.wrong_credentials) })
            // After the failure, the close button is back and the progress bar is gone, so the
            // user can try again.
            assertTrue(closeBtn.visibility == View.VISIBLE && progressBar.visibility == View.GONE)

            passwordInput.setText(TEST_PASSWORD)
            confirmButton.performClick()
        }
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(2, requests(delete))
        assertEquals(str(R.string.your_account_is_deleted_successfully), getTextOfLatestToast())
        // The account is gone from auth, not just signed out.
        assertNull(FirebaseAuth.findByUid(uid))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}

/*
 * Signs in a new email user and opens the user menu from the profile to check the email shown. It
 * then taps each menu button, checks the destination and its argument, and pops back and reopens
 * the menu after each. Signing out last must finish the activity, clear the Firebase user and
 * start MainActivity again, where an anonymous guest is signed in and the guest profile shows.
 */
package com.fenvitro.android.ui.dialog

import android.widget.TextView
import com.fenvitro.android.*
import com.fenvitro.android.ui.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserMenuSheetTest {

    @Test
    fun userMenuShowsTheEmailOpensEachScreenAndSignsOutToAGuest() = launchMain().use { controller ->
        val activity = controller.get()
        val user = signInNewUser("Ann Smith")
        // Returns the top view after the tap, which is the menu sheet, so each call gets the sheet
        // currently open.
        val openMenu = { activity.openProfile().binding.menuBtn.tap(); activity.topView() }
        assertEquals(user.email, openMenu().findViewById<TextView>(R.id.email_btn).text.toString())
        for ((button, destination, argument) in listOf(
            Triple(R.id.edit_name_btn, R.id.changeNameFragment, "Ann Smith"),
            Triple(R.id.change_password_btn, R.id.changePasswordFragment, null),
            Triple(R.id.delete_account_btn, R.id.deleteAccountFragment, null),
            Triple(R.id.choose_country, R.id.chooseCountryFragment, null),
            Triple(R.id.select_sources_btn, R.id.sourceSelectionFragment, null),
            Triple(R.id.advertise_btn, R.id.favoritePostsDetails, "https://newsportal.example/"),
            Triple(R.id.terms_and_conditions, R.id.favoritePostsDetails, "https://newsportal.example/terms-of-use"),
            Triple(R.id.privacy_policy, R.id.favoritePostsDetails, "https://newsportal.example/privacy-policy"),
        )) {
            activity.topView().findViewById<TextView>(button).tap()
            assertEquals(destination, activity.destination())
            // The name screen gets NAME and the web pages get url. The other screens get neither,
            // so both lookups give null.
            assertEquals(argument, activity.argument("NAME") ?: activity.argument("url"))
            // Popping leaves the screen that was reached, and the menu is opened again because the
            // button tap closed it.
            activity.navController()!!.popBackStack()
            openMenu()
        }

        activity.topView().findViewById<TextView>(R.id.sign_out_btn).tap()
        assertTrue(idleUntil { activity.isFinishing })
        assertNull(FirebaseAuth.getInstance().currentUser)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart intent is replayed in a new activity, since Robolectric does not start it on
        // its own.
        Robolectric.buildActivity(MainActivity::class.java, restart).setup().use { restarted ->
            assertTrue(idleUntil { FirebaseAuth.getInstance().currentUser?.isAnonymous == true })
            assertTrue(restarted.get().openProfile().binding.guestProfile.isShown)
        }
    }
}

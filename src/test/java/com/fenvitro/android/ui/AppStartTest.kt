/*
 * Launches MainActivity under Robolectric with the stub BackendServer and FirebaseAuth and checks
 * what happens at start. It covers guest sign-in on first launch, the splash screen holding until
 * a user exists, and sign-out restarting the activity. Every test uses FirebaseAuth's shared
 * instance, so the user one step leaves is what the next launch sees.
 */
package com.fenvitro.android.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fenvitro.android.R
import com.fenvitro.android.idle
import com.fenvitro.android.keepsSplash
import com.fenvitro.android.launchMain
import com.fenvitro.android.navController
import com.fenvitro.android.startBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstLaunchSignsInAsGuestAndSendsHomeToTheCountryScreen() {
        launchMain(firstLaunch = true).use { controller ->
            val activity = controller.get()
            assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
            val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
            assertEquals(4, bottomNav.menu.size())
            assertEquals(R.id.firstLaunchChooseCountryFragment, activity.navController()!!.currentDestination!!.id)
            // The bottom bar is hidden while the first-launch country screen shows.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomBar).visibility)
        }
    }

    @Test
    fun splashStaysUntilTheGuestTokenArrivesButNotForASignedInUser() {
        startBackend()
        // Only create runs, so the first frame is checked before the looper has run the guest
        // sign-in.
        Robolectric.buildActivity(MainActivity::class.java).create().use { guest ->
            assertTrue(guest.get().keepsSplash())
            // idle lets the guest sign-in finish, after which drawing is allowed.
            idle()
            assertFalse(guest.get().keepsSplash())
            assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        }

        val email = "start-${System.nanoTime()}@example.com"
        FirebaseAuth.createAccount(email, "secret1", "Start User")
        // The user signs in before the activity is created, so the activity finds a user and draws
        // at once.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1")
        Robolectric.buildActivity(MainActivity::class.java).create().use { user ->
            assertFalse(user.get().keepsSplash())
            assertEquals(email, FirebaseAuth.getInstance().currentUser!!.email)
        }
    }

    @Test
    fun signOutRestartsTheActivityWhichSignsInAsAGuestAgain() {
        val restart = launchMain().use { controller ->
            val activity = controller.get()
            val email = "signout-${System.nanoTime()}@example.com"
            FirebaseAuth.createAccount(email, "secret1", "Leaving User")
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1")
            // Same activity scope, so this is the activity's own UserViewModel.
            ViewModelProvider(activity)[UserViewModel::class.java].signOut()
            idle()
            assertTrue(activity.isFinishing)
            // The intent the activity started is returned out of use, so the old activity is
            // closed before the restart runs.
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restarted activity finds no user after sign-out and signs in as a guest again.
        Robolectric.buildActivity(MainActivity::class.java, restart).setup().use {
            assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        }
    }
}

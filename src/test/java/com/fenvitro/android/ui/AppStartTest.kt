package com.fenvitro.android.ui

import android.view.View
import com.fenvitro.android.R
import com.fenvitro.android.launchMain
import com.fenvitro.android.navController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
            assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomBar).visibility)
        }
    }
}

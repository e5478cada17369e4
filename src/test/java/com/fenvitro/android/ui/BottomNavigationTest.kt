/*
 * Drives the bottom navigation of a launched MainActivity and checks what setupWithNavController
 * arranges. This covers separate back stacks per tab, Back from another tab returning to Home,
 * reselection handling, and the bottom bar hiding on detail and sign-in screens. Every tap is a
 * performClick followed by idle, so fragment transactions and navigation finish before each
 * assertion.
 */
package com.fenvitro.android.ui

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.fenvitro.android.R
import com.fenvitro.android.idle
import com.fenvitro.android.idleUntil
import com.fenvitro.android.launchMain
import com.fenvitro.android.navController
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun MainActivity.back() = onBackPressedDispatcher.onBackPressed().also { idle() }

    private fun MainActivity.destination() = navController()!!.currentDestination!!.id

    /** Taps the first row of a list once it has loaded. */
    private fun MainActivity.tapFirstRow(listId: Int) {
        val list = findViewById<RecyclerView>(listId)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // A layout pass creates the view holders, so row 0 can be found and clicked right away.
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    @Test
    fun eachTabKeepsItsOwnBackStack() {
        launchMain().use { controller ->
            val activity = controller.get()
            activity.tap(R.id.categoryNavigation)
            // The toolbar is the action bar and follows the selected tab.
            assertEquals(activity.getString(R.string.title_categories), activity.supportActionBar!!.title)
            // The first category opens Home inside the Categories tab, with that category's id as
            // an argument.
            activity.tapFirstRow(R.id.gridViewFragmentCategory)
            activity.tap(R.id.searchNavigation)

            // Returning to the Categories tab shows the screen it was left on, not the tab's
            // start.
            activity.tap(R.id.categoryNavigation)
            val entry = activity.navController()!!.currentBackStackEntry!!
            assertEquals(R.id.homeFragment, entry.destination.id)
            assertEquals("cat-1", entry.arguments!!.getString("CATEGORY_ID"))
            // Back pops inside the tab's own stack first.
            activity.back()
            assertEquals(R.id.categoryFragment, activity.destination())

            // Back from another tab's start returns to Home, with no other tab left on screen.
            activity.back()
            // The second Back, from the Categories start, pops the entry that stacked this tab on
            // Home, and the back-stack listener selects Home.
            val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
            assertEquals(R.id.homeNavigation, bottomNav.selectedItemId)
            // Null because the Search tab's fragment is detached, so its views are not in the
            // hierarchy.
            assertNull(activity.findViewById<View>(R.id.searchInput))
        }
    }

    @Test
    fun reselectingHomeReloadsTheFeedAndReselectingSearchClearsTheQuery() {
        launchMain().use { controller ->
            val activity = controller.get()
            // Waits for the first feed load, then clears the log, so only a request made after the
            // reselection can match.
            idleUntil { BackendServer.requestLog().any { it.startsWith("GET /v3/posts?") } }
            BackendServer.clearRequestLog()
            // Home is already selected, so this tap is a reselection.
            activity.tap(R.id.homeNavigation)
            // page=0 shows that the feed was reloaded from its first page.
            assertTrue(idleUntil { BackendServer.requestLog().any { it.startsWith("GET /v3/posts?page=0&") } })

            activity.tap(R.id.searchNavigation)
            val search = activity.findViewById<SearchView>(R.id.searchInput)
            search.setQuery("kosovo", false)
            // A second tap on the selected Search tab is a reselection, which clears the query.
            activity.tap(R.id.searchNavigation)
            assertEquals("", search.query.toString())
        }
    }

    @Test
    fun bottomBarHidesOnDetailAndSignInScreensOfEveryTab() {
        launchMain().use { controller ->
            val activity = controller.get()
            val bottomBar = activity.findViewById<View>(R.id.bottomBar)
            // The first feed row opens the details screen.
            activity.tapFirstRow(R.id.newsList)
            assertEquals(R.id.detailsFragment, activity.destination())
            assertEquals(View.GONE, bottomBar.visibility)
            activity.back()
            assertEquals(View.VISIBLE, bottomBar.visibility)

            // With no signed-in account, the Profile tab shows the sign-in button.
            activity.tap(R.id.profileNavigation)
            activity.tap(R.id.profile_login_btn)
            assertEquals(R.id.signInFragment, activity.destination())
            assertEquals(View.GONE, bottomBar.visibility)
            activity.back()
            assertEquals(View.VISIBLE, bottomBar.visibility)
        }
    }
}

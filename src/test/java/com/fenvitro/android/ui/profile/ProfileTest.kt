/*
 * Checks the profile tab for guests and for signed-in users. For a guest it follows each profile
 * button and guest-menu entry to its destination and back. For a user it saves two favourites
 * directly on the backend, then checks the list, unsaving, pull to refresh, a country pick and
 * opening a favourite. Finally it launches again with no network to show the favourites come from
 * local storage without a new fetch.
 */
package com.fenvitro.android.ui.profile

import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvitro.android.*
import com.fenvitro.android.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun guestProfileOpensSignInTheAdvertisePageAndTheGuestMenu() = launchMain().use { controller ->
        val activity = controller.get()
        // Popping and idling returns to the profile, so the next openProfile call starts from it.
        val back = { activity.navController()!!.popBackStack(); idle() }
        assertTrue(activity.openProfile().binding.guestProfile.isShown)
        activity.openProfile().binding.profileLoginBtn.tap()
        assertEquals(R.id.signInFragment, activity.destination())
        back()
        activity.openProfile().binding.advertiseBtn.tap()
        assertEquals(R.id.favoritePostsDetails, activity.destination())
        assertEquals("https://news.example/", activity.argument("url"))
        back()

        // A country picked in the dropdown gives the menu its flag.
        val dropdown = activity.openProfile().binding.autoCompleteTextView
        assertTrue(idleUntil { dropdown.adapter != null })
        // Builds the second country's row outside any popup, with a spare FrameLayout as parent,
        // and clicks it; the row's own click listener makes the selection.
        dropdown.adapter.getView(1, null, FrameLayout(activity)).performClick()
        for ((button, destination) in listOf(
            R.id.sourceSelectionBtn to R.id.sourceSelectionFragment,
            R.id.advertise_btn_guest to R.id.favoritePostsDetails,
            R.id.sign_in_btn to R.id.signInFragment,
            R.id.choose_country_btn to R.id.chooseCountryFragment,
        )) {
            // The menu is reopened on every pass, because each entry navigates away and back()
            // only returns to the profile.
            activity.openProfile().binding.guestMenuBtn.tap()
            val menuButton = activity.topView().findViewById<TextView>(button)
            // Only the country entry carries an end drawable, and the test waits for it before
            // tapping.
            if (button == R.id.choose_country_btn) assertTrue(idleUntil { menuButton.compoundDrawablesRelative[2] != null })
            menuButton.tap()
            assertEquals(destination, activity.destination())
            back()
        }
    }

    @Test
    fun userProfileShowsTheNameAndFavouritesEvenOffline() {
        val controller = launchMain()
        val activity = controller.get()
        val user = signInNewUser("Ann Smith")
        for (post in listOf("post-01", "post-02")) {
            // Saves each favourite over plain HTTP, with the user's ID token as a Bearer header,
            // so the profile finds two on its first load.
            val save = URL(BackendServer.baseUrl() + "users/self/posts/$post/favorite").openConnection() as HttpURLConnection
            save.requestMethod = "POST"
            save.setRequestProperty("Authorization", "Bearer " + user.getIdToken(false).result.token)
            assertEquals(200, save.responseCode)
        }
        val fetch = "GET /users/self/posts user:${user.uid}"
        val profile = activity.openProfile().binding
        val list = profile.favoritePostsList
        assertTrue(idleUntil { list.childCount == 2 })
        assertEquals("Ann Smith", profile.profileName.text)
        // The list filled from a single favourites fetch.
        assertEquals(1, requests(fetch))

        // Unsave the newest (post-02) from the list, then pull to refresh.
        list.getChildAt(0).findViewById<View>(R.id.save_btn).performClick()
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 })
        assertEquals(1, requests("DELETE /users/self/posts/post-02/favorites user:${user.uid}"))
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh, as a
        // pull would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(profile.swipeToRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh fetches again and shows only the post still saved.
        assertTrue(idleUntil { requests(fetch) == 2 && list.childCount == 1 })

        assertTrue(profile.autoCompleteTextView.isShown)
        profile.autoCompleteTextView.adapter.getView(1, null, FrameLayout(activity)).performClick()
        // Row 1 stands for AL, and the pick updates the country the profile's view model holds.
        assertEquals("AL", (activity.currentFragment() as ProfileFragment).postViewModel.currentCountry.name)

        list.getChildAt(0).tap()
        assertEquals(R.id.profilePostDetails, activity.destination())
        assertTrue(idleUntil { requests("GET /posts/post-01 user:${user.uid}") == 1 })
        // The first activity is closed before going offline, so only the new one below runs.
        controller.close()

        // Offline, the favourites come from Room.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { offline ->
            val offlineList = offline.get().openProfile().binding.favoritePostsList
            assertTrue(idleUntil { offlineList.adapter?.itemCount == 1 })
            // Still two fetches: offline, the list filled without asking the backend.
            assertEquals(2, requests(fetch))
        }
    }
}

/*
 * Drives the categories tab of the main activity against the stub backend: opening the grid,
 * tapping a category, the notification-settings button, and where CategoryViewModel takes its list
 * from. Request counts come from the backend log through logged(), so each test takes a count
 * before acting and compares after. openCategories picks the tab through the bottom navigation and
 * waits for all six categories, which every test needs before it touches the grid.
 */
package com.fenvitro.android.ui.category

import android.app.NotificationManager
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fenvitro.android.logged
import com.fenvitro.android.*
import com.fenvitro.android.ui.MainActivity
import com.fenvitro.android.ui.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class CategoryTest {

    /**
     * The trailing space keeps the prefix from also counting longer paths that begin with
     * /categories.
     */
    private fun categoryRequests() = logged("GET /categories ")

    private fun MainActivity.grid(): RecyclerView? = findViewById(R.id.gridViewFragmentCategory)

    private fun MainActivity.openCategories(): RecyclerView {
        findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.categoryNavigation
        // Six is the number of categories the stub backend serves. If they never arrive, the wait
        // fails the test instead of hanging.
        assertTrue(idleUntil { grid()?.adapter?.itemCount == 6 })
        return grid()!!
    }

    @Test
    fun categoriesTabShowsTheGridAndATapOpensTheFeedOfThatCategory() {
        launchMain().use { controller ->
            val activity = controller.get()
            val before = categoryRequests()
            val grid = activity.openCategories()
            assertEquals(before + 1, categoryRequests())
            assertEquals(2, (grid.layoutManager as StaggeredGridLayoutManager).spanCount)
            // Position 1 holds cat-2, as the image request and the feed request below both show.
            assertEquals("Sport", grid.getChildAt(1).findViewById<TextView>(R.id.textViewCategoryName).text)
            assertTrue(idleUntil { logged("GET /images/category-2.png ") > 0 })

            // The tap navigates to HomeFragment, which then requests the posts of cat-2.
            grid.getChildAt(1).performClick()
            assertTrue(idleUntil { activity.currentFragment() is HomeFragment })
            assertTrue(idleUntil { BackendServer.requestLog().any { it.startsWith("GET /v3/posts?") && "categoryId=cat-2" in it } })
        }
    }

    @Test
    fun notificationButtonShowsTheSettingAndOpensTheAppNotificationSettings() {
        launchMain().use { controller ->
            val activity = controller.get()
            val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
            notifications.setNotificationsEnabled(false)
            activity.openCategories()
            val button = activity.findViewById<ImageView>(R.id.notificationBtn)
            // createdFromResId reveals which drawable resource the button shows. It is the
            // disabled one while notifications are off.
            assertEquals(R.drawable.ic_notification_disabled, shadowOf(button.drawable).createdFromResId)

            notifications.setNotificationsEnabled(true)
            // The button only shows the new setting after a pause and resume, so the state is read
            // again on resume.
            controller.pause().resume()
            assertEquals(R.drawable.ic_notifications_enabled, shadowOf(button.drawable).createdFromResId)

            button.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
            assertEquals(activity.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }
    }

    /** The saved state unless refreshing (or nothing is saved), Room when offline. */
    @Test
    fun categoriesComeFromSavedStateNetworkOrRoom() {
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openCategories()
            val viewModel = ViewModelProvider(activity.currentFragment()!!)[CategoryViewModel::class.java]
            val list = viewModel.categoryList
            val before = categoryRequests()

            var shown = list.value
            // Without refresh, the saved list is posted again as a new wrapper holding six items,
            // and the request count stays the same.
            viewModel.getCategories(refresh = false, isConnected = true)
            assertTrue(list.value !== shown && list.value!!.peekContent().size == 6)
            assertEquals(before, categoryRequests())

            shown = list.value
            // refresh makes a network request even though a list is saved, which raises the count
            // by one.
            viewModel.getCategories(refresh = true, isConnected = true)
            assertTrue(idleUntil { list.value !== shown })
            assertEquals(before + 1, categoryRequests())

            // Offline: the list the screen saved in Room (the save runs in the background). The phone
            // goes offline too, or the screen saves each list it shows, an empty read included.
            setOnline(false)
            shown = list.value
            // The call is repeated inside the poll because the Room save may not have finished
            // yet. Each try reads Room again until six rows come back.
            assertTrue(idleUntil {
                viewModel.getCategories(refresh = false, isConnected = false)
                idle()
                list.value !== shown && list.value!!.peekContent().size == 6
            })
            // The offline reads made no request, so the count is still the one after the refresh.
            assertEquals(before + 1, categoryRequests())
        }
    }
}

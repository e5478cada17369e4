/*
 * Tests the home feed against the stub backend, which serves 16 posts a page with ads placed among
 * them. Helpers filter the request log by prefix, read the adapter's view types, and read its
 * private items list by reflection. Each test starts with a cleared log and ends back online,
 * because setOnline changes state that later tests would see. home launches the main activity,
 * runs the block on it and closes it.
 */
package com.fenvitro.android.ui.home

import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvitro.android.destination
import com.fenvitro.android.*
import com.fenvitro.android.ui.MainActivity
import com.fenvitro.android.utils.Constants
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.backend.BackendServer

/** Home from a launch of the app; KS has 22 posts, newest first post-06 (Shëndetësi), post-01 (Politikë) 4th. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private fun requests(prefix: String) = BackendServer.requestLog().filter { it.startsWith(prefix) }
    /**
     * Cuts at the last space, keeping the method, path and query, so they can be compared with the
     * exact strings below.
     */
    private fun lastFeedRequest() = requests("GET /v3/posts").last().substringBeforeLast(" ")
    /**
     * Lists the positions whose view type is TYPE_ADS. With 16 posts on a page, they fall at 8 and
     * 17.
     */
    private val RecyclerView.ads get() = (0 until adapter!!.itemCount).filter { adapter!!.getItemViewType(it) == NewsAdapter.TYPE_ADS }
    private val RecyclerView.size get() = adapter!!.itemCount
    /**
     * Reads the adapter's private items list and keeps only posts, so ads are left out of the ids.
     */
    private val RecyclerView.postIds get() = (NewsAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }
        .get(adapter) as List<*>).filterIsInstance<com.fenvitro.android.data.model.PostResponse>().map { it.id }
    private fun RecyclerView.tap(position: Int, id: Int) = row(position).findViewById<View>(id).performClick()
    private fun MainActivity.swipe() = findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
    private fun home(test: MainActivity.() -> Unit) = launchMain().use { it.get().test() }
    private val page0 = "GET /v3/posts?page=0&size=16&country=KS"

    @Before fun clearLog() = BackendServer.clearRequestLog()
    @After fun online() = setOnline(true)

    @Test
    fun feedPagesWithAdsCountsImpressionsAndRefreshes() = home {
        val list = feed()
        assertEquals(page0, lastFeedRequest())
        // 16 posts plus 2 ads make 18 rows. One ad comes after 8 posts and one sits at the end.
        assertEquals(listOf(8, 17), list.ads)
        // Showing row 8 twice, with another row shown in between, must still count only one
        // impression.
        list.row(8); list.row(2); list.row(8)
        assertTrue(idleUntil { requests("PATCH /ads/impression/").size == 1 })
        list.row(17) // the end ad, 3 rows from the end: the next page loads
        // Page 1 brings the remaining 6 of the 22 posts, for 24 rows. Showing the end ad counted
        // the second impression.
        assertTrue(idleUntil { list.size == 24 && requests("PATCH /ads/impression/").size == 2 })
        assertEquals("GET /v3/posts?page=1&size=16&country=KS", lastFeedRequest())
        list.row(23) // the last page: nothing more
        // A condition that never holds makes idleUntil simply idle for 500 ms.
        idleUntil(500) { false } // (a request would arrive by then)
        assertEquals(2, requests("GET /v3/posts").size)

        swipe().pullToRefresh()
        assertEquals(View.VISIBLE, findViewById<View>(R.id.shimmerLayout).visibility)
        // A refresh goes back to the first page alone, which is 18 rows.
        assertTrue(idleUntil { list.size == 18 && !swipe().isRefreshing })
        assertEquals(View.GONE, findViewById<View>(R.id.shimmerLayout).visibility)
    }

    @Test
    fun aConnectivityChangeFetchesOnceHoweverOftenTheFeedWasRefreshed() = home {
        feed()
        // Two refreshes come before the connectivity change, and the reconnect must still cause
        // just one feed request.
        repeat(2) { swipe().pullToRefresh(); idleUntil { !swipe().isRefreshing } }
        BackendServer.clearRequestLog()
        setOnline(false)
        setOnline(true)
        idleUntil(1500) { requests("GET /v3/posts").size > 1 } // a duplicate would arrive by then
        assertEquals(1, requests("GET /v3/posts").size)
    }

    @Test
    fun offlineTheSavedPageIsShown() {
        val path = getApplication().getDatabasePath("online_kosova_db").path
        // Counts the rows of post_response. The value is null while the database does not yet
        // exist.
        val saved = { runCatching { SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { DatabaseUtils.queryNumEntries(it, "post_response") } }.getOrNull() }
        // The first page's 16 posts must be saved before going offline, and the ads are not among
        // them.
        home { feed(18); assertTrue(idleUntil { saved() == 16L }) }
        setOnline(false)
        BackendServer.clearRequestLog()
        home {
            // Offline, the 16 saved posts show with no ads, and no feed request is made.
            assertEquals(16, feed().size)
            assertEquals(emptyList<Int>(), feed().ads)
            assertTrue(requests("GET /v3/posts").isEmpty())
        }
    }

    @Test
    fun anEmptyFeedForTheSavedSourcesShowsTheEmptyView() {
        // The stub has no posts for this source in KS, so the first page comes back empty.
        getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, 0).edit().putStringSet("SOURCES_ID_LIST", setOf("src-al-1")).commit()
        home {
            assertTrue(idleUntil { findViewById<View>(R.id.emptyView).visibility == View.VISIBLE })
            assertEquals("GET /v3/posts?page=0&size=16&sourceIds=src-al-1&country=KS", lastFeedRequest())
        }
    }

    @Test
    fun aPostsCategoryFiltersTheFeedAndBothBacksReturnToTheFullFeed() = home {
        val list = feed(18)
        // Row 3 is post-01, whose category is cat-1. That category has 5 posts, which fill 5 rows
        // with no ad.
        list.tap(3, R.id.buttonCategories)
        assertTrue(idleUntil { list.size == 5 })
        assertEquals("GET /v3/posts?page=0&size=16&categoryId=cat-1&country=KS", lastFeedRequest())
        assertEquals("#Politikë", list.row(0).findViewById<TextView>(R.id.buttonCategories).text.toString())

        // The back button appears only on rows of a category feed.
        list.tap(0, R.id.back_btn) // the post's back button
        assertTrue(idleUntil { list.size == 18 })
        assertEquals(page0, lastFeedRequest())
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.back_btn).visibility)

        repeat(2) { // system Back, twice: the full feed from the top, each post once
            list.tap(3, R.id.buttonCategories)
            assertTrue(idleUntil { list.size == 5 })
            onBackPressedDispatcher.onBackPressed()
            // Waits until the list shows again and the latest request is for the full feed.
            assertTrue(idleUntil { list.visibility == View.VISIBLE && !lastFeedRequest().contains("categoryId") })
            idleUntil(500) { list.size > 18 } // a page appended twice would arrive by then
            assertEquals(18, list.size)
            assertEquals(listOf(8, 17), list.ads)
            // 16 distinct ids among 18 rows show that no post was appended twice.
            assertEquals(16, list.postIds.distinct().size)
            assertEquals(View.GONE, list.row(3).findViewById<View>(R.id.back_btn).visibility)
        }
        list.row(17) // the next page still loads
        assertTrue(idleUntil { list.size == 24 })
        assertEquals("GET /v3/posts?page=1&size=16&country=KS", lastFeedRequest())
        // After page 1, each of the 22 posts appears once.
        assertEquals(22, list.postIds.distinct().size)
    }

    @Test
    fun theCategoriesTabOpensHomeOnACategoryAndBackPopsToTheCategories() = home {
        findViewById<View>(R.id.categoryNavigation).performClick()
        val grid = { currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.gridViewFragmentCategory) }
        assertTrue(idleUntil { grid().adapter?.itemCount == 6 })
        // Position 1 is cat-2, whose 5 posts make up the whole feed.
        grid().row(1).performClick() // Sport
        val list = feed(5)
        assertEquals("GET /v3/posts?page=0&size=16&categoryId=cat-2&country=KS", lastFeedRequest())
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.back_btn).visibility)
        onBackPressedDispatcher.onBackPressed()
        // Back from a category reached through the tab returns to the categories screen, not to
        // the full feed.
        assertTrue(idleUntil { destination() == R.id.categoryFragment })
    }

    @Test
    fun aDeepLinkedPostIsFetchedAndShownFirst() {
        // Builds the intent the app would get from a deep link to home carrying a POST_ID
        // argument.
        val intent = NavDeepLinkBuilder(getApplication()).setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.home_navigation).setDestination(R.id.homeFragment)
            .setArguments(bundleOf("POST_ID" to "post-17")).createTaskStackBuilder().intents.last()
        launchMain(intent = intent).use { it.get().run {
            val list = feed()
            assertEquals(1, requests("GET /posts/post-17 ").size)
            // The fetched post is put ahead of the 18 feed rows, which moves the ads to 9 and 18.
            assertEquals(19, list.size)
            assertTrue(list.row(0).findViewById<TextView>(R.id.title).text.startsWith("Prishtinë: Koncert"))
            assertEquals(listOf(9, 18), list.ads)
        } }
    }

    @Test
    fun aSignedInUserSavesAndUnsavesAPost() {
        // Signing in before launch makes the feed load for that user.
        launchMain(before = { signInNewUser("Saver") }).use { it.get().run {
            val list = feed()
            val icon = { shadowOf(list.row(0).findViewById<ImageView>(R.id.saveButton).drawable).createdFromResId }
            list.tap(0, R.id.saveButton)
            // The log line ends with the user marker, so the favorite was sent as the signed-in
            // user.
            assertTrue(idleUntil { requests("POST /users/self/posts/post-06/favorite user:").size == 1 })
            swipe().pullToRefresh() // the reloaded post is marked as the server now has it
            assertTrue(idleUntil { !swipe().isRefreshing && icon() == R.drawable.save_button_enabled })
            list.tap(0, R.id.saveButton)
            assertTrue(idleUntil { requests("DELETE /users/self/posts/post-06/favorites user:").size == 1 })
            // After unsaving, the icon changes without waiting for a reload.
            assertEquals(R.drawable.save_button, icon())
        } }
    }

    @Test
    fun aGuestSharesAPostAndIsSentToSignInToSaveIt() = home {
        feed().tap(0, R.id.shareButton)
        // Sharing starts a chooser that wraps a text intent holding the post's share URL.
        val chooser = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Constants.POST_SHARE_URL + "post-06", share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("logEvent post_shared ") })

        // A guest who taps save is sent to sign-in, and no favorite is posted.
        feed().tap(0, R.id.saveButton)
        idle()
        assertEquals(R.id.signInFragment, destination())
        assertTrue(requests("POST /users/self/posts").isEmpty())
    }
}

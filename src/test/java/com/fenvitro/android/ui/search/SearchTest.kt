/*
 * Tests the Search tab. With no query it shows the newest post of each of six categories under a
 * banner row. Pull to refresh reloads that default list while keeping search results on screen.
 * Title searches page 20 rows at a time and show a no-results view when nothing matches. Short or
 * cleared queries return to the default list, which also comes from the local copy offline. A new
 * query cancels the search still running. Backend traffic is checked by counting logged request
 * lines or the whole request log.
 */
package com.fenvitro.android.ui.search

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvitro.android.logged
import com.fenvitro.android.*
import com.fenvitro.android.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * The default list's request for country KS; each load of that list adds one.
     */
    private val latest = "GET /v2/posts/latest-by-category?country=KS "

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.search_result_list)
    private fun MainActivity.searchInput() = findViewById<SearchView>(R.id.searchInput)
    private fun MainActivity.tapSearchTab() {
        findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.searchNavigation
    }

    /** Opens the Search tab and waits for the default list (the newest post of each of the 6 categories). */
    private fun MainActivity.openSearch() {
        tapSearchTab()
        assertTrue(idleUntil { list()?.adapter?.itemCount == 6 })
    }

    private fun MainActivity.type(query: String, rows: Int) {
        searchInput().setQuery(query, false)
        // A row count alone isn't enough: the list must also be shown before the test goes on.
        assertTrue("rows for '$query'", idleUntil { list().adapter!!.itemCount == rows && list().isShown })
    }

    /** SearchAdapter's header rule: row 0 is the banner only while the default list shows. */
    private fun MainActivity.bannerShown(): Boolean {
        idle()
        // The banner may only ever be row 0; a header at row 1 would mean rows were bound out of
        // place.
        assertFalse(list().findViewHolderForAdapterPosition(1) is SearchAdapter.HeaderViewHolder)
        return list().findViewHolderForAdapterPosition(0) is SearchAdapter.HeaderViewHolder
    }

    @Test
    fun searchTabShowsTheLatestPerCategoryWithABannerRefreshesAndShowsTheRoomCopyOffline() {
        launchMain().use { controller ->
            val activity = controller.get()
            val before = logged(latest)
            activity.openSearch()
            assertEquals(before + 1, logged(latest))
            assertTrue(activity.bannerShown())
            assertEquals("Prishtinë: Spitali merr pajisje të reja", activity.findViewById<TextView>(R.id.banner_title).text)

            val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            // Setting refreshing first lets the wait below prove that the refresh turned it off
            // again.
            swipe.isRefreshing = true
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            assertTrue(idleUntil { logged(latest) == before + 2 && !swipe.isRefreshing })

            // A search of two characters keeps its results through a pull to refresh.
            activity.type("Pr", 20)
            // The refresh still reloads the default list, as the count shows, but the 20 search
            // rows stay.
            swipe.pullToRefresh()
            assertTrue(idleUntil { logged(latest) == before + 3 && !swipe.isRefreshing })
            assertEquals(20, activity.list().adapter!!.itemCount)

            activity.type("Prishtinë", 20)
            val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
            // Both the active network info and every registered callback's onLost are set, so any
            // way the app checks connectivity sees it offline.
            connectivity.setActiveNetworkInfo(null)
            connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
            idle()
            // A snapshot of every request so far: the offline one-character query below must add
            // none while still showing six rows and the banner.
            val requests = BackendServer.requestLog().size
            activity.type("P", 6)
            assertTrue(activity.bannerShown())
            assertEquals(requests, BackendServer.requestLog().size)
        }
    }

    @Test
    fun titleSearchPagesShowsNoResultsAndShortOrClearedQueriesReturnToTheDefaultList() {
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openSearch()
            BackendServer.clearRequestLog()
            // Typed while the default list still scrolls: the emptied list binds none of its old rows.
            activity.searchInput().setQuery("Prishtinë", false)
            activity.list().scrollBy(0, 2000)
            activity.type("Prishtinë", 20)
            // The title is URL-encoded in the query, and page 0 asks for 20 rows.
            assertEquals(1, logged("GET /v3/posts?title=Prishtin%C3%AB&page=0&size=20&country=KS "))
            assertFalse(activity.bannerShown())
            // Reaching the last row loads page 1; 22 rows means that page added two.
            activity.list().scrollToPosition(19)
            assertTrue(idleUntil { activity.list().adapter!!.itemCount == 22 })
            assertEquals(1, logged("GET /v3/posts?title=Prishtin%C3%AB&page=1&size=20&country=KS "))

            val noResults = activity.findViewById<View>(R.id.no_search_res)
            activity.type("zzzz", 0)
            assertTrue(idleUntil { noResults.isShown })
            // One character goes back to the default six rows, hides the no-results view and
            // brings the banner back.
            activity.type("b", 6)
            assertFalse(noResults.isShown)
            assertTrue(activity.bannerShown())

            activity.type("buxhet", 1)
            // Tapping the tab that is already selected clears the query and restores the default
            // list.
            activity.tapSearchTab()
            assertTrue(idleUntil { activity.list().adapter!!.itemCount == 6 })
            assertEquals("", activity.searchInput().query.toString())
            assertTrue(activity.bannerShown())
        }
    }

    @Test
    fun aNewQueryCancelsTheRunningSearch() {
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openSearch()
            // No idling in between: the first search is still running when the second starts.
            activity.searchInput().setQuery("Prishtinë", false)
            activity.type("buxhet", 1)
            // Real time passes so a late result from the first query would have arrived; one row
            // afterwards proves the first search was cancelled, not just overtaken.
            Thread.sleep(300)
            idle()
            assertEquals(1, activity.list().adapter!!.itemCount)
        }
    }
}

/*
 * Tests PaginationScrollListener by giving onScrolled a layout manager that reports fixed
 * positions and recording which overridden hooks it calls, in order.
 */
package com.fenvitro.android.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

@RunWith(RobolectricTestRunner::class)
class PaginationScrollListenerTest {
    /** What a scroll asks for, [first] being the first of [visible] rows shown out of [total]. */
    private fun scroll(first: Int, visible: Int, total: Int, loading: Boolean = false, last: Boolean = false): String {
        val calls = mutableListOf<String>()
        // The overrides let onScrolled see the chosen numbers without any real layout or adapter.
        object : PaginationScrollListener(object : LinearLayoutManager(getApplication()) {
            override fun findFirstVisibleItemPosition() = first
            override fun getChildCount() = visible
            override fun getItemCount() = total
        }) {
            override fun addImpression(adIndex: Int) { calls += "ad $adIndex" }
            override fun loadMoreItems() { calls += "load" }
            override val isLastPage = last
            override fun isLoading() = loading
            override val totalPageCount = 2
        }.onScrolled(RecyclerView(getApplication()), 0, 10)
        return calls.joinToString()
    }

    @Test
    fun loadsWithin3RowsOfTheEndAndCountsAdsAt8Then17AndSoOnUnlessLoadingOrLast() {
        // 87 + 10 = 97 reaches 100 − 3, so it loads; 86 + 10 = 96 falls short.
        assertEquals("load", scroll(87, 10, 100))
        assertEquals("", scroll(86, 10, 100))
        assertEquals("", scroll(-1, 0, 0))
        // Ads are counted when the first visible row is 8 or 17; row 9 counts none.
        assertEquals("ad 8", scroll(8, 1, 100))
        assertEquals("", scroll(9, 1, 100))
        // 17 + 1 = 18 reaches the end of 18 rows and is also an ad position, so both hooks run,
        // the load first.
        assertEquals("load, ad 17", scroll(17, 1, 18))
        assertEquals("", scroll(17, 1, 18, loading = true))
        assertEquals("", scroll(17, 1, 18, last = true))
    }
}

/*
 * Asks subclasses for the next page near the end of a RecyclerView list and reports ad impressions
 * at every ninth row, skipping both checks while loading or on the last page.
 */
package com.fenvitro.android.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener protected constructor
    (private val layoutManager: RecyclerView.LayoutManager?) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The manager must be a LinearLayoutManager; null or another type throws here.
        val manager = layoutManager as LinearLayoutManager
        val visibleItemCount = manager.childCount
        val totalItemCount = manager.itemCount
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage) {
            // Loads three rows before the end: 5 visible from row 12 of 20 gives 17 >= 17.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 3
                &&
                firstVisibleItemPosition >= 0
            ) {
                loadMoreItems()
            }

            // Fires when the first visible row is 8, 17, 26 and so on.
            if ((firstVisibleItemPosition + 1) % 9 == 0 && firstVisibleItemPosition > 0) {
                addImpression(firstVisibleItemPosition)
            } else if (firstVisibleItemPosition == 8) {
                addImpression(firstVisibleItemPosition)
            }

        }
    }

    protected abstract fun addImpression(adIndex: Int)

    protected abstract fun loadMoreItems()
    abstract val isLastPage: Boolean
    abstract fun isLoading(): Boolean
    abstract val totalPageCount: Int

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    companion object {
        const val ON_SCROLLED = "ON_SCROLLED"
    }
}

/*
 * Checks that tapping a feed row opens the details screen's WebView. A post row loads its article
 * URL on the stub backend, an ad row loads a promo URL built from the ad's id, and the progress
 * bar stays until the WebViewClient reports the page visible. web is a lambda, so each use looks
 * up the current WebView again after navigating back and forth.
 */
package com.fenvitro.android.ui.details

import android.view.View
import android.webkit.WebView
import com.fenvitro.android.*
import com.fenvitro.android.ui.home.NewsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DetailsFragmentTest {
    @Test
    fun aTappedPostOrAdOpensItsPageInTheWebView() = launchMain().use { c ->
        val web = { c.get().findViewById<WebView>(R.id.webView) }
        val url = BackendServer.baseUrl() + "articles/post-06"
        // Row 0 is the newest post, post-06.
        c.get().feed().row(0).performClick()
        idle()
        assertEquals(R.id.detailsFragment, c.get().navController()!!.currentDestination!!.id)
        assertEquals(url, shadowOf(web()).lastLoadedUrl)
        val progress = c.get().findViewById<View>(R.id.progressBar)
        assertEquals(View.VISIBLE, progress.visibility)
        // Robolectric renders no page, so the client callback is called by hand to end the loading
        // state.
        shadowOf(web()).webViewClient.onPageCommitVisible(web(), url) // the page shows
        assertEquals(View.GONE, progress.visibility)

        c.get().onBackPressedDispatcher.onBackPressed()
        idle()
        // Waiting for 18 rows makes sure position 8 already holds an ad.
        val list = c.get().feed(18)
        val ad = (list.adapter as NewsAdapter).getVisibleAd(8)!!
        list.row(8).performClick()
        idle()
        assertEquals(BackendServer.baseUrl() + "promo/" + ad.id, shadowOf(web()).lastLoadedUrl)
    }
}

/*
 * Drives MainActivity from the Search tab into a post's detail screen. It checks sharing, opening
 * the article, what the save button does for guests and signed-in users, and how
 * PostDetailViewModel keeps one post for each origin (search or profile). openDetail is the shared
 * entry point for every test. tap idles after each click, so every assertion sees the screen after
 * navigation and queued work have settled. Backend traffic is checked by counting logged request
 * lines before and after an action.
 */
package com.fenvitro.android.ui.post_detail

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenvitro.android.destination
import com.fenvitro.android.logged
import com.fenvitro.android.*
import com.fenvitro.android.ui.MainActivity
import com.fenvitro.android.utils.Constants.POST_SHARE_URL
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PostDetailTest {

    private val postTitle = "Prishtinë: Qeveria miraton buxhetin e ri"

    /**
     * Returns what performClick returned, but only after idling, so callers can assert on the
     * destination at once.
     */
    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    /**
     * Compares the resource id the save icon was created from, so the tests can check it against
     * R.drawable values instead of pixels.
     */
    private fun MainActivity.saveIcon() = shadowOf(findViewById<ImageView>(R.id.saveButton).drawable).createdFromResId

    /** Opens [tab] ("buxhet" typed in Search) and taps the first row of [listId]: the detail of post-01. */
    private fun MainActivity.openDetail(tab: Int = R.id.searchNavigation, listId: Int = R.id.search_result_list) {
        findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = tab
        idle()
        // Only Search needs a query to fill its list; the profile's favourites list fills without
        // one.
        if (tab == R.id.searchNavigation) findViewById<SearchView>(R.id.searchInput).setQuery("buxhet", false)
        // The list is looked up again on every call, because after navigation the view may not
        // exist yet; hence the null-safe calls in the wait.
        val list = { findViewById<RecyclerView>(listId) }
        // Waits both for exactly one row and for its view holder to be laid out. Without the
        // second condition, findViewHolderForAdapterPosition can still return null and the click
        // below would throw.
        assertTrue(idleUntil { list()?.adapter?.itemCount == 1 && list().findViewHolderForAdapterPosition(0) != null })
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(idleUntil { findViewById<TextView>(R.id.title)?.text?.toString() == postTitle })
    }

    @Test
    fun searchResultOpensTheDetailThatSharesOpensTheArticleAndSendsGuestsToSignIn() {
        launchMain().use { controller ->
            val activity = controller.get()
            // Taking the count first lets the check below require exactly one new fetch, whatever
            // earlier tests already sent.
            val before = logged("GET /posts/post-01 ")
            activity.openDetail()
            assertEquals(R.id.postDetailFragment, activity.destination())
            assertEquals(before + 1, logged("GET /posts/post-01 "))

            activity.tap(R.id.shareButton)
            // Share starts a chooser; the intent with the shared text travels inside it as
            // EXTRA_INTENT.
            val chooser = shadowOf(activity).nextStartedActivity
            val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(POST_SHARE_URL + "post-01", shared.getStringExtra(Intent.EXTRA_TEXT))
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("logEvent post_shared") })

            // Tapping the detail body opens the article screen. Its url argument is the backend's
            // articles path for this post.
            activity.tap(R.id.post_detail_parent)
            assertEquals(R.id.searchDetailsFragment, activity.destination())
            val url = activity.navController()!!.currentBackStackEntry!!.arguments!!.getString("url")
            assertEquals(BackendServer.baseUrl() + "articles/post-01", url)

            activity.navController()!!.popBackStack()
            // The detail view is rebuilt after the pop, so the test waits for the save button
            // before tapping it.
            assertTrue(idleUntil { activity.findViewById<View>(R.id.saveButton) != null })
            activity.tap(R.id.saveButton)
            // No one is signed in in this test, so save sends the guest to sign in instead of the
            // backend.
            assertEquals(R.id.signInFragment, activity.destination())
        }
    }

    /** A favourite opened from the profile starts saved: the first tap unsaves it. */
    @Test
    fun signedInUserSavesFromSearchAndUnsavesTheFavouriteOpenedFromProfile() {
        launchMain().use { controller ->
            val activity = controller.get()
            // nanoTime keeps the account unique, so a run never collides with an account created
            // earlier.
            val email = "detail-${System.nanoTime()}@example.com"
            val uid = FirebaseAuth.createAccount(email, "secret1", "Detail Reader")!!.uid
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1")
            val save = "POST /users/self/posts/post-01/favorite user:$uid"

            activity.openDetail()
            assertEquals(R.drawable.save_button, activity.saveIcon())
            // After this save, post-01 is this user's only favourite, so the profile list below
            // has exactly one row.
            activity.tap(R.id.saveButton)
            assertTrue(idleUntil { logged(save) == 1 })
            assertEquals(R.drawable.save_button_enabled, activity.saveIcon())

            activity.openDetail(R.id.profileNavigation, R.id.favorite_posts_list)
            assertEquals(R.id.profilePostDetails, activity.destination())
            assertEquals(R.drawable.save_button_enabled, activity.saveIcon())
            activity.tap(R.id.saveButton)
            assertTrue(idleUntil { logged("DELETE /users/self/posts/post-01/favorites user:$uid") == 1 })
            // Unsaving from the profile sends only the DELETE; the earlier favourite POST still
            // counts once.
            assertEquals(1, logged(save))
            assertEquals(R.drawable.save_button, activity.saveIcon())
        }
    }

    @Test
    fun detailViewModelKeepsOnePostPerOriginUntilThatOriginIsCleared() {
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openDetail()
            // ViewModelProvider keyed on the current fragment returns the instance the screen
            // already uses, so the test sees its live state.
            val viewModel = ViewModelProvider(activity.currentFragment()!!)[PostDetailViewModel::class.java]
            val post = viewModel.post
            // The id shown at once from the origin's slot, or null when nothing was shown at once.
            fun cached(id: String, fromProfile: Boolean): String? {
                val old = post.value
                viewModel.getPostById(id, fromProfile)
                // Compares by identity: only a value set synchronously by getPostById counts. If
                // nothing was posted at once, the old object remains and the result is null.
                return post.value.takeIf { it !== old }?.peekContent()?.id
            }
            // The backend receives one request for the post, and the post is shown.
            fun fetched(id: String, fromProfile: Boolean) {
                val requests = logged("GET /posts/$id ")
                viewModel.getPostById(id, fromProfile)
                assertTrue(idleUntil {
                    logged("GET /posts/$id ") == requests + 1 && post.value!!.peekContent().id == id
                })
            }

            // The search slot still holds post-01 from openDetail, so asking search for post-02
            // first shows post-01 at once.
            assertEquals("post-01", cached("post-02", fromProfile = false))
            // The profile slot is empty, so nothing shows at once and the post is fetched.
            fetched("post-02", fromProfile = true)
            assertEquals("post-02", cached("post-03", fromProfile = true))
            // Clearing the search slot makes the next search request fetch instead of showing the
            // old post.
            viewModel.clearPostState(isFromProfile = false)
            fetched("post-03", fromProfile = false)
            // Clearing search left the profile slot alone: it still shows post-02 first.
            assertEquals("post-02", cached("post-04", fromProfile = true))
        }
    }
}

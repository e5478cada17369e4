/*
 * Checks where HomeViewModel puts ads among one page of posts. Each case builds the view model
 * over a PostRepository in which only ads, post-by-id and posts are answered, optionally asks for
 * a deep-linked post, then loads page 0. The resulting list is reduced to one letter per item, so
 * the expected layout can be compared as a short string.
 */
package com.fenvitro.android.ui.home

import androidx.lifecycle.SavedStateHandle
import com.fenvitro.android.data.model.AdsResponse
import com.fenvitro.android.data.model.GeneralResponse
import com.fenvitro.android.data.model.PostResponse
import com.fenvitro.android.repository.post_repository.PostRepository
import com.fenvitro.android.utils.Resource
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * Two ads are enough to fill both slots a long page gets: the one after the eighth post and
     * the one at the end.
     */
    private val twoAds = listOf(AdsResponse("ad-a", "a", "a"), AdsResponse("ad-b", "b", "b"))
    /**
     * Only the item list differs between pages; every other constructor argument stays the same,
     * so the view model sees the same paging data for ads and posts.
     */
    private fun <T : android.os.Parcelable> page(items: List<T>) = GeneralResponse(items, null, null, true, 0, null, null, null, null, null, 1)
    /**
     * Every call on this proxy throws IllegalStateException with the method's name. Through `by
     * unused`, any repository method the test leaves out fails loudly instead of returning
     * something quiet.
     */
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PostRepository::class.java)) { _, m, _ -> error(m.name) } as PostRepository

    /** Home's list for a page of [posts] posts, each item's first letter: P post, A ad, D the deep-linked post. */
    private fun shape(ads: List<AdsResponse>, posts: Int, deepLink: Boolean = false) = HomeViewModel(SavedStateHandle(), object : PostRepository by unused {
        override fun getAds() = flowOf(Resource.success(page(ads)))
        override fun getPostById(postId: String) = flowOf(Resource.success(PostResponse(postId, null, null, null, null, null, null, null)))
        override suspend fun getPosts(currentPage: Int, size: Int, sourceIds: Set<String>?, categoryId: String?, country: String?) =
            flowOf(Resource.success(page((1..posts).map { PostResponse("p$it", null, null, null, null, null, null, null) })))
    }).run {
        // The deep-linked post is requested before the page loads, so it is already there when the
        // page is built and leads the list.
        if (deepLink) getPost("deep")
        getPosts(false, 0, 16)
        // Post ids start with "p" and the deep-linked id with "d", so `take(1).uppercase()` gives
        // P or D. For example, 9 posts with two ads give "PPPPPPPPAPA": eight posts, the first ad
        // at index 8, the ninth post, then the second ad at the end.
        postsWithAds.value!!.peekContent().joinToString("") { if (it is AdsResponse) "A" else (it as PostResponse).id.take(1).uppercase() }
    }

    @Test
    fun adsGoAtIndex8AndAtTheEndOfPagesOfMoreThan8PostsAfterTheDeepLinkedPost() {
        // With no ads to place, ten posts come back unchanged.
        assertEquals("P".repeat(10), shape(emptyList(), 10))
        // Exactly eight posts get no ad at all, neither at index 8 nor at the end.
        assertEquals("P".repeat(8), shape(twoAds, 8))
        assertEquals("PPPPPPPPAPA", shape(twoAds, 9))
        // The deep-linked post only shifts the page one place to the right; ads still follow the
        // eighth post of the page and close it.
        assertEquals("DPPPPPPPPAPA", shape(twoAds, 9, deepLink = true))
    }
}

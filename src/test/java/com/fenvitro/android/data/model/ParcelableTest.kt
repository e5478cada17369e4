/*
 * Writes feed pages to a Parcel and reads them back, comparing every field. It covers a full post,
 * posts with empty and null lists, an ad, and a page whose fields are all null.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saved state keeps feed pages, posts and ads as Parcelables, read back by class name. */
@RunWith(RobolectricTestRunner::class)
class ParcelableTest {
    @Suppress("DEPRECATION")
    private fun <T : Parcelable> roundTrip(value: T): T = Parcel.obtain().run {
        writeParcelable(value, 0)
        setDataPosition(0)
        readParcelable<T>(javaClass.classLoader)!!.also { recycle() }
    }
    /**
     * The lists compare field by field, so the items' own equals decides whether content, a mixed
     * list of Parcelables, came back unchanged.
     */
    private fun GeneralResponse<*>.fields() =
        listOf(content, empty, first, last, number, numberOfElements, pageable, size, sort, totalElements, totalPages)

    @Test
    fun pagesOfPostsAndAdsComeBackAsTheyWere() {
        val post = PostResponse("p1", listOf(CategoryResponse("cat-1", "Sport"), CategoryResponse("cat-2", null)), "i",
            SourceResponse("s", "S", null, "u"), "sub", "t", "url", "date", isFavorite = true, country = null, countryFlag = "f")
        val bare = PostResponse("p2", emptyList(), null, null, null, null, null, null)
        // bare.copy(categories = null) checks that a null list comes back apart from an empty one.
        val items = listOf<Parcelable>(post, bare, bare.copy(categories = null), AdsResponse("ad-1", "i", "u"))
        val sort = SortResponse(false, true, false)
        val page = GeneralResponse(items, false, true, false, 0, 4, PageableResponse(0, 0, 16, true, sort, null), 16, sort, 22, 2)
        assertEquals(page.fields(), roundTrip(page).fields())
        // An all-null page checks that every nullable field is written and read back as null.
        val nulls = GeneralResponse<AdsResponse>(null, null, null, null, null, null, null, null, null, null, null)
        assertEquals(nulls.fields(), roundTrip(nulls).fields())
    }
}

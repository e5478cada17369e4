/*
 * Robolectric tests of the news-source selection screen opened from the Profile tab's guest menu.
 * Each test launches MainActivity with launchMain, reaches the screen through openGuestMenu and
 * openSources, and reads the four source cards through card and checked. The tests share state
 * with the app in two places. One is the SharedPreferences file under Constants.PREFERENCE_NAME,
 * which the first test seeds before launch and every test reads after continue. The other is
 * BackendServer's request log, which is cleared before a launch and then searched for the requests
 * the screens made.
 */
package com.fenvitro.android.ui.sourceselection

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvitro.android.*
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigImpl.Companion as Keys
import com.fenvitro.android.ui.MainActivity
import com.fenvitro.android.utils.Constants
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SourceSelectionTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, 0)

    /** The guest menu sheet, once the Profile tab's own countries request is answered. */
    private fun MainActivity.openGuestMenu(): View {
        val profile = selectTab(R.id.profileNavigation).requireView()
        // Waiting for the adapter is how the helper knows that request was answered; assertTrue
        // fails the test if idleUntil returns false.
        assertTrue(idleUntil { profile.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).adapter != null })
        profile.findViewById<View>(R.id.guest_menu_btn).performClick()
        idle()
        return topView()
    }

    /** The menu variant of the screen, once the sources are listed. */
    private fun MainActivity.openSources(): View {
        openGuestMenu().findViewById<View>(R.id.sourceSelectionBtn).performClick()
        idle()
        val list = currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.sourceList)
        // Waiting for all four sources, not just a non-null adapter, keeps the later card(0) to
        // card(3) reads from meeting an empty list.
        assertTrue(idleUntil { list.adapter?.itemCount == 4 })
        return currentFragment()!!.requireView()
    }

    private fun View.card(position: Int): MaterialCardView {
        val list = findViewById<RecyclerView>(R.id.sourceList)
        // RecyclerView binds holders only for laid-out positions, so without the scroll and idle,
        // findViewHolderForAdapterPosition could return null for a far card and the !! would
        // throw.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView as MaterialCardView
    }

    private fun View.checked() = (0..3).map { card(it).isChecked }
    private val View.switch get() = findViewById<SwitchCompat>(R.id.switchBtn)

    @Test
    fun selectionIsShownToggledSavedAndAskedForByTheFeedWhileCloseDiscards() {
        // Card order maps to ids src-ks-1 to src-ks-4, so this preselects the second card; commit
        // writes it before the activity launches.
        prefs.edit().putStringSet(Keys.SOURCES_ID_LIST, setOf("src-ks-2")).commit()
        BackendServer.clearRequestLog()
        launchMain().use { controller ->
            val activity = controller.get()
            val screen = activity.openSources()
            // Each log line ends with a space and the caller, so the trailing space pins the query
            // to exactly country=KS.
            assertTrue(BackendServer.requestLog().any { it.startsWith("GET /v2/sources/?country=KS ") })
            assertEquals(listOf("Alfa News KS", "Beta News KS", "Gama News KS", "Delta News KS"),
                (0..3).map { screen.card(it).findViewById<TextView>(R.id.portal_name).text.toString() })
            assertEquals(listOf(false, true, false, false), screen.checked())
            assertEquals(View.GONE, screen.findViewById<View>(R.id.launcherContinueBtn).visibility)

            screen.card(0).performClick()
            screen.card(1).performClick()
            // Card 0 was added and the preselected card 1 removed, so continue must save only
            // src-ks-1.
            assertEquals(listOf(true, false, false, false), screen.checked())
            screen.findViewById<View>(R.id.continueBtn).performClick()
            idle()
            assertEquals(setOf("src-ks-1"), prefs.getStringSet(Keys.SOURCES_ID_LIST, null))

            // Toggling card 3 and then leaving by the back button must change neither the saved
            // set nor what the reopened screen shows.
            activity.openSources().apply { card(3).performClick() }.findViewById<View>(R.id.backBtn).performClick()
            idle()
            assertEquals(setOf("src-ks-1"), prefs.getStringSet(Keys.SOURCES_ID_LIST, null))
            assertEquals(listOf(true, false, false, false), activity.openSources().checked())
        }
        BackendServer.clearRequestLog()
        launchMain().use {
            // A fresh launch must ask for the first feed page filtered by the saved source and its
            // country.
            assertTrue(idleUntil { BackendServer.requestLog().any { it.startsWith("GET /v3/posts?page=0&size=16&sourceIds=src-ks-1&country=KS ") } })
        }
    }

    @Test
    fun allSourcesSwitchAndSingleSourcesFollowEachOther() {
        launchMain().use { controller ->
            val screen = controller.get().openSources()
            // Robolectric gives each test a fresh application, so no selection is saved here and
            // the switch starts off.
            assertFalse(screen.switch.isChecked)
            screen.switch.performClick()
            assertEquals(listOf(true, true, true, true), screen.checked())

            screen.card(2).performClick()
            assertFalse(screen.switch.isChecked)
            assertEquals(listOf(true, true, false, true), screen.checked())
            screen.card(2).performClick()
            assertTrue(screen.switch.isChecked)
            assertEquals(listOf(true, true, true, true), screen.checked())

            screen.switch.performClick()
            assertEquals(listOf(false, false, false, false), screen.checked())
            // It is switched on again so continue saves all four ids and the ALL_SOURCES_SELECTED
            // flag, which the reopened screen shows as a checked switch.
            screen.switch.performClick()
            screen.findViewById<View>(R.id.continueBtn).performClick()
            idle()
            assertEquals(setOf("src-ks-1", "src-ks-2", "src-ks-3", "src-ks-4"), prefs.getStringSet(Keys.SOURCES_ID_LIST, null))
            assertTrue(prefs.getBoolean(Keys.ALL_SOURCES_SELECTED, false))
            assertTrue(controller.get().openSources().switch.isChecked)
        }
    }

    @Test
    fun failingSourcesRequestShowsTheErrorAndHidesTheShimmer() {
        launchMain().use { controller ->
            val activity = controller.get()
            val menu = activity.openGuestMenu()
            // The backend stand-in answers 500 while it has no data.
            val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
            val saved = data.get(null)
            // Looked up on every call, giving null until a Snackbar is shown.
            val snackbar = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
            data.set(null, null)
            try {
                menu.findViewById<View>(R.id.sourceSelectionBtn).performClick()
                assertTrue(idleUntil { snackbar() != null })
            } finally {
                // Restored in finally, so a wait that fails still leaves the server with its data
                // for any later request.
                data.set(null, saved)
            }
            assertEquals("Error! Gabim, ju lutem provoni përsëri!", snackbar())
            assertEquals(View.GONE, activity.currentFragment()!!.requireView().findViewById<View>(R.id.shimmerLayoutSources).visibility)
        }
    }
}

/*
 * Walks through the first-launch flow: pick a country from the dropdown, pick sources, then
 * continue to home. Preferences start out holding a source set and the all-sources flag, so the
 * test can see that choosing a country clears both. The one feed request is then checked for the
 * chosen country and the two picked sources. A second first-launch start must go straight to home
 * with the bottom bar shown, because the flow set IS_APP_FIRST_LAUNCH to false.
 */
package com.fenvitro.android.ui.firstlaunch

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvitro.android.*
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigImpl.Companion as Keys
import com.fenvitro.android.ui.home.HomeFragment
import com.fenvitro.android.utils.Constants
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, 0)

    @Test
    fun firstLaunchSavesCountryAndSourcesThenHomeLoadsTheirFeed() {
        prefs.edit().putStringSet(Keys.SOURCES_ID_LIST, setOf("src-ks-1")).putBoolean(Keys.ALL_SOURCES_SELECTED, true).commit()
        // Clearing the log lets single() below find exactly one feed request from this flow.
        BackendServer.clearRequestLog()
        launchMain(firstLaunch = true).use { controller ->
            val activity = controller.get()
            val screen = activity.currentFragment()!!.requireView()
            val country = screen.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
            // The dropdown is filled from the backend with four countries.
            assertTrue(idleUntil { country.adapter?.count == 4 })
            val rows = country.dropdownRows()
            assertEquals(listOf("Lajme nga Kosova", "Lajme nga Shqipëria", "Lajme nga Maqedonia", "Lajme nga Mali i Zi"),
                rows.map { it.findViewById<TextView>(R.id.item_country).text.toString() })
            // The flags load asynchronously, so the wait only ends once every row has a drawable.
            assertTrue(idleUntil { rows.all { it.findViewById<ImageView>(R.id.country_flag).drawable != null } })

            // Row 1 is the country saved as AL, together with its flag URL.
            rows[1].performClick()
            // Set only when the flag loads from the backend.
            assertTrue(idleUntil { country.compoundDrawablesRelative[0] != null })
            assertEquals("Lajme nga Shqipëria", country.text.toString())
            assertEquals("AL", prefs.getString(Keys.CURRENT_COUNTRY, null))
            assertEquals(BackendServer.baseUrl() + "images/flag-al.png", prefs.getString(Keys.CURRENT_COUNTRY_FLAG, null))
            // Choosing a country empties the saved sources and unsets the all-sources flag,
            // overwriting the values seeded at the start.
            assertEquals(emptySet<String>(), prefs.getStringSet(Keys.SOURCES_ID_LIST, null))
            assertFalse(prefs.getBoolean(Keys.ALL_SOURCES_SELECTED, true))

            screen.findViewById<View>(R.id.countryContinueBtn).performClick()
            idle()
            val sources = activity.currentFragment()!!.requireView()
            val list = sources.findViewById<RecyclerView>(R.id.sourceList)
            assertTrue(idleUntil { list.adapter?.itemCount == 4 })
            // continueBtn stays hidden on this screen, because the first-launch flow continues
            // with launcherContinueBtn.
            assertEquals(View.GONE, sources.findViewById<View>(R.id.continueBtn).visibility)
            // Rows 0 and 2 select src-al-1 and src-al-3, the set the feed request must carry.
            list.getChildAt(0).performClick()
            list.getChildAt(2).performClick()
            sources.findViewById<View>(R.id.launcherContinueBtn).performClick()

            assertTrue(idleUntil { BackendServer.requestLog().any { it.startsWith("GET /v3/posts") } })
            val feed = BackendServer.requestLog().single { it.startsWith("GET /v3/posts") }
            assertTrue(feed, feed.contains("country=AL"))
            // The regex collects each sourceIds value up to the next ampersand, so the request
            // must carry one parameter per source.
            assertEquals(setOf("src-al-1", "src-al-3"), Regex("sourceIds=([^&\\s]+)").findAll(feed).map { it.groupValues[1] }.toSet())
            assertTrue(activity.currentFragment() is HomeFragment)
            assertFalse(prefs.getBoolean(Keys.IS_APP_FIRST_LAUNCH, true))
        }
        launchMain(firstLaunch = true).use { second ->
            assertEquals(R.id.homeFragment, second.get().navController()!!.currentDestination!!.id)
            assertEquals(View.VISIBLE, second.get().findViewById<View>(R.id.bottomBar).visibility)
        }
    }
}

/*
 * Covers choosing the news country: from the profile's dropdown, and from the ChooseCountry screen
 * reached from both the guest menu and the user menu. It reads and seeds the app's own
 * SharedPreferences to check what a pick stores: country code, flag URL, a cleared source
 * selection and the order of those writes. Later screens and a fresh launch are then checked to
 * request data with the picked country.
 */
package com.fenvitro.android.ui.profile

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.fenvitro.android.logged
import com.fenvitro.android.*
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigImpl.Companion as Keys
import com.fenvitro.android.data.model.Country
import com.fenvitro.android.ui.MainActivity
import com.fenvitro.android.utils.Constants
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ChooseCountryTest {

    /**
     * Opens the same preferences file the app uses, in mode 0 (MODE_PRIVATE).
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, 0)

    /** Picks [name] from [field]'s dropdown once the countries arrived; waits for its flag. */
    private fun pick(field: AutoCompleteTextView, name: String) {
        // The dropdown needs all four countries loaded; picking earlier would find no matching
        // row.
        assertTrue(idleUntil { field.adapter?.count == 4 })
        // `single` fails if no row or more than one row carries the name.
        field.dropdownRows().single { it.findViewById<TextView>(R.id.item_country).text == name }.performClick()
        assertEquals(name, field.text.toString())
        // The flag is loaded after the pick and set as the start drawable, so the test waits for
        // it.
        assertTrue(idleUntil { field.compoundDrawablesRelative[0] != null })
    }

    /** On the ChooseCountry screen: checks the country it shows, picks [name], leaves by [button]. */
    private fun MainActivity.choose(shown: String, name: String, button: Int) {
        val screen = currentFragment() as ChooseCountryFragment
        assertEquals(shown, screen.autoCompleteTextView.text.toString())
        pick(screen.autoCompleteTextView, name)
        // Both saveBtn and closeBtn return to the profile, which the next check requires.
        screen.requireView().findViewById<View>(button).performClick()
        idle()
        assertTrue(currentFragment() is ProfileFragment)
    }


    @Test
    fun profileDropdownPickIsSavedShownAndUsedByLaterRequests() {
        // Seeds a source selection with the all-selected flag so the pick can be seen to clear
        // both; commit writes synchronously before the activity starts.
        prefs.edit().putStringSet(Keys.SOURCES_ID_LIST, setOf("src-ks-2")).putBoolean(Keys.ALL_SOURCES_SELECTED, true).commit()
        // Starting from an empty log means the counts below only see this test's requests.
        BackendServer.clearRequestLog()
        launchMain().use { controller ->
            val activity = controller.get()
            val profile = activity.selectTab(R.id.profileNavigation).requireView()
            val field = profile.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
            assertEquals("Lajme nga Kosova", field.text.toString())
            pick(field, "Lajme nga Maqedonia")
            assertEquals("MK", prefs.getString(Keys.CURRENT_COUNTRY, null))
            assertEquals(BackendServer.baseUrl() + "images/flag-mk.png", prefs.getString(Keys.CURRENT_COUNTRY_FLAG, null))
            // A country change empties the chosen sources and clears the all-selected flag.
            assertEquals(emptySet<String>(), prefs.getStringSet(Keys.SOURCES_ID_LIST, null))
            assertEquals(false, prefs.getBoolean(Keys.ALL_SOURCES_SELECTED, true))

            profile.findViewById<View>(R.id.guest_menu_btn).performClick()
            idle()
            // Source selection and then the Search tab must both ask for data with country=MK.
            activity.topView().findViewById<View>(R.id.sourceSelectionBtn).performClick()
            activity.selectTab(R.id.searchNavigation)
            assertTrue(idleUntil { (logged("GET /v2/sources/?country=MK ") > 0) && (logged("GET /v2/posts/latest-by-category?country=MK ") > 0) })
        }
        // A fresh launch reads the saved country, so the first posts page already carries MK.
        launchMain().use { assertTrue(idleUntil { (logged("GET /v3/posts?page=0&size=16&country=MK ") > 0) }) }
    }

    @Test
    fun chooseCountryScreenFromTheGuestAndTheUserMenu() {
        launchMain().use { controller ->
            val activity = controller.get()
            activity.selectTab(R.id.profileNavigation).requireView().findViewById<View>(R.id.guest_menu_btn).performClick()
            idle()
            activity.topView().findViewById<View>(R.id.choose_country_btn).performClick()
            idle()
            activity.choose("Lajme nga Kosova", "Lajme nga Shqipëria", R.id.saveBtn)

            // Signing in and visiting Home first makes the profile show the user menu when it is
            // reopened.
            FirebaseAuth.createAccount("country@example.com", "secret1", "Country User")
            FirebaseAuth.getInstance().signInWithEmailAndPassword("country@example.com", "secret1")
            activity.selectTab(R.id.homeNavigation)
            activity.selectTab(R.id.profileNavigation).requireView().findViewById<View>(R.id.menu_btn).performClick()
            idle()
            val countryButton = activity.topView().findViewById<TextView>(R.id.choose_country)
            // The user menu's country item carries the flag as its end drawable (index 2); it
            // arrives asynchronously.
            assertTrue(idleUntil { countryButton.compoundDrawablesRelative[2] != null })
            countryButton.performClick()
            idle()
            // The screen opens on the guest's earlier pick. Leaving by closeBtn still keeps the
            // new pick, as the stored code shows.
            activity.choose("Lajme nga Shqipëria", "Lajme nga Mali i Zi", R.id.closeBtn)
            assertEquals("MZ", prefs.getString(Keys.CURRENT_COUNTRY, null))
        }
    }

    @Test
    fun onCountrySelectedShowsTheCountryThenClearsTheSourcesThenSavesIt() {
        launchMain().use { controller ->
            val profile = controller.get().selectTab(R.id.profileNavigation) as ProfileFragment
            prefs.edit().putStringSet(Keys.SOURCES_ID_LIST, setOf("src-ks-1")).putBoolean(Keys.ALL_SOURCES_SELECTED, true).commit()
            val changes = mutableListOf<String>()
            // Each change records its key together with the dropdown text at that moment, which
            // proves the text was shown before any preference was written.
            val listener = OnSharedPreferenceChangeListener { _, key -> changes += "$key ${profile.autoCompleteTextView.text}" }
            prefs.registerOnSharedPreferenceChangeListener(listener)
            profile.onCountrySelected(Country("AL", "flag-al"))
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
            // Expected order: the all-selected flag, the source list, the code, then the flag.
            // Every write already sees the new country's text.
            assertEquals(listOf(Keys.ALL_SOURCES_SELECTED, Keys.SOURCES_ID_LIST, Keys.CURRENT_COUNTRY, Keys.CURRENT_COUNTRY_FLAG)
                .map { "$it Lajme nga Shqipëria" }, changes)
        }
    }
}

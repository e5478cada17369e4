/*
 * Checks the defaults that SharedPreferencesConfigImpl reports on a fresh install, backed by the
 * app's preference file, which starts empty in each Robolectric test.
 */
package com.fenvitro.android.data.local.shared_prefs

import com.fenvitro.android.utils.Constants
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesConfigImplTest {

    @Test
    fun freshInstallIsFirstLaunchInKosovoWithNoSourcesSelected() {
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, 0)
        val configs = SharedPreferencesConfigImpl(SharedPreferenceHelper(prefs))
        assertTrue(configs.isAppFirstLaunched())
        assertEquals("KS", configs.getCurrentCountry().name)
        assertFalse(configs.isAllSourcesChecked())
        assertEquals(emptySet<String>(), configs.getSavedSourcesIdList())
    }
}

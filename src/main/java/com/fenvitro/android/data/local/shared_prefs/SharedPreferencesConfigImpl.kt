/*
 * Implements SharedPreferencesConfigs by mapping each setting to a fixed key in the companion
 * object and delegating to SharedPreferenceHelper. Each getter also fixes the default used when
 * nothing has been stored yet. Saving and reading a setting only agree because both go through the
 * same constant key.
 */
package com.fenvitro.android.data.local.shared_prefs

import com.fenvitro.android.data.model.Country
import javax.inject.Inject

class SharedPreferencesConfigImpl @Inject constructor(
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : SharedPreferencesConfigs {

    /**
     * Defaults to false, so all sources count as unchecked until set.
     */
    override fun isAllSourcesChecked() =
        sharedPreferenceHelper.getSwitchState(ALL_SOURCES_SELECTED, false)

    override fun setIsAllSourcesChecked(checked: Boolean) =
        sharedPreferenceHelper.saveSwitchState(ALL_SOURCES_SELECTED, checked)

    /**
     * toSet() hands the helper a set separate from the caller's, so later changes to a mutable set
     * passed in do not reach the preferences store.
     */
    override fun saveSourcesIdList(list: Set<String>) =
        sharedPreferenceHelper.saveSourcesIdList(SOURCES_ID_LIST, list.toSet())

    override fun getSavedSourcesIdList(): Set<String> =
        sharedPreferenceHelper.getSavedSourceIdsList(SOURCES_ID_LIST, emptySet())


    /**
     * Removing the key makes getSavedSourcesIdList fall back to an empty set.
     */
    override fun removeSavedSourcesIdList() =
        sharedPreferenceHelper.removeSourceIdLists(SOURCES_ID_LIST)


    override fun setIsAppFirstLaunched(isFirstLaunched: Boolean) =
        sharedPreferenceHelper.setIsAppFirstLaunched(IS_APP_FIRST_LAUNCH, isFirstLaunched)

    /**
     * Defaults to true, so every launch counts as the first until setIsAppFirstLaunched(false) is
     * called.
     */
    override fun isAppFirstLaunched() =
        sharedPreferenceHelper.isAppFirstLaunched(IS_APP_FIRST_LAUNCH, true)

    override fun setCurrentCountry(country: Country) =
        sharedPreferenceHelper.setCurrentCountry(
            Pair(CURRENT_COUNTRY, CURRENT_COUNTRY_FLAG),
            country,
        )

    /**
     * With no country saved, both name and flagUrl become "KS".
     */
    override fun getCurrentCountry(): Country =
        sharedPreferenceHelper.getCurrentCountry(CURRENT_COUNTRY, CURRENT_COUNTRY_FLAG, "KS")


    /**
     * Defaults to true, so the dialog shows until it is turned off explicitly.
     */
    override fun shouldShowUpdateDialog(): Boolean {
        return sharedPreferenceHelper.getBoolean(SHOW_APP_UPDATE_DIALOG, true)
    }

    override fun setShouldShowUpdateDialog(show: Boolean) {
        sharedPreferenceHelper.saveBoolean(SHOW_APP_UPDATE_DIALOG, show)
    }

    /**
     * Changing any of these key strings orphans values already saved under the old key.
     */
    companion object {
        const val ALL_SOURCES_SELECTED = "ALL_SOURCES_SELECTED"
        const val SOURCES_ID_LIST = "SOURCES_ID_LIST"
        const val IS_APP_FIRST_LAUNCH = "IS_APP_FIRST_LAUNCH"
        const val CURRENT_COUNTRY = "CURRENT_COUNTRY"
        const val CURRENT_COUNTRY_FLAG = "CURRENT_COUNTRY_FLAG"
        const val SHOW_APP_UPDATE_DIALOG = "SHOW_APP_UPDATE_DIALOG"
    }
}

/*
 * Contract for the app's persisted settings: the source selection (an all-sources switch plus a
 * set of chosen source ids), the first-launch flag, the current country, and whether to show the
 * update dialog.
 */
package com.fenvitro.android.data.local.shared_prefs

import com.fenvitro.android.data.model.Country

interface SharedPreferencesConfigs {
    fun isAllSourcesChecked(): Boolean
    fun setIsAllSourcesChecked(checked: Boolean)
    fun saveSourcesIdList(list: Set<String>)
    fun getSavedSourcesIdList(): Set<String>
    fun removeSavedSourcesIdList()

    fun setIsAppFirstLaunched(isFirstLaunched: Boolean)
    fun isAppFirstLaunched(): Boolean
    fun setCurrentCountry(country: Country)
    fun getCurrentCountry(): Country

    fun shouldShowUpdateDialog(): Boolean
    fun setShouldShowUpdateDialog(show: Boolean)
}

/*
 * Wraps one injected SharedPreferences in typed getters and setters. Every write opens its own
 * editor and ends with apply(), so it returns before reaching disk, but later reads in the same
 * process see the new value at once. Reads return the caller's default when the key is absent. The
 * key is always supplied by the caller, and only the country methods span two keys.
 */
package com.fenvitro.android.data.local.shared_prefs

import android.content.SharedPreferences
import com.fenvitro.android.data.model.Country
import javax.inject.Inject

class SharedPreferenceHelper @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * apply() writes to disk asynchronously and gives no success result.
     */
    fun saveString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * The platform getter may return null even when a default is given, so the elvis falls back to
     * defaultValue to guarantee a non-null String.
     */
    fun getString(key: String, defaultValue: String): String {
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    fun saveInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun saveBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * The stored set is the one later returned by getStringSet, which the platform does not allow
     * to be modified.
     */
    fun saveStringSet(key: String, value: Set<String>) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        return sharedPreferences.getStringSet(key, defaultValue) ?: defaultValue
    }

    /**
     * Removes every key in this file, including settings written under other keys by
     * SharedPreferencesConfigImpl.
     */
    fun clearSharedPreference() {
        sharedPreferences.edit().clear().apply()
    }

    fun removeSourceIdLists(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * Stores exactly as saveStringSet does; the key alone separates the two.
     */
    fun saveSourcesIdList(key: String, value: Set<String>) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    fun getSavedSourceIdsList(key: String, defaultValue: Set<String>): Set<String> {
        return sharedPreferences.getStringSet(key, defaultValue) ?: defaultValue
    }

    /**
     * The switch-state and first-launch methods are plain boolean storage under the caller's key.
     */
    fun saveSwitchState(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getSwitchState(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun setIsAppFirstLaunched(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun isAppFirstLaunched(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Name and flag are written in two separate edits, each applied on its own.
     */
    fun setCurrentCountry(keys: Pair<String, String>, country: Country) {
        sharedPreferences.edit().putString(keys.first, country.name).apply()
        sharedPreferences.edit().putString(keys.second, country.flagUrl).apply()
    }

    /**
     * Both lookups share one default, so with nothing saved, name and flagUrl both come back as
     * defaultValue. For example, SharedPreferencesConfigImpl gets Country("KS", "KS").
     */
    fun getCurrentCountry(key: String, flagKey: String, defaultValue: String): Country {
        val name = sharedPreferences.getString(key, defaultValue) ?: defaultValue
        val flag = sharedPreferences.getString(flagKey, defaultValue) ?: defaultValue
        return Country(name = name, flagUrl = flag)
    }
}

/*
 * Provides one app-private SharedPreferences file named by Constants.PREFERENCE_NAME, wraps it in
 * SharedPreferenceHelper, and exposes that helper through SharedPreferencesConfigs, all as
 * singletons that share the same file.
 */
package com.fenvitro.android.di

import android.content.Context
import android.content.SharedPreferences
import com.fenvitro.android.data.local.shared_prefs.SharedPreferenceHelper
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigImpl
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigs
import com.fenvitro.android.utils.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharedPreferencesModule {
    /**
     * MODE_PRIVATE limits the file to this app's user ID. The name must stay the same, or values
     * stored earlier are no longer read.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideSharedPreferencesHelper(sharedPreferences: SharedPreferences): SharedPreferenceHelper =
        SharedPreferenceHelper(sharedPreferences)

    @Provides
    @Singleton
    fun provideSourceConfigImplementation(sharedPreferenceHelper: SharedPreferenceHelper): SharedPreferencesConfigs =
        SharedPreferencesConfigImpl(sharedPreferenceHelper)
}

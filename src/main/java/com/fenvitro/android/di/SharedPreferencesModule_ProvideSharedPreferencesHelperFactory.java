/*
 * Supplies SharedPreferenceHelper to Dagger by passing the SharedPreferences from the injected
 * provider to SharedPreferencesModule.INSTANCE.provideSharedPreferencesHelper. The helper is also
 * the input that the source config factory in this package takes.
 */
package com.fenvitro.android.di;

import android.content.SharedPreferences;

import com.fenvitro.android.data.local.shared_prefs.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferencesModule_ProvideSharedPreferencesHelperFactory implements Factory<SharedPreferenceHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesHelperFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferenceHelper get() {
    // Each call reads the SharedPreferences provider again and asks the module for a helper;
    // nothing is cached in this class.
    return provideSharedPreferencesHelper(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesHelperFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesHelperFactory(sharedPreferencesProvider);
  }

  public static SharedPreferenceHelper provideSharedPreferencesHelper(
      SharedPreferences sharedPreferences) {
    // A null helper from the module becomes a NullPointerException here rather than reaching
    // injected classes.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideSharedPreferencesHelper(sharedPreferences));
  }
}

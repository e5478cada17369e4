/*
 * Supplies SharedPreferencesConfigs to Dagger: get() takes a SharedPreferenceHelper from its
 * provider and passes it to SharedPreferencesModule.INSTANCE.provideSourceConfigImplementation, so
 * this binding sits one step after the helper binding built from SharedPreferences.
 */
package com.fenvitro.android.di;

import com.fenvitro.android.data.local.shared_prefs.SharedPreferenceHelper;
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferencesModule_ProvideSourceConfigImplementationFactory implements Factory<SharedPreferencesConfigs> {
  // Held as a Provider rather than a value, so the helper is requested only when get() runs.
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public SharedPreferencesModule_ProvideSourceConfigImplementationFactory(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public SharedPreferencesConfigs get() {
    // No instance is stored here; every call goes back through the helper provider and the module.
    return provideSourceConfigImplementation(sharedPreferenceHelperProvider.get());
  }

  public static SharedPreferencesModule_ProvideSourceConfigImplementationFactory create(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new SharedPreferencesModule_ProvideSourceConfigImplementationFactory(sharedPreferenceHelperProvider);
  }

  public static SharedPreferencesConfigs provideSourceConfigImplementation(
      SharedPreferenceHelper sharedPreferenceHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideSourceConfigImplementation(sharedPreferenceHelper));
  }
}

/*
 * Builds SharedPreferencesConfigImpl objects for Dagger. get() pulls a SharedPreferenceHelper from
 * the stored provider and hands it to newInstance. The static create and newInstance let callers
 * build the factory or the config object directly, without an instance.
 */
package com.fenvitro.android.data.local.shared_prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesConfigImpl_Factory implements Factory<SharedPreferencesConfigImpl> {
  /**
   * Consulted on every get(), not at construction, so the helper is resolved only when a config is
   * requested.
   */
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public SharedPreferencesConfigImpl_Factory(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public SharedPreferencesConfigImpl get() {
    // Each call constructs a new SharedPreferencesConfigImpl; only the helper may be shared,
    // depending on what the provider returns.
    return newInstance(sharedPreferenceHelperProvider.get());
  }

  public static SharedPreferencesConfigImpl_Factory create(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new SharedPreferencesConfigImpl_Factory(sharedPreferenceHelperProvider);
  }

  public static SharedPreferencesConfigImpl newInstance(
      SharedPreferenceHelper sharedPreferenceHelper) {
    return new SharedPreferencesConfigImpl(sharedPreferenceHelper);
  }
}

/*
 * Supplies NetworkConnection to Dagger: each get() takes a Context from the injected provider and
 * passes it to NetworkModule.INSTANCE.provideObservableNetworkConnection, whose result must not be
 * null.
 */
package com.fenvitro.android.di;

import android.content.Context;

import com.fenvitro.android.custom.NetworkConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideObservableNetworkConnectionFactory implements Factory<NetworkConnection> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideObservableNetworkConnectionFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnection get() {
    // No caching happens here, so two get() calls reach the module twice.
    return provideObservableNetworkConnection(contextProvider.get());
  }

  public static NetworkModule_ProvideObservableNetworkConnectionFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideObservableNetworkConnectionFactory(contextProvider);
  }

  public static NetworkConnection provideObservableNetworkConnection(Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null and
    // otherwise returns the value as is.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideObservableNetworkConnection(context));
  }
}

/*
 * Sets the networkConnection field of MainActivity. injectMembers takes one NetworkConnection from
 * the provider and passes it to the static injectNetworkConnection, which writes the field.
 */
package com.fenvitro.android.ui;

import com.fenvitro.android.custom.NetworkConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NetworkConnection> networkConnectionProvider;

  public MainActivity_MembersInjector(Provider<NetworkConnection> networkConnectionProvider) {
    this.networkConnectionProvider = networkConnectionProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NetworkConnection> networkConnectionProvider) {
    return new MainActivity_MembersInjector(networkConnectionProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectNetworkConnection(instance, networkConnectionProvider.get());
  }

  public static void injectNetworkConnection(MainActivity instance,
      NetworkConnection networkConnection) {
    // This assignment runs from another class, so the field must not be private. The value is
    // stored without a null check.
    instance.networkConnection = networkConnection;
  }
}

/*
 * Supplies FirebaseEventLogger to Dagger by passing a Context from the injected provider to
 * NetworkModule.INSTANCE.provideFirebaseEventLogger.
 */
package com.fenvitro.android.di;

import android.content.Context;

import com.fenvitro.android.firebase.FirebaseEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideFirebaseEventLoggerFactory implements Factory<FirebaseEventLogger> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideFirebaseEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseEventLogger get() {
    // Keeps no instance; every get() reads the Context provider and calls the module again, so any
    // sharing comes from the binding or the module.
    return provideFirebaseEventLogger(contextProvider.get());
  }

  public static NetworkModule_ProvideFirebaseEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideFirebaseEventLoggerFactory(contextProvider);
  }

  public static FirebaseEventLogger provideFirebaseEventLogger(Context context) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFirebaseEventLogger(context));
  }
}

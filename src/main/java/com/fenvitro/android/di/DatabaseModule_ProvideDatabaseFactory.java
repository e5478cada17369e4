/*
 * Supplies FenviTroDatabase instances to Dagger by passing the Application from the injected
 * provider to DatabaseModule.INSTANCE.provideDatabase.
 */
package com.fenvitro.android.di;

import android.app.Application;

import com.fenvitro.android.data.local.FenviTroDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<FenviTroDatabase> {
  private final Provider<Application> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FenviTroDatabase get() {
    // Nothing is cached here, so each get() pulls the Application again and calls the module
    // again.
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(
      Provider<Application> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static FenviTroDatabase provideDatabase(Application context) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}

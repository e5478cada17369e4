/*
 * Supplies UserRepositoryImpl objects to Dagger from one remote and one local user data source.
 * The factory keeps a Provider for each source. Every get() call asks both providers for a value
 * and passes them to newInstance, which runs the repository constructor. The static create method
 * only wraps two providers in a new factory, and code that already holds both sources can call
 * newInstance directly.
 */
package com.fenvitro.android.repository.user_repository;

import com.fenvitro.android.data.local.source.UserLocalDataSource;
import com.fenvitro.android.data.remote.source.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public UserRepositoryImpl_Factory(Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call builds a new UserRepositoryImpl, and the remote source is requested first. Whether
    // repositories share their sources depends on how the two providers are scoped.
    return newInstance(userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new UserRepositoryImpl_Factory(userRemoteDataSourceProvider, userLocalDataSourceProvider);
  }

  public static UserRepositoryImpl newInstance(UserRemoteDataSource userRemoteDataSource,
      UserLocalDataSource userLocalDataSource) {
    return new UserRepositoryImpl(userRemoteDataSource, userLocalDataSource);
  }
}

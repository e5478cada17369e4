/*
 * Supplies UserRemoteDataSourceImpl objects to Dagger. get() resolves a FirebaseAuth and a
 * UserService from two stored providers and passes both to newInstance, which calls the
 * two-argument constructor. The static create builds the factory from the same pair of providers.
 */
package com.fenvitro.android.data.remote.source;

import com.google.firebase.auth.FirebaseAuth;
import com.fenvitro.android.data.remote.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteDataSourceImpl_Factory implements Factory<UserRemoteDataSourceImpl> {
  /**
   * Held as a provider, not a value, so the auth object is resolved lazily at each get().
   */
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<UserService> userServiceProvider;

  public UserRemoteDataSourceImpl_Factory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<UserService> userServiceProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserRemoteDataSourceImpl get() {
    // The providers are queried in parameter order, FirebaseAuth first, and their results go
    // straight into the constructor without any check or transformation.
    return newInstance(firebaseAuthProvider.get(), userServiceProvider.get());
  }

  public static UserRemoteDataSourceImpl_Factory create(
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<UserService> userServiceProvider) {
    return new UserRemoteDataSourceImpl_Factory(firebaseAuthProvider, userServiceProvider);
  }

  public static UserRemoteDataSourceImpl newInstance(FirebaseAuth firebaseAuth,
      UserService userService) {
    return new UserRemoteDataSourceImpl(firebaseAuth, userService);
  }
}

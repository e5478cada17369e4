/*
 * Builds SignInViewModel objects for Dagger from a single UserRepository provider. Each get() call
 * asks the provider for a repository and hands it to newInstance, which only invokes the
 * constructor. The static create method wraps a provider in a new factory.
 */
package com.fenvitro.android.ui.signin;

import com.fenvitro.android.repository.user_repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SignInViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SignInViewModel_Factory(userRepositoryProvider);
  }

  /**
   * This method is static so that a SignInViewModel can be built directly from a repository
   * without a provider.
   */
  public static SignInViewModel newInstance(UserRepository userRepository) {
    return new SignInViewModel(userRepository);
  }
}

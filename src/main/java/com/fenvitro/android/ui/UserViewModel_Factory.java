/*
 * Supplies UserViewModel objects from four providers: a user repository, a FirebaseAuth instance,
 * shared preference settings and an event logger. Each get() call asks every provider once, in
 * that order, and passes the results to newInstance. newInstance runs the view model constructor,
 * so each call returns a new UserViewModel. The static create method only wraps the four providers
 * in a factory, while code that already holds all four values can call newInstance directly.
 */
package com.fenvitro.android.ui;

import com.google.firebase.auth.FirebaseAuth;
import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigs;
import com.fenvitro.android.firebase.FirebaseEventLogger;
import com.fenvitro.android.repository.user_repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<SharedPreferencesConfigs> sharedPreferencesConfigsProvider;

  private final Provider<FirebaseEventLogger> firebaseEventLoggerProvider;

  public UserViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<SharedPreferencesConfigs> sharedPreferencesConfigsProvider,
      Provider<FirebaseEventLogger> firebaseEventLoggerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authProvider = authProvider;
    this.sharedPreferencesConfigsProvider = sharedPreferencesConfigsProvider;
    this.firebaseEventLoggerProvider = firebaseEventLoggerProvider;
  }

  @Override
  public UserViewModel get() {
    // The four values are requested left to right. All four types differ, so passing them in an
    // order other than the constructor's would fail to compile. Whether the FirebaseAuth or the
    // logger is shared between view models depends on how their providers are scoped.
    return newInstance(userRepositoryProvider.get(), authProvider.get(), sharedPreferencesConfigsProvider.get(), firebaseEventLoggerProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<SharedPreferencesConfigs> sharedPreferencesConfigsProvider,
      Provider<FirebaseEventLogger> firebaseEventLoggerProvider) {
    return new UserViewModel_Factory(userRepositoryProvider, authProvider, sharedPreferencesConfigsProvider, firebaseEventLoggerProvider);
  }

  public static UserViewModel newInstance(UserRepository userRepository, FirebaseAuth auth,
      SharedPreferencesConfigs sharedPreferencesConfigs, FirebaseEventLogger firebaseEventLogger) {
    return new UserViewModel(userRepository, auth, sharedPreferencesConfigs, firebaseEventLogger);
  }
}

/*
 * Supplies PostViewModel objects from three providers: a user repository, a post repository and
 * shared preference settings. get() asks each provider once, in that order, and hands the results
 * to newInstance, which runs the view model constructor, so each get() call builds a separate
 * PostViewModel. The static create method only wraps the three providers in a new factory.
 */
package com.fenvitro.android.ui;

import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigs;
import com.fenvitro.android.repository.post_repository.PostRepository;
import com.fenvitro.android.repository.user_repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewModel_Factory implements Factory<PostViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<SharedPreferencesConfigs> sharedPreferencesConfigsProvider;

  public PostViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<SharedPreferencesConfigs> sharedPreferencesConfigsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.sharedPreferencesConfigsProvider = sharedPreferencesConfigsProvider;
  }

  @Override
  public PostViewModel get() {
    // The arguments must follow the constructor's order: user repository, then post repository,
    // then settings. All three types differ, so a mismatched order would fail to compile rather
    // than swap values.
    return newInstance(userRepositoryProvider.get(), postRepositoryProvider.get(), sharedPreferencesConfigsProvider.get());
  }

  public static PostViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<SharedPreferencesConfigs> sharedPreferencesConfigsProvider) {
    return new PostViewModel_Factory(userRepositoryProvider, postRepositoryProvider, sharedPreferencesConfigsProvider);
  }

  public static PostViewModel newInstance(UserRepository userRepository,
      PostRepository postRepository, SharedPreferencesConfigs sharedPreferencesConfigs) {
    return new PostViewModel(userRepository, postRepository, sharedPreferencesConfigs);
  }
}

/*
 * Builds SourceSelectionViewModel instances for Dagger. Each get() call asks the two held
 * providers for a PostRepository and a SharedPreferencesConfigs, then hands both to newInstance,
 * which runs the constructor. create() only wraps the two providers in a new factory.
 */
package com.fenvitro.android.ui.sourceselection;

import com.fenvitro.android.data.local.shared_prefs.SharedPreferencesConfigs;
import com.fenvitro.android.repository.post_repository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceSelectionViewModel_Factory implements Factory<SourceSelectionViewModel> {
  /**
   * Read on every get() call rather than at construction, so a dependency is resolved only when a
   * view model is built.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<SharedPreferencesConfigs> sourceConfigsProvider;

  public SourceSelectionViewModel_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<SharedPreferencesConfigs> sourceConfigsProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.sourceConfigsProvider = sourceConfigsProvider;
  }

  @Override
  public SourceSelectionViewModel get() {
    // Each call makes a new view model. Whether the repository and configs are shared between view
    // models depends on how their providers are scoped.
    return newInstance(postRepositoryProvider.get(), sourceConfigsProvider.get());
  }

  public static SourceSelectionViewModel_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<SharedPreferencesConfigs> sourceConfigsProvider) {
    return new SourceSelectionViewModel_Factory(postRepositoryProvider, sourceConfigsProvider);
  }

  public static SourceSelectionViewModel newInstance(PostRepository postRepository,
      SharedPreferencesConfigs sourceConfigs) {
    return new SourceSelectionViewModel(postRepository, sourceConfigs);
  }
}

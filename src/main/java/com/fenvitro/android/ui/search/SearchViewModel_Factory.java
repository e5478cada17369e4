/*
 * Builds SearchViewModel objects for Dagger from a SavedStateHandle provider and a PostRepository
 * provider. Each get() call asks both providers for a value and passes them to newInstance, which
 * only calls the constructor. The static create method wraps the providers in a new factory.
 */
package com.fenvitro.android.ui.search;

import androidx.lifecycle.SavedStateHandle;

import com.fenvitro.android.repository.post_repository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public SearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * The arguments follow the SearchViewModel constructor order, with the handle first and the
   * repository second.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(savedStateHandleProvider.get(), postRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new SearchViewModel_Factory(savedStateHandleProvider, postRepositoryProvider);
  }

  public static SearchViewModel newInstance(SavedStateHandle savedStateHandle,
      PostRepository postRepository) {
    return new SearchViewModel(savedStateHandle, postRepository);
  }
}

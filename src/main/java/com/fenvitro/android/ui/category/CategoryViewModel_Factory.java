/*
 * Supplies CategoryViewModel objects from a SavedStateHandle provider and a post repository
 * provider. get() asks both providers once, handle first, and passes the results to newInstance,
 * which runs the constructor, so each call yields a new view model. The static create method only
 * wraps the two providers in a factory.
 */
package com.fenvitro.android.ui.category;

import androidx.lifecycle.SavedStateHandle;

import com.fenvitro.android.repository.post_repository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public CategoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public CategoryViewModel get() {
    // The handle comes from whatever provider the caller passed in. The factory keeps no state
    // apart from its two providers.
    return newInstance(savedStateHandleProvider.get(), postRepositoryProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new CategoryViewModel_Factory(savedStateHandleProvider, postRepositoryProvider);
  }

  public static CategoryViewModel newInstance(SavedStateHandle savedStateHandle,
      PostRepository postRepository) {
    return new CategoryViewModel(savedStateHandle, postRepository);
  }
}

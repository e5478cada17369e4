/*
 * Builds PostDetailViewModel objects for Dagger from a SavedStateHandle provider and a
 * PostRepository provider. Each get() call asks both providers for a value and hands the pair to
 * newInstance, which only invokes the constructor. The static create method wraps the two
 * providers in a new factory.
 */
package com.fenvitro.android.ui.post_detail;

import androidx.lifecycle.SavedStateHandle;

import com.fenvitro.android.repository.post_repository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDetailViewModel_Factory implements Factory<PostDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public PostDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * The arguments follow the PostDetailViewModel constructor order, with the handle first and the
   * repository second, so both calls must change together.
   */
  @Override
  public PostDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get(), postRepositoryProvider.get());
  }

  public static PostDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new PostDetailViewModel_Factory(savedStateHandleProvider, postRepositoryProvider);
  }

  public static PostDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      PostRepository postRepository) {
    return new PostDetailViewModel(savedStateHandle, postRepository);
  }
}

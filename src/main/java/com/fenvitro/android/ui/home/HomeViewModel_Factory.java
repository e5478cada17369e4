/*
 * Builds HomeViewModel objects for Dagger from the two providers held in its fields. Each get()
 * call asks the SavedStateHandle provider and the PostRepository provider for a value and passes
 * both to newInstance, which only invokes the constructor. The static create method is a shortcut
 * for the constructor.
 */
package com.fenvitro.android.ui.home;

import androidx.lifecycle.SavedStateHandle;

import com.fenvitro.android.repository.post_repository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public HomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * The arguments follow the HomeViewModel constructor order, with the handle first and the
   * repository second.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(savedStateHandleProvider.get(), postRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new HomeViewModel_Factory(savedStateHandleProvider, postRepositoryProvider);
  }

  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle,
      PostRepository postRepository) {
    return new HomeViewModel(savedStateHandle, postRepository);
  }
}

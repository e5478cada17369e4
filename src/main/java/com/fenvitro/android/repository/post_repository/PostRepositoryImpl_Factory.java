/*
 * Supplies PostRepositoryImpl objects to Dagger from one remote and one local post data source.
 * The factory keeps a Provider for each source. Every get() call asks both providers for a value
 * and passes them to newInstance, which runs the repository constructor. The static create method
 * only wraps two providers in a new factory, and code that already holds both sources can call
 * newInstance directly.
 */
package com.fenvitro.android.repository.post_repository;

import com.fenvitro.android.data.local.source.PostLocalDataSource;
import com.fenvitro.android.data.remote.source.PostRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRepositoryImpl_Factory implements Factory<PostRepositoryImpl> {
  private final Provider<PostRemoteDataSource> postRemoteDataSourceProvider;

  private final Provider<PostLocalDataSource> postLocalDataSourceProvider;

  public PostRepositoryImpl_Factory(Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<PostLocalDataSource> postLocalDataSourceProvider) {
    this.postRemoteDataSourceProvider = postRemoteDataSourceProvider;
    this.postLocalDataSourceProvider = postLocalDataSourceProvider;
  }

  @Override
  public PostRepositoryImpl get() {
    // Java evaluates arguments left to right, so the remote source is requested before the local
    // one, and each call yields a separate repository.
    return newInstance(postRemoteDataSourceProvider.get(), postLocalDataSourceProvider.get());
  }

  public static PostRepositoryImpl_Factory create(
      Provider<PostRemoteDataSource> postRemoteDataSourceProvider,
      Provider<PostLocalDataSource> postLocalDataSourceProvider) {
    return new PostRepositoryImpl_Factory(postRemoteDataSourceProvider, postLocalDataSourceProvider);
  }

  public static PostRepositoryImpl newInstance(PostRemoteDataSource postRemoteDataSource,
      PostLocalDataSource postLocalDataSource) {
    return new PostRepositoryImpl(postRemoteDataSource, postLocalDataSource);
  }
}

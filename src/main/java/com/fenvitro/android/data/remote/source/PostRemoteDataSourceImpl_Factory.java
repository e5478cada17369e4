/*
 * Supplies PostRemoteDataSourceImpl objects to Dagger by resolving a PostService from the stored
 * provider in get() and passing it to newInstance. newInstance can also be called directly with a
 * service already in hand.
 */
package com.fenvitro.android.data.remote.source;

import com.fenvitro.android.data.remote.service.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRemoteDataSourceImpl_Factory implements Factory<PostRemoteDataSourceImpl> {
  private final Provider<PostService> postServiceProvider;

  public PostRemoteDataSourceImpl_Factory(Provider<PostService> postServiceProvider) {
    this.postServiceProvider = postServiceProvider;
  }

  @Override
  public PostRemoteDataSourceImpl get() {
    // The service is requested afresh on each call, so this factory keeps no PostService of its
    // own between calls.
    return newInstance(postServiceProvider.get());
  }

  public static PostRemoteDataSourceImpl_Factory create(Provider<PostService> postServiceProvider) {
    return new PostRemoteDataSourceImpl_Factory(postServiceProvider);
  }

  public static PostRemoteDataSourceImpl newInstance(PostService postService) {
    return new PostRemoteDataSourceImpl(postService);
  }
}

/*
 * Supplies PostLocalDataSourceImpl objects to Dagger: get() takes a PostDao from the stored
 * provider and passes it to the constructor through newInstance, which also serves callers that
 * already hold a DAO.
 */
package com.fenvitro.android.data.local.source;

import com.fenvitro.android.data.local.dao.PostDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostLocalDataSourceImpl_Factory implements Factory<PostLocalDataSourceImpl> {
  private final Provider<PostDao> postDaoProvider;

  public PostLocalDataSourceImpl_Factory(Provider<PostDao> postDaoProvider) {
    this.postDaoProvider = postDaoProvider;
  }

  @Override
  public PostLocalDataSourceImpl get() {
    // The DAO is fetched on each call rather than when the factory is built, so the provider is
    // consulted only when a data source is requested.
    return newInstance(postDaoProvider.get());
  }

  public static PostLocalDataSourceImpl_Factory create(Provider<PostDao> postDaoProvider) {
    return new PostLocalDataSourceImpl_Factory(postDaoProvider);
  }

  public static PostLocalDataSourceImpl newInstance(PostDao postDao) {
    return new PostLocalDataSourceImpl(postDao);
  }
}

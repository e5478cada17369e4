/*
 * Supplies UserLocalDataSourceImpl objects to Dagger. As in the post factory, each one is built
 * from a PostDao that get() takes from the stored provider and passes through newInstance.
 */
package com.fenvitro.android.data.local.source;

import com.fenvitro.android.data.local.dao.PostDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalDataSourceImpl_Factory implements Factory<UserLocalDataSourceImpl> {
  private final Provider<PostDao> postDaoProvider;

  public UserLocalDataSourceImpl_Factory(Provider<PostDao> postDaoProvider) {
    this.postDaoProvider = postDaoProvider;
  }

  @Override
  public UserLocalDataSourceImpl get() {
    // Every call constructs a new data source; only the DAO it wraps may be shared, depending on
    // what the provider returns.
    return newInstance(postDaoProvider.get());
  }

  public static UserLocalDataSourceImpl_Factory create(Provider<PostDao> postDaoProvider) {
    return new UserLocalDataSourceImpl_Factory(postDaoProvider);
  }

  public static UserLocalDataSourceImpl newInstance(PostDao postDao) {
    return new UserLocalDataSourceImpl(postDao);
  }
}

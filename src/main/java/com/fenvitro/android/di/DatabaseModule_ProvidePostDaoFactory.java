/*
 * Supplies PostDao to Dagger: get() obtains a FenviTroDatabase from its provider and asks
 * DatabaseModule.INSTANCE for the DAO, so the database binding must resolve before the DAO can.
 */
package com.fenvitro.android.di;

import com.fenvitro.android.data.local.FenviTroDatabase;
import com.fenvitro.android.data.local.dao.PostDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvidePostDaoFactory implements Factory<PostDao> {
  private final Provider<FenviTroDatabase> fenviTroDatabaseProvider;

  public DatabaseModule_ProvidePostDaoFactory(
      Provider<FenviTroDatabase> fenviTroDatabaseProvider) {
    this.fenviTroDatabaseProvider = fenviTroDatabaseProvider;
  }

  @Override
  public PostDao get() {
    // The database provider is queried on every call; whether that yields the same database each
    // time depends on how it is bound.
    return providePostDao(fenviTroDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePostDaoFactory create(
      Provider<FenviTroDatabase> fenviTroDatabaseProvider) {
    return new DatabaseModule_ProvidePostDaoFactory(fenviTroDatabaseProvider);
  }

  public static PostDao providePostDao(FenviTroDatabase fenviTroDatabase) {
    // A null DAO from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePostDao(fenviTroDatabase));
  }
}

/*
 * Supplies FavoriteDao: get() resolves an AppDatabase through dbProvider, and
 * AppModule.provideFavoriteDao reads the DAO from it. checkNotNullFromProvides throws if that call
 * returns null.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.local.db.AppDatabase;
import com.velvenor.app.data.storage.local.db.FavoriteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFavoriteDaoFactory implements Factory<FavoriteDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideFavoriteDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FavoriteDao get() {
    return provideFavoriteDao(dbProvider.get());
  }

  public static AppModule_ProvideFavoriteDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideFavoriteDaoFactory(dbProvider);
  }

  /**
   * Static, so a caller that already holds an AppDatabase can get the same null-checked DAO
   * without building a factory.
   */
  public static FavoriteDao provideFavoriteDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFavoriteDao(db));
  }
}

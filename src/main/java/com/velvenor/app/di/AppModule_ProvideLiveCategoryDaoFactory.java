/*
 * Supplies LiveCategoryDao for injection: get resolves the AppDatabase provider and passes the
 * database to AppModule.provideLiveCategoryDao.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.local.db.AppDatabase;
import com.velvenor.app.data.storage.local.db.LiveCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLiveCategoryDaoFactory implements Factory<LiveCategoryDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideLiveCategoryDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LiveCategoryDao get() {
    // Each call resolves the database again, so reuse of one database instance depends on the
    // provider given.
    return provideLiveCategoryDao(dbProvider.get());
  }

  public static AppModule_ProvideLiveCategoryDaoFactory create(Provider<AppDatabase> dbProvider) {
    // Returns a new factory per call around the given provider.
    return new AppModule_ProvideLiveCategoryDaoFactory(dbProvider);
  }

  public static LiveCategoryDao provideLiveCategoryDao(AppDatabase db) {
    // A null DAO from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveCategoryDao(db));
  }
}

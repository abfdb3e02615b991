/*
 * Supplies EpgDao by taking an AppDatabase from dbProvider and asking AppModule.provideEpgDao for
 * the DAO. A null DAO is rejected with an exception instead of being injected.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.local.db.AppDatabase;
import com.velvenor.app.data.storage.local.db.EpgDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEpgDaoFactory implements Factory<EpgDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideEpgDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EpgDao get() {
    // The database is fetched on each call, not at construction, so dbProvider is consulted only
    // when an EpgDao is wanted.
    return provideEpgDao(dbProvider.get());
  }

  public static AppModule_ProvideEpgDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideEpgDaoFactory(dbProvider);
  }

  public static EpgDao provideEpgDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEpgDao(db));
  }
}

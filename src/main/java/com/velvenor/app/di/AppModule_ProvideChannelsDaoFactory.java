/*
 * Hands out ChannelsDao instances by resolving an AppDatabase from its provider and asking
 * AppModule for the DAO it exposes.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.local.db.AppDatabase;
import com.velvenor.app.data.storage.local.db.ChannelsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChannelsDaoFactory implements Factory<ChannelsDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideChannelsDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ChannelsDao get() {
    // The database is fetched from its provider on each get; this factory adds no caching of its
    // own.
    return provideChannelsDao(dbProvider.get());
  }

  public static AppModule_ProvideChannelsDaoFactory create(Provider<AppDatabase> dbProvider) {
    // Returns a new factory on each call, sharing only the provider reference.
    return new AppModule_ProvideChannelsDaoFactory(dbProvider);
  }

  public static ChannelsDao provideChannelsDao(AppDatabase db) {
    // A null from the module fails here with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChannelsDao(db));
  }
}

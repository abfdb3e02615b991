/*
 * Builds LastWatchViewModel instances on demand. The constructor and create() only store the
 * ChannelsDao provider, and each get() asks that provider for a DAO and hands it to newInstance,
 * which calls the view model constructor.
 */
package com.velvenor.app.ui;

import com.velvenor.app.data.storage.local.db.ChannelsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastWatchViewModel_Factory implements Factory<LastWatchViewModel> {
  private final Provider<ChannelsDao> dbProvider;

  public LastWatchViewModel_Factory(Provider<ChannelsDao> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LastWatchViewModel get() {
    return newInstance(dbProvider.get());
  }

  public static LastWatchViewModel_Factory create(Provider<ChannelsDao> dbProvider) {
    return new LastWatchViewModel_Factory(dbProvider);
  }

  public static LastWatchViewModel newInstance(ChannelsDao db) {
    return new LastWatchViewModel(db);
  }
}

/*
 * Creates SettingsViewModel instances from four providers: a HomeRepo, a PreferencesHelper, a
 * ChannelsDao and a LiveCategoryDao. The constructor and create() only store the providers, so
 * nothing is fetched when the factory is built. Each get() asks every provider for a value and
 * passes all four to newInstance, which calls the view model constructor with them in that order.
 */
package com.velvenor.app.ui;

import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.local.db.ChannelsDao;
import com.velvenor.app.data.storage.local.db.LiveCategoryDao;
import com.velvenor.app.repo.HomeRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<HomeRepo> homeRepoProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<ChannelsDao> channelsDaoProvider;

  private final Provider<LiveCategoryDao> liveCategoryDaoProvider;

  public SettingsViewModel_Factory(Provider<HomeRepo> homeRepoProvider,
      Provider<PreferencesHelper> helperProvider, Provider<ChannelsDao> channelsDaoProvider,
      Provider<LiveCategoryDao> liveCategoryDaoProvider) {
    this.homeRepoProvider = homeRepoProvider;
    this.helperProvider = helperProvider;
    this.channelsDaoProvider = channelsDaoProvider;
    this.liveCategoryDaoProvider = liveCategoryDaoProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are queried on every call, in argument order, so each get() builds a new view
    // model from whatever the providers return at that moment.
    return newInstance(homeRepoProvider.get(), helperProvider.get(), channelsDaoProvider.get(), liveCategoryDaoProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<HomeRepo> homeRepoProvider,
      Provider<PreferencesHelper> helperProvider, Provider<ChannelsDao> channelsDaoProvider,
      Provider<LiveCategoryDao> liveCategoryDaoProvider) {
    return new SettingsViewModel_Factory(homeRepoProvider, helperProvider, channelsDaoProvider, liveCategoryDaoProvider);
  }

  public static SettingsViewModel newInstance(HomeRepo homeRepo, PreferencesHelper helper,
      ChannelsDao channelsDao, LiveCategoryDao liveCategoryDao) {
    return new SettingsViewModel(homeRepo, helper, channelsDao, liveCategoryDao);
  }
}

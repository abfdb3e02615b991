/*
 * Builds SearchViewModel instances from three providers: a search repository, a home repository
 * and a channels DAO. On every call, get asks each provider for a value, in that order, and passes
 * them to the constructor through newInstance, so each call yields a new view model.
 */
package com.velvenor.app.ui.search;

import com.velvenor.app.data.storage.local.db.ChannelsDao;
import com.velvenor.app.repo.HomeRepo;
import com.velvenor.app.repo.SearchRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepo> repositoryProvider;

  private final Provider<HomeRepo> homeRepoProvider;

  private final Provider<ChannelsDao> dbProvider;

  public SearchViewModel_Factory(Provider<SearchRepo> repositoryProvider,
      Provider<HomeRepo> homeRepoProvider, Provider<ChannelsDao> dbProvider) {
    this.repositoryProvider = repositoryProvider;
    this.homeRepoProvider = homeRepoProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(repositoryProvider.get(), homeRepoProvider.get(), dbProvider.get());
  }

  /**
   * Only wraps the three providers; nothing is resolved until get is called.
   */
  public static SearchViewModel_Factory create(Provider<SearchRepo> repositoryProvider,
      Provider<HomeRepo> homeRepoProvider, Provider<ChannelsDao> dbProvider) {
    return new SearchViewModel_Factory(repositoryProvider, homeRepoProvider, dbProvider);
  }

  /**
   * Static entry point that builds a view model from dependencies that are already resolved,
   * bypassing the providers.
   */
  public static SearchViewModel newInstance(SearchRepo repository, HomeRepo homeRepo,
      ChannelsDao db) {
    return new SearchViewModel(repository, homeRepo, db);
  }
}

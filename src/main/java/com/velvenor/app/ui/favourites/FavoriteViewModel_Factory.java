/*
 * Creates FavoriteViewModel instances from a FavouritesRepo provider and a FavoriteDao provider.
 * The constructor and create() only keep the providers. Each get() asks both providers for values
 * and hands them to newInstance, which calls the view model constructor with the repository first
 * and the DAO second.
 */
package com.velvenor.app.ui.favourites;

import com.velvenor.app.data.storage.local.db.FavoriteDao;
import com.velvenor.app.repo.FavouritesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<FavouritesRepo> favouritesRepoProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  public FavoriteViewModel_Factory(Provider<FavouritesRepo> favouritesRepoProvider,
      Provider<FavoriteDao> favoriteDaoProvider) {
    this.favouritesRepoProvider = favouritesRepoProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // Both providers are queried on every call, so repeated get() calls produce separate view
    // models.
    return newInstance(favouritesRepoProvider.get(), favoriteDaoProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<FavouritesRepo> favouritesRepoProvider,
      Provider<FavoriteDao> favoriteDaoProvider) {
    return new FavoriteViewModel_Factory(favouritesRepoProvider, favoriteDaoProvider);
  }

  public static FavoriteViewModel newInstance(FavouritesRepo favouritesRepo,
      FavoriteDao favoriteDao) {
    return new FavoriteViewModel(favouritesRepo, favoriteDao);
  }
}

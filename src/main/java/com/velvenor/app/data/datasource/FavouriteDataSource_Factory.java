/*
 * Supplies FavouriteDataSource objects for Dagger from three stored providers: a preferences
 * helper, a favourite service and a coroutine dispatcher. get() reads one value from each provider
 * in that order and forwards them to newInstance, which calls the constructor. create is the
 * static path for wrapping the providers in a new factory.
 */
package com.velvenor.app.data.datasource;

import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.remote.FavouriteService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FavouriteDataSource_Factory implements Factory<FavouriteDataSource> {
  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<FavouriteService> serviceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FavouriteDataSource_Factory(Provider<PreferencesHelper> helperProvider,
      Provider<FavouriteService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.helperProvider = helperProvider;
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FavouriteDataSource get() {
    // No instance is kept between calls, so each get() returns a newly constructed
    // FavouriteDataSource.
    return newInstance(helperProvider.get(), serviceProvider.get(), dispatcherProvider.get());
  }

  public static FavouriteDataSource_Factory create(Provider<PreferencesHelper> helperProvider,
      Provider<FavouriteService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FavouriteDataSource_Factory(helperProvider, serviceProvider, dispatcherProvider);
  }

  // Lets a caller that already holds the three dependencies build the data source directly.
  public static FavouriteDataSource newInstance(PreferencesHelper helper,
      FavouriteService service, CoroutineDispatcher dispatcher) {
    return new FavouriteDataSource(helper, service, dispatcher);
  }
}

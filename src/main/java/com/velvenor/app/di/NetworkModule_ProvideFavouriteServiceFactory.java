/*
 * Supplies the remote FavouriteService by resolving a Retrofit on each get and passing it to
 * NetworkModule.provideFavouriteService.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.FavouriteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFavouriteServiceFactory implements Factory<FavouriteService> {
  /**
   * Resolved lazily in get, so building the factory does not build Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFavouriteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavouriteService get() {
    // Caches nothing, so repeated calls may yield distinct services unless the module or provider
    // reuses one.
    return provideFavouriteService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFavouriteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFavouriteServiceFactory(retrofitProvider);
  }

  public static FavouriteService provideFavouriteService(Retrofit retrofit) {
    // A null from NetworkModule fails fast here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFavouriteService(retrofit));
  }
}

/*
 * Supplies the proxy package's FavouriteService, which shares only its simple name with the remote
 * one, by resolving a Retrofit from its provider and passing it to
 * ProxyNetworkModule.provideProxyFavouriteService.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.proxy.FavouriteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProxyNetworkModule_ProvideProxyFavouriteServiceFactory implements Factory<FavouriteService> {
  /**
   * Held as a provider so the Retrofit is resolved only when a service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProxyNetworkModule_ProvideProxyFavouriteServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavouriteService get() {
    // Caches nothing; whether calls share one service depends on the provider and module.
    return provideProxyFavouriteService(retrofitProvider.get());
  }

  public static ProxyNetworkModule_ProvideProxyFavouriteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Returns a new factory per call around the given provider.
    return new ProxyNetworkModule_ProvideProxyFavouriteServiceFactory(retrofitProvider);
  }

  public static FavouriteService provideProxyFavouriteService(Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ProxyNetworkModule.INSTANCE.provideProxyFavouriteService(retrofit));
  }
}

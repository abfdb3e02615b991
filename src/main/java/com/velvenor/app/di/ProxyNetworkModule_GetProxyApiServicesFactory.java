/*
 * Supplies ProxyRetrofitApiService through ProxyNetworkModule: get resolves a Retrofit from its
 * provider and passes it to getProxyApiServices. It takes whatever Retrofit its provider gives,
 * separate from the NetworkModule path above.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.proxy.ProxyRetrofitApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProxyNetworkModule_GetProxyApiServicesFactory implements Factory<ProxyRetrofitApiService> {
  /**
   * The Retrofit resolved here is the one bound for the proxy path, as decided by whoever
   * constructs this factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProxyNetworkModule_GetProxyApiServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProxyRetrofitApiService get() {
    // Resolves the Retrofit anew on each call; nothing is cached here.
    return getProxyApiServices(retrofitProvider.get());
  }

  public static ProxyNetworkModule_GetProxyApiServicesFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProxyNetworkModule_GetProxyApiServicesFactory(retrofitProvider);
  }

  public static ProxyRetrofitApiService getProxyApiServices(Retrofit retrofit) {
    // Throws NullPointerException when ProxyNetworkModule returns null.
    return Preconditions.checkNotNullFromProvides(ProxyNetworkModule.INSTANCE.getProxyApiServices(retrofit));
  }
}

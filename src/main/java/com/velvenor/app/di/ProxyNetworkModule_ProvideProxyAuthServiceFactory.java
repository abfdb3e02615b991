/*
 * Supplies ProxyAuthService: get resolves a Retrofit from its provider and passes it to
 * ProxyNetworkModule.provideProxyAuthService.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.proxy.ProxyAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProxyNetworkModule_ProvideProxyAuthServiceFactory implements Factory<ProxyAuthService> {
  /**
   * Kept as a provider so the proxy-side Retrofit is resolved only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProxyNetworkModule_ProvideProxyAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProxyAuthService get() {
    // No caching here; each call builds or fetches through the module, depending on its scoping.
    return provideProxyAuthService(retrofitProvider.get());
  }

  public static ProxyNetworkModule_ProvideProxyAuthServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Returns a new factory per call wrapping the given provider.
    return new ProxyNetworkModule_ProvideProxyAuthServiceFactory(retrofitProvider);
  }

  public static ProxyAuthService provideProxyAuthService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so no null auth service is injected.
    return Preconditions.checkNotNullFromProvides(ProxyNetworkModule.INSTANCE.provideProxyAuthService(retrofit));
  }
}

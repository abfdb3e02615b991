/*
 * Supplies the proxy package's ContentService, a different type from the remote package's class of
 * the same simple name, by resolving a Retrofit and passing it to
 * ProxyNetworkModule.provideProxyContentService.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.proxy.ContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProxyNetworkModule_ProvideProxyContentServiceFactory implements Factory<ContentService> {
  /**
   * Resolved lazily in get, so constructing the factory does not touch Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProxyNetworkModule_ProvideProxyContentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentService get() {
    // Each call resolves the Retrofit again; this factory caches nothing.
    return provideProxyContentService(retrofitProvider.get());
  }

  public static ProxyNetworkModule_ProvideProxyContentServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProxyNetworkModule_ProvideProxyContentServiceFactory(retrofitProvider);
  }

  public static ContentService provideProxyContentService(Retrofit retrofit) {
    // A null service from ProxyNetworkModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProxyNetworkModule.INSTANCE.provideProxyContentService(retrofit));
  }
}

/*
 * Supplies the proxy package's LockCategoryService, a separate type from the remote package's
 * class with the same name, by resolving a Retrofit on each get and handing it to
 * ProxyNetworkModule.provideProxyLockCategoryService.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.proxy.LockCategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProxyNetworkModule_ProvideProxyLockCategoryServiceFactory implements Factory<LockCategoryService> {
  /**
   * Kept as a provider so the Retrofit dependency is resolved only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProxyNetworkModule_ProvideProxyLockCategoryServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LockCategoryService get() {
    // Resolves the Retrofit anew on each call; any sharing comes from the provider or module.
    return provideProxyLockCategoryService(retrofitProvider.get());
  }

  public static ProxyNetworkModule_ProvideProxyLockCategoryServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Returns a new factory per call; only the provider reference is stored.
    return new ProxyNetworkModule_ProvideProxyLockCategoryServiceFactory(retrofitProvider);
  }

  public static LockCategoryService provideProxyLockCategoryService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so a null service never reaches
    // injection.
    return Preconditions.checkNotNullFromProvides(ProxyNetworkModule.INSTANCE.provideProxyLockCategoryService(retrofit));
  }
}

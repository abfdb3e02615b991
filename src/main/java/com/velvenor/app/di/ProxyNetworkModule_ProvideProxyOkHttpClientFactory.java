/*
 * Supplies the OkHttpClient for the proxy path: get resolves the PreferencesHelper from its
 * provider and passes it to ProxyNetworkModule.provideProxyOkHttpClient. It yields the same
 * OkHttpClient type as the NetworkModule factory, so the graph tells the two bindings apart
 * elsewhere.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProxyNetworkModule_ProvideProxyOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The preferences helper is resolved at each get, so the client reflects whatever instance the
   * provider returns then.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ProxyNetworkModule_ProvideProxyOkHttpClientFactory(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Caches nothing; each call asks ProxyNetworkModule for a client unless scoping reuses one.
    return provideProxyOkHttpClient(preferencesHelperProvider.get());
  }

  public static ProxyNetworkModule_ProvideProxyOkHttpClientFactory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Returns a new factory per call around the given provider.
    return new ProxyNetworkModule_ProvideProxyOkHttpClientFactory(preferencesHelperProvider);
  }

  public static OkHttpClient provideProxyOkHttpClient(PreferencesHelper preferencesHelper) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProxyNetworkModule.INSTANCE.provideProxyOkHttpClient(preferencesHelper));
  }
}

/*
 * Supplies the main OkHttpClient: get resolves the PreferencesHelper from its provider and passes
 * it to NetworkModule.provideOkHttpClient, which builds the client from it.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The preferences helper is resolved at each get, so the client is built from whatever instance
   * the provider returns at that time.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each call asks the module for a client; sharing one depends on
    // the graph's scoping.
    return provideOkHttpClient(preferencesHelperProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(preferencesHelperProvider);
  }

  public static OkHttpClient provideOkHttpClient(PreferencesHelper preferencesHelper) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(preferencesHelper));
  }
}

/*
 * Supplies the main Retrofit instance, which depends on both an OkHttpClient and a
 * PreferencesHelper. get resolves both providers and passes them to
 * NetworkModule.provideRetrofitClient, and the services built from Retrofit elsewhere in this
 * package take the result.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  /**
   * The client provider is typically fed by the OkHttpClient factory in this package, so resolving
   * Retrofit also resolves the client.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public NetworkModule_ProvideRetrofitClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.clientProvider = clientProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is resolved before the preferences
    // helper.
    return provideRetrofitClient(clientProvider.get(), preferencesHelperProvider.get());
  }

  public static NetworkModule_ProvideRetrofitClientFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Returns a new factory per call holding both provider references.
    return new NetworkModule_ProvideRetrofitClientFactory(clientProvider, preferencesHelperProvider);
  }

  public static Retrofit provideRetrofitClient(OkHttpClient client,
      PreferencesHelper preferencesHelper) {
    // Throws NullPointerException if the module returns a null Retrofit, before any service is
    // built from it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitClient(client, preferencesHelper));
  }
}

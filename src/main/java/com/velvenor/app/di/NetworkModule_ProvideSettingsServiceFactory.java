/*
 * Supplies the remote SettingsService by resolving a Retrofit from its provider on each get and
 * passing it to NetworkModule.provideSettingsService.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSettingsServiceFactory implements Factory<SettingsService> {
  /**
   * Held as a provider so the Retrofit dependency is resolved only when a service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSettingsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsService get() {
    // Caches nothing, so each call reaches the module; reuse depends on the provider and scoping.
    return provideSettingsService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSettingsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSettingsServiceFactory(retrofitProvider);
  }

  public static SettingsService provideSettingsService(Retrofit retrofit) {
    // A null service from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSettingsService(retrofit));
  }
}

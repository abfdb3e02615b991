/*
 * Builds RetrofitApiService for injection: get resolves a Retrofit from its provider and passes it
 * to NetworkModule.getApiServices.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.RetrofitApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_GetApiServicesFactory implements Factory<RetrofitApiService> {
  /**
   * Held as a provider so the Retrofit instance is resolved only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetApiServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitApiService get() {
    return getApiServices(retrofitProvider.get());
  }

  public static NetworkModule_GetApiServicesFactory create(Provider<Retrofit> retrofitProvider) {
    // Returns a new factory per call; the graph decides how often this is used.
    return new NetworkModule_GetApiServicesFactory(retrofitProvider);
  }

  public static RetrofitApiService getApiServices(Retrofit retrofit) {
    // The static form lets the service be built from a Retrofit directly; a null module result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getApiServices(retrofit));
  }
}

/*
 * Supplies the remote LockCategoryService: get resolves a Retrofit from its provider and passes it
 * to NetworkModule.provideLockCategoryService.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.LockCategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLockCategoryServiceFactory implements Factory<LockCategoryService> {
  /**
   * Kept as a provider so Retrofit is created or fetched only when a service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLockCategoryServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LockCategoryService get() {
    // No caching here; whether callers share one service depends on the provider and the module.
    return provideLockCategoryService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLockCategoryServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Returns a new factory per call; only the provider reference is kept.
    return new NetworkModule_ProvideLockCategoryServiceFactory(retrofitProvider);
  }

  public static LockCategoryService provideLockCategoryService(Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so injection never receives a null
    // service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLockCategoryService(retrofit));
  }
}

/*
 * Supplies the remote ContentService: each get resolves a Retrofit from its provider and hands it
 * to NetworkModule.provideContentService.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.ContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideContentServiceFactory implements Factory<ContentService> {
  /**
   * Kept as a provider so the Retrofit dependency is resolved only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideContentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentService get() {
    // Any scoping or reuse comes from the provider passed in, since this factory caches nothing.
    return provideContentService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideContentServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideContentServiceFactory(retrofitProvider);
  }

  public static ContentService provideContentService(Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, stopping a null service from
    // being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideContentService(retrofit));
  }
}

/*
 * Supplies LockCategoryDataSource objects for Dagger from three stored providers: a preferences
 * helper, a lock-category service and a coroutine dispatcher. On each get() the providers are
 * queried once, in that order, and their values go to newInstance, which runs the constructor.
 * create builds the factory from the same three providers.
 */
package com.velvenor.app.data.datasource;

import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.remote.LockCategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LockCategoryDataSource_Factory implements Factory<LockCategoryDataSource> {
  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<LockCategoryService> serviceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LockCategoryDataSource_Factory(Provider<PreferencesHelper> helperProvider,
      Provider<LockCategoryService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.helperProvider = helperProvider;
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LockCategoryDataSource get() {
    // The factory caches nothing, so every call yields a distinct LockCategoryDataSource built
    // from the current provider values.
    return newInstance(helperProvider.get(), serviceProvider.get(), dispatcherProvider.get());
  }

  public static LockCategoryDataSource_Factory create(Provider<PreferencesHelper> helperProvider,
      Provider<LockCategoryService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LockCategoryDataSource_Factory(helperProvider, serviceProvider, dispatcherProvider);
  }

  // Lets a caller that already holds the dependencies build the data source without providers.
  public static LockCategoryDataSource newInstance(PreferencesHelper helper,
      LockCategoryService service, CoroutineDispatcher dispatcher) {
    return new LockCategoryDataSource(helper, service, dispatcher);
  }
}

/*
 * Supplies ContentDataSource objects for Dagger by resolving a preferences helper, a content
 * service and a coroutine dispatcher from stored providers. get() pulls one value from each
 * provider in that order and passes them to newInstance, which runs the constructor. create only
 * wraps the three providers in a new factory.
 */
package com.velvenor.app.data.datasource;

import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.remote.ContentService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentDataSource_Factory implements Factory<ContentDataSource> {
  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<ContentService> contentServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ContentDataSource_Factory(Provider<PreferencesHelper> helperProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.helperProvider = helperProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContentDataSource get() {
    // Nothing is cached here, so every call produces a fresh ContentDataSource from whatever the
    // providers yield.
    return newInstance(helperProvider.get(), contentServiceProvider.get(), dispatcherProvider.get());
  }

  public static ContentDataSource_Factory create(Provider<PreferencesHelper> helperProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ContentDataSource_Factory(helperProvider, contentServiceProvider, dispatcherProvider);
  }

  // Lets a caller that already holds all three dependencies build the data source without going
  // through providers.
  public static ContentDataSource newInstance(PreferencesHelper helper,
      ContentService contentService, CoroutineDispatcher dispatcher) {
    return new ContentDataSource(helper, contentService, dispatcher);
  }
}

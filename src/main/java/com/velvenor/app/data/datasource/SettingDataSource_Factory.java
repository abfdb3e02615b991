/*
 * Supplies SettingDataSource objects for Dagger from five providers: a preferences helper, a
 * settings service, a proxy settings service, a second preferences helper and a coroutine
 * dispatcher. get() queries each provider once, in that order, and feeds the values to
 * newInstance, which calls the constructor. create wraps the five providers in a new factory.
 */
package com.velvenor.app.data.datasource;

import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.remote.SettingsService;
import com.velvenor.app.data.storage.remote.proxy.ProxySettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingDataSource_Factory implements Factory<SettingDataSource> {
  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<SettingsService> serviceProvider;

  private final Provider<ProxySettingsService> proxyServiceProvider;

  // This provider is kept apart from helperProvider and the two are queried independently. Whether
  // the first and fourth constructor arguments are the same object is decided by what these
  // providers return, not by this class.
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SettingDataSource_Factory(Provider<PreferencesHelper> helperProvider,
      Provider<SettingsService> serviceProvider,
      Provider<ProxySettingsService> proxyServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.helperProvider = helperProvider;
    this.serviceProvider = serviceProvider;
    this.proxyServiceProvider = proxyServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingDataSource get() {
    // A new SettingDataSource is built on each call, and nothing is cached in the factory.
    return newInstance(helperProvider.get(), serviceProvider.get(), proxyServiceProvider.get(), preferencesHelperProvider.get(), dispatcherProvider.get());
  }

  public static SettingDataSource_Factory create(Provider<PreferencesHelper> helperProvider,
      Provider<SettingsService> serviceProvider,
      Provider<ProxySettingsService> proxyServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SettingDataSource_Factory(helperProvider, serviceProvider, proxyServiceProvider, preferencesHelperProvider, dispatcherProvider);
  }

  // Both PreferencesHelper parameters have the same type, so swapping them would still compile.
  // Their positions must follow the constructor exactly.
  public static SettingDataSource newInstance(PreferencesHelper helper, SettingsService service,
      ProxySettingsService proxyService, PreferencesHelper preferencesHelper,
      CoroutineDispatcher dispatcher) {
    return new SettingDataSource(helper, service, proxyService, preferencesHelper, dispatcher);
  }
}

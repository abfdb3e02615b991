/*
 * Builds AuthDataSource objects for Dagger from four providers: an auth service, a settings
 * service, a preferences helper and a coroutine dispatcher. The providers are stored once at
 * construction. Every get() asks each provider for one value and passes the four results to
 * newInstance, which calls the AuthDataSource constructor. create is the static way to build the
 * factory itself from the same four providers.
 */
package com.velvenor.app.data.datasource;

import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.remote.AuthService;
import com.velvenor.app.data.storage.remote.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthDataSource_Factory implements Factory<AuthDataSource> {
  private final Provider<AuthService> serviceProvider;

  private final Provider<SettingsService> settingServiceProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AuthDataSource_Factory(Provider<AuthService> serviceProvider,
      Provider<SettingsService> settingServiceProvider, Provider<PreferencesHelper> helperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.settingServiceProvider = settingServiceProvider;
    this.helperProvider = helperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AuthDataSource get() {
    // Each call builds a new AuthDataSource, because the factory keeps no instance of its own; any
    // sharing comes only from what the providers hand back.
    return newInstance(serviceProvider.get(), settingServiceProvider.get(), helperProvider.get(), dispatcherProvider.get());
  }

  public static AuthDataSource_Factory create(Provider<AuthService> serviceProvider,
      Provider<SettingsService> settingServiceProvider, Provider<PreferencesHelper> helperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AuthDataSource_Factory(serviceProvider, settingServiceProvider, helperProvider, dispatcherProvider);
  }

  // The argument order here must match the AuthDataSource constructor, because the values are
  // passed straight through.
  public static AuthDataSource newInstance(AuthService service, SettingsService settingService,
      PreferencesHelper helper, CoroutineDispatcher dispatcher) {
    return new AuthDataSource(service, settingService, helper, dispatcher);
  }
}

/*
 * Creates AuthActiveViewModel instances from three providers: an AuthRepository, a
 * SettingDataSource and a PreferencesHelper. The constructor and create() only store the
 * providers. Each get() asks each provider for a value and passes the three values to newInstance,
 * which calls the view model constructor in that argument order.
 */
package com.velvenor.app.ui.auth.active;

import com.velvenor.app.data.datasource.SettingDataSource;
import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.repo.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthActiveViewModel_Factory implements Factory<AuthActiveViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<SettingDataSource> dataSourceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AuthActiveViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<SettingDataSource> dataSourceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AuthActiveViewModel get() {
    // The providers are asked on every call, so each get() yields a new view model built from the
    // values they return at that moment.
    return newInstance(repositoryProvider.get(), dataSourceProvider.get(), preferencesHelperProvider.get());
  }

  public static AuthActiveViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<SettingDataSource> dataSourceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AuthActiveViewModel_Factory(repositoryProvider, dataSourceProvider, preferencesHelperProvider);
  }

  public static AuthActiveViewModel newInstance(AuthRepository repository,
      SettingDataSource dataSource, PreferencesHelper preferencesHelper) {
    return new AuthActiveViewModel(repository, dataSource, preferencesHelper);
  }
}

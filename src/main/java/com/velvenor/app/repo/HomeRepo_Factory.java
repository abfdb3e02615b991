/*
 * Dagger factory for HomeRepo, which needs a SettingDataSource, a FavouriteDataSource and a
 * PreferencesHelper. The constructor and create store one provider for each dependency. get()
 * resolves the three providers and passes the results to newInstance, which calls the HomeRepo
 * constructor with them in the same order.
 */
package com.velvenor.app.repo;

import com.velvenor.app.data.datasource.FavouriteDataSource;
import com.velvenor.app.data.datasource.SettingDataSource;
import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepo_Factory implements Factory<HomeRepo> {
    private final Provider<SettingDataSource> settingsDataSourceProvider;

    private final Provider<FavouriteDataSource> favouriteDataSourceProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public HomeRepo_Factory(Provider<SettingDataSource> settingsDataSourceProvider,
            Provider<FavouriteDataSource> favouriteDataSourceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.favouriteDataSourceProvider = favouriteDataSourceProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public HomeRepo get() {
        // Arguments are evaluated left to right, so settings are fetched first, then favourites,
        // then preferences. Nothing is kept between calls.
        return newInstance(settingsDataSourceProvider.get(), favouriteDataSourceProvider.get(), preferencesHelperProvider.get());
    }

    public static HomeRepo_Factory create(Provider<SettingDataSource> settingsDataSourceProvider,
            Provider<FavouriteDataSource> favouriteDataSourceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        return new HomeRepo_Factory(settingsDataSourceProvider, favouriteDataSourceProvider, preferencesHelperProvider);
    }

    /**
     * Static, so generated components can build a HomeRepo from objects they have already
     * resolved, without going through the providers.
     */
    public static HomeRepo newInstance(SettingDataSource settingsDataSource,
            FavouriteDataSource favouriteDataSource, PreferencesHelper preferencesHelper) {
        return new HomeRepo(settingsDataSource, favouriteDataSource, preferencesHelper);
    }
}

/*
 * Creates LiveRepository from five dependencies: a ContentDataSource, a PreferencesHelper, and
 * DAOs for channels, live categories and EPG data. Each dependency arrives as its own Provider in
 * a final field, so nothing is resolved when the factory is built. get() resolves all five in turn
 * and passes them to newInstance, which calls the LiveRepository constructor. create does the same
 * setup as a static call.
 */
package com.velvenor.app.repo;

import com.velvenor.app.data.datasource.ContentDataSource;
import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.local.db.ChannelsDao;
import com.velvenor.app.data.storage.local.db.EpgDao;
import com.velvenor.app.data.storage.local.db.LiveCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRepository_Factory implements Factory<LiveRepository> {
    private final Provider<ContentDataSource> contentDataSourceProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    private final Provider<ChannelsDao> channelsDaoProvider;

    /**
     * Named categoryDaoProvider but typed LiveCategoryDao; it supplies the constructor's fourth
     * parameter.
     */
    private final Provider<LiveCategoryDao> categoryDaoProvider;

    private final Provider<EpgDao> epgDaoProvider;

    public LiveRepository_Factory(Provider<ContentDataSource> contentDataSourceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<ChannelsDao> channelsDaoProvider, Provider<LiveCategoryDao> categoryDaoProvider,
            Provider<EpgDao> epgDaoProvider) {
        this.contentDataSourceProvider = contentDataSourceProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.channelsDaoProvider = channelsDaoProvider;
        this.categoryDaoProvider = categoryDaoProvider;
        this.epgDaoProvider = epgDaoProvider;
    }

    @Override
    public LiveRepository get() {
        // Providers are resolved left to right on every call: content source, preferences,
        // channels, categories, then EPG. If any provider fails, construction stops before the
        // later providers are asked.
        return newInstance(contentDataSourceProvider.get(), preferencesHelperProvider.get(), channelsDaoProvider.get(), categoryDaoProvider.get(), epgDaoProvider.get());
    }

    public static LiveRepository_Factory create(Provider<ContentDataSource> contentDataSourceProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<ChannelsDao> channelsDaoProvider, Provider<LiveCategoryDao> categoryDaoProvider,
            Provider<EpgDao> epgDaoProvider) {
        return new LiveRepository_Factory(contentDataSourceProvider, preferencesHelperProvider, channelsDaoProvider, categoryDaoProvider, epgDaoProvider);
    }

    /**
     * The parameter order matches the constructor exactly. All five types differ, so a mismatch
     * would not compile.
     */
    public static LiveRepository newInstance(ContentDataSource contentDataSource,
            PreferencesHelper preferencesHelper, ChannelsDao channelsDao,
            LiveCategoryDao categoryDao, EpgDao epgDao) {
        return new LiveRepository(contentDataSource, preferencesHelper, channelsDao, categoryDao, epgDao);
    }
}

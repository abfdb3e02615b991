/*
 * Builds LockCategoriesViewModel instances for Dagger. It holds one Provider per constructor
 * dependency, and each get call pulls a value from every provider and passes them to the
 * constructor in DAO, preferences, data-source order. The static create method wraps three
 * providers into a factory. newInstance lets a caller that already holds the three dependencies
 * construct the view model directly.
 */
package com.velvenor.app.ui.lockCategories;

import com.velvenor.app.data.datasource.LockCategoryDataSource;
import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.local.db.LiveCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockCategoriesViewModel_Factory implements Factory<LockCategoriesViewModel> {
    private final Provider<LiveCategoryDao> dbProvider;

    private final Provider<PreferencesHelper> helperProvider;

    private final Provider<LockCategoryDataSource> lockedCategoryDataSourceProvider;

    public LockCategoriesViewModel_Factory(Provider<LiveCategoryDao> dbProvider,
                                           Provider<PreferencesHelper> helperProvider,
                                           Provider<LockCategoryDataSource> lockedCategoryDataSourceProvider) {
        this.dbProvider = dbProvider;
        this.helperProvider = helperProvider;
        this.lockedCategoryDataSourceProvider = lockedCategoryDataSourceProvider;
    }

    @Override
    public LockCategoriesViewModel get() {
        // Every call asks each provider again, so whether the arguments are shared or new depends
        // on each provider's own scope; no view model is cached here.
        return newInstance(dbProvider.get(), helperProvider.get(), lockedCategoryDataSourceProvider.get());
    }

    public static LockCategoriesViewModel_Factory create(Provider<LiveCategoryDao> dbProvider,
                                                         Provider<PreferencesHelper> helperProvider,
                                                         Provider<LockCategoryDataSource> lockedCategoryDataSourceProvider) {
        return new LockCategoriesViewModel_Factory(dbProvider, helperProvider, lockedCategoryDataSourceProvider);
    }

    /**
     * Argument order must match the LockCategoriesViewModel constructor, and get relies on this
     * same order.
     */
    public static LockCategoriesViewModel newInstance(LiveCategoryDao db,
                                                      PreferencesHelper helper, LockCategoryDataSource lockedCategoryDataSource) {
        return new LockCategoriesViewModel(db, helper, lockedCategoryDataSource);
    }
}

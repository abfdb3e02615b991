/*
 * Supplies SearchRepo from a ChannelsDao and a kotlinx CoroutineDispatcher. Each is held as a
 * provider until get() resolves them and calls newInstance. create builds the factory statically.
 */
package com.velvenor.app.repo;

import com.velvenor.app.data.storage.local.db.ChannelsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRepo_Factory implements Factory<SearchRepo> {
    private final Provider<ChannelsDao> channelDaoProvider;

    /**
     * Which dispatcher arrives depends on the binding behind this provider. The factory passes it
     * through unchanged.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public SearchRepo_Factory(Provider<ChannelsDao> channelDaoProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.channelDaoProvider = channelDaoProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SearchRepo get() {
        // The DAO is fetched before the dispatcher, and a new SearchRepo is built on each call.
        return newInstance(channelDaoProvider.get(), dispatcherProvider.get());
    }

    public static SearchRepo_Factory create(Provider<ChannelsDao> channelDaoProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new SearchRepo_Factory(channelDaoProvider, dispatcherProvider);
    }

    public static SearchRepo newInstance(ChannelsDao channelDao, CoroutineDispatcher dispatcher) {
        return new SearchRepo(channelDao, dispatcher);
    }
}

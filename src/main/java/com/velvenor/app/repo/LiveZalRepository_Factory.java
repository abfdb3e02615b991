/*
 * Builds LiveZalRepository from a PreferencesHelper, channel and EPG DAOs, a
 * ProxyRetrofitApiService and a RetrofitApiService. The five providers are stored at construction
 * and only resolved inside get(), which passes the results to the static newInstance and on to the
 * constructor. create is the static equivalent of the constructor for generated component code.
 */
package com.velvenor.app.repo;

import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.local.db.ChannelsDao;
import com.velvenor.app.data.storage.local.db.EpgDao;
import com.velvenor.app.data.storage.remote.RetrofitApiService;
import com.velvenor.app.data.storage.remote.proxy.ProxyRetrofitApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveZalRepository_Factory implements Factory<LiveZalRepository> {
    /**
     * Holds the PreferencesHelper provider; the field says shared preference, but its type is the
     * helper.
     */
    private final Provider<PreferencesHelper> sharedPreferenceProvider;

    private final Provider<ChannelsDao> channelsDaoProvider;

    private final Provider<EpgDao> epgDaoProvider;

    /**
     * ProxyRetrofitApiService and RetrofitApiService are separate bindings. The proxy service is
     * passed fourth and the plain one fifth.
     */
    private final Provider<ProxyRetrofitApiService> retrofitProxyApiServiceProvider;

    private final Provider<RetrofitApiService> retrofitServiceProvider;

    public LiveZalRepository_Factory(Provider<PreferencesHelper> sharedPreferenceProvider,
            Provider<ChannelsDao> channelsDaoProvider, Provider<EpgDao> epgDaoProvider,
            Provider<ProxyRetrofitApiService> retrofitProxyApiServiceProvider,
            Provider<RetrofitApiService> retrofitServiceProvider) {
        this.sharedPreferenceProvider = sharedPreferenceProvider;
        this.channelsDaoProvider = channelsDaoProvider;
        this.epgDaoProvider = epgDaoProvider;
        this.retrofitProxyApiServiceProvider = retrofitProxyApiServiceProvider;
        this.retrofitServiceProvider = retrofitServiceProvider;
    }

    @Override
    public LiveZalRepository get() {
        // Every call resolves all five providers in field order and builds a new repository,
        // because no instance is kept here.
        return newInstance(sharedPreferenceProvider.get(), channelsDaoProvider.get(), epgDaoProvider.get(), retrofitProxyApiServiceProvider.get(), retrofitServiceProvider.get());
    }

    public static LiveZalRepository_Factory create(
            Provider<PreferencesHelper> sharedPreferenceProvider,
            Provider<ChannelsDao> channelsDaoProvider, Provider<EpgDao> epgDaoProvider,
            Provider<ProxyRetrofitApiService> retrofitProxyApiServiceProvider,
            Provider<RetrofitApiService> retrofitServiceProvider) {
        return new LiveZalRepository_Factory(sharedPreferenceProvider, channelsDaoProvider, epgDaoProvider, retrofitProxyApiServiceProvider, retrofitServiceProvider);
    }

    /**
     * Static, so callers that already hold the five objects can build the repository without
     * providers. The argument order matches the constructor.
     */
    public static LiveZalRepository newInstance(PreferencesHelper sharedPreference,
            ChannelsDao channelsDao, EpgDao epgDao,
            ProxyRetrofitApiService retrofitProxyApiService, RetrofitApiService retrofitService) {
        return new LiveZalRepository(sharedPreference, channelsDao, epgDao, retrofitProxyApiService, retrofitService);
    }
}

/*
 * Supplies ProxySettingsService by taking a Retrofit from its provider and passing it to the
 * module's provideProxySettingsService. create builds the factory, and the static method lets
 * callers skip the factory.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.remote.proxy.ProxySettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProxyNetworkModule_ProvideProxySettingsServiceFactory implements Factory<ProxySettingsService> {
    private final Provider<Retrofit> retrofitProvider;

    public ProxyNetworkModule_ProvideProxySettingsServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ProxySettingsService get() {
        // Every get() fetches a Retrofit and asks the module for a service again, because nothing
        // is cached.
        return provideProxySettingsService(retrofitProvider.get());
    }

    public static ProxyNetworkModule_ProvideProxySettingsServiceFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new ProxyNetworkModule_ProvideProxySettingsServiceFactory(retrofitProvider);
    }

    public static ProxySettingsService provideProxySettingsService(Retrofit retrofit) {
        // If the module returns null, this throws a NullPointerException here instead of letting
        // the null reach injection sites.
        return Preconditions.checkNotNullFromProvides(ProxyNetworkModule.INSTANCE.provideProxySettingsService(retrofit));
    }
}

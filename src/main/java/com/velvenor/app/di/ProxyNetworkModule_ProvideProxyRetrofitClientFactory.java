/*
 * Builds the Retrofit instance used for proxy traffic through Dagger. get() takes an OkHttpClient
 * and a PreferencesHelper from their providers and passes both to the static
 * provideProxyRetrofitClient, which calls the module's INSTANCE. The static create and
 * provideProxyRetrofitClient methods let generated components make the factory, or call the module
 * directly without one.
 */
package com.velvenor.app.di;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProxyNetworkModule_ProvideProxyRetrofitClientFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> proxyClientProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public ProxyNetworkModule_ProvideProxyRetrofitClientFactory(
            Provider<OkHttpClient> proxyClientProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        this.proxyClientProvider = proxyClientProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public Retrofit get() {
        // Each call asks both providers again, client first and then preferences, and calls the
        // module method again, because this factory caches nothing.
        return provideProxyRetrofitClient(proxyClientProvider.get(), preferencesHelperProvider.get());
    }

    public static ProxyNetworkModule_ProvideProxyRetrofitClientFactory create(
            Provider<OkHttpClient> proxyClientProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        return new ProxyNetworkModule_ProvideProxyRetrofitClientFactory(proxyClientProvider, preferencesHelperProvider);
    }

    public static Retrofit provideProxyRetrofitClient(OkHttpClient proxyClient,
            PreferencesHelper preferencesHelper) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never get a null Retrofit.
        return Preconditions.checkNotNullFromProvides(ProxyNetworkModule.INSTANCE.provideProxyRetrofitClient(proxyClient, preferencesHelper));
    }
}

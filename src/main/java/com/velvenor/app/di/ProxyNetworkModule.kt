/*
 * Builds a second HTTP stack whose OkHttpClient sends requests through an HTTP proxy read from
 * PreferencesHelper, then creates the proxy-package Retrofit service interfaces on it. Data flows
 * from the client into the Retrofit instance, and from there into each created service. None of
 * these bindings is scoped, so each injection runs its provider again.
 */
package com.velvenor.app.di

import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.remote.proxy.ContentService
import com.velvenor.app.data.storage.remote.proxy.FavouriteService
import com.velvenor.app.data.storage.remote.proxy.LockCategoryService
import com.velvenor.app.data.storage.remote.proxy.ProxyAuthService
import com.velvenor.app.data.storage.remote.proxy.ProxyRetrofitApiService
import com.velvenor.app.data.storage.remote.proxy.ProxySettingsService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The same services reached through the HTTP proxy that PreferencesHelper holds (proxy_host and
 * proxy_port).
 */
@Module
@InstallIn(SingletonComponent::class)
object ProxyNetworkModule {

    @Provides
    fun provideCertificatePinner(): CertificatePinner = CertificatePinner.Builder().build()

    /**
     * proxy_host and proxy_port are read only when this runs, so a changed setting reaches only
     * clients built afterwards. InetSocketAddress throws IllegalArgumentException for a port
     * outside 0 to 65535, which makes injection fail. The pinner comes from a direct call to
     * provideCertificatePinner, not from the graph.
     */
    @Provides
    fun provideProxyOkHttpClient(preferencesHelper: PreferencesHelper): OkHttpClient =
        OkHttpClient.Builder()
            .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(preferencesHelper.proxy_host, preferencesHelper.proxy_port)))
            .certificatePinner(provideCertificatePinner())
            .build()

    @Provides
    fun provideProxyRetrofitClient(proxyClient: OkHttpClient, preferencesHelper: PreferencesHelper): Retrofit =
        Retrofit.Builder()
            .baseUrl(PLACEHOLDER_BASE_URL)
            .client(proxyClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Each service below is a new Retrofit proxy of its interface, created each time it is
     * requested.
     */
    @Provides
    fun provideProxyAuthService(retrofit: Retrofit): ProxyAuthService =
        retrofit.create(ProxyAuthService::class.java)

    @Provides
    fun provideProxySettingsService(retrofit: Retrofit): ProxySettingsService =
        retrofit.create(ProxySettingsService::class.java)

    @Provides
    fun provideProxyContentService(retrofit: Retrofit): ContentService =
        retrofit.create(ContentService::class.java)

    @Provides
    fun provideProxyFavouriteService(retrofit: Retrofit): FavouriteService =
        retrofit.create(FavouriteService::class.java)

    @Provides
    fun provideProxyLockCategoryService(retrofit: Retrofit): LockCategoryService =
        retrofit.create(LockCategoryService::class.java)

    @Provides
    fun getProxyApiServices(retrofit: Retrofit): ProxyRetrofitApiService =
        retrofit.create(ProxyRetrofitApiService::class.java)
}

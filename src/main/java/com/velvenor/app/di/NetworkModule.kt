package com.velvenor.app.di

import android.os.Handler
import android.os.Looper
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.remote.AuthService
import com.velvenor.app.data.storage.remote.ContentService
import com.velvenor.app.data.storage.remote.FavouriteService
import com.velvenor.app.data.storage.remote.LockCategoryService
import com.velvenor.app.data.storage.remote.RetrofitApiService
import com.velvenor.app.data.storage.remote.SettingsService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every request passes an absolute @Url, so the base URL only has to be valid: the server's base
 * URL (PreferencesHelper.baseUrl) is empty until remote config sets it.
 */
internal const val PLACEHOLDER_BASE_URL = "http://localhost/"

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /** Each reply's Date header keeps the server's time, which the guide and the device clock read. */
    @Provides
    fun provideOkHttpClient(preferencesHelper: PreferencesHelper): OkHttpClient =
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request()).also { reply ->
                reply.headers.getDate("Date")?.let { preferencesHelper.currentServerTIme = it.time }
            }
        }.build()

    @Provides
    fun provideRetrofitClient(client: OkHttpClient, preferencesHelper: PreferencesHelper): Retrofit =
        Retrofit.Builder()
            .baseUrl(PLACEHOLDER_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            // callbacks on the main thread, as Retrofit gives them on Android (LiveZalRepository sets
            // LiveData from them); Retrofit tells Android from the VM's name, which the host lacks
            .callbackExecutor(Executor { Handler(Looper.getMainLooper()).post(it) })
            .build()

    @Provides
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    fun provideSettingsService(retrofit: Retrofit): SettingsService =
        retrofit.create(SettingsService::class.java)

    @Provides
    fun provideContentService(retrofit: Retrofit): ContentService =
        retrofit.create(ContentService::class.java)

    @Provides
    fun provideFavouriteService(retrofit: Retrofit): FavouriteService =
        retrofit.create(FavouriteService::class.java)

    @Provides
    fun provideLockCategoryService(retrofit: Retrofit): LockCategoryService =
        retrofit.create(LockCategoryService::class.java)

    @Provides
    fun getApiServices(retrofit: Retrofit): RetrofitApiService =
        retrofit.create(RetrofitApiService::class.java)
}

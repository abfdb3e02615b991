/*
 * Binds the application object, the database from AppDatabase.getDatabase, four DAOs read from
 * that database and the IO dispatcher into the singleton component. Every binding here is
 * @Singleton, so all four DAOs come from one shared database instance.
 */
package com.velvenor.app.di

import android.content.Context
import com.velvenor.app.XPlusApplication
import com.velvenor.app.data.storage.local.db.AppDatabase
import com.velvenor.app.data.storage.local.db.ChannelsDao
import com.velvenor.app.data.storage.local.db.EpgDao
import com.velvenor.app.data.storage.local.db.FavoriteDao
import com.velvenor.app.data.storage.local.db.LiveCategoryDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Casts the injected application context. If the app's Application class is not
     * XPlusApplication, the cast throws ClassCastException on first injection.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(@ApplicationContext app: Context): XPlusApplication =
        app as XPlusApplication

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        AppDatabase.getDatabase(context)

    @Provides
    @Singleton
    fun provideChannelsDao(db: AppDatabase): ChannelsDao = db.channelsDao()

    @Provides
    @Singleton
    fun provideLiveCategoryDao(db: AppDatabase): LiveCategoryDao = db.liveCategoryDao()

    @Provides
    @Singleton
    fun provideEpgDao(db: AppDatabase): EpgDao = db.epgDao()

    @Provides
    @Singleton
    fun provideFavoriteDao(db: AppDatabase): FavoriteDao = db.favoriteDao()

    /**
     * Scoped like the rest, although Dispatchers.IO is already a single shared object.
     */
    @Provides
    @Singleton
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}

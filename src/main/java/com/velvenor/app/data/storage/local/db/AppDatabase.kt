/*
 * Builds a single process-wide Room database over the channel, epg, category and favourite tables,
 * and hands out one DAO per area. Callers go through getDatabase, which creates the instance on
 * first use and returns it afterwards, so every DAO shares one connection. Upgrades from version 1
 * to 3 run the two migrations below; when no registered chain of migrations reaches the current
 * version, the tables are dropped and recreated.
 */
package com.velvenor.app.data.storage.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velvenor.app.data.model.favorite.FavoriteCategory
import com.velvenor.app.data.model.favorite.FavoriteItem
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.data.model.live.egp.EpgChannelModel

private const val DATABASE_NAME = "velveNor"
private const val DATA_BASE_VERSION = 6

@Database(
    entities = [
        ChannelModel::class,
        EpgChannelModel::class,
        LiveCategoriesModel::class,
        FavoriteItem::class,
        FavoriteCategory::class
    ],
    version = DATA_BASE_VERSION,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun channelsDao(): ChannelsDao

    abstract fun liveCategoryDao(): LiveCategoryDao

    abstract fun epgDao(): EpgDao

    abstract fun favoriteDao(): FavoriteDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // This second check inside the lock stops a thread that waited on the lock from
                // building a second instance. The volatile read outside the lock is the fast path
                // once the database exists. Using the application context keeps the singleton from
                // holding an activity alive.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                )
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE channel add COLUMN epgChannelId TEXT")
                database.execSQL("ALTER TABLE channel add COLUMN epgStart TEXT")
                database.execSQL("ALTER TABLE channel add COLUMN epgStop TEXT")
                database.execSQL("ALTER TABLE channel add COLUMN epgTitle TEXT")
                database.execSQL("ALTER TABLE channel add COLUMN epgDesc TEXT")
                // SQLite lets ALTER TABLE add a NOT NULL column only if it has a default, so
                // existing rows get lastPlayed 0.
                database.execSQL("ALTER TABLE channel add COLUMN lastPlayed Integer NOT NULL DEFAULT 0")
                database.execSQL("CREATE TABLE IF NOT EXISTS `epg` ( `Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start` TEXT, `stop` TEXT, `channelId` TEXT, `title` TEXT, `desc` TEXT)")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE channel add COLUMN redirectionUrl TEXT")
            }
        }
    }
}

/*
 * Builds the open helper through which Room creates, migrates, checks and opens the app's SQLite
 * file, and hands out one implementation per DAO. The RoomOpenHelper delegate creates or drops the
 * four entity tables plus Room's master table. It also compares each table's real shape with the
 * expected one and connects each opened connection to the invalidation tracker. That tracker
 * watches the same four tables, so Room queries observing them rerun after writes. clearAllTables
 * empties everything in one transaction and then compacts the file.
 */
package com.velvenor.app.data.storage.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, loaded by name from Room.databaseBuilder. The tables are
 * the ones the DAO implementations read and write: channel, epg, liveCategory and fav_category.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so the unsynchronized first read in its accessor sees an instance
  // fully built by whichever thread created it.
  private volatile ChannelsDao _channelsDao;

  private volatile LiveCategoryDao _liveCategoryDao;

  private volatile EpgDao _epgDao;

  private volatile FavoriteDao _favoriteDao;

  // Room calls this while building the database; the helper it returns opens the file only when a
  // connection is first requested, and then runs the callback built below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version. A file at another version is migrated, or, where the builder allows
    // destructive fallback, emptied by dropAllTables and rebuilt by createAllTables. Of the two
    // strings passed after this delegate, the first is the identity hash, which must equal the one
    // stored in room_master_table. The second is an alternate hash Room also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns marked NOT NULL here must be exactly the ones onValidateSchema lists with
        // notNull true; changing one side alone makes validation fail on the next check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`num` INTEGER, `name` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `streamUrl` TEXT, `epg_id` TEXT, `categoryId` TEXT, `channelId` TEXT, `has_epg` INTEGER NOT NULL, `tvArchive` INTEGER, `favorite` INTEGER NOT NULL, `fav_cat_id` INTEGER NOT NULL, `epgStart` TEXT, `epgStartTimestamp` INTEGER NOT NULL, `epgStop` TEXT, `epgEndTimestamp` INTEGER NOT NULL, `epgTitle` TEXT, `epgDesc` TEXT, `lastPlayed` INTEGER NOT NULL, `redirectionUrl` TEXT, PRIMARY KEY(`num`))");
        // epg rows get their id from AUTOINCREMENT, so inserts may leave it unset; channelId and
        // stream_id carry no index, so lookups on them scan the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `epg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start` TEXT, `startTimestamp` INTEGER NOT NULL, `stop` TEXT, `stopTimeStamp` INTEGER NOT NULL, `channelId` TEXT, `title` TEXT, `desc` TEXT, `stream_id` TEXT)");
        // parent_id is nullable with no default, so any insert that leaves it out stores NULL
        // there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `isLocked` INTEGER NOT NULL, `parent_id` INTEGER, PRIMARY KEY(`categoryId`))");
        // Here categoryId is an AUTOINCREMENT integer, unlike the TEXT key of the same name in
        // liveCategory.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fav_category` (`categoryName` TEXT, `type` TEXT, `categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's bookkeeping table: INSERT OR REPLACE on the fixed id keeps one row holding the
        // identity hash that RoomOpenHelper compares on every later open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c6a2e0f4b8e7a93c1d2f0a6b4e8c7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays and is rewritten when
        // createAllTables runs after this in a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `channel`");
        _db.execSQL("DROP TABLE IF EXISTS `epg`");
        _db.execSQL("DROP TABLE IF EXISTS `liveCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `fav_category`");
        // mCallbacks holds the callbacks registered on the builder and is null when none were
        // added; each hears of the wipe after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, and does nothing but
      // forward to registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored for RoomDatabase, then the invalidation tracker sets up
        // its bookkeeping on it. Both happen before user callbacks run, so writes made from an
        // onOpen callback are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Called before any migration step; drops the triggers Room uses to keep FTS tables in
        // sync.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Room runs this after migrations and when a file has no room_master_table. It checks the
      // tables in order, and the first mismatch stops the check; Room then throws with the
      // returned message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(20);
        // Arguments are name, SQLite type, notNull, position in the primary key (1 for num, 0 for
        // non-key columns), default value and origin.
        _columnsChannel.put("num", new TableInfo.Column("num", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("epg_id", new TableInfo.Column("epg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("has_epg", new TableInfo.Column("has_epg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("fav_cat_id", new TableInfo.Column("fav_cat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("epgStart", new TableInfo.Column("epgStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("epgStartTimestamp", new TableInfo.Column("epgStartTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("epgStop", new TableInfo.Column("epgStop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("epgEndTimestamp", new TableInfo.Column("epgEndTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("epgTitle", new TableInfo.Column("epgTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("epgDesc", new TableInfo.Column("epgDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("lastPlayed", new TableInfo.Column("lastPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("redirectionUrl", new TableInfo.Column("redirectionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read asks SQLite for the table's actual columns, keys and indices. A missing
        // table reads back with no columns and so never equals the expected shape.
        final TableInfo _existingChannel = TableInfo.read(_db, "channel");
        if (! _infoChannel.equals(_existingChannel)) {
          // The message names the table, the entity class it backs and both shapes, so a failed
          // migration shows which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "channel(com.velvenor.app.data.model.live.ChannelModel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsEpg = new HashMap<String, TableInfo.Column>(9);
        _columnsEpg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpg.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpg.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpg.put("stop", new TableInfo.Column("stop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpg.put("stopTimeStamp", new TableInfo.Column("stopTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpg.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpg.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpg.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpg.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoEpg = new TableInfo("epg", _columnsEpg, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEpg = TableInfo.read(_db, "epg");
        if (! _infoEpg.equals(_existingEpg)) {
          return new RoomOpenHelper.ValidationResult(false, "epg(com.velvenor.app.data.model.live.egp.EpgChannelModel).\n"
                  + " Expected:\n" + _infoEpg + "\n"
                  + " Found:\n" + _existingEpg);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveCategory = new HashMap<String, TableInfo.Column>(4);
        // Key column TEXT and NOT NULL; parent_id is the only nullable one of the four.
        _columnsLiveCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveCategory.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveCategory.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLiveCategory = new TableInfo("liveCategory", _columnsLiveCategory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLiveCategory = TableInfo.read(_db, "liveCategory");
        if (! _infoLiveCategory.equals(_existingLiveCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "liveCategory(com.velvenor.app.data.model.live.LiveCategoriesModel).\n"
                  + " Expected:\n" + _infoLiveCategory + "\n"
                  + " Found:\n" + _existingLiveCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsFavCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsFavCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavCategory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Though listed last, categoryId holds primary-key position 1; the map's order is
        // irrelevant, only each Column's fields count.
        _columnsFavCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFavCategory = new TableInfo("fav_category", _columnsFavCategory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFavCategory = TableInfo.read(_db, "fav_category");
        if (! _infoFavCategory.equals(_existingFavCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "fav_category(com.velvenor.app.data.model.favorite.FavoriteCategory).\n"
                  + " Expected:\n" + _infoFavCategory + "\n"
                  + " Found:\n" + _existingFavCategory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1c6a2e0f4b8e7a93c1d2f0a6b4e8c7", "a3f09b7d52e14c6b8d2e7f1a0c9b5d34");
    // File name comes from the builder; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder's factory, the framework SQLite one unless another was set, creates the real
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no FTS shadow tables and no views, so the tracker watches only the four tables by
  // name. A DAO LiveData over one of them refreshes after a committed write to it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channel","epg","liveCategory","fav_category");
  }

  // assertNotMainThread throws on the main thread unless the builder allows main-thread queries.
  // The deletes below commit together or roll back together.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `epg`");
      _db.execSQL("DELETE FROM `liveCategory`");
      _db.execSQL("DELETE FROM `fav_category`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, even on failure, a full WAL checkpoint moves the log into the
      // main file and VACUUM then shrinks it. VACUUM cannot run inside a transaction, hence the
      // check for a caller that wrapped this call in one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the type converters it needs, so Room can check when the database is built
  // that all were supplied; every DAO here is listed.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChannelsDao.class, ChannelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveCategoryDao.class, LiveCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgDao.class, EpgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked creation: the fast path returns the cached DAO without locking. The
  // synchronized block checks again, so two racing first calls still build a single instance.
  @Override
  public ChannelsDao channelsDao() {
    if (_channelsDao != null) {
      return _channelsDao;
    } else {
      synchronized(this) {
        if(_channelsDao == null) {
          _channelsDao = new ChannelsDao_Impl(this);
        }
        return _channelsDao;
      }
    }
  }

  // Same once-only creation as channelsDao.
  @Override
  public LiveCategoryDao liveCategoryDao() {
    if (_liveCategoryDao != null) {
      return _liveCategoryDao;
    } else {
      synchronized(this) {
        if(_liveCategoryDao == null) {
          _liveCategoryDao = new LiveCategoryDao_Impl(this);
        }
        return _liveCategoryDao;
      }
    }
  }

  // Same once-only creation as channelsDao.
  @Override
  public EpgDao epgDao() {
    if (_epgDao != null) {
      return _epgDao;
    } else {
      synchronized(this) {
        if(_epgDao == null) {
          _epgDao = new EpgDao_Impl(this);
        }
        return _epgDao;
      }
    }
  }

  // Same once-only creation as channelsDao.
  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }
}

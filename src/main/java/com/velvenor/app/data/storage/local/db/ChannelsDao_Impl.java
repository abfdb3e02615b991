/*
 * Stores ChannelModel rows in the channel table through Room and reads them back, joining the epg
 * and liveCategory tables for guide data and for hiding locked categories. Writes go through two
 * entity adapters and four shared statements that the constructor builds once. Each write runs in
 * its own transaction on Room's coroutine path. Most reads build a pooled query per call, run it
 * with a cancellation signal and map every cursor row into a ChannelModel with the same
 * twenty-column mapping. Two reads return LiveData instead, which reruns its query whenever a
 * table it tracks changes. All of them share the single RoomDatabase passed to the constructor.
 */
package com.velvenor.app.data.storage.local.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvenor.app.data.model.live.ChannelModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for managing channel data.
 */
public final class ChannelsDao_Impl implements ChannelsDao {
  /**
   * The one database that every statement, query and transaction in this class runs on. Every
   * adapter and shared statement below is bound to it in the constructor, so this DAO never reads
   * or writes any other database.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ChannelModel rows with INSERT OR REPLACE and all twenty columns bound from the
   * entity getters. Only insertChannel uses it.
   */
  private final EntityInsertionAdapter<ChannelModel> __insertionAdapterOfChannelModel;

  /**
   * Rewrites whole rows matched by num, with OR REPLACE conflict handling. Only updateChannel uses
   * it, once per array element.
   */
  private final EntityDeletionOrUpdateAdapter<ChannelModel> __updateAdapterOfChannelModel;

  /**
   * Shared compiled statement that deletes every channel row. clearChannels acquires it before use
   * and releases it in finally, so the next call can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearChannels;

  /**
   * Shared statement that sets lastPlayed for one streamId. getLiveWatchHistory later sorts by
   * this column, so this is the only write here that feeds the watch history.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLiveWatchHistoryList;

  /**
   * Shared statement that sets redirectionUrl for one streamId. A null url clears the value for
   * that stream only.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChannelRedirectionUrl;

  /**
   * Shared statement that sets redirectionUrl to NULL on every row at once. Unlike the per-stream
   * update it has no placeholders to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearChannelsRedirectionsUrls;

  /**
   * Builds the six statement helpers over the given database. Each helper supplies its SQL through
   * createQuery, and all of them are kept for the life of this DAO instead of being rebuilt per
   * call.
   */
  public ChannelsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelModel = new EntityInsertionAdapter<ChannelModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means an incoming row that clashes with an existing row on the primary
        // key or a unique constraint makes SQLite delete the old row and insert the new one.
        // Re-inserting a channel list therefore overwrites matching channels wholesale, including
        // favorite, lastPlayed and redirectionUrl, with whatever the incoming objects carry. The
        // column order in this text defines placeholder positions 1 to 20, and bind below must
        // follow it exactly.
        return "INSERT OR REPLACE INTO `channel` (`num`,`name`,`streamId`,`streamIcon`,`streamUrl`,`epg_id`,`categoryId`,`channelId`,`has_epg`,`tvArchive`,`favorite`,`fav_cat_id`,`epgStart`,`epgStartTimestamp`,`epgStop`,`epgEndTimestamp`,`epgTitle`,`epgDesc`,`lastPlayed`,`redirectionUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the twenty placeholders in the column order of the INSERT text. Boxed and String
      // getters become SQL NULL when null. Primitive getters are bound as they are and can never
      // produce NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelModel entity) {
        // num is an Integer, so a channel without a number is bound as SQL NULL instead of failing
        // on unboxing. The update adapter also uses num as its match key.
        if (entity.getNum() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getNum());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // streamId is a boxed number bound as a long. The per-stream updates and
        // getChannelByStreamId all match on this column.
        if (entity.getStreamId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStreamId());
        }
        if (entity.getStreamIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStreamIcon());
        }
        if (entity.getStreamUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStreamUrl());
        }
        // epg_id is stored as text. getChannelsWithEPGByFavorite compares it against epg.channelId
        // to find guide entries.
        if (entity.getEpg_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEpg_id());
        }
        // categoryId is text. The locked-category filters in the reads compare it against
        // liveCategory.categoryId.
        if (entity.getCategoryId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategoryId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getChannelId());
        }
        // SQLite has no boolean type, so has_epg is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        final int _tmp = entity.getHas_epg() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // tvArchive is boxed, which keeps a missing value (NULL) distinct from a stored 0.
        if (entity.getTvArchive() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTvArchive());
        }
        // favorite and fav_cat_id are primitive ints bound straight, so the row always holds a
        // number for them. The favorite reads match favorite = 1 exactly, so a model carrying 0 or
        // 2 is not listed as a favorite.
        statement.bindLong(11, entity.getFavorite());
        statement.bindLong(12, entity.getFav_cat_id());
        if (entity.getEpgStart() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEpgStart());
        }
        // The two EPG timestamps are primitive longs, so a model with no guide data stores 0 for
        // them rather than NULL.
        statement.bindLong(14, entity.getEpgStartTimestamp());
        if (entity.getEpgStop() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEpgStop());
        }
        statement.bindLong(16, entity.getEpgEndTimestamp());
        if (entity.getEpgTitle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getEpgTitle());
        }
        if (entity.getEpgDesc() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getEpgDesc());
        }
        // lastPlayed is a primitive long. A stored 0 is what the lastPlayed != 0 filter in
        // getLiveWatchHistory excludes, so a freshly inserted model with 0 never shows up in watch
        // history.
        statement.bindLong(19, entity.getLastPlayed());
        // redirectionUrl is the last insert column, at placeholder 20. A null model value stores
        // NULL, which is the same state clearChannelsRedirectionsUrls produces.
        if (entity.getRedirectionUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getRedirectionUrl());
        }
      }
    };
    // Update adapter. Its bind repeats the insert mapping and adds the match key at index 21.
    this.__updateAdapterOfChannelModel = new EntityDeletionOrUpdateAdapter<ChannelModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause matches by num, which Room's update adapter treats as the row key,
        // through placeholder 21. OR REPLACE means that if the new values collide with another row
        // on a unique constraint, SQLite deletes that other row instead of failing. For example, a
        // model with num 5 rewrites all twenty columns of the row whose num is 5 and leaves every
        // other row alone unless such a clash occurs.
        return "UPDATE OR REPLACE `channel` SET `num` = ?,`name` = ?,`streamId` = ?,`streamIcon` = ?,`streamUrl` = ?,`epg_id` = ?,`categoryId` = ?,`channelId` = ?,`has_epg` = ?,`tvArchive` = ?,`favorite` = ?,`fav_cat_id` = ?,`epgStart` = ?,`epgStartTimestamp` = ?,`epgStop` = ?,`epgEndTimestamp` = ?,`epgTitle` = ?,`epgDesc` = ?,`lastPlayed` = ?,`redirectionUrl` = ? WHERE `num` = ?";
      }

      // Binds indexes 1 to 20 the same way the insertion adapter does, then binds num again at 21
      // for the WHERE clause. Adding a column means adding it to both SQL texts and shifting this
      // key index.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelModel entity) {
        if (entity.getNum() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getNum());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStreamId());
        }
        if (entity.getStreamIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStreamIcon());
        }
        if (entity.getStreamUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStreamUrl());
        }
        if (entity.getEpg_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEpg_id());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategoryId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getChannelId());
        }
        // Same true-to-1, false-to-0 storage of has_epg as in the insert path, so both write paths
        // store the flag in the same form.
        final int _tmp = entity.getHas_epg() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getTvArchive() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTvArchive());
        }
        statement.bindLong(11, entity.getFavorite());
        statement.bindLong(12, entity.getFav_cat_id());
        if (entity.getEpgStart() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEpgStart());
        }
        statement.bindLong(14, entity.getEpgStartTimestamp());
        if (entity.getEpgStop() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEpgStop());
        }
        statement.bindLong(16, entity.getEpgEndTimestamp());
        if (entity.getEpgTitle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getEpgTitle());
        }
        if (entity.getEpgDesc() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getEpgDesc());
        }
        statement.bindLong(19, entity.getLastPlayed());
        if (entity.getRedirectionUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getRedirectionUrl());
        }
        // Index 21 feeds WHERE num = ?. A null num binds NULL, and num = NULL is never true in
        // SQL, so such a model updates no row and raises no error.
        if (entity.getNum() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getNum());
        }
      }
    };
    // Shared statement for clearChannels. It has no placeholders, so nothing is bound between
    // acquire and execute.
    this.__preparedStmtOfClearChannels = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause this removes every channel row, together with the favorite flags,
        // lastPlayed values and redirection URLs stored on those rows. The epg and liveCategory
        // tables are not touched.
        final String _query = "DELETE FROM channel";
        return _query;
      }
    };
    // Shared statement for updateLiveWatchHistoryList, acquired and released around each call.
    this.__preparedStmtOfUpdateLiveWatchHistoryList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new lastPlayed value and placeholder 2 is the streamId to match.
        // The calling method binds them in that order, which is the reverse of its own argument
        // order. The trailing spaces in the text have no effect.
        final String _query = "UPDATE channel SET lastPlayed = ? WHERE streamId = ?  ";
        return _query;
      }
    };
    // Shared statement for updateChannelRedirectionUrl.
    this.__preparedStmtOfUpdateChannelRedirectionUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the url and placeholder 2 the streamId. Every row with that streamId
        // gets the same value.
        final String _query = "UPDATE channel SET redirectionUrl = ? WHERE streamId = ? ";
        return _query;
      }
    };
    // Shared statement for clearChannelsRedirectionsUrls.
    this.__preparedStmtOfClearChannelsRedirectionsUrls = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No placeholders and no WHERE, so every row's redirectionUrl becomes NULL in a single
        // statement while all other columns keep their values.
        final String _query = "UPDATE channel set redirectionUrl = null";
        return _query;
      }
    };
  }

  /**
   * Suspending batch insert. CoroutinesRoom.execute with true runs the callable in a transaction
   * context on Room's executors and resumes $completion with Unit. The Object return carries the
   * suspend result, either Unit or the coroutine suspension marker.
   */
  @Override
  public Object insertChannel(final List<ChannelModel> channels,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction wraps the whole list, so all rows commit together. If any row fails,
        // endTransaction runs without setTransactionSuccessful and SQLite rolls back every row
        // written by this call.
        __db.beginTransaction();
        try {
          // insert on a list executes the shared INSERT OR REPLACE once per element, in list
          // order. Two elements with the same key therefore leave only the later one in the table.
          // An empty list writes nothing and commits an empty transaction.
          __insertionAdapterOfChannelModel.insert(channels);
          // Success must be marked after the write and before endTransaction. If it is not marked,
          // the finally block rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even when insert throws. It commits if the transaction was marked successful and
          // rolls back otherwise, and the exception still propagates to the caller's coroutine.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each array element by its num inside one transaction. The changed-row count that
   * handleMultiple returns is not kept, so the caller cannot tell whether any row matched.
   */
  @Override
  public Object updateChannel(final ChannelModel[] channels,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the shared UPDATE once per element. A model whose
          // num matches no row changes nothing and does not fail. A failure on any element rolls
          // back the updates already made for earlier elements.
          __updateAdapterOfChannelModel.handleMultiple(channels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending delete of the whole channel table, run in a transaction.
   */
  @Override
  public Object clearChannels(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released only in finally,
        // after endTransaction. This returns it to the shared slot whether the delete succeeds or
        // throws. Without the release the slot would stay held, and later calls would fall back to
        // compiling fresh statements.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearChannels.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, and that count is not used
          // here. An already empty table simply deletes zero rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement is not handed back while its
          // transaction is still open.
          __preparedStmtOfClearChannels.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Stamps lastPlayed on every channel row whose streamId matches. No separate history table is
   * written; getLiveWatchHistory reads history back from this column. Example: streamId 42 with
   * lastPlayed 1000 gives every row with streamId 42 the value 1000, so it sorts ahead of any row
   * holding 999.
   */
  @Override
  public Object updateLiveWatchHistoryList(final int streamId, final long lastPlayed,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction begins. Bind calls only set parameters and touch
        // no table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLiveWatchHistoryList.acquire();
        int _argIndex = 1;
        // lastPlayed goes to placeholder 1, the SET value, and streamId to placeholder 2, the
        // WHERE value. Swapping these would write the stream id into lastPlayed and match rows by
        // the timestamp.
        _stmt.bindLong(_argIndex, lastPlayed);
        _argIndex = 2;
        // The int streamId is widened to a long for binding. If no row has that streamId, the
        // update changes zero rows and still commits without error.
        _stmt.bindLong(_argIndex, streamId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned to the shared slot after the transaction ends, so the next history update can
          // reuse the compiled statement.
          __preparedStmtOfUpdateLiveWatchHistoryList.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets or clears the redirect URL for one stream id inside a transaction.
   */
  @Override
  public Object updateChannelRedirectionUrl(final int streamId, final String url,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChannelRedirectionUrl.acquire();
        int _argIndex = 1;
        // A null url binds SQL NULL, which clears the redirect for that stream exactly as
        // clearChannelsRedirectionsUrls does for all streams.
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        _argIndex = 2;
        // Every row with this streamId receives the same url. If several channels share a
        // streamId, all of them are updated.
        _stmt.bindLong(_argIndex, streamId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release in finally hands the statement back even if the update throws.
          __preparedStmtOfUpdateChannelRedirectionUrl.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears redirectionUrl on every row in one transaction. Rows added later by insertChannel bring
   * whatever redirectionUrl their models carry.
   */
  @Override
  public Object clearChannelsRedirectionsUrls(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing is bound because the statement has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearChannelsRedirectionsUrls.acquire();
        __db.beginTransaction();
        try {
          // The count of changed rows is not used here. An empty table changes zero rows and still
          // commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearChannelsRedirectionsUrls.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of every channel outside locked categories, ordered by num, with the guide
   * entry that covers the given time attached. CoroutinesRoom.execute with false runs it outside a
   * transaction, and the cancellation signal lets coroutine cancellation interrupt the running
   * query.
   */
  @Override
  public Object getAllChannels(final long timestamp,
      final Continuation<? super List<ChannelModel>> $completion) {
    // The time test sits in the LEFT JOIN's ON clause, so it only decides which epg row attaches.
    // Every unlocked channel still comes back, with NULL guide values when nothing matches. An epg
    // row attaches when its stop is NULL, or when stopTimeStamp > t and startTimestamp <= t. With
    // t = 100, an entry from 90 to 120 attaches, while entries from 80 to 100 and from 120 to 150
    // do not. Two attaching entries for one stream give that channel two result rows.
    final String _sql = "SELECT c.*, e.start epgStart, e.stop epgStop, e.title epgTitle, e.startTimestamp epgStartTimestamp, e.stopTimeStamp  epgEndTimestamp, e.`desc` epgDesc FROM channel c LEFT JOIN epg e ON c.streamId = e.stream_id AND (e.stop is NULL OR (stopTimeStamp > ? AND startTimestamp <= ?)) WHERE c.categoryId NOT IN (SELECT categoryId FROM liveCategory where isLocked != 0) order by num";
    // Two placeholders. The WHERE clause drops channels whose categoryId belongs to any
    // liveCategory row with nonzero isLocked. A channel whose categoryId is NULL is also dropped
    // whenever at least one locked category exists, because NULL NOT IN a non-empty set is NULL
    // rather than true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same timestamp fills both the stopTimeStamp > ? test and the startTimestamp <= ? test,
    // so the window is the single instant t. Callers must pass it in the same unit the epg
    // timestamp columns use.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    // The signal is tied to the calling coroutine's job, so cancelling the coroutine can abort a
    // long join.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelModel>>() {
      @Override
      @NonNull
      public List<ChannelModel> call() throws Exception {
        // Runs the bound query once. The cursor must be closed in finally, which also returns the
        // pooled query to Room.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per call, before the loop.
          // getColumnIndexOrThrow throws if the result lacks a column, so a renamed column fails
          // here on the first query instead of reading wrong data.
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          // The epg aliases epgStart, epgStop, epgTitle, epgStartTimestamp, epgEndTimestamp and
          // epgDesc have the same names as columns of channel itself, which c.* also returns. The
          // result therefore carries two columns under each of these names, and a lookup by name
          // resolves to only one of them.
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          final int _cursorIndexOfEpgStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStop_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgEndTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgDesc_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          // Presized to the row count. An empty result gives an empty list, never null, which
          // matches the @NonNull on call.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          // One ChannelModel per cursor row, in num order. A channel that matched two epg rows
          // appears twice in a row.
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            // num is read as a boxed Integer so that a NULL num stays null. The other nullable
            // columns use the same isNull check before reading.
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // streamId is read as a Long, not an Integer, even though the update methods take int
            // stream ids. Values above the int range survive the read.
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            // has_epg is read with getInt and any nonzero value maps to true, so a stored 2 also
            // reads as true. A NULL here reads as 0 and so as false.
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              // tvArchive keeps its NULL as a null Integer, so callers can tell an unknown archive
              // flag from 0.
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            // favorite and fav_cat_id are read without a null check. The write paths always bind
            // them as numbers, and a NULL would read as 0.
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            // Read as a primitive long with no null check, so a NULL in the resolved column
            // arrives as 0. That happens, for example, when no epg row attached and that column is
            // the one the lookup picked.
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            // lastPlayed is read as a plain long. A value of 0 is the never-played marker that
            // getLiveWatchHistory filters on.
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            final String _tmpEpgStart_1;
            if (_cursor.isNull(_cursorIndexOfEpgStart_1)) {
              _tmpEpgStart_1 = null;
            } else {
              _tmpEpgStart_1 = _cursor.getString(_cursorIndexOfEpgStart_1);
            }
            final String _tmpEpgStop_1;
            if (_cursor.isNull(_cursorIndexOfEpgStop_1)) {
              _tmpEpgStop_1 = null;
            } else {
              _tmpEpgStop_1 = _cursor.getString(_cursorIndexOfEpgStop_1);
            }
            final String _tmpEpgTitle_1;
            if (_cursor.isNull(_cursorIndexOfEpgTitle_1)) {
              _tmpEpgTitle_1 = null;
            } else {
              _tmpEpgTitle_1 = _cursor.getString(_cursorIndexOfEpgTitle_1);
            }
            final long _tmpEpgStartTimestamp_1;
            _tmpEpgStartTimestamp_1 = _cursor.getLong(_cursorIndexOfEpgStartTimestamp_1);
            final long _tmpEpgEndTimestamp_1;
            _tmpEpgEndTimestamp_1 = _cursor.getLong(_cursorIndexOfEpgEndTimestamp_1);
            final String _tmpEpgDesc_1;
            if (_cursor.isNull(_cursorIndexOfEpgDesc_1)) {
              _tmpEpgDesc_1 = null;
            } else {
              _tmpEpgDesc_1 = _cursor.getString(_cursorIndexOfEpgDesc_1);
            }
            // The constructor takes the twenty values in the order of the insert column list.
            // Passing them in a different order would silently swap fields of the same type, such
            // as epgStart and epgStop.
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally covers both a normal return and
          // a thrown read. Each call acquires its own query, so this release never affects another
          // call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every channel whose categoryId equals the argument, in no guaranteed order and without
   * the locked-category filter that most other list reads apply. Channels of a locked category are
   * returned when asked for by id.
   */
  @Override
  public Object getChannelsByCategoryId(final String category,
      final Continuation<? super List<ChannelModel>> $completion) {
    // Plain SELECT * on channel, so each column name appears once and every lookup below finds the
    // channel's own column.
    final String _sql = "SELECT * FROM channel WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL. categoryId = NULL is never true in SQL, so the result is an
    // empty list, not the channels that have no category.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only, so it runs outside a transaction with the cancellation signal attached.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelModel>>() {
      @Override
      @NonNull
      public List<ChannelModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the table lacks any of these columns. All twenty must
          // exist for this mapping to run.
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          // Presized list. No matching category gives an empty list.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            // Nonzero has_epg becomes true, matching how both write paths store the flag as 1 or
            // 0.
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            // Same constructor order as the insert columns. The epg fields here come straight from
            // the channel row, since this query joins nothing.
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query goes back to Room after one use, whether the loop finished or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Finds the channel whose num equals number and returns it, or null when no row matches. The
   * locked-category filter is not applied, so a channel in a locked category is still returned.
   */
  @Override
  public Object getChannelById(final int number, final Continuation<? super ChannelModel> $completion) {
    final String _sql = "SELECT * FROM channel WHERE num = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to a long to match the INTEGER comparison against num.
    _statement.bindLong(_argIndex, number);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelModel>() {
      @Override
      @Nullable
      public ChannelModel call() throws Exception {
        // The cursor holds at most the rows with this num. Only the first is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          final ChannelModel _result;
          // moveToFirst reads only the first row. If several rows share the num, the rest are
          // ignored, and with no ORDER BY SQLite decides which row comes first.
          if (_cursor.moveToFirst()) {
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            // Built only when a row exists, with the same twenty-value mapping as the list reads.
            _result = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
          } else {
            // With no row, call returns null and the suspend result is null, which is why this
            // callable is marked @Nullable.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally so the pooled query returns to Room even when mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Only rows with favorite exactly 1 match, so a stored 2 or -1 does not count as a favorite
   * here. Locked categories are filtered out, and no ORDER BY is given.
   */
  @Override
  public Object getFavoriteChannels(final Continuation<? super List<ChannelModel>> $completion) {
    // The NOT IN subquery reads liveCategory on each call, so locking a category hides its
    // favorites on the next call without any change to the channel rows.
    final String _sql = "SELECT * FROM channel WHERE favorite= 1 AND categoryId NOT IN (SELECT categoryId FROM liveCategory where isLocked != 0)";
    // Zero placeholders, so nothing is bound. The pooled query is still released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelModel>>() {
      @Override
      @NonNull
      public List<ChannelModel> call() throws Exception {
        // Runs on Room's query path with the signal attached to this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          // An empty list comes back when no unlocked channel has favorite = 1.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            // Always 1 for rows this query returns, because of the favorite = 1 filter.
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Picks channels by name text only. The match ignores any radio flag or category and uses just
   * the characters in the name.
   */
  @Override
  public Object getRadioChannels(final Continuation<? super List<ChannelModel>> $completion) {
    // LIKE '%radio%' matches 'radio' anywhere in the name, and SQLite's default LIKE ignores ASCII
    // case. 'Radio One', 'RADIO 2' and 'Radiohead Live' all match. A NULL name never matches.
    // Locked categories are filtered out, and there is no ORDER BY.
    final String _sql = "SELECT * FROM channel WHERE name LIKE '%radio%' AND categoryId NOT IN (SELECT categoryId FROM liveCategory where isLocked != 0)";
    // The search text is fixed in the SQL, so the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelModel>>() {
      @Override
      @NonNull
      public List<ChannelModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          // Presized to the match count. No radio-named unlocked channel gives an empty list.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            // Same twenty-value constructor order as every other read in this class.
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Each call returns its own pooled query here, in finally.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Runs the same SQL as getFavoriteChannels with the same mapping, so for the same table state
   * both return the same rows: favorite exactly 1, unlocked categories only, order not fixed.
   */
  @Override
  public Object getFavoriteList(final Continuation<? super List<ChannelModel>> $completion) {
    // The lock test reads liveCategory on every call, so the result follows the current lock
    // state.
    final String _sql = "SELECT * FROM channel WHERE favorite= 1 AND categoryId NOT IN (SELECT categoryId FROM liveCategory where isLocked != 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelModel>>() {
      @Override
      @NonNull
      public List<ChannelModel> call() throws Exception {
        // Runs once per call with the signal attached, then maps every row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          // An empty result gives an empty list, never null.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          // The list holds only favorites whose category is not locked.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every unlocked channel with no EPG join and no ORDER BY, so callers get the row order
   * SQLite picks and must do their own lookup or sorting by num.
   */
  @Override
  public Object getAllChannelsForChannelNumberSearch(
      final Continuation<? super List<ChannelModel>> $completion) {
    // The only filter is the locked-category subquery. With no locked categories, every channel
    // row is returned.
    final String _sql = "SELECT * FROM channel WHERE categoryId NOT IN (SELECT categoryId FROM liveCategory where isLocked != 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelModel>>() {
      @Override
      @NonNull
      public List<ChannelModel> call() throws Exception {
        // Can return the whole table, so the cursor may be large. It is closed in finally once the
        // list is built.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          // Presized to the full unlocked row count.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            // Each model carries the channel's own epg columns from c-less SELECT *, not live
            // guide data.
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the one channel whose num equals ChaNum, or null when none exists or its category is
   * locked. Example: ChaNum 7 with channel 7 in a locked category gives null, while
   * getChannelById(7) would still return it.
   */
  @Override
  public Object getChannelsForChannelNumberSearch(final int ChaNum,
      final Continuation<? super ChannelModel> $completion) {
    // LIMIT 1 keeps at most one row even if several share the num. With no ORDER BY, which one is
    // up to SQLite.
    final String _sql = "SELECT * FROM channel WHERE num = ? and categoryId NOT IN (SELECT categoryId FROM liveCategory where isLocked != 0) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int channel number is widened to a long to compare against num.
    _statement.bindLong(_argIndex, ChaNum);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelModel>() {
      @Override
      @Nullable
      public ChannelModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          final ChannelModel _result;
          // At most one row can exist because of LIMIT 1, so moveToFirst either finds it or the
          // result is null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            _result = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
          } else {
            // Null covers both a missing number and a number whose category is locked, and callers
            // cannot tell the two apart.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Substring search on channel names over unlocked categories, ordered by num.
   */
  @Override
  public Object getChannelsSearch(final String searchText,
      final Continuation<? super List<ChannelModel>> $completion) {
    // '%' || ? || '%' wraps the argument in wildcards inside SQL, and the argument is not escaped.
    // A % or _ in the text acts as a wildcard, so 'a_c' matches 'abc'. SQLite's default LIKE
    // ignores ASCII case, so 'news' also matches 'NEWS 24'.
    final String _sql = "SELECT * FROM channel WHERE name LIKE '%' || ? || '%' And categoryId NOT IN (SELECT categoryId FROM liveCategory where isLocked != 0) ORDER BY num ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null searchText makes the concatenation NULL, LIKE NULL is never true, and the list is
    // empty. An empty string gives '%%', which matches every non-null name.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelModel>>() {
      @Override
      @NonNull
      public List<ChannelModel> call() throws Exception {
        // One query per call. Typing-driven callers run the whole search again for each new text.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          // Rows arrive in num order because of ORDER BY num. A search with no match gives an
          // empty list.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            // Same constructor mapping. Only rows whose name contained the text reach this point.
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the first channel row with this streamId, or null. No locked-category filter is
   * applied. Several rows may share a streamId, since the per-stream updates change all of them,
   * but only the first row SQLite returns is mapped here.
   */
  @Override
  public Object getChannelByStreamId(final int streamID,
      final Continuation<? super ChannelModel> $completion) {
    final String _sql = "SELECT * FROM channel WHERE streamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long. Stored streamId values above the int range can never be
    // matched through this method.
    _statement.bindLong(_argIndex, streamID);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelModel>() {
      @Override
      @Nullable
      public ChannelModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          final ChannelModel _result;
          // Only the first matching row is read, with no ORDER BY to fix which one.
          if (_cursor.moveToFirst()) {
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            _result = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
          } else {
            // No channel with this streamId gives a null result.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same SQL and mapping as getChannelsByCategoryId, so both return the same rows for the same
   * category: no lock filter, no fixed order.
   */
  @Override
  public Object getListChannelsByCategoryId(final String category,
      final Continuation<? super List<ChannelModel>> $completion) {
    final String _sql = "SELECT * FROM channel WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, and categoryId = NULL matches nothing, so the list is empty.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelModel>>() {
      @Override
      @NonNull
      public List<ChannelModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          // Empty list, not null, when the category has no channels.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            // Same constructor order as the insert columns.
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observable version of a category read with guide data. The returned LiveData runs the query
   * when observed and again after writes to channel or epg.
   */
  @Override
  public LiveData<List<ChannelModel>> getChannelsWithEPGByCategoryId(final String categoryId,
      final long timestamp) {
    // Here the time test is in WHERE, not in the ON clause. A joined row survives when e.stop is
    // NULL, which includes channels with no epg row at all, or when its entry covers t. A channel
    // whose epg entries all lie outside t is dropped entirely. With t = 100, a channel with
    // entries from 0 to 50 and from 60 to 80 is absent, while a channel with no entries appears
    // with NULL guide columns.
    final String _sql = "SELECT c.*, e.start epgStart, e.stop epgStop, e.title epgTitle, e.startTimestamp epgStartTimestamp, e.stopTimeStamp  epgEndTimestamp, e.`desc` epgDesc FROM channel c LEFT JOIN epg e ON c.streamId = e.stream_id WHERE categoryId = ? AND (e.stop is NULL OR (stopTimeStamp > ? AND startTimestamp <= ?))";
    // Three placeholders: the category first, then the same timestamp twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null categoryId binds NULL, and categoryId = NULL matches nothing, so the LiveData emits
    // an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    // The timestamp is bound once here and reused on every rerun. The LiveData keeps testing
    // against this same instant, so a later time needs a new call.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timestamp);
    // createLiveData registers the callable with the invalidation tracker for channel and epg.
    // While the LiveData is observed, any write to either table reruns the query and posts the new
    // list. false means reruns are not wrapped in a transaction. liveCategory is not tracked, and
    // this query does not read it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"channel","epg"}, false, new Callable<List<ChannelModel>>() {
      @Override
      @Nullable
      public List<ChannelModel> call() throws Exception {
        // Runs once per emission on the same bound query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          final int _cursorIndexOfEpgStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStop_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgStartTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgEndTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgDesc_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          // Presized to the rows of this emission.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            final String _tmpEpgStart_1;
            if (_cursor.isNull(_cursorIndexOfEpgStart_1)) {
              _tmpEpgStart_1 = null;
            } else {
              _tmpEpgStart_1 = _cursor.getString(_cursorIndexOfEpgStart_1);
            }
            final String _tmpEpgStop_1;
            if (_cursor.isNull(_cursorIndexOfEpgStop_1)) {
              _tmpEpgStop_1 = null;
            } else {
              _tmpEpgStop_1 = _cursor.getString(_cursorIndexOfEpgStop_1);
            }
            final String _tmpEpgTitle_1;
            if (_cursor.isNull(_cursorIndexOfEpgTitle_1)) {
              _tmpEpgTitle_1 = null;
            } else {
              _tmpEpgTitle_1 = _cursor.getString(_cursorIndexOfEpgTitle_1);
            }
            final long _tmpEpgStartTimestamp_1;
            _tmpEpgStartTimestamp_1 = _cursor.getLong(_cursorIndexOfEpgStartTimestamp_1);
            final long _tmpEpgEndTimestamp_1;
            _tmpEpgEndTimestamp_1 = _cursor.getLong(_cursorIndexOfEpgEndTimestamp_1);
            final String _tmpEpgDesc_1;
            if (_cursor.isNull(_cursorIndexOfEpgDesc_1)) {
              _tmpEpgDesc_1 = null;
            } else {
              _tmpEpgDesc_1 = _cursor.getString(_cursorIndexOfEpgDesc_1);
            }
            // Same twenty-value mapping as the suspending reads.
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query must stay bound for the next rerun.
          _cursor.close();
        }
      }

      // The query object is reused on every rerun, so it cannot be released after one call as the
      // suspending reads do. It returns to Room's pool only when the garbage collector finalizes
      // this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of unlocked favorites, each with one upcoming guide entry attached. It updates
   * after writes to channel, epg or liveCategory.
   */
  @Override
  public LiveData<List<ChannelModel>> getChannelsWithEPGByFavorite() {
    // The correlated subquery picks, for each channel, one epg id whose stop is later than
    // SQLite's local time in its 'YYYY-MM-DD HH:MM:SS' text form and whose channelId equals the
    // channel's epg_id. With no ORDER BY, LIMIT 1 keeps whichever qualifying row SQLite finds
    // first, which need not be the current programme. Channels without such a row keep NULL guide
    // columns. This join uses epg_id, while the other guide reads join on streamId.
    final String _sql = "SELECT c.*, e.start epgStart, e.stop epgStop, e.title epgTitle, e.`desc` epgDesc FROM channel c  LEFT JOIN epg e ON e.Id = (SELECT id  FROM epg WHERE stop > datetime('now','localtime') AND channelId = c.epg_id LIMIT 1) WHERE favorite = 1 AND categoryId NOT IN (SELECT categoryId FROM liveCategory where isLocked != 0)";
    // No placeholders. The current time comes from datetime('now','localtime') inside SQL on every
    // run, unlike the fixed timestamp bound in getChannelsWithEPGByCategoryId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // liveCategory is tracked here because the lock subquery reads it, so locking or unlocking a
    // category refreshes this list. Reruns happen only after such writes, not as the clock
    // advances.
    return __db.getInvalidationTracker().createLiveData(new String[]{"channel","epg","liveCategory"}, false, new Callable<List<ChannelModel>>() {
      @Override
      @Nullable
      public List<ChannelModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          // This SELECT gives no epg aliases for the two timestamps, so epgStartTimestamp and
          // epgEndTimestamp resolve to the channel's own columns from c.*, not to guide data.
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          final int _cursorIndexOfEpgStart_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStop_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          // Only favorite = 1 rows outside locked categories reach the cursor.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            final String _tmpEpgStart_1;
            if (_cursor.isNull(_cursorIndexOfEpgStart_1)) {
              _tmpEpgStart_1 = null;
            } else {
              _tmpEpgStart_1 = _cursor.getString(_cursorIndexOfEpgStart_1);
            }
            final String _tmpEpgStop_1;
            if (_cursor.isNull(_cursorIndexOfEpgStop_1)) {
              _tmpEpgStop_1 = null;
            } else {
              _tmpEpgStop_1 = _cursor.getString(_cursorIndexOfEpgStop_1);
            }
            final String _tmpEpgTitle_1;
            if (_cursor.isNull(_cursorIndexOfEpgTitle_1)) {
              _tmpEpgTitle_1 = null;
            } else {
              _tmpEpgTitle_1 = _cursor.getString(_cursorIndexOfEpgTitle_1);
            }
            final String _tmpEpgDesc_1;
            if (_cursor.isNull(_cursorIndexOfEpgDesc_1)) {
              _tmpEpgDesc_1 = null;
            } else {
              _tmpEpgDesc_1 = _cursor.getString(_cursorIndexOfEpgDesc_1);
            }
            // Same twenty-value constructor order as every other read.
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The query stays alive for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the reusable query to Room's pool only when the garbage collector finalizes this
        // callable.
        _statement.release();
      }
    });
  }

  /**
   * Returns recently played, unlocked channels. A lastPlayed of 0 means never played and is
   * excluded. The descending sort with LIMIT 9 returns the nine latest plays, latest first, so the
   * oldest of ten played channels is left out. SQLite table names ignore case, so livecategory here
   * is the same table as liveCategory in the other queries.
   */
  @Override
  public Object getLiveWatchHistory(final Continuation<? super List<ChannelModel>> $completion) {
    // The NOT IN subquery reads the locked state on each call, so locking a category hides its
    // channels from history without touching lastPlayed.
    final String _sql = "SELECT * FROM channel WHERE lastPlayed != 0 AND categoryId NOT IN (SELECT categoryId FROM livecategory where isLocked != 0) ORDER BY lastPlayed DESC LIMIT 9";
    // No placeholders. The limit and the filters are fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read outside a transaction with the cancellation signal attached.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelModel>>() {
      @Override
      @NonNull
      public List<ChannelModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
          final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_cat_id");
          final int _cursorIndexOfEpgStart = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStart");
          final int _cursorIndexOfEpgStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStartTimestamp");
          final int _cursorIndexOfEpgStop = CursorUtil.getColumnIndexOrThrow(_cursor, "epgStop");
          final int _cursorIndexOfEpgEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "epgEndTimestamp");
          final int _cursorIndexOfEpgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "epgTitle");
          final int _cursorIndexOfEpgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDesc");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfRedirectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectionUrl");
          // LIMIT 9 caps the list at nine items. With no played channels it is empty.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          // Rows arrive newest play first because of ORDER BY lastPlayed DESC.
          while (_cursor.moveToNext()) {
            final ChannelModel _item;
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getLong(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpStreamUrl;
            if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
              _tmpStreamUrl = null;
            } else {
              _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            }
            final String _tmpEpg_id;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpg_id = null;
            } else {
              _tmpEpg_id = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpHas_epg;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
            _tmpHas_epg = _tmp != 0;
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            final int _tmpFav_cat_id;
            _tmpFav_cat_id = _cursor.getInt(_cursorIndexOfFavCatId);
            final String _tmpEpgStart;
            if (_cursor.isNull(_cursorIndexOfEpgStart)) {
              _tmpEpgStart = null;
            } else {
              _tmpEpgStart = _cursor.getString(_cursorIndexOfEpgStart);
            }
            final long _tmpEpgStartTimestamp;
            _tmpEpgStartTimestamp = _cursor.getLong(_cursorIndexOfEpgStartTimestamp);
            final String _tmpEpgStop;
            if (_cursor.isNull(_cursorIndexOfEpgStop)) {
              _tmpEpgStop = null;
            } else {
              _tmpEpgStop = _cursor.getString(_cursorIndexOfEpgStop);
            }
            final long _tmpEpgEndTimestamp;
            _tmpEpgEndTimestamp = _cursor.getLong(_cursorIndexOfEpgEndTimestamp);
            final String _tmpEpgTitle;
            if (_cursor.isNull(_cursorIndexOfEpgTitle)) {
              _tmpEpgTitle = null;
            } else {
              _tmpEpgTitle = _cursor.getString(_cursorIndexOfEpgTitle);
            }
            final String _tmpEpgDesc;
            if (_cursor.isNull(_cursorIndexOfEpgDesc)) {
              _tmpEpgDesc = null;
            } else {
              _tmpEpgDesc = _cursor.getString(_cursorIndexOfEpgDesc);
            }
            final long _tmpLastPlayed;
            // Always nonzero for rows here, because of the lastPlayed != 0 filter.
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
            final String _tmpRedirectionUrl;
            if (_cursor.isNull(_cursorIndexOfRedirectionUrl)) {
              _tmpRedirectionUrl = null;
            } else {
              _tmpRedirectionUrl = _cursor.getString(_cursorIndexOfRedirectionUrl);
            }
            // Same twenty-value mapping as the other reads.
            _item = new ChannelModel(_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpStreamUrl,_tmpEpg_id,_tmpCategoryId,_tmpChannelId,_tmpHas_epg,_tmpTvArchive,_tmpFavorite,_tmpFav_cat_id,_tmpEpgStart,_tmpEpgStartTimestamp,_tmpEpgStop,_tmpEpgEndTimestamp,_tmpEpgTitle,_tmpEpgDesc,_tmpLastPlayed,_tmpRedirectionUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after its single use, in finally.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Sets favorite to 1 on every channel whose streamId is in ids. It never sets any row back to 0,
   * so clearing favorites is left to other writes such as updateChannel.
   */
  @Override
  public Object updateFavoriteChannels(final List<Integer> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size, so a shared statement cannot be used here.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE channel SET favorite = 1 WHERE streamId IN (");
        // ids.size() runs on the list directly, so a null list throws here and the transaction is
        // never opened.
        final int _inputSize = ids.size();
        // appendPlaceholders writes one ? per id, separated by commas. Example: ids [3, 7, 9]
        // yields UPDATE channel SET favorite = 1 WHERE streamId IN (?,?,?). An empty list yields
        // IN (), which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled outside the transaction, each time. SQLite caps the number of host parameters
        // per statement, so a list longer than that cap makes this compile throw.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds ids in list order to placeholders 1, 2, 3 and so on. Repeated ids are harmless
        // because IN just matches the same rows again.
        for (Integer _item : ids) {
          // A null element binds NULL. streamId IN (NULL) matches no row, so null ids are silently
          // skipped.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction covers the single multi-row UPDATE, so either every listed channel is
        // marked or none is.
        __db.beginTransaction();
        try {
          // The changed-row count is not used. Ids with no matching channel are ignored without
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits when marked successful and rolls back otherwise. The statement compiled for
          // this call is not kept for reuse.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reports that this DAO needs no type converters. Every ChannelModel field used here maps
   * straight to an SQLite integer or text column, with has_epg handled inline as 1 or 0.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

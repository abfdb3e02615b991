/*
 * Implements the EpgDao persistence calls on Room for the epg table: a batch insert of
 * EpgChannelModel rows and a delete of every row. The insertion adapter and the shared delete
 * statement are created once in the constructor and reused for the life of the object. Both
 * methods are Kotlin suspend functions seen from Java. Each hands a Callable to
 * CoroutinesRoom.execute with its transaction flag set and returns whatever that call returns,
 * either the result or the suspension marker.
 */
package com.velvenor.app.data.storage.local.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvenor.app.data.model.live.egp.EpgChannelModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpgDao_Impl implements EpgDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EpgChannelModel> __insertionAdapterOfEpgChannelModel;

  private final SharedSQLiteStatement __preparedStmtOfClearEpg;

  public EpgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpgChannelModel = new EntityInsertionAdapter<EpgChannelModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so the database picks the key. Under OR ABORT,
        // a row that collides with an existing key fails the insert.
        return "INSERT OR ABORT INTO `epg` (`id`,`start`,`startTimestamp`,`stop`,`stopTimeStamp`,`channelId`,`title`,`desc`,`stream_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpgChannelModel value) {
        // Placeholders 1 to 9 follow the column list in createQuery. String fields that are null
        // are bound as SQL NULL. The id and the two timestamps are bound directly as numbers, with
        // no null check.
        stmt.bindLong(1, value.getId());
        if (value.getStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStart());
        }
        stmt.bindLong(3, value.getStartTimestamp());
        if (value.getStop() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStop());
        }
        stmt.bindLong(5, value.getStopTimeStamp());
        if (value.getChannelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        if (value.getStream_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStream_id());
        }
      }
    };
    this.__preparedStmtOfClearEpg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM epg";
        return _query;
      }
    };
  }

  @Override
  public Object insertEpg(final List<EpgChannelModel> categories,
      Continuation<? super Unit> continuation) {
    // Wrapping the whole list in one transaction makes the insert all-or-nothing. If any row
    // aborts, setTransactionSuccessful is skipped and endTransaction rolls back the rows already
    // written in this call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEpgChannelModel.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearEpg(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired for this call and released in the finally block after
        // the transaction closes. That keeps it available to later clears even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEpg.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearEpg.release(_stmt);
        }
      }
    }, continuation);
  }

  // The epg queries need no Room type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

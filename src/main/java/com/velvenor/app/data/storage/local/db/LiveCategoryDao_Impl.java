/*
 * Reads and writes liveCategory rows as LiveCategoriesModel through the Room database it is given.
 * Inserts write only categoryId, categoryName and isLocked. parent_id changes only through three
 * statements: two set it to 1, one deletes rows holding another value. Suspend methods hand their
 * work to CoroutinesRoom, with every write inside a transaction. getAllCategories returns LiveData
 * whose query reruns when the tracker reports a change to liveCategory.
 */
package com.velvenor.app.data.storage.local.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvenor.app.data.model.live.LiveCategoriesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the liveCategory table, whose parent_id column marks the categories to keep.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveCategoryDao_Impl implements LiveCategoryDao {
  private final RoomDatabase __db;

  // One compiled INSERT statement, shared by updateLiveCategory and insertLiveCategory.
  private final EntityInsertionAdapter<LiveCategoriesModel> __insertionAdapterOfLiveCategoriesModel;

  private final SharedSQLiteStatement __preparedStmtOfClearLiveCategories;

  private final SharedSQLiteStatement __preparedStmtOfClearEmptyLiveCategories;

  public LiveCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveCategoriesModel = new EntityInsertionAdapter<LiveCategoriesModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row with the same categoryId and inserts anew, and parent_id is
        // outside the column list. Example: a stored row ("5", "News", 0, parent_id 1) inserted
        // again as ("5", "News", locked) ends as ("5", "News", 1, NULL).
        return "INSERT OR REPLACE INTO `liveCategory` (`categoryId`,`categoryName`,`isLocked`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveCategoriesModel value) {
        // A null id or name binds NULL. Both columns are NOT NULL with no default, so SQLite
        // aborts that insert with a constraint error even under OR REPLACE.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        final int _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfClearLiveCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every row with parent_id 1, whatever it held before.
        final String _query = "UPDATE liveCategory SET parent_id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearEmptyLiveCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows holding a parent_id other than 1; NULL != 1 is not true in SQL, so rows
        // whose parent_id is NULL stay.
        final String _query = "DELETE FROM liveCategory WHERE parent_id != 1";
        return _query;
      }
    };
  }

  @Override
  public Object updateLiveCategory(final LiveCategoriesModel categories,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveCategoriesModel.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertLiveCategory(final List<LiveCategoriesModel> item,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so one failing row, such as a null
          // categoryName, rolls back the entire batch.
          __insertionAdapterOfLiveCategoriesModel.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearLiveCategories(Continuation<? super Unit> continuation) {
    return executeShared(__preparedStmtOfClearLiveCategories, continuation);
  }

  @Override
  public Object clearEmptyLiveCategories(Continuation<? super Unit> continuation) {
    return executeShared(__preparedStmtOfClearEmptyLiveCategories, continuation);
  }

  // Borrows the compiled statement from SharedSQLiteStatement, runs it in a transaction and
  // returns it in finally, so it goes back for reuse even when the update throws.
  private Object executeShared(final SharedSQLiteStatement statement,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLiveCategories(final List<Integer> ids,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // One placeholder per id: three ids give IN (?,?,?) bound at positions 1 to 3. An empty
        // list gives IN (), which SQLite accepts and which matches no row; a null id binds NULL,
        // which matches nothing either.
        _stringBuilder.append("UPDATE liveCategory SET parent_id = 1 WHERE categoryId IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call, since the placeholder count follows the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // getLiveCategories and getAllLiveCategories run the same query through queryAll.
  @Override
  public Object getLiveCategories(Continuation<? super List<LiveCategoriesModel>> continuation) {
    return queryAll(continuation);
  }

  @Override
  public Object getAllLiveCategories(Continuation<? super List<LiveCategoriesModel>> continuation) {
    return queryAll(continuation);
  }

  private Object queryAll(Continuation<? super List<LiveCategoriesModel>> continuation) {
    final String _sql = "SELECT * FROM liveCategory ORDER BY categoryId IS NULL ASC";
    // Taken from Room's query pool with no arguments and released in finally once the cursor is
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LiveCategoriesModel>>() {
      @Override
      public List<LiveCategoriesModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<LiveCategoriesModel>> getAllCategories() {
    final String _sql = "SELECT * FROM liveCategory ORDER BY categoryId IS NULL ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside a transaction and reruns whenever the tracker reports a write to liveCategory
    // while the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"liveCategory"}, false, new Callable<List<LiveCategoriesModel>>() {
      @Override
      public List<LiveCategoriesModel> call() throws Exception {
        // Each run closes its cursor but keeps _statement, which has nothing to bind and is reused
        // on every rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is garbage-collected, because the LiveData may rerun the
      // query any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getLiveCategoryById(final String id,
      Continuation<? super LiveCategoriesModel> continuation) {
    final String _sql = "SELECT * FROM liveCategory WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and categoryId = NULL is never true, so the call returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LiveCategoriesModel>() {
      @Override
      public LiveCategoriesModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LiveCategoriesModel> _result = readAll(_cursor);
          // categoryId is the key, so at most one row matches; no match gives null.
          return _result.isEmpty() ? null : _result.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Column indexes are looked up by name once, so the order of SELECT * does not matter, and a
  // missing column throws. parent_id is never read, so it never reaches the model.
  private List<LiveCategoriesModel> readAll(Cursor _cursor) {
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
    final List<LiveCategoriesModel> _result = new ArrayList<LiveCategoriesModel>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final String _tmpCategoryId;
      if (_cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
      }
      final String _tmpCategoryName;
      if (_cursor.isNull(_cursorIndexOfCategoryName)) {
        _tmpCategoryName = null;
      } else {
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
      }
      // Any nonzero stored value reads as locked, so 2 counts as true too.
      final boolean _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked) != 0;
      _result.add(new LiveCategoriesModel(_tmpCategoryId,_tmpCategoryName,_tmpIsLocked));
    }
    return _result;
  }

  // This DAO needs no type converters; AppDatabase_Impl passes this empty list to Room.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

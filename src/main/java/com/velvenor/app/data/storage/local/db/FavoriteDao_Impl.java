/*
 * Implements FavoriteDao on Room across two tables: fav_category, which stores favourite
 * categories, and channel, whose favorite flag and fav_cat_id column mark favourite channels.
 * Writes (inserting a category, flagging channels) run inside explicit transactions through
 * CoroutinesRoom.execute with its transaction flag set. The two reads bind their arguments first
 * and then run a cursor query inside the callable. Each read acquires a RoomSQLiteQuery before
 * execution and releases it, together with its cursor, in a finally block once the rows are copied
 * into a list.
 */
package com.velvenor.app.data.storage.local.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvenor.app.data.model.favorite.FavoriteCategory;
import com.velvenor.app.data.model.favorite.FavoriteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertFavoriteCategory call.
  private final EntityInsertionAdapter<FavoriteCategory> __insertionAdapterOfFavoriteCategory;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteCategory = new EntityInsertionAdapter<FavoriteCategory>(__db) {
      @Override
      public String createQuery() {
        // A categoryId of 0 becomes NULL through nullif, which lets the database assign the key.
        // Under OR REPLACE, a row that collides with an existing key overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `fav_category` (`categoryName`,`type`,`categoryId`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteCategory value) {
        // Placeholders 1 and 2 take the name and the type, binding NULL for missing strings. The
        // id goes last to match the nullif placeholder.
        if (value.getCategoryName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryName());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getCategoryId());
      }
    };
  }

  @Override
  public Object insertFavoriteCategory(final FavoriteCategory categories,
      Continuation<? super Unit> continuation) {
    // The single category is written inside its own transaction. If the insert throws, success is
    // never marked and endTransaction rolls the write back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteCategory.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getFavoriteCategory(final String type,
      Continuation<? super List<FavoriteCategory>> continuation) {
    final String _sql = "SELECT * FROM fav_category WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and because type = NULL is never true in SQL, the query then returns
    // an empty list rather than failing.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteCategory>>() {
      @Override
      public List<FavoriteCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query selects *, so the mapping does not depend
          // on the table's column order. A missing column throws.
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // Sizing the list from getCount avoids regrowth. A query with no matches still yields an
          // empty list, never null.
          final List<FavoriteCategory> _result = new ArrayList<FavoriteCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteCategory _item;
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item = new FavoriteCategory(_tmpCategoryName,_tmpType,_tmpCategoryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getFavoriteList(final String type, final Integer fav_cat,
      Continuation<? super List<FavoriteItem>> continuation) {
    // Aliases shape channel rows as favourite items. Every row gets the literal type 'live' and an
    // empty containerExtension, whatever the channel holds.
    final String _sql = "SELECT streamId id, num, name, streamIcon img,categoryId, 'live' type, '' containerExtension FROM channel WHERE type = ? and fav_cat_id =? and favorite = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // As in the category lookup, a null type or fav_cat binds NULL, and that equality then matches
    // no rows.
    if (fav_cat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, fav_cat);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteItem>>() {
      @Override
      public List<FavoriteItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position, so indices 0 to 6 depend on the select list above and
          // must change with it.
          final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteItem _item;
            final String _tmpStream_id;
            if (_cursor.isNull(0)) {
              _tmpStream_id = null;
            } else {
              _tmpStream_id = _cursor.getString(0);
            }
            final String _tmpNum;
            if (_cursor.isNull(1)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getString(1);
            }
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final String _tmpStream_icon;
            if (_cursor.isNull(3)) {
              _tmpStream_icon = null;
            } else {
              _tmpStream_icon = _cursor.getString(3);
            }
            final String _tmpCid;
            if (_cursor.isNull(4)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getString(4);
            }
            final String _tmpType;
            if (_cursor.isNull(5)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(5);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(6)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(6);
            }
            // The constructor takes the type before the category id, so column 5 is passed ahead
            // of column 4.
            _item = new FavoriteItem(_tmpStream_id,_tmpNum,_tmpName,_tmpStream_icon,_tmpType,_tmpCid,_tmpContainerExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateFavoriteChannels(final List<Integer> ids,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list is built for each call with one placeholder per id. For example, ids [5, 9,
        // 12] give IN (?,?,?), bound to positions 1, 2 and 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE channel SET favorite = 1 WHERE streamId IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call and not shared, because its text depends on
        // the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id binds NULL, which matches no streamId in the IN test.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Only the listed channels are set to favourite. Channels not in ids keep whatever flag
        // they already have.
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

  // These queries need no Room type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads rows of the GeneratedImageEntity table, each holding a uid, a prompt, an image
 * URL and an integer style. The constructor prepares one insertion adapter and two reusable delete
 * statements, all tied to the same database. Each write method borrows its statement, binds its
 * single argument, runs it inside a transaction and hands the statement back. Reads build a fresh
 * query on every call and map cursor rows back into entities by column name. Both trimming and
 * listing sort by uid: delete removes rows from the low end, while getAll reads from the high end.
 */
package com.app.vieutopia.dataLayer.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.vieutopia.dataLayer.entities.GeneratedImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeneratedImageEntityDao_Impl implements GeneratedImageEntityDao {
  private final RoomDatabase __db;

  // Binds every field of an entity into a shared insert statement; insertAll uses it for each
  // entity in the batch.
  private final EntityInsertionAdapter<GeneratedImageEntity> __insertionAdapterOfGeneratedImageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOneRecents;

  public GeneratedImageEntityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeneratedImageEntity = new EntityInsertionAdapter<GeneratedImageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate uid fails the statement and
        // throws instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `GeneratedImageEntity` (`uid`,`prompt`,`imageUrl`,`style`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GeneratedImageEntity entity) {
        // The uid is written exactly as the entity holds it; nothing here swaps zero or any other
        // value for a database-chosen key.
        statement.bindLong(1, entity.getUid());
        // A null prompt is stored as SQL NULL rather than as an empty string, so getAll can hand
        // back null again.
        if (entity.getPrompt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPrompt());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        // The style is stored as a plain integer and read back with getInt, so it round-trips
        // unchanged.
        statement.bindLong(4, entity.getStyle());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery picks the lowest uids. For example, with uids 1 to 10 and limit 3, rows 1,
        // 2 and 3 are deleted. A limit of 0 deletes nothing, and in SQLite a negative LIMIT means
        // no limit, so every row is deleted.
        final String _query = "DELETE FROM GeneratedImageEntity WHERE uid in (SELECT uid FROM GeneratedImageEntity ORDER BY uid LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOneRecents = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM GeneratedImageEntity WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final GeneratedImageEntity... generatedImageEntity) {
    // Room's guard runs before any database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch runs in one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the entities already inserted in this call.
      __insertionAdapterOfGeneratedImageEntity.insert(generatedImageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int limit) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared across calls, so it must be released in the finally block below;
    // otherwise later calls could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Parameters are 1-based; this fills the single LIMIT placeholder.
    _stmt.bindLong(_argIndex, limit);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteOneRecents(final long uid) {
    __db.assertNotSuspendingTransaction();
    // This borrows the shared single-row delete statement. A uid with no matching row deletes
    // nothing and raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOneRecents.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOneRecents.release(_stmt);
    }
  }

  @Override
  @NonNull
  public List<GeneratedImageEntity> getAll(final int limit) {
    // Newest-by-uid first. For example, with uids 1 to 10 and limit 3, the list is 10, 9, 8; with
    // fewer rows than the limit, all rows are returned.
    final String _sql = "SELECT * FROM GeneratedImageEntity ORDER BY uid DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The false argument skips cursor copying, and the null argument passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than by position. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      // Presizing to the cursor count avoids regrowing the list; an empty table yields an empty
      // list, never null.
      final List<GeneratedImageEntity> _result = new ArrayList<GeneratedImageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GeneratedImageEntity _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpPrompt;
        // isNull is checked first so that NULL columns become null fields rather than whatever
        // getString would return.
        if (_cursor.isNull(_cursorIndexOfPrompt)) {
          _tmpPrompt = null;
        } else {
          _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final int _tmpStyle;
        _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
        // The constructor takes uid, prompt, imageUrl and style in that order, matching the column
        // order of the insert statement.
        _item = new GeneratedImageEntity(_tmpUid,_tmpPrompt,_tmpImageUrl,_tmpStyle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even when mapping throws, so neither
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM GeneratedImageEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the zero branch covers only a cursor that comes back
      // empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to long, String or int, so no type converters are needed.
    return Collections.emptyList();
  }
}

/*
 * Room's implementation of AppDatabase: one table, GeneratedImageEntity, at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates, validates and drops that table
 * and passes each lifecycle event on to the registered callbacks. The invalidation tracker watches
 * the same table, so observers hear of its writes. The DAO is built lazily, once per database
 * object. clearAllTables must run off the main thread, which is why the tests hand it to
 * offMainThread.
 */
package com.app.vieutopia.dataLayer.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.vieutopia.dataLayer.daos.GeneratedImageEntityDao;
import com.app.vieutopia.dataLayer.daos.GeneratedImageEntityDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile GeneratedImageEntityDao _generatedImageEntityDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares the delegate's version, 1, with the version stored in the file to
    // choose between creating and migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The table that GeneratedImageEntityDao_Impl reads and writes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GeneratedImageEntity` (`uid` INTEGER NOT NULL, `prompt` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `style` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // room_master_table holds one row, id 42, carrying the identity hash that RoomOpenHelper
        // checks on each open against the two hashes passed below; a file written for another
        // schema fails that check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bd7279227e84765499a5566080494e4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the entity table is dropped; the callbacks then learn of the destructive migration
        // so they can react to the lost rows.
        db.execSQL("DROP TABLE IF EXISTS `GeneratedImageEntity`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker is initialised before any callback runs,
        // so a callback that queries or observes already finds both in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected layout has four NOT NULL columns, with uid as the only primary-key column
        // (position 1), and no defaults, foreign keys or indices; it must match the CREATE
        // statement above column for column.
        final HashMap<String, TableInfo.Column> _columnsGeneratedImageEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsGeneratedImageEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneratedImageEntity.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneratedImageEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneratedImageEntity.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneratedImageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneratedImageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeneratedImageEntity = new TableInfo("GeneratedImageEntity", _columnsGeneratedImageEntity, _foreignKeysGeneratedImageEntity, _indicesGeneratedImageEntity);
        final TableInfo _existingGeneratedImageEntity = TableInfo.read(db, "GeneratedImageEntity");
        // TableInfo.equals compares columns, foreign keys and indices, so a differing type,
        // nullability or key position fails validation, and the open is refused with both layouts
        // in the message.
        if (!_infoGeneratedImageEntity.equals(_existingGeneratedImageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GeneratedImageEntity(com.app.vieutopia.dataLayer.entities.GeneratedImageEntity).\n"
                  + " Expected:\n" + _infoGeneratedImageEntity + "\n"
                  + " Found:\n" + _existingGeneratedImageEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4bd7279227e84765499a5566080494e4", "4bd7279227e84765499a5566080494e4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to GeneratedImageEntity invalidate
    // anything.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GeneratedImageEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses Room's transaction rather than the raw database's, so the invalidation tracker sees
      // the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GeneratedImageEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main file, and VACUUM then shrinks it;
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call is nested in
      // an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO needs, so Room can check that each one was supplied.
    _typeConvertersMap.put(GeneratedImageEntityDao.class, GeneratedImageEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public GeneratedImageEntityDao generatedImageEntityDao() {
    // Double-checked locking: the volatile read lets later calls return without locking, and the
    // second check inside synchronized stops two threads from each building a DAO, so every caller
    // shares one instance.
    if (_generatedImageEntityDao != null) {
      return _generatedImageEntityDao;
    } else {
      synchronized(this) {
        if(_generatedImageEntityDao == null) {
          _generatedImageEntityDao = new GeneratedImageEntityDao_Impl(this);
        }
        return _generatedImageEntityDao;
      }
    }
  }
}

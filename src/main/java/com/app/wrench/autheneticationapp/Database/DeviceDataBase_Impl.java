/*
 * Implements DeviceDataBase's persistence plumbing for Room: it creates and drops the deviceData
 * table, checks the schema on open, tracks table changes and lazily builds the one DAO. On open,
 * Room calls the delegate: createAllTables on a new file, onValidateSchema to compare the stored
 * layout with the expected one, and onOpen to start change tracking. The CREATE statement, the
 * column map in onValidateSchema and the fields of DeviceData must all describe the same table, or
 * opening fails.
 */
package com.app.wrench.autheneticationapp.Database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDataBase_Impl extends DeviceDataBase {
  // It is volatile so that the unlocked read in deviceDataDao sees a fully built DAO that another
  // thread published.
  private volatile DeviceDataDao _deviceDataDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 matches the @Database version. The first hash string is the same value written
    // into room_master_table below, so a file made by a different schema is detected when opened.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "c47a8263b65a334932d1c0869f743866", "1d02d013b854137deedcfd885c4a25f1") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so deleted keys are not reused. userId is NOT
        // NULL because its field is a primitive int. Every other column is nullable TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `deviceData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverUrlInternal` TEXT, `serverUrlExternal` TEXT, `webApiInternal` TEXT, `webApiExternal` TEXT, `ServerIdentifier` TEXT, `loginName` TEXT, `password` TEXT, `deviceName` TEXT, `encryptedCode` TEXT, `otp` TEXT, `ediTextUrl` TEXT, `loginId` TEXT, `userId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The metadata table holds a single row under a fixed id, and INSERT OR REPLACE overwrites
        // it instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c47a8263b65a334932d1c0869f743866')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only deviceData is dropped. Room calls this during destructive migration before
        // createAllTables rebuilds the schema.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `deviceData`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Tracking starts on each open, so observers of deviceData are told about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears any full-text-search sync triggers before a migration runs; this schema defines
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The initial capacity 14 equals the number of columns put below.
        final Map<String, TableInfo.Column> _columnsDeviceData = new HashMap<String, TableInfo.Column>(14);
        // Not-null is true and the primary-key position is 1: id is the first and only key column.
        // The other columns pass 0, meaning they are not part of the key.
        _columnsDeviceData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("serverUrlInternal", new TableInfo.Column("serverUrlInternal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("serverUrlExternal", new TableInfo.Column("serverUrlExternal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("webApiInternal", new TableInfo.Column("webApiInternal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("webApiExternal", new TableInfo.Column("webApiExternal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("ServerIdentifier", new TableInfo.Column("ServerIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("encryptedCode", new TableInfo.Column("encryptedCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("otp", new TableInfo.Column("otp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("ediTextUrl", new TableInfo.Column("ediTextUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("loginId", new TableInfo.Column("loginId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userId is the only non-key column marked not-null, matching the NOT NULL in the CREATE
        // statement.
        _columnsDeviceData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDeviceData = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDeviceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceData = new TableInfo("deviceData", _columnsDeviceData, _foreignKeysDeviceData, _indicesDeviceData);
        // Reads the table's actual layout from the open file. If any column's name, type,
        // nullability or key position differs, the check fails.
        final TableInfo _existingDeviceData = TableInfo.read(connection, "deviceData");
        if (!_infoDeviceData.equals(_existingDeviceData)) {
          // A failed result carries both the expected and the found layouts, so the error shows
          // what differs.
          return new RoomOpenDelegate.ValidationResult(false, "deviceData(com.app.wrench.autheneticationapp.Database.DeviceData).\n"
                  + " Expected:\n" + _infoDeviceData + "\n"
                  + " Found:\n" + _existingDeviceData);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only deviceData is watched; there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "deviceData");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of deviceData and leaves the table in place.
    super.performClear(false, "deviceData");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares its own converters, and they are collected per DAO class here.
    _typeConvertersMap.put(DeviceDataDao.class, DeviceDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This set stays empty: no automatic migrations are declared, so version changes rely on the
    // destructive fallback.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path skips the lock once the DAO exists, and the second null
  // check inside the lock stops two threads from each building one.
  @Override
  public DeviceDataDao deviceDataDao() {
    if (_deviceDataDao != null) {
      return _deviceDataDao;
    } else {
      synchronized(this) {
        if(_deviceDataDao == null) {
          _deviceDataDao = new DeviceDataDao_Impl(this);
        }
        return _deviceDataDao;
      }
    }
  }
}

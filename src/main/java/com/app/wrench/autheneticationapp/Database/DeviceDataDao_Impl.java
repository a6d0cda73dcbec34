/*
 * Stores and reads DeviceData objects as rows of the deviceData table in a Room database. The
 * constructor builds three entity adapters that hold the SQL and parameter bindings for inserting,
 * deleting and updating a whole entity. The DAO methods run those adapters, or their own SQL, on a
 * connection from the shared RoomDatabase through DBUtil.performBlocking, which blocks the calling
 * thread until the work ends. Writes run as read-write work inside a transaction, and reads run as
 * read-only work without one. The three select methods map rows the same way: find the column
 * indices by name, step through the rows, build a DeviceData from twelve text columns and userId,
 * then set its id.
 */
package com.app.wrench.autheneticationapp.Database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeviceDataDao on top of one RoomDatabase. Every public method opens its own blocking
 * call, so separate calls do not share a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDataDao_Impl implements DeviceDataDao {
  // Database that every method hands to DBUtil.performBlocking to get a connection; set once in
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding of all fourteen columns; used only by insertDeviceData.
  private final EntityInsertAdapter<DeviceData> __insertAdapterOfDeviceData;

  // Deletes by primary key alone, so only the entity's id affects which row goes.
  private final EntityDeleteOrUpdateAdapter<DeviceData> __deleteAdapterOfDeviceData;

  // Rewrites every column of the row whose id matches the entity's id; used only by
  // updateDeviceData.
  private final EntityDeleteOrUpdateAdapter<DeviceData> __updateAdapterOfDeviceData;

  // Builds the three adapters once, so each write method reuses the same SQL text and binding
  // logic. The database must already be built, because the adapters and methods depend on it.
  public DeviceDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must follow the column list in the INSERT text, because placeholders
    // are filled by position (1 = id, 2 to 13 = the text columns in listed order, 14 = userId).
    this.__insertAdapterOfDeviceData = new EntityInsertAdapter<DeviceData>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 leaves the key
        // for the table to supply. OR ABORT makes a constraint conflict fail the statement with an
        // exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `deviceData` (`id`,`serverUrlInternal`,`serverUrlExternal`,`webApiInternal`,`webApiExternal`,`ServerIdentifier`,`loginName`,`password`,`deviceName`,`encryptedCode`,`otp`,`ediTextUrl`,`loginId`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DeviceData entity) {
        // The id goes in as a long. Given 0, it reaches the table as NULL through the nullif in
        // the query; any other value is stored as given.
        statement.bindLong(1, entity.getId());
        // Each nullable text field is bound either as SQL NULL or as text, so a Java null is
        // stored as NULL and not as the string "null".
        if (entity.getServerUrlInternal() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getServerUrlInternal());
        }
        if (entity.getServerUrlExternal() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getServerUrlExternal());
        }
        if (entity.getWebApiInternal() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getWebApiInternal());
        }
        if (entity.getWebApiExternal() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getWebApiExternal());
        }
        if (entity.getServerIdentifier() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getServerIdentifier());
        }
        if (entity.getLoginName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLoginName());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPassword());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDeviceName());
        }
        if (entity.getEncryptedCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getEncryptedCode());
        }
        if (entity.getOtp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOtp());
        }
        if (entity.getEdiTextUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getEdiTextUrl());
        }
        if (entity.getLoginId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getLoginId());
        }
        // userId is a primitive int, so it always binds a number and never NULL.
        statement.bindLong(14, entity.getUserId());
      }
    };
    // Binds only the id, so a DeviceData whose id is 0 or does not match a stored row deletes
    // nothing.
    this.__deleteAdapterOfDeviceData = new EntityDeleteOrUpdateAdapter<DeviceData>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `deviceData` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DeviceData entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Same fourteen bindings as the insert, plus the id a second time for the WHERE clause.
    this.__updateAdapterOfDeviceData = new EntityDeleteOrUpdateAdapter<DeviceData>() {
      @Override
      protected @NonNull String createQuery() {
        // The SET list writes id to itself, because position 1 and position 15 both take
        // entity.getId(). So this can change every column except which row is targeted. OR ABORT
        // fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `deviceData` SET `id` = ?,`serverUrlInternal` = ?,`serverUrlExternal` = ?,`webApiInternal` = ?,`webApiExternal` = ?,`ServerIdentifier` = ?,`loginName` = ?,`password` = ?,`deviceName` = ?,`encryptedCode` = ?,`otp` = ?,`ediTextUrl` = ?,`loginId` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DeviceData entity) {
        // Unlike the insert, no nullif applies here, so an id of 0 is matched literally and
        // normally updates nothing.
        statement.bindLong(1, entity.getId());
        if (entity.getServerUrlInternal() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getServerUrlInternal());
        }
        if (entity.getServerUrlExternal() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getServerUrlExternal());
        }
        if (entity.getWebApiInternal() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getWebApiInternal());
        }
        if (entity.getWebApiExternal() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getWebApiExternal());
        }
        if (entity.getServerIdentifier() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getServerIdentifier());
        }
        if (entity.getLoginName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLoginName());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPassword());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDeviceName());
        }
        if (entity.getEncryptedCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getEncryptedCode());
        }
        if (entity.getOtp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOtp());
        }
        if (entity.getEdiTextUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getEdiTextUrl());
        }
        if (entity.getLoginId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getLoginId());
        }
        statement.bindLong(14, entity.getUserId());
        // Position 15 fills the WHERE id = ? placeholder; without it the statement would have an
        // unbound parameter.
        statement.bindLong(15, entity.getId());
      }
    };
  }

  // Runs as read-write work inside a transaction, so a failing insert, for example an OR ABORT
  // conflict, throws to the caller. The id given to the new row is not returned to the caller, and
  // the passed object keeps its old id.
  @Override
  public void insertDeviceData(final DeviceData deviceData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDeviceData.insert(_connection, deviceData);
      return null;
    });
  }

  // Whether a row matched is not reported, because the method returns nothing; a missing row is
  // not an error.
  @Override
  public void deleteDeviceData(final DeviceData deviceData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfDeviceData.handle(_connection, deviceData);
      return null;
    });
  }

  // Matches by id; if no row has that id, nothing changes and no error is raised.
  @Override
  public void updateDeviceData(final DeviceData deviceData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfDeviceData.handle(_connection, deviceData);
      return null;
    });
  }

  // Returns every row as a new list, in the order the SELECT yields them, since the query has no
  // ORDER BY. An empty table gives an empty list, not null.
  @Override
  public List<DeviceData> getDeviceData() {
    // The SELECT * result is read by column name below, not by position, so the order of the
    // table's columns does not matter here.
    final String _sql = "Select *from deviceData";
    // The true, false arguments ask for read-only work with no transaction, unlike the write
    // methods, which pass false, true.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indices are found once before the loop. getColumnIndexOrThrow throws if a named column
        // is absent from the result, so a table that lacks any of these fourteen columns fails
        // here, before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfServerUrlInternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverUrlInternal");
        final int _columnIndexOfServerUrlExternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverUrlExternal");
        final int _columnIndexOfWebApiInternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "webApiInternal");
        final int _columnIndexOfWebApiExternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "webApiExternal");
        final int _columnIndexOfServerIdentifier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ServerIdentifier");
        final int _columnIndexOfLoginName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginName");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
        final int _columnIndexOfEncryptedCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encryptedCode");
        final int _columnIndexOfOtp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otp");
        final int _columnIndexOfEdiTextUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ediTextUrl");
        final int _columnIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final List<DeviceData> _result = new ArrayList<DeviceData>();
        // step() moves to the next row and returns false once the rows run out, so the loop body
        // runs once per row.
        while (_stmt.step()) {
          // Each text column is checked with isNull before getText, so a NULL cell becomes a Java
          // null in the entity.
          final String _tmpServerUrlInternal;
          if (_stmt.isNull(_columnIndexOfServerUrlInternal)) {
            _tmpServerUrlInternal = null;
          } else {
            _tmpServerUrlInternal = _stmt.getText(_columnIndexOfServerUrlInternal);
          }
          final String _tmpServerUrlExternal;
          if (_stmt.isNull(_columnIndexOfServerUrlExternal)) {
            _tmpServerUrlExternal = null;
          } else {
            _tmpServerUrlExternal = _stmt.getText(_columnIndexOfServerUrlExternal);
          }
          final String _tmpWebApiInternal;
          if (_stmt.isNull(_columnIndexOfWebApiInternal)) {
            _tmpWebApiInternal = null;
          } else {
            _tmpWebApiInternal = _stmt.getText(_columnIndexOfWebApiInternal);
          }
          final String _tmpWebApiExternal;
          if (_stmt.isNull(_columnIndexOfWebApiExternal)) {
            _tmpWebApiExternal = null;
          } else {
            _tmpWebApiExternal = _stmt.getText(_columnIndexOfWebApiExternal);
          }
          final String _tmpServerIdentifier;
          if (_stmt.isNull(_columnIndexOfServerIdentifier)) {
            _tmpServerIdentifier = null;
          } else {
            _tmpServerIdentifier = _stmt.getText(_columnIndexOfServerIdentifier);
          }
          final String _tmpLoginName;
          if (_stmt.isNull(_columnIndexOfLoginName)) {
            _tmpLoginName = null;
          } else {
            _tmpLoginName = _stmt.getText(_columnIndexOfLoginName);
          }
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          final String _tmpEncryptedCode;
          if (_stmt.isNull(_columnIndexOfEncryptedCode)) {
            _tmpEncryptedCode = null;
          } else {
            _tmpEncryptedCode = _stmt.getText(_columnIndexOfEncryptedCode);
          }
          final String _tmpOtp;
          if (_stmt.isNull(_columnIndexOfOtp)) {
            _tmpOtp = null;
          } else {
            _tmpOtp = _stmt.getText(_columnIndexOfOtp);
          }
          final String _tmpEdiTextUrl;
          if (_stmt.isNull(_columnIndexOfEdiTextUrl)) {
            _tmpEdiTextUrl = null;
          } else {
            _tmpEdiTextUrl = _stmt.getText(_columnIndexOfEdiTextUrl);
          }
          final String _tmpLoginId;
          if (_stmt.isNull(_columnIndexOfLoginId)) {
            _tmpLoginId = null;
          } else {
            _tmpLoginId = _stmt.getText(_columnIndexOfLoginId);
          }
          final int _tmpUserId;
          // userId and id are read with getLong and narrowed to int with no NULL check; a stored
          // value outside the int range does not survive the cast unchanged.
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          // The constructor takes ediTextUrl as its fifth argument, right after webApiExternal,
          // though it is the twelfth column. Any change to the DeviceData constructor must keep
          // this argument order in all three select methods.
          final DeviceData _item = new DeviceData(_tmpServerUrlInternal,_tmpServerUrlExternal,_tmpWebApiInternal,_tmpWebApiExternal,_tmpEdiTextUrl,_tmpServerIdentifier,_tmpLoginName,_tmpPassword,_tmpDeviceName,_tmpEncryptedCode,_tmpOtp,_tmpLoginId,_tmpUserId);
          // id is not a constructor argument, so it is applied through setId after the object is
          // built.
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when reading a column or
        // building an entity throws.
        _stmt.close();
      }
    });
  }

  // Returns a list even though id is the key used by the delete and update SQL. No match gives an
  // empty list, so callers check for emptiness and not for null.
  @Override
  public List<DeviceData> getDeviceDataById(final int deviceId) {
    final String _sql = "Select *from deviceData WHERE id=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder takes the int id widened to long. Apart from this binding, the
        // row mapping below is the same as in getDeviceData.
        _stmt.bindLong(_argIndex, deviceId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfServerUrlInternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverUrlInternal");
        final int _columnIndexOfServerUrlExternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverUrlExternal");
        final int _columnIndexOfWebApiInternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "webApiInternal");
        final int _columnIndexOfWebApiExternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "webApiExternal");
        final int _columnIndexOfServerIdentifier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ServerIdentifier");
        final int _columnIndexOfLoginName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginName");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
        final int _columnIndexOfEncryptedCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encryptedCode");
        final int _columnIndexOfOtp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otp");
        final int _columnIndexOfEdiTextUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ediTextUrl");
        final int _columnIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final List<DeviceData> _result = new ArrayList<DeviceData>();
        while (_stmt.step()) {
          final String _tmpServerUrlInternal;
          if (_stmt.isNull(_columnIndexOfServerUrlInternal)) {
            _tmpServerUrlInternal = null;
          } else {
            _tmpServerUrlInternal = _stmt.getText(_columnIndexOfServerUrlInternal);
          }
          final String _tmpServerUrlExternal;
          if (_stmt.isNull(_columnIndexOfServerUrlExternal)) {
            _tmpServerUrlExternal = null;
          } else {
            _tmpServerUrlExternal = _stmt.getText(_columnIndexOfServerUrlExternal);
          }
          final String _tmpWebApiInternal;
          if (_stmt.isNull(_columnIndexOfWebApiInternal)) {
            _tmpWebApiInternal = null;
          } else {
            _tmpWebApiInternal = _stmt.getText(_columnIndexOfWebApiInternal);
          }
          final String _tmpWebApiExternal;
          if (_stmt.isNull(_columnIndexOfWebApiExternal)) {
            _tmpWebApiExternal = null;
          } else {
            _tmpWebApiExternal = _stmt.getText(_columnIndexOfWebApiExternal);
          }
          final String _tmpServerIdentifier;
          if (_stmt.isNull(_columnIndexOfServerIdentifier)) {
            _tmpServerIdentifier = null;
          } else {
            _tmpServerIdentifier = _stmt.getText(_columnIndexOfServerIdentifier);
          }
          final String _tmpLoginName;
          if (_stmt.isNull(_columnIndexOfLoginName)) {
            _tmpLoginName = null;
          } else {
            _tmpLoginName = _stmt.getText(_columnIndexOfLoginName);
          }
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          final String _tmpEncryptedCode;
          if (_stmt.isNull(_columnIndexOfEncryptedCode)) {
            _tmpEncryptedCode = null;
          } else {
            _tmpEncryptedCode = _stmt.getText(_columnIndexOfEncryptedCode);
          }
          final String _tmpOtp;
          if (_stmt.isNull(_columnIndexOfOtp)) {
            _tmpOtp = null;
          } else {
            _tmpOtp = _stmt.getText(_columnIndexOfOtp);
          }
          final String _tmpEdiTextUrl;
          if (_stmt.isNull(_columnIndexOfEdiTextUrl)) {
            _tmpEdiTextUrl = null;
          } else {
            _tmpEdiTextUrl = _stmt.getText(_columnIndexOfEdiTextUrl);
          }
          final String _tmpLoginId;
          if (_stmt.isNull(_columnIndexOfLoginId)) {
            _tmpLoginId = null;
          } else {
            _tmpLoginId = _stmt.getText(_columnIndexOfLoginId);
          }
          final int _tmpUserId;
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          final DeviceData _item = new DeviceData(_tmpServerUrlInternal,_tmpServerUrlExternal,_tmpWebApiInternal,_tmpWebApiExternal,_tmpEdiTextUrl,_tmpServerIdentifier,_tmpLoginName,_tmpPassword,_tmpDeviceName,_tmpEncryptedCode,_tmpOtp,_tmpLoginId,_tmpUserId);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns rows whose loginName and both server URLs equal the given values, compared as exact
  // text matches.
  @Override
  public List<DeviceData> getDeviceDataByLoginNameAndServer(final String loginName,
      final String serUrlInternal, final String serverUrlExternal) {
    // A null argument binds SQL NULL, and NULL = NULL is never true in SQL. So passing null for
    // any of the three values always yields an empty list, even when rows hold NULL in that
    // column.
    final String _sql = "Select *From deviceData where loginName=? AND serverUrlInternal=? AND serverUrlExternal=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (loginName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, loginName);
        }
        // Placeholders are filled in the order the WHERE clause names them: loginName, then the
        // internal URL, then the external URL.
        _argIndex = 2;
        if (serUrlInternal == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serUrlInternal);
        }
        _argIndex = 3;
        if (serverUrlExternal == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serverUrlExternal);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfServerUrlInternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverUrlInternal");
        final int _columnIndexOfServerUrlExternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverUrlExternal");
        final int _columnIndexOfWebApiInternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "webApiInternal");
        final int _columnIndexOfWebApiExternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "webApiExternal");
        final int _columnIndexOfServerIdentifier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ServerIdentifier");
        final int _columnIndexOfLoginName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginName");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
        final int _columnIndexOfEncryptedCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encryptedCode");
        final int _columnIndexOfOtp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "otp");
        final int _columnIndexOfEdiTextUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ediTextUrl");
        final int _columnIndexOfLoginId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loginId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final List<DeviceData> _result = new ArrayList<DeviceData>();
        while (_stmt.step()) {
          final String _tmpServerUrlInternal;
          if (_stmt.isNull(_columnIndexOfServerUrlInternal)) {
            _tmpServerUrlInternal = null;
          } else {
            _tmpServerUrlInternal = _stmt.getText(_columnIndexOfServerUrlInternal);
          }
          final String _tmpServerUrlExternal;
          if (_stmt.isNull(_columnIndexOfServerUrlExternal)) {
            _tmpServerUrlExternal = null;
          } else {
            _tmpServerUrlExternal = _stmt.getText(_columnIndexOfServerUrlExternal);
          }
          final String _tmpWebApiInternal;
          if (_stmt.isNull(_columnIndexOfWebApiInternal)) {
            _tmpWebApiInternal = null;
          } else {
            _tmpWebApiInternal = _stmt.getText(_columnIndexOfWebApiInternal);
          }
          final String _tmpWebApiExternal;
          if (_stmt.isNull(_columnIndexOfWebApiExternal)) {
            _tmpWebApiExternal = null;
          } else {
            _tmpWebApiExternal = _stmt.getText(_columnIndexOfWebApiExternal);
          }
          final String _tmpServerIdentifier;
          if (_stmt.isNull(_columnIndexOfServerIdentifier)) {
            _tmpServerIdentifier = null;
          } else {
            _tmpServerIdentifier = _stmt.getText(_columnIndexOfServerIdentifier);
          }
          final String _tmpLoginName;
          if (_stmt.isNull(_columnIndexOfLoginName)) {
            _tmpLoginName = null;
          } else {
            _tmpLoginName = _stmt.getText(_columnIndexOfLoginName);
          }
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          final String _tmpEncryptedCode;
          if (_stmt.isNull(_columnIndexOfEncryptedCode)) {
            _tmpEncryptedCode = null;
          } else {
            _tmpEncryptedCode = _stmt.getText(_columnIndexOfEncryptedCode);
          }
          final String _tmpOtp;
          if (_stmt.isNull(_columnIndexOfOtp)) {
            _tmpOtp = null;
          } else {
            _tmpOtp = _stmt.getText(_columnIndexOfOtp);
          }
          final String _tmpEdiTextUrl;
          if (_stmt.isNull(_columnIndexOfEdiTextUrl)) {
            _tmpEdiTextUrl = null;
          } else {
            _tmpEdiTextUrl = _stmt.getText(_columnIndexOfEdiTextUrl);
          }
          final String _tmpLoginId;
          if (_stmt.isNull(_columnIndexOfLoginId)) {
            _tmpLoginId = null;
          } else {
            _tmpLoginId = _stmt.getText(_columnIndexOfLoginId);
          }
          final int _tmpUserId;
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          // Same constructor argument order as in the other two reads, with ediTextUrl fifth.
          final DeviceData _item = new DeviceData(_tmpServerUrlInternal,_tmpServerUrlExternal,_tmpWebApiInternal,_tmpWebApiExternal,_tmpEdiTextUrl,_tmpServerIdentifier,_tmpLoginName,_tmpPassword,_tmpDeviceName,_tmpEncryptedCode,_tmpOtp,_tmpLoginId,_tmpUserId);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row in one statement inside a transaction. An already empty table is not an
  // error.
  @Override
  public void deleteAllData() {
    final String _sql = "DELETE FROM deviceData";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step() runs the DELETE; the statement returns no rows, so it is not stepped again.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same effect as deleteDeviceData but takes the id directly, so the caller does not need a
  // DeviceData object. An unknown id removes nothing.
  @Override
  public void deleteDeviceDataByID(final int deviceId) {
    final String _sql = "DELETE FROM deviceData WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, deviceId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Changes only the otp column of the row with the given id and leaves every other column alone.
  // A null otp stores SQL NULL.
  @Override
  public void updateDeviceDataByID(final int deviceId, final String otp) {
    final String _sql = "UPDATE deviceData SET otp=? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (otp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, otp);
        }
        // The otp placeholder comes first in the SQL, so otp takes position 1 and the id takes
        // position 2.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, deviceId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets otp on every row at once.
  @Override
  public void updateDeviceDataFull() {
    // Writes an empty string, not NULL, so afterwards isNull is false and the read methods give ""
    // for otp.
    final String _sql = "UPDATE deviceData SET otp=''";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Renames one device by id and touches no other column. Position 1 is the name and position 2
  // the id, matching the order of the placeholders.
  @Override
  public void updateDeviceName(final int deviceId, final String deviceName) {
    final String _sql = "UPDATE deviceData SET deviceName=? where id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deviceName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, deviceId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Rewrites twelve columns of one row by id while keeping its otp, which the SET list leaves out.
  // This differs from updateDeviceData, which overwrites otp with the entity's value.
  @Override
  public void updateDeviceDataById(final int deviceId, final String serverUrlInternal,
      final String serverUrlExternal, final String webApiInternal, final String webApiExternal,
      final String ServerIdentifier, final String loginName, final String password,
      final String deviceName, final String encryptedCode, final String ediTextUrl,
      final String loginId, final int userId) {
    // The bind positions below follow this SET list, not the insert's column order. ediTextUrl is
    // placeholder 10 here, against 12 in the insert, so adding or moving a column means
    // renumbering every later position.
    final String _sql = "UPDATE deviceData SET serverUrlInternal=?,serverUrlExternal=?,webApiInternal=?,webApiExternal=?,ServerIdentifier=?, loginName=?, password=?,deviceName=?, encryptedCode=?, ediTextUrl=?, loginId=?,userId=? where id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (serverUrlInternal == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serverUrlInternal);
        }
        _argIndex = 2;
        if (serverUrlExternal == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, serverUrlExternal);
        }
        _argIndex = 3;
        if (webApiInternal == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, webApiInternal);
        }
        _argIndex = 4;
        if (webApiExternal == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, webApiExternal);
        }
        _argIndex = 5;
        if (ServerIdentifier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ServerIdentifier);
        }
        _argIndex = 6;
        if (loginName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, loginName);
        }
        _argIndex = 7;
        if (password == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, password);
        }
        _argIndex = 8;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deviceName);
        }
        _argIndex = 9;
        if (encryptedCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, encryptedCode);
        }
        _argIndex = 10;
        if (ediTextUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ediTextUrl);
        }
        _argIndex = 11;
        if (loginId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, loginId);
        }
        _argIndex = 12;
        // userId is a primitive int and always binds a number, never NULL.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 13;
        // The id fills the final WHERE placeholder. If no row has it, the statement changes
        // nothing and reports nothing.
        _stmt.bindLong(_argIndex, deviceId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because no column here needs a type converter: each one is bound and
  // read with bindText/getText or bindLong/getLong.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

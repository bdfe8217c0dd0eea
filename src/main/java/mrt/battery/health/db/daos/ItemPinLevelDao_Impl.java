/*
 * Stores and reads tbPin rows, each holding a power, temperature and RAM reading with an mTime
 * timestamp, by implementing ItemPinLevelDao on top of Room. Writes go through an insertion
 * adapter and a reusable delete statement, both built once in the constructor around the same
 * RoomDatabase, and each write runs in its own transaction. Each read acquires a RoomSQLiteQuery,
 * binds its arguments, opens a cursor through DBUtil and maps rows to ItemPinLevel objects, then
 * closes the cursor and releases the query in a finally block. The day summary folds range-wide
 * maxima and minima, plus a time at which each occurs, into one TotalChargingData row.
 */
package mrt.battery.health.db.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mrt.battery.health.db.entitys.ItemPinLevel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemPinLevelDao_Impl implements ItemPinLevelDao {
  // Every query, statement and transaction in this class runs against this one database instance.
  private final RoomDatabase __db;

  // Created once and reused, so insertPinInfo and insertAll share the same compiled INSERT.
  private final EntityInsertionAdapter<ItemPinLevel> __insertionAdapterOfItemPinLevel;

  // Holds one compiled DELETE; each acquire must be matched by a release, which
  // deleteOldestIfExceedsLimit does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestIfExceedsLimit;

  // Only builds the adapter and the shared statement; nothing touches the database until a method
  // is called.
  public ItemPinLevelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemPinLevel = new EntityInsertionAdapter<ItemPinLevel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 is not written
        // with id 0 and the id is left for the database to fill in.
        return "INSERT OR REPLACE INTO `tbPin` (`id`,`mPower`,`mTemperature`,`mRam`,`mTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ItemPinLevel entity) {
        // Indexes 1 to 5 must follow the column order of the INSERT above; reordering one without
        // the other would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMPower());
        statement.bindLong(3, entity.getMTemperature());
        statement.bindLong(4, entity.getMRam());
        statement.bindLong(5, entity.getMTime());
      }
    };
    this.__preparedStmtOfDeleteOldestIfExceedsLimit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row outside the 999 highest ids, so the oldest rows go first.
        // With 999 or fewer rows the subquery is empty and nothing is removed. With 1005 rows, the
        // six rows with the smallest ids go, and the 999 above them stay.
        final String _query = "DELETE FROM tbPin WHERE id IN (SELECT id FROM tbPin ORDER BY id DESC LIMIT -1 OFFSET 999)";
        return _query;
      }
    };
  }

  @Override
  public void insertPinInfo(final ItemPinLevel favorite) {
    // Room throws here if the call is made from inside a suspending transaction, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemPinLevel.insert(favorite);
      // Reached only when the insert did not throw; otherwise endTransaction below ends the
      // transaction without committing, so no row is kept.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ItemPinLevel> favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if the third of five rows fails, the first
      // two are rolled back too.
      __insertionAdapterOfItemPinLevel.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldestIfExceedsLimit() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction so the outer finally can always hand
    // it back, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestIfExceedsLimit.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldestIfExceedsLimit.release(_stmt);
    }
  }

  @Override
  public List<ItemPinLevel> getAllPinInfo() {
    // No ORDER BY, so callers get rows in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM tbPin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMPower = CursorUtil.getColumnIndexOrThrow(_cursor, "mPower");
      final int _cursorIndexOfMTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperature");
      final int _cursorIndexOfMRam = CursorUtil.getColumnIndexOrThrow(_cursor, "mRam");
      final int _cursorIndexOfMTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mTime");
      // Sized to the row count up front, so filling the list never needs to grow it.
      final List<ItemPinLevel> _result = new ArrayList<ItemPinLevel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemPinLevel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMPower;
        _tmpMPower = _cursor.getInt(_cursorIndexOfMPower);
        final int _tmpMTemperature;
        _tmpMTemperature = _cursor.getInt(_cursorIndexOfMTemperature);
        final int _tmpMRam;
        _tmpMRam = _cursor.getInt(_cursorIndexOfMRam);
        final long _tmpMTime;
        // Only mTime is read as a long; the other four columns are read as int.
        _tmpMTime = _cursor.getLong(_cursorIndexOfMTime);
        _item = new ItemPinLevel(_tmpId,_tmpMPower,_tmpMTemperature,_tmpMRam,_tmpMTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemPinLevel getLastPinInfo() {
    // Sorting by id descending with LIMIT 1 returns the row with the highest id.
    final String _sql = "SELECT * FROM tbPin ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMPower = CursorUtil.getColumnIndexOrThrow(_cursor, "mPower");
      final int _cursorIndexOfMTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperature");
      final int _cursorIndexOfMRam = CursorUtil.getColumnIndexOrThrow(_cursor, "mRam");
      final int _cursorIndexOfMTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mTime");
      final ItemPinLevel _result;
      if (_cursor.moveToFirst()) {
        final ItemPinLevel _tmpResult;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMPower;
        _tmpMPower = _cursor.getInt(_cursorIndexOfMPower);
        final int _tmpMTemperature;
        _tmpMTemperature = _cursor.getInt(_cursorIndexOfMTemperature);
        final int _tmpMRam;
        _tmpMRam = _cursor.getInt(_cursorIndexOfMRam);
        final long _tmpMTime;
        _tmpMTime = _cursor.getLong(_cursorIndexOfMTime);
        _tmpResult = new ItemPinLevel(_tmpId,_tmpMPower,_tmpMTemperature,_tmpMRam,_tmpMTime);
        _result = _tmpResult;
      } else {
        // An empty table gives no row, so callers get null here and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemPinLevel> getPinObjectsYesterday(final long startTime, final long endTime) {
    // Both bounds are inclusive: with startTime 1000 and endTime 2000, rows at mTime 1000 and 2000
    // are returned; if startTime is above endTime the list is empty.
    final String _sql = "SELECT * FROM tbPin WHERE mTime >= ? AND mTime <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMPower = CursorUtil.getColumnIndexOrThrow(_cursor, "mPower");
      final int _cursorIndexOfMTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperature");
      final int _cursorIndexOfMRam = CursorUtil.getColumnIndexOrThrow(_cursor, "mRam");
      final int _cursorIndexOfMTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mTime");
      final List<ItemPinLevel> _result = new ArrayList<ItemPinLevel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemPinLevel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMPower;
        _tmpMPower = _cursor.getInt(_cursorIndexOfMPower);
        final int _tmpMTemperature;
        _tmpMTemperature = _cursor.getInt(_cursorIndexOfMTemperature);
        final int _tmpMRam;
        _tmpMRam = _cursor.getInt(_cursorIndexOfMRam);
        final long _tmpMTime;
        _tmpMTime = _cursor.getLong(_cursorIndexOfMTime);
        _item = new ItemPinLevel(_tmpId,_tmpMPower,_tmpMTemperature,_tmpMRam,_tmpMTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemPinLevel> getPinObjectsToday(final long startTime, final long endTime) {
    // Runs the same SQL as getPinObjectsYesterday; only the range the caller passes differs.
    final String _sql = "SELECT * FROM tbPin WHERE mTime >= ? AND mTime <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMPower = CursorUtil.getColumnIndexOrThrow(_cursor, "mPower");
      final int _cursorIndexOfMTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperature");
      final int _cursorIndexOfMRam = CursorUtil.getColumnIndexOrThrow(_cursor, "mRam");
      final int _cursorIndexOfMTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mTime");
      final List<ItemPinLevel> _result = new ArrayList<ItemPinLevel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemPinLevel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMPower;
        _tmpMPower = _cursor.getInt(_cursorIndexOfMPower);
        final int _tmpMTemperature;
        _tmpMTemperature = _cursor.getInt(_cursorIndexOfMTemperature);
        final int _tmpMRam;
        _tmpMRam = _cursor.getInt(_cursorIndexOfMRam);
        final long _tmpMTime;
        _tmpMTime = _cursor.getLong(_cursorIndexOfMTime);
        _item = new ItemPinLevel(_tmpId,_tmpMPower,_tmpMTemperature,_tmpMRam,_tmpMTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemPinLevel> getPinObjectsLastCharge(final long startTimeCharge) {
    // Only a lower bound, so every row from startTimeCharge onward is returned, including any with
    // later timestamps.
    final String _sql = "SELECT * FROM tbPin WHERE mTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimeCharge);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMPower = CursorUtil.getColumnIndexOrThrow(_cursor, "mPower");
      final int _cursorIndexOfMTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperature");
      final int _cursorIndexOfMRam = CursorUtil.getColumnIndexOrThrow(_cursor, "mRam");
      final int _cursorIndexOfMTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mTime");
      final List<ItemPinLevel> _result = new ArrayList<ItemPinLevel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemPinLevel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMPower;
        _tmpMPower = _cursor.getInt(_cursorIndexOfMPower);
        final int _tmpMTemperature;
        _tmpMTemperature = _cursor.getInt(_cursorIndexOfMTemperature);
        final int _tmpMRam;
        _tmpMRam = _cursor.getInt(_cursorIndexOfMRam);
        final long _tmpMTime;
        _tmpMTime = _cursor.getLong(_cursorIndexOfMTime);
        _item = new ItemPinLevel(_tmpId,_tmpMPower,_tmpMTemperature,_tmpMRam,_tmpMTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getTimeById(final int itemId) {
    final String _sql = "SELECT mTime FROM tbPin WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        // A missing id yields 0L, which callers cannot tell apart from a stored mTime of 0.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TotalChargingData getTotalChargingDataForDay(final long startOfDay, final long endOfDay) {
    // Each scalar subquery repeats the same mTime range. The paired time columns pick a row whose
    // value equals the range's MAX or MIN, and LIMIT 1 without ORDER BY leaves ties to SQLite:
    // with temperatures 30 at mTime 100 and 35 at both 200 and 300, maxTemperature is 35 and
    // timeMaxTemperature is 200 or 300.
    final String _sql = "SELECT (SELECT MAX(mTemperature) FROM tbPin WHERE mTime >= ? AND mTime <= ?) AS maxTemperature, (SELECT mTime FROM tbPin WHERE mTime >= ? AND mTime <= ? AND mTemperature = (SELECT MAX(mTemperature) FROM tbPin WHERE mTime >= ? AND mTime <= ?) LIMIT 1) AS timeMaxTemperature, (SELECT MIN(mTemperature) FROM tbPin WHERE mTime >= ? AND mTime <= ?) AS minTemperature, (SELECT mTime FROM tbPin WHERE mTime >= ? AND mTime <= ? AND mTemperature = (SELECT MIN(mTemperature) FROM tbPin WHERE mTime >= ? AND mTime <= ?) LIMIT 1) AS timeMinTemperature, (SELECT MAX(mRam) FROM tbPin WHERE mTime >= ? AND mTime <= ?) AS maxRAM, (SELECT mTime FROM tbPin WHERE mTime >= ? AND mTime <= ? AND mRam = (SELECT MAX(mRam) FROM tbPin WHERE mTime >= ? AND mTime <= ?) LIMIT 1) AS timeMaxRAM, (SELECT MIN(mRam) FROM tbPin WHERE mTime >= ? AND mTime <= ?) AS minRAM, (SELECT mTime FROM tbPin WHERE mTime >= ? AND mTime <= ? AND mRam = (SELECT MIN(mRam) FROM tbPin WHERE mTime >= ? AND mTime <= ?) LIMIT 1) AS timeMinRAM FROM tbPin WHERE mTime >= ? AND mTime <= ? AND EXISTS (SELECT 1 FROM tbPin WHERE mTime >= ? AND mTime <= ?)";
    // The SQL holds 28 placeholders, fourteen start-and-end pairs, and the count passed here must
    // match them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 28);
    // Odd indexes take startOfDay and even ones take endOfDay, matching the order in which each
    // mTime >= ? AND mTime <= ? pair appears in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 5;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 6;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 7;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 8;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 9;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 10;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 11;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 12;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 13;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 14;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 15;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 16;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 17;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 18;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 19;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 20;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 21;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 22;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 23;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 24;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 25;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 26;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 27;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 28;
    _statement.bindLong(_argIndex, endOfDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TotalChargingData _result;
      // The outer FROM yields one row per reading in range, each carrying the same subquery
      // values, so only the first is read; with no reading in range there is no row and null is
      // returned.
      if (_cursor.moveToFirst()) {
        final double _tmpMaxTemp;
        // Positions 0 to 7 follow the order of the SELECT list: max temperature, its time, min
        // temperature, its time, then the same four for RAM.
        _tmpMaxTemp = _cursor.getDouble(0);
        final long _tmpTimeMaxTemp;
        _tmpTimeMaxTemp = _cursor.getLong(1);
        final double _tmpMinTemp;
        _tmpMinTemp = _cursor.getDouble(2);
        final long _tmpTimeMinTemp;
        _tmpTimeMinTemp = _cursor.getLong(3);
        final double _tmpMaxRAM;
        _tmpMaxRAM = _cursor.getDouble(4);
        final long _tmpTimeMaxRAM;
        _tmpTimeMaxRAM = _cursor.getLong(5);
        final double _tmpMinRAM;
        _tmpMinRAM = _cursor.getDouble(6);
        final long _tmpTimeMinRAM;
        _tmpTimeMinRAM = _cursor.getLong(7);
        _result = new TotalChargingData(_tmpMaxTemp,_tmpTimeMaxTemp,_tmpMinTemp,_tmpTimeMinTemp,_tmpMaxRAM,_tmpTimeMaxRAM,_tmpMinRAM,_tmpTimeMinRAM);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room uses this to know which type converters this DAO needs; none are listed, since every
  // column maps to a primitive.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

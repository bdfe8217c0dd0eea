/*
 * Stores and reads battery session records in the Room table endDatePin, where each row holds a
 * battery status, start and stop power levels, start and stop times and a screen-off time. Inserts
 * go through a reusable insertion adapter, and a shared delete statement trims the table to the
 * newest 999 ids. Queries turn cursor rows into ItemEndDatePin objects by column index, or sum
 * them into one TotalHistory. Inserting does not trim the table, so callers must call
 * deleteOldestIfExceedsLimit themselves to cap its size.
 */
package mrt.battery.health.db.daos;

import android.database.Cursor;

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

import mrt.battery.health.db.entitys.ItemEndDatePin;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemEndDatePinDao_Impl implements ItemEndDatePinDao {
  // Database handle used by the adapter, the shared statement and every query, and the owner of
  // all transactions opened here.
  private final RoomDatabase __db;
  
  // Built once in the constructor and reused for every insert, so its INSERT statement is compiled
  // only once.
  private final EntityInsertionAdapter<ItemEndDatePin> __insertionAdapterOfItemEndDatePin;
  
  // A single compiled DELETE shared between calls: each call acquires it and must release it
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestIfExceedsLimit;
  
  public ItemEndDatePinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemEndDatePin = new EntityInsertionAdapter<ItemEndDatePin>(__db) {
      @Override
      protected String createQuery() {
        // nullif binds NULL in place of an id of 0, so a new entity with id 0 is not written under
        // key 0. Any other id replaces the row that already holds it, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `endDatePin` (`id`,`statusBattery`,`powerStart`,`powerStop`,`timeStart`,`timeStop`,`timeScreenOff`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
      
      @Override
      protected void bind(SupportSQLiteStatement stmt, ItemEndDatePin value) {
        // Bind positions 1 to 7 follow the column list in the query above; adding or reordering a
        // column means changing both places.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStatusBattery());
        stmt.bindLong(3, value.getPowerStart());
        stmt.bindLong(4, value.getPowerStop());
        stmt.bindLong(5, value.getTimeStart());
        stmt.bindLong(6, value.getTimeStop());
        stmt.bindLong(7, value.getTimeScreenOff());
      }
    };
    this.__preparedStmtOfDeleteOldestIfExceedsLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the 999 rows with the highest ids and deletes every older row. With 999 rows or fewer
        // the subquery is empty and nothing is removed.
        final String _query = "DELETE FROM endDatePin WHERE id IN (SELECT id FROM endDatePin ORDER BY id DESC LIMIT -1 OFFSET 999)";
        return _query;
      }
    };
  }
  
  @Override
  public void insertItemHistoryPin(final ItemEndDatePin itemBatteryUsage) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an insert that throws is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemEndDatePin.insert(itemBatteryUsage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldestIfExceedsLimit() {
    __db.assertNotSuspendingTransaction();
    // release sits in the outer finally so the shared statement is handed back even when the
    // delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestIfExceedsLimit.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is ignored. With ids 1 to 1005, the subquery skips the 999
        // highest ids (1005 down to 7) and returns 6 to 1, so six rows are deleted.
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
  public List<ItemEndDatePin> getAllItemsHistory() {
    // Newest first by id, and there is no LIMIT, so at most 999 rows come back when the table is
    // trimmed after each insert.
    final String _sql = "SELECT * FROM endDatePin ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop. getColumnIndexOrThrow fails fast if
      // SELECT * no longer returns a column the entity needs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatusBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "statusBattery");
      final int _cursorIndexOfPowerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStart");
      final int _cursorIndexOfPowerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStop");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
      final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStop");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      // The list is presized to the cursor's row count, so it is empty, never null, when no rows
      // match.
      final List<ItemEndDatePin> _result = new ArrayList<ItemEndDatePin>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemEndDatePin _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpStatusBattery;
        // Status and power levels are read as ints and the three time columns as longs, matching
        // the constructor's parameter types.
        _tmpStatusBattery = _cursor.getInt(_cursorIndexOfStatusBattery);
        final int _tmpPowerStart;
        _tmpPowerStart = _cursor.getInt(_cursorIndexOfPowerStart);
        final int _tmpPowerStop;
        _tmpPowerStop = _cursor.getInt(_cursorIndexOfPowerStop);
        final long _tmpTimeStart;
        _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
        final long _tmpTimeStop;
        _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        // Arguments must stay in the constructor's order: id, status, power start, power stop,
        // time start, time stop, screen off.
        _item = new ItemEndDatePin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeScreenOff);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to Room's pool whether mapping succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemEndDatePin getLastPinInfo() {
    // Only the single row with the highest id is read.
    final String _sql = "SELECT * FROM endDatePin ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatusBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "statusBattery");
      final int _cursorIndexOfPowerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStart");
      final int _cursorIndexOfPowerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStop");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
      final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStop");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      final ItemEndDatePin _result;
      // An empty table leaves the cursor with no first row, so null is returned and callers must
      // handle it.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpStatusBattery;
        _tmpStatusBattery = _cursor.getInt(_cursorIndexOfStatusBattery);
        final int _tmpPowerStart;
        _tmpPowerStart = _cursor.getInt(_cursorIndexOfPowerStart);
        final int _tmpPowerStop;
        _tmpPowerStop = _cursor.getInt(_cursorIndexOfPowerStop);
        final long _tmpTimeStart;
        _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
        final long _tmpTimeStop;
        _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        _result = new ItemEndDatePin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeScreenOff);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemEndDatePin> getItemsToday() {
    // timeStart is divided by 1000 to turn milliseconds into seconds, and integer division drops
    // the remainder. Both sides are UTC dates, so today means the UTC calendar day. Example:
    // timeStart 86400000 gives 86400 seconds, which is 1970-01-02.
    final String _sql = "SELECT * FROM endDatePin WHERE DATE(timeStart / 1000, 'unixepoch') = DATE('now')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatusBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "statusBattery");
      final int _cursorIndexOfPowerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStart");
      final int _cursorIndexOfPowerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStop");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
      final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStop");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      final List<ItemEndDatePin> _result = new ArrayList<ItemEndDatePin>(_cursor.getCount());
      // The query has no ORDER BY, so the order of the rows is not defined.
      while (_cursor.moveToNext()) {
        final ItemEndDatePin _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpStatusBattery;
        _tmpStatusBattery = _cursor.getInt(_cursorIndexOfStatusBattery);
        final int _tmpPowerStart;
        _tmpPowerStart = _cursor.getInt(_cursorIndexOfPowerStart);
        final int _tmpPowerStop;
        _tmpPowerStop = _cursor.getInt(_cursorIndexOfPowerStop);
        final long _tmpTimeStart;
        _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
        final long _tmpTimeStop;
        _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        _item = new ItemEndDatePin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeScreenOff);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemEndDatePin> getHistoryPinsByStatusBatteryAndDate(final int status,
      final long startOfDay, final long endOfDay) {
    // Both bounds are inclusive and only timeStart is tested, so a row that starts inside the
    // range is returned even if its timeStop falls after endOfDay.
    final String _sql = "SELECT * FROM endDatePin WHERE statusBattery = ? AND timeStart >= ? AND timeStart <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // SQLite argument indexes are 1-based and follow the order of the placeholders in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endOfDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatusBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "statusBattery");
      final int _cursorIndexOfPowerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStart");
      final int _cursorIndexOfPowerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStop");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
      final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStop");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      final List<ItemEndDatePin> _result = new ArrayList<ItemEndDatePin>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemEndDatePin _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpStatusBattery;
        _tmpStatusBattery = _cursor.getInt(_cursorIndexOfStatusBattery);
        final int _tmpPowerStart;
        _tmpPowerStart = _cursor.getInt(_cursorIndexOfPowerStart);
        final int _tmpPowerStop;
        _tmpPowerStop = _cursor.getInt(_cursorIndexOfPowerStop);
        final long _tmpTimeStart;
        _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
        final long _tmpTimeStop;
        _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        _item = new ItemEndDatePin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeScreenOff);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TotalHistory getTotalChargingData(final long startOfDay, final long endOfDay) {
    // Charging rows (status 1) add powerStop minus powerStart, and usage rows (status 0) add
    // powerStart minus powerStop, so a rising charge and a falling drain both give positive
    // totals. Example: a charging row going from 40 to 80 over times 1000 to 5000 adds 4000 to
    // totalTimeCharging and 40 to totalPercentageCharging. A usage row going from 80 to 60 adds 20
    // to totalPercentageUsage. Screen-off time is summed only for usage rows.
    final String _sql = "SELECT \n"
            + "    SUM(CASE WHEN statusBattery = 1 THEN (timeStop - timeStart) ELSE 0 END) AS totalTimeCharging,  \n"
            + "    SUM(CASE WHEN statusBattery = 1 THEN (powerStop - powerStart) ELSE 0 END) AS totalPercentageCharging,  \n"
            + "    SUM(CASE WHEN statusBattery = 0 THEN (timeStop - timeStart) ELSE 0 END) AS totalTimeUsage,  \n"
            + "    SUM(CASE WHEN statusBattery = 0 THEN (powerStart - powerStop) ELSE 0 END) AS totalPercentageUsage,\n"
            + "    SUM(CASE WHEN statusBattery = 0 THEN timeScreenOff ELSE 0 END) AS totalScreenOff\n"
            + "FROM endDatePin \n"
            + "WHERE (statusBattery = 1 OR statusBattery = 0) \n"
            + "    AND timeStart >= ? AND timeStart <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TotalHistory _result;
      // An aggregate without GROUP BY returns one row even when nothing matches, with every SUM
      // being NULL, so the null branch is reached only if the cursor is empty.
      if(_cursor.moveToFirst()) {
        final long _tmpTotalTimeCharging;
        // Columns are read by position 0 to 4 in SELECT order, not by alias, so reordering the
        // SELECT list changes which field each value fills. Both percentages are read as doubles.
        _tmpTotalTimeCharging = _cursor.getLong(0);
        final double _tmpTotalPercentageCharging;
        _tmpTotalPercentageCharging = _cursor.getDouble(1);
        final long _tmpTotalTimeUsage;
        _tmpTotalTimeUsage = _cursor.getLong(2);
        final double _tmpTotalPercentageUsage;
        _tmpTotalPercentageUsage = _cursor.getDouble(3);
        final long _tmpTotalScreenOff;
        _tmpTotalScreenOff = _cursor.getLong(4);
        _result = new TotalHistory(_tmpTotalTimeCharging,_tmpTotalPercentageCharging,_tmpTotalTimeUsage,_tmpTotalPercentageUsage,_tmpTotalScreenOff);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  // Returns an empty list because every column maps directly to an int or a long, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

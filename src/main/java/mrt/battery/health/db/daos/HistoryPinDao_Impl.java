/*
 * Stores and reads battery history rows in the historyUsage table, each mapped to a HistoryPin of
 * ten columns, through the Room database handed to the constructor. Writes use an insertion
 * adapter and a shared delete statement, both built once in the constructor, and each write runs
 * in its own transaction. Reads compile a query, copy cursor rows into HistoryPin, TotalHistory,
 * DailyTotalCharge or ChargeCountByDay objects, then close the cursor and release the query in a
 * finally block. Charging queries select rows with statusBattery 1 and usage sums select status 0.
 * Every query runs synchronously on the calling thread after checking it is not inside a
 * suspending transaction.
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
import java.util.TimeZone;

import mrt.battery.health.db.entitys.DailyTotalCharge;
import mrt.battery.health.db.entitys.HistoryPin;

public final class HistoryPinDao_Impl implements HistoryPinDao {
  /**
   * The database every method queries and opens transactions on; the adapter and shared statement
   * below are bound to it too.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for each insert, so the INSERT text is compiled only when first needed
   * rather than per call.
   */
  private final EntityInsertionAdapter<HistoryPin> __insertionAdapterOfHistoryPin;

  /**
   * Holds one compiled DELETE that is handed out by acquire and must be returned by release after
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestIfExceedsLimit;

  public HistoryPinDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter's query text and its bind method must agree: the ten placeholders are filled in
    // the same column order the INSERT lists.
    this.__insertionAdapterOfHistoryPin = new EntityInsertionAdapter<HistoryPin>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 is turned into NULL by nullif, so a new entity does not claim id 0 and the
        // table supplies the key. Any other id is written as given, and because of OR REPLACE a
        // row that conflicts with it is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `historyUsage` (`id`,`statusBattery`,`powerStart`,`powerStop`,`timeStart`,`timeStop`,`timeMax`,`timeMin`,`timeScreenOff`,`checkEndDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HistoryPin entity) {
        // Placeholder 1 feeds nullif, so a HistoryPin whose id is still 0 is inserted as a new row
        // instead of replacing one.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStatusBattery());
        statement.bindLong(3, entity.getPowerStart());
        statement.bindLong(4, entity.getPowerStop());
        statement.bindLong(5, entity.getTimeStart());
        statement.bindLong(6, entity.getTimeStop());
        statement.bindLong(7, entity.getTimeMax());
        statement.bindLong(8, entity.getTimeMin());
        statement.bindLong(9, entity.getTimeScreenOff());
        statement.bindLong(10, entity.getCheckEndDate());
      }
    };
    // Created once and shared across calls; the statement text comes from createQuery below.
    this.__preparedStmtOfDeleteOldestIfExceedsLimit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This removes every row past the newest 999 when rows are sorted by descending id, so the
        // oldest rows go first. With 999 or fewer rows the subquery is empty and nothing is deleted.
        final String _query = "DELETE FROM historyUsage WHERE id IN (SELECT id FROM historyUsage ORDER BY id DESC LIMIT -1 OFFSET 999)";
        return _query;
      }
    };
  }

  @Override
  public void insertItemHistoryPin(final HistoryPin itemBatteryUsage) {
    // Throws if the caller is inside a suspending transaction, because this blocking call would
    // otherwise run outside that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryPin.insert(itemBatteryUsage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldestIfExceedsLimit() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the outer finally, so
    // it goes back to the shared pool even when the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestIfExceedsLimit.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row beyond the newest 999 by id; for example, with 1,005 rows the six
        // lowest ids are deleted.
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
  public List<HistoryPin> getAllItemsHistory() {
    // Rows come newest first because ids grow with each insert that lets the table pick the key.
    final String _sql = "SELECT * FROM historyUsage ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // rather than returning wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatusBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "statusBattery");
      final int _cursorIndexOfPowerStart = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStart");
      final int _cursorIndexOfPowerStop = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStop");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
      final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStop");
      final int _cursorIndexOfTimeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMax");
      final int _cursorIndexOfTimeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMin");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      final int _cursorIndexOfCheckEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEndDate");
      // The list is sized to the row count up front, so an empty table yields an empty list, never
      // null.
      final List<HistoryPin> _result = new ArrayList<HistoryPin>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryPin _item;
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
        final long _tmpTimeMax;
        _tmpTimeMax = _cursor.getLong(_cursorIndexOfTimeMax);
        final long _tmpTimeMin;
        _tmpTimeMin = _cursor.getLong(_cursorIndexOfTimeMin);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        final int _tmpCheckEndDate;
        _tmpCheckEndDate = _cursor.getInt(_cursorIndexOfCheckEndDate);
        // Arguments must follow the HistoryPin constructor's order; a swap between two int or two
        // long fields would still compile but store values in the wrong field.
        _item = new HistoryPin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeMax,_tmpTimeMin,_tmpTimeScreenOff,_tmpCheckEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both even if a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryPin getLastPinInfo() {
    // LIMIT 1 with descending id picks only the row with the highest id.
    final String _sql = "SELECT * FROM historyUsage ORDER BY id DESC LIMIT 1";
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
      final int _cursorIndexOfTimeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMax");
      final int _cursorIndexOfTimeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMin");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      final int _cursorIndexOfCheckEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEndDate");
      final HistoryPin _result;
      // moveToFirst is false when the table is empty, and the method then returns null, so callers
      // must handle null.
      if (_cursor.moveToFirst()) {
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
        final long _tmpTimeMax;
        _tmpTimeMax = _cursor.getLong(_cursorIndexOfTimeMax);
        final long _tmpTimeMin;
        _tmpTimeMin = _cursor.getLong(_cursorIndexOfTimeMin);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        final int _tmpCheckEndDate;
        _tmpCheckEndDate = _cursor.getInt(_cursorIndexOfCheckEndDate);
        _result = new HistoryPin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeMax,_tmpTimeMin,_tmpTimeScreenOff,_tmpCheckEndDate);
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
  public List<HistoryPin> getItemsToday() {
    // timeStart is in milliseconds and is divided by 1000 to get Unix seconds, for example 5,500
    // becomes 5. Both sides of the comparison are UTC calendar dates, since neither DATE call is
    // given a local-time modifier. No ORDER BY is given, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM historyUsage WHERE DATE(timeStart / 1000, 'unixepoch') = DATE('now')";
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
      final int _cursorIndexOfTimeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMax");
      final int _cursorIndexOfTimeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMin");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      final int _cursorIndexOfCheckEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEndDate");
      final List<HistoryPin> _result = new ArrayList<HistoryPin>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryPin _item;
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
        final long _tmpTimeMax;
        _tmpTimeMax = _cursor.getLong(_cursorIndexOfTimeMax);
        final long _tmpTimeMin;
        _tmpTimeMin = _cursor.getLong(_cursorIndexOfTimeMin);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        final int _tmpCheckEndDate;
        _tmpCheckEndDate = _cursor.getInt(_cursorIndexOfCheckEndDate);
        _item = new HistoryPin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeMax,_tmpTimeMin,_tmpTimeScreenOff,_tmpCheckEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryPin> getHistoryPinsByStatusBatteryAndDate(final int status, final long startOfDay,
      final long endOfDay) {
    final String _sql = "SELECT * FROM historyUsage WHERE statusBattery = ? AND timeStart >= ? AND timeStart <= ? ORDER BY id DESC";
    // The 3 is the number of placeholders; arguments are bound by position in the order they
    // appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The status is bound as a long; SQLite compares it with the integer statusBattery column
    // directly.
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 3;
    // Both bounds are inclusive, so a row whose timeStart equals endOfDay is still returned.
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
      final int _cursorIndexOfTimeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMax");
      final int _cursorIndexOfTimeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMin");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      final int _cursorIndexOfCheckEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEndDate");
      final List<HistoryPin> _result = new ArrayList<HistoryPin>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryPin _item;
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
        final long _tmpTimeMax;
        _tmpTimeMax = _cursor.getLong(_cursorIndexOfTimeMax);
        final long _tmpTimeMin;
        _tmpTimeMin = _cursor.getLong(_cursorIndexOfTimeMin);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        final int _tmpCheckEndDate;
        _tmpCheckEndDate = _cursor.getInt(_cursorIndexOfCheckEndDate);
        _item = new HistoryPin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeMax,_tmpTimeMin,_tmpTimeScreenOff,_tmpCheckEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryPin> getListCharging(final long fromTime, final long toTime) {
    // The same query as getHistoryPinsByStatusBatteryAndDate for charging sessions (status 1).
    return getHistoryPinsByStatusBatteryAndDate(1, fromTime, toTime);
  }

  @Override
  public TotalHistory getTotalChargingData(final long startOfDay, final long endOfDay) {
    // One aggregate query with no GROUP BY, so it yields exactly one row even when no rows match.
    // Charging sums the gain powerStop minus powerStart, so a 20 to 80 session adds 60; usage sums
    // the drop powerStart minus powerStop, so a 90 to 70 session adds 20. Durations are timeStop
    // minus timeStart, and screen-off time counts only for status 0 rows. The WHERE drops every
    // other status, and both time bounds are inclusive.
    final String _sql = "SELECT SUM(CASE WHEN statusBattery = 1 THEN (timeStop - timeStart) ELSE 0 END) AS totalTimeCharging, SUM(CASE WHEN statusBattery = 1 THEN (powerStop - powerStart) ELSE 0 END) AS totalPercentageCharging, SUM(CASE WHEN statusBattery = 0 THEN (timeStop - timeStart) ELSE 0 END) AS totalTimeUsage, SUM(CASE WHEN statusBattery = 0 THEN (powerStart - powerStop) ELSE 0 END) AS totalPercentageUsage, SUM(CASE WHEN statusBattery = 0 THEN timeScreenOff ELSE 0 END) AS totalScreenOff FROM historyUsage WHERE (statusBattery = 1 OR statusBattery = 0) AND timeStart >= ? AND timeStart <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startOfDay fills the first placeholder and endOfDay the second, matching their order in the
    // WHERE clause.
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TotalHistory _result;
      // Because the aggregate always returns one row, this branch is taken even for an empty
      // range; each SUM is then NULL, which the cursor reads back as 0.
      if (_cursor.moveToFirst()) {
        final long _tmpTotalTimeCharging;
        // Columns are read by position, which must follow the SELECT order: charging time,
        // charging percent, usage time, usage percent, screen-off time.
        _tmpTotalTimeCharging = _cursor.getLong(0);
        final double _tmpTotalPercentageCharging;
        // The percentage sums are read as doubles to match the TotalHistory constructor, even
        // though the underlying columns hold whole numbers.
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

  @Override
  public HistoryPin getLatestHistoryPinWithStatusBatteryZero() {
    // Same newest-first pick as getLastPinInfo, but limited to status 0 rows; returns null when
    // none exists.
    final String _sql = "SELECT * FROM historyUsage WHERE statusBattery = 0 ORDER BY id DESC LIMIT 1";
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
      final int _cursorIndexOfTimeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMax");
      final int _cursorIndexOfTimeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMin");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      final int _cursorIndexOfCheckEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEndDate");
      final HistoryPin _result;
      if (_cursor.moveToFirst()) {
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
        final long _tmpTimeMax;
        _tmpTimeMax = _cursor.getLong(_cursorIndexOfTimeMax);
        final long _tmpTimeMin;
        _tmpTimeMin = _cursor.getLong(_cursorIndexOfTimeMin);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        final int _tmpCheckEndDate;
        _tmpCheckEndDate = _cursor.getInt(_cursorIndexOfCheckEndDate);
        _result = new HistoryPin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeMax,_tmpTimeMin,_tmpTimeScreenOff,_tmpCheckEndDate);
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
  public List<DailyTotalCharge> getDailyTotalChargePercentages() {
    // Charging rows only; each group's percentage is the sum of powerStop minus powerStart over
    // its rows.
    final String _sql = "SELECT strftime('%s', timeStart / 1000, 'unixepoch') AS day, SUM(powerStop - powerStart) AS totalChargePercentage FROM historyUsage WHERE statusBattery = 1 GROUP BY day ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DailyTotalCharge> _result = new ArrayList<DailyTotalCharge>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DailyTotalCharge _item;
        final long _tmpDay;
        // Read by position: 0 is the day alias and 1 the summed percentage, in SELECT order.
        _tmpDay = _cursor.getLong(0);
        final int _tmpTotalChargePercentage;
        _tmpTotalChargePercentage = _cursor.getInt(1);
        _item = new DailyTotalCharge(_tmpDay,_tmpTotalChargePercentage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryPin> getHistoryPinsWithStatusBattery() {
    // Only status 1 rows, in no stated order because the query has no ORDER BY.
    final String _sql = "SELECT * FROM historyUsage WHERE statusBattery = 1";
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
      final int _cursorIndexOfTimeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMax");
      final int _cursorIndexOfTimeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMin");
      final int _cursorIndexOfTimeScreenOff = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScreenOff");
      final int _cursorIndexOfCheckEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkEndDate");
      final List<HistoryPin> _result = new ArrayList<HistoryPin>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryPin _item;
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
        final long _tmpTimeMax;
        _tmpTimeMax = _cursor.getLong(_cursorIndexOfTimeMax);
        final long _tmpTimeMin;
        _tmpTimeMin = _cursor.getLong(_cursorIndexOfTimeMin);
        final long _tmpTimeScreenOff;
        _tmpTimeScreenOff = _cursor.getLong(_cursorIndexOfTimeScreenOff);
        final int _tmpCheckEndDate;
        _tmpCheckEndDate = _cursor.getInt(_cursorIndexOfCheckEndDate);
        _item = new HistoryPin(_tmpId,_tmpStatusBattery,_tmpPowerStart,_tmpPowerStop,_tmpTimeStart,_tmpTimeStop,_tmpTimeMax,_tmpTimeMin,_tmpTimeScreenOff,_tmpCheckEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChargeCountByDay> getChargeCountByDay() {
    // Rows group by local calendar day: the bound zone offset turns timeStart into local time.
    // The day alias is the day's first timeStart in seconds, and days sort highest first.
    final String _sql = "SELECT MIN(timeStart) / 1000 AS day, COUNT(*) AS chargeCount FROM historyUsage WHERE statusBattery = 1 GROUP BY (timeStart + ?) / 86400000 ORDER BY day DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The offset is read once for the current instant and applied to every row. For example, with
    // an offset of 7,200,000 ms, a timeStart of 86,000,000 gives (86,000,000 + 7,200,000) /
    // 86,400,000 = 1, so it groups into local day 1, whereas with no offset it would fall in day
    // 0.
    _statement.bindLong(1, TimeZone.getDefault().getOffset(System.currentTimeMillis()));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each result item carries the group's earliest timeStart in seconds and how many charging
      // rows fell on that local day.
      final List<ChargeCountByDay> _result = new ArrayList<ChargeCountByDay>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChargeCountByDay _item;
        final long _tmpDay;
        _tmpDay = _cursor.getLong(0);
        final int _tmpChargeCount;
        _tmpChargeCount = _cursor.getInt(1);
        _item = new ChargeCountByDay(_tmpDay,_tmpChargeCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to an int or long field and needs no type
   * converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

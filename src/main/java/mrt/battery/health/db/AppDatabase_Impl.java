/*
 * Implements the Room database over three integer-only tables: tbPin, historyUsage and endDatePin.
 * createOpenHelper installs a RoomOpenHelper delegate that creates, drops and validates these
 * tables at schema version 1. The delegate also keeps the identity hash in room_master_table, so
 * RoomOpenHelper can tell whether an existing file matches this schema. The invalidation tracker
 * watches the same three tables. Each DAO accessor lazily builds one shared implementation, and
 * clearAllTables empties all three tables in a single transaction before checkpointing and
 * vacuuming.
 */
package mrt.battery.health.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mrt.battery.health.db.daos.HistoryPinDao;
import mrt.battery.health.db.daos.HistoryPinDao_Impl;
import mrt.battery.health.db.daos.ItemEndDatePinDao;
import mrt.battery.health.db.daos.ItemEndDatePinDao_Impl;
import mrt.battery.health.db.daos.ItemPinLevelDao;
import mrt.battery.health.db.daos.ItemPinLevelDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its accessor is first called. volatile lets the double-checked
  // locking in the accessor publish a fully constructed instance to other threads.
  private volatile ItemPinLevelDao _itemPinLevelDao;

  private volatile HistoryPinDao _historyPinDao;

  private volatile ItemEndDatePinDao _itemEndDatePinDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version 1 given to the Delegate and the two hash strings passed after it are what
    // RoomOpenHelper checks against the opened file to decide whether to create, migrate or reject
    // it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column other than id is NOT NULL, so each insert must supply all values. IF NOT
        // EXISTS makes running these statements again on an existing file harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbPin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mPower` INTEGER NOT NULL, `mTemperature` INTEGER NOT NULL, `mRam` INTEGER NOT NULL, `mTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `historyUsage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statusBattery` INTEGER NOT NULL, `powerStart` INTEGER NOT NULL, `powerStop` INTEGER NOT NULL, `timeStart` INTEGER NOT NULL, `timeStop` INTEGER NOT NULL, `timeMax` INTEGER NOT NULL, `timeMin` INTEGER NOT NULL, `timeScreenOff` INTEGER NOT NULL, `checkEndDate` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `endDatePin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statusBattery` INTEGER NOT NULL, `powerStart` INTEGER NOT NULL, `powerStop` INTEGER NOT NULL, `timeStart` INTEGER NOT NULL, `timeStop` INTEGER NOT NULL, `timeScreenOff` INTEGER NOT NULL)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, overwriting any
        // older hash instead of adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edbf0c412a92e13365861130fdcec2ac')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the three app tables are dropped; room_master_table is left for createAllTables to
        // overwrite. Registered callbacks learn of the destructive migration only after the drops.
        db.execSQL("DROP TABLE IF EXISTS `tbPin`");
        db.execSQL("DROP TABLE IF EXISTS `historyUsage`");
        db.execSQL("DROP TABLE IF EXISTS `endDatePin`");
        // mCallbacks is read once into a local, so the loop uses a single list; it is null when no
        // callbacks were registered.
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
        // mDatabase must be assigned before the invalidation tracker is initialised and before the
        // callbacks run, since both work against the open database.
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
        // Any FTS content-sync triggers are removed before migrations run, so that migration
        // statements do not fire them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // This block describes the expected tbPin columns. The Column arguments are name, type,
        // notNull, primary-key position (1 for id, 0 for the rest) and no default value. The block
        // is then compared with the live table read by TableInfo.read.
        final HashMap<String, TableInfo.Column> _columnsTbPin = new HashMap<String, TableInfo.Column>(5);
        _columnsTbPin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPin.put("mPower", new TableInfo.Column("mPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPin.put("mTemperature", new TableInfo.Column("mTemperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPin.put("mRam", new TableInfo.Column("mRam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPin.put("mTime", new TableInfo.Column("mTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPin = new TableInfo("tbPin", _columnsTbPin, _foreignKeysTbPin, _indicesTbPin);
        final TableInfo _existingTbPin = TableInfo.read(db, "tbPin");
        // The first table that does not match returns a failure at once, so the tables after it
        // are not checked.
        if (!_infoTbPin.equals(_existingTbPin)) {
          // The message pairs the table with its entity class and prints both the expected and the
          // found description, so the exact schema drift can be seen.
          return new RoomOpenHelper.ValidationResult(false, "tbPin(mrt.battery.health.db.entitys.ItemPinLevel).\n"
                  + " Expected:\n" + _infoTbPin + "\n"
                  + " Found:\n" + _existingTbPin);
        }
        // historyUsage expects 10 columns: the 7 that endDatePin has (id, statusBattery,
        // powerStart, powerStop, timeStart, timeStop, timeScreenOff) plus timeMax, timeMin and
        // checkEndDate.
        final HashMap<String, TableInfo.Column> _columnsHistoryUsage = new HashMap<String, TableInfo.Column>(10);
        _columnsHistoryUsage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryUsage.put("statusBattery", new TableInfo.Column("statusBattery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryUsage.put("powerStart", new TableInfo.Column("powerStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryUsage.put("powerStop", new TableInfo.Column("powerStop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryUsage.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryUsage.put("timeStop", new TableInfo.Column("timeStop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryUsage.put("timeMax", new TableInfo.Column("timeMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryUsage.put("timeMin", new TableInfo.Column("timeMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryUsage.put("timeScreenOff", new TableInfo.Column("timeScreenOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryUsage.put("checkEndDate", new TableInfo.Column("checkEndDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryUsage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryUsage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryUsage = new TableInfo("historyUsage", _columnsHistoryUsage, _foreignKeysHistoryUsage, _indicesHistoryUsage);
        final TableInfo _existingHistoryUsage = TableInfo.read(db, "historyUsage");
        if (!_infoHistoryUsage.equals(_existingHistoryUsage)) {
          return new RoomOpenHelper.ValidationResult(false, "historyUsage(mrt.battery.health.db.entitys.HistoryPin).\n"
                  + " Expected:\n" + _infoHistoryUsage + "\n"
                  + " Found:\n" + _existingHistoryUsage);
        }
        // endDatePin expects 7 columns, matching its CREATE TABLE statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsEndDatePin = new HashMap<String, TableInfo.Column>(7);
        _columnsEndDatePin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndDatePin.put("statusBattery", new TableInfo.Column("statusBattery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndDatePin.put("powerStart", new TableInfo.Column("powerStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndDatePin.put("powerStop", new TableInfo.Column("powerStop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndDatePin.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndDatePin.put("timeStop", new TableInfo.Column("timeStop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndDatePin.put("timeScreenOff", new TableInfo.Column("timeScreenOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEndDatePin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEndDatePin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEndDatePin = new TableInfo("endDatePin", _columnsEndDatePin, _foreignKeysEndDatePin, _indicesEndDatePin);
        final TableInfo _existingEndDatePin = TableInfo.read(db, "endDatePin");
        if (!_infoEndDatePin.equals(_existingEndDatePin)) {
          return new RoomOpenHelper.ValidationResult(false, "endDatePin(mrt.battery.health.db.entitys.ItemEndDatePin).\n"
                  + " Expected:\n" + _infoEndDatePin + "\n"
                  + " Found:\n" + _existingEndDatePin);
        }
        // This is reached only when all three tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "edbf0c412a92e13365861130fdcec2ac", "827b8f080afcc1732a5d77975b1cd97b");
    // The helper configuration carries the context, the file name from config and the callback
    // above. The factory in config picks the concrete SQLite helper that is returned.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker observes
    // only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbPin","historyUsage","endDatePin");
  }

  @Override
  public void clearAllTables() {
    // Calls from the main thread are rejected because the deletes, the checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs commit together. If an exception stops execution before
      // setTransactionSuccessful, endTransaction in the finally block rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbPin`");
      _db.execSQL("DELETE FROM `historyUsage`");
      _db.execSQL("DELETE FROM `endDatePin`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an enclosing transaction is
      // still open, for example when clearAllTables is called inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // This maps each DAO interface to the converter classes its implementation reports, so Room
    // can check them against the converters it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemPinLevelDao.class, ItemPinLevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryPinDao.class, HistoryPinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemEndDatePinDao.class, ItemEndDatePinDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because this database declares no auto-migration specs; likewise
    // getAutoMigrations returns an empty list.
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
  public ItemPinLevelDao pinInfoDao() {
    if (_itemPinLevelDao != null) {
      return _itemPinLevelDao;
    } else {
      synchronized(this) {
        if(_itemPinLevelDao == null) {
          _itemPinLevelDao = new ItemPinLevelDao_Impl(this);
        }
        return _itemPinLevelDao;
      }
    }
  }

  @Override
  public HistoryPinDao historyPinDao() {
    if (_historyPinDao != null) {
      return _historyPinDao;
    } else {
      synchronized(this) {
        if(_historyPinDao == null) {
          _historyPinDao = new HistoryPinDao_Impl(this);
        }
        return _historyPinDao;
      }
    }
  }

  @Override
  public ItemEndDatePinDao historyEndDatePinDao() {
    if (_itemEndDatePinDao != null) {
      return _itemEndDatePinDao;
    } else {
      synchronized(this) {
        if(_itemEndDatePinDao == null) {
          _itemEndDatePinDao = new ItemEndDatePinDao_Impl(this);
        }
        return _itemEndDatePinDao;
      }
    }
  }
}

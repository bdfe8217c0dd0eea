/*
 * Stores battery and app-usage records in one SQLite file and reads them back as PackageUsage and
 * ItemBatteryUsage lists or summed totals. onCreate defines every table's column order, and the
 * readers depend on that order because they take values by position from SELECT * results. Four
 * package tables share one eight-column layout, so their add and getAll methods differ only in the
 * table name. Writers open the writable database, insert one ContentValues row and close the
 * connection. Readers and totals walk a cursor and close only the cursor. A separate tbPin table
 * holds timed power, temperature and RAM samples, which deleteOldRecords trims by age.
 */
package mrt.battery.health.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mrt.battery.health.models.ItemBatteryUsage;
import mrt.battery.health.models.PackageUsage;

/**
 * One instance owns the database file. SQLiteOpenHelper opens it on the first getWritableDatabase
 * or getReadableDatabase call and caches the handle, so each db.close() here shuts that shared
 * handle and the next get call opens it again.
 */
public class UtilsHandler extends SQLiteOpenHelper {
    /**
     * When this number is higher than the version stored in an existing file, SQLiteOpenHelper
     * calls onUpgrade; a new file gets onCreate instead.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "utilities.db";
    /**
     * These six names are used only to create and drop small tables holding an _id and a path,
     * with a name column in bookmarks and smb; no method in this class reads or writes them.
     */
    private static final String TABLE_HISTORY = "history";
    private static final String TABLE_HIDDEN = "hidden";
    private static final String TABLE_LIST = "list";
    private static final String TABLE_GRID = "grid";
    private static final String TABLE_BOOKMARKS = "bookmarks";
    private static final String TABLE_SMB = "smb";


    /**
     * The column names that follow are shared by this table, appmanager, appcharging and
     * tbpackageprocess, which onCreate builds with the same eight columns in the same order.
     */
    private static final String TABLE_PACKAGE_USAGE = "tbpackageuage";
    private static final String COLUMN_PACKAGE = "PACKAGE";
    private static final String EVENT_TIME = "EVENT_TIME";
    private static final String USAGE_TIME = "USAGE_TIME";
    private static final String COLUMN_COUNT = "COUNT";
    private static final String COLUMN_DATA = "COLUMN_DATA";

    /**
     * Both flags are INTEGER columns; updateCourse is the one writer that takes the lock value
     * from its own argument rather than from the PackageUsage.
     */
    private static final String CHECK_LOCK = "LOCK";
    private static final String CHECKSYSTEM = "CHECKSYSTEM";


    private static final String TABLE_PACKAGE_PROCESS = "tbpackageprocess";


    /**
     * This table holds one row per charging record, with nine columns keyed by ID_BAT.
     */
    private static final String TABLE_BTR_CHARGING = "batcharging";
    private static final String ID_BAT_CHARGING = "ID_BAT";

    private static final String BATTERY_STATUS = "BATTERY_STATUS";
    private static final String POWER_START_CHARGING = "POWER_START_CHARGING";
    private static final String POWER_STOP_CHARGING = "POWER_STOP_CHARGING";
    private static final String TIME_START_CHARGING = "TIME_START_CHARGING";
    private static final String TIME_STOP_CHARGING = "TIME_STOP_CHARGING";

    private static final String BATTERY_USAGE_SCREEN_ON = "BATTERY_USAGE_SCREEN_ON";
    private static final String TIME_MAX = "TIME_MAX";
    private static final String TIME_MIN = "TIME_MIN";


    /**
     * This table has five columns (id, package, event time, usage time, count), so its reader maps
     * only indexes 0 to 4.
     */
    private static final String TABLE_PACKAGE_LASTCHARGE = "tblastcharge";
    private static final String COLUMN_PACKAGE_LASTCHAGRE = "COLUMN_PACKAGE_LASTCHAGRE";
    private static final String EVENT_TIME_LASTCHAGRE = "EVENT_TIME_LASTCHAGRE";
    private static final String USAGE_TIME_LASTCHAGRE = "USAGE_TIME_LASTCHAGRE";
    private static final String COLUMN_COUNT_LASTCHARGE = "COLUMN_COUNT_LASTCHARGE";

    private static final String ID_PACKAGE_LASTCHARGE = "ID_PACKAGE_LASTCHARGE";
    /**
     * This is the primary key of the four eight-column package tables; inserts never set it, so
     * SQLite assigns it.
     */
    private static final String ID_PACKAGE = "ID_PACKAGE";


    private static final String TABLE_APP_MANAGER = "appmanager";
    private static final String TABLE_APP_USAGE_CHARGING = "appcharging";

    private Context context;
    String TAG = "UtilsHandler";

    /**
     * Nothing is opened here: the file and its tables are created only when a method first asks
     * for a database.
     */
    public UtilsHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Adds up column index 3, which is USAGE_TIME in the package usage table, over every row. For
     * example, rows with 120 and 300 return 420, and an empty table returns 0. A NULL in that
     * column makes Integer.valueOf throw NumberFormatException. The sum is a plain int, so it
     * wraps once it passes Integer.MAX_VALUE.
     */
    public Integer totalTimeUsage24h() {
        String count = "SELECT * FROM " + TABLE_PACKAGE_USAGE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(count, null);
        int data = 0;
        if (cursor.moveToFirst()) {
            do {
                data += Integer.valueOf(cursor.getString(3));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Adds up column index 4, the COUNT column, over every package usage row; an empty table gives
     * 0, and a NULL count throws NumberFormatException.
     */
    public Integer toTalSessionPackUsage() {
        String count = "SELECT * FROM " + TABLE_PACKAGE_USAGE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(count, null);
        int data = 0;
        if (cursor.moveToFirst()) {
            do {
                data += Integer.valueOf(cursor.getString(4));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Builds one PackageUsage per last-charge row, with the largest usage time first. It sets only
     * the five fields the table has, so data, lock and system flags stay at whatever PackageUsage
     * starts with. The list is empty when the table has no rows.
     */
    public List<PackageUsage> getAllPackageUsageLastcharge() {
        List<PackageUsage> dataList = new ArrayList<PackageUsage>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_PACKAGE_LASTCHARGE + " ORDER BY " + USAGE_TIME_LASTCHAGRE + " DESC ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                PackageUsage packageUsage = new PackageUsage();
                // Index 0 is the INTEGER PRIMARY KEY, which always has a value, so parseInt gets a
                // number here.
                packageUsage.setId(Integer.parseInt(cursor.getString(0)));
                packageUsage.setmPackageName(cursor.getString(1));
                packageUsage.setLastTimeUsage(cursor.getString(2));
                // Indexes 3 and 4 are usage time and count; a NULL in either one throws
                // NumberFormatException and ends the whole read.
                packageUsage.setTotalTimeUsage(Integer.valueOf(cursor.getString(3)));
                packageUsage.setCount(Integer.valueOf(cursor.getString(4)));
                // Adding data to list
                dataList.add(packageUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }


    /**
     * Returns the charging records with the highest ID_BAT first. Because ids are assigned by
     * SQLite on insert, this normally puts the latest addItemBattery row at the top.
     */
    public List<ItemBatteryUsage> getAllItemBatHistory() {
        List<ItemBatteryUsage> dataList = new ArrayList<ItemBatteryUsage>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_BTR_CHARGING + " ORDER BY " + ID_BAT_CHARGING + " DESC ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ItemBatteryUsage packageUsage = new ItemBatteryUsage();

                // The positions follow the CREATE TABLE order: 0 id, 1 status, 2 and 3 power at
                // start and stop, 4 and 5 times at start and stop, 6 the screen-on column, 7 max
                // and 8 min. A NULL status makes parseInt throw.
                packageUsage.setBatId(Integer.parseInt(cursor.getString(0)));
                packageUsage.setStatusBattery(Integer.parseInt(cursor.getString(1)));
                packageUsage.setPowerStart(cursor.getString(2));
                packageUsage.setPowerStop(cursor.getString(3));
                packageUsage.setTimeStart(cursor.getString(4));
                packageUsage.setTimeStop(cursor.getString(5));
                // Index 6 is BATTERY_USAGE_SCREEN_ON, the column where addItemBattery stores
                // getTimeAverage, so the value round-trips into the same field.
                packageUsage.setTimeAverage(cursor.getString(6));
                packageUsage.setTimeMax(cursor.getString(7));
                packageUsage.setTimeMin(cursor.getString(8));

                // Adding data to list
                dataList.add(packageUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }

    /**
     * Appends a new row on every call and never matches an existing package, so calling it twice
     * for one package leaves two rows. Both rows are then counted by the last-charge totals.
     */
    public void addPackageUsageLastCharge(PackageUsage packageUsage) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE_LASTCHAGRE, packageUsage.getmPackageName());
        values.put(EVENT_TIME_LASTCHAGRE, packageUsage.getLastTimeUsage());
        values.put(USAGE_TIME_LASTCHAGRE, packageUsage.getTotalTimeUsage());
        // No id is put, so SQLite assigns the next row id to ID_PACKAGE_LASTCHARGE.
        values.put(COLUMN_COUNT_LASTCHARGE, packageUsage.getCount());

        db.insert(TABLE_PACKAGE_LASTCHARGE, null, values);
        db.close();
    }


    /**
     * Writes one charging record and lets SQLite pick ID_BAT. The time-average value is written
     * into the BATTERY_USAGE_SCREEN_ON column, and getAllItemBatHistory reads that column back
     * into the same field.
     */
    public void addItemBattery(ItemBatteryUsage note) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(BATTERY_STATUS, note.getStatusBattery());
        values.put(POWER_START_CHARGING, note.getPowerStart());
        values.put(POWER_STOP_CHARGING, note.getPowerStop());
        values.put(TIME_START_CHARGING, note.getTimeStart());
        values.put(TIME_STOP_CHARGING, note.getTimeStop());
        values.put(BATTERY_USAGE_SCREEN_ON, note.getTimeAverage());
        values.put(TIME_MAX, note.getTimeMax());
        values.put(TIME_MIN, note.getTimeMin());

        db.insert(TABLE_BTR_CHARGING, null, values);
        // Closing here shuts the helper's shared connection, so the next call to any method opens
        // the file again.
        db.close();
    }

    /**
     * SQLiteOpenHelper runs this once, when the database file is first created. The column order
     * in each statement fixes the positions that every getString(n) reader in this class relies
     * on.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // ID_BAT INTEGER PRIMARY KEY makes the id an alias of SQLite's rowid, so inserts that
        // leave it out still get a unique number.
        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_BTR_CHARGING)
                .append("(")
                .append(ID_BAT_CHARGING + " INTEGER PRIMARY KEY,")
                .append(BATTERY_STATUS + " INTEGER,")
                .append(POWER_START_CHARGING + " TEXT,")
                .append(POWER_STOP_CHARGING + " TEXT,")
                .append(TIME_START_CHARGING + " TEXT,")
                .append(TIME_STOP_CHARGING + " TEXT,")
                .append(BATTERY_USAGE_SCREEN_ON + " TEXT,")
                .append(TIME_MAX + " INTEGER,")
                .append(TIME_MIN + " INTEGER)")
                .toString());


        // The last-charge table keeps only package, event time, usage time and count, so its
        // totals read indexes 3 and 4 like the full package table does.
        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_PACKAGE_LASTCHARGE)
                .append("(")
                .append(ID_PACKAGE_LASTCHARGE + " INTEGER PRIMARY KEY,")
                .append(COLUMN_PACKAGE_LASTCHAGRE + " TEXT,")
                .append(EVENT_TIME_LASTCHAGRE + " TEXT,")
                .append(USAGE_TIME_LASTCHAGRE + " INTEGER,")
                .append(COLUMN_COUNT_LASTCHARGE + " INTEGER)")
                .toString());

        // Reorder these columns only together with every reader: getAllPackageUsage and the totals
        // read indexes 3 to 7 by position.
        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_PACKAGE_USAGE)
                .append("(")
                .append(ID_PACKAGE + " INTEGER PRIMARY KEY,")
                .append(COLUMN_PACKAGE + " TEXT,")
                .append(EVENT_TIME + " TEXT,")
                .append(USAGE_TIME + " INTEGER,")
                .append(COLUMN_COUNT + " INTEGER,")
                .append(COLUMN_DATA + " TEXT,")
                .append(CHECK_LOCK + " INTEGER,")
                .append(CHECKSYSTEM + " INTEGER)")
                .toString());

        // Each tbPin row is one sample of power, temperature and RAM, with a time in the same unit
        // as the currentTime passed to deleteOldRecords.
        sqLiteDatabase.execSQL("CREATE TABLE tbPin (id INTEGER PRIMARY KEY, mPower INTEGER, mTemperature INTEGER, mRam INTEGER, time INTEGER)");
        // This has the same eight columns as the package usage table, so addAppManager and
        // getAllAppManager use the same column mapping.
        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_APP_MANAGER)
                .append("(")
                .append(ID_PACKAGE + " INTEGER PRIMARY KEY,")
                .append(COLUMN_PACKAGE + " TEXT,")
                .append(EVENT_TIME + " TEXT,")
                .append(USAGE_TIME + " INTEGER,")
                .append(COLUMN_COUNT + " INTEGER,")
                .append(COLUMN_DATA + " TEXT,")
                .append(CHECK_LOCK + " INTEGER,")
                .append(CHECKSYSTEM + " INTEGER)")
                .toString());

        // The charging app table repeats the eight-column layout used by addAppCharging and
        // getAllAppCharging.
        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_APP_USAGE_CHARGING)
                .append("(")
                .append(ID_PACKAGE + " INTEGER PRIMARY KEY,")
                .append(COLUMN_PACKAGE + " TEXT,")
                .append(EVENT_TIME + " TEXT,")
                .append(USAGE_TIME + " INTEGER,")
                .append(COLUMN_COUNT + " INTEGER,")
                .append(COLUMN_DATA + " TEXT,")
                .append(CHECK_LOCK + " INTEGER,")
                .append(CHECKSYSTEM + " INTEGER)")
                .toString());


        // The process table has the same layout again, so addPackageProcess and
        // getAllPackageProcress work like the usage pair.
        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_PACKAGE_PROCESS)
                .append("(")
                .append(ID_PACKAGE + " INTEGER PRIMARY KEY,")
                .append(COLUMN_PACKAGE + " TEXT,")
                .append(EVENT_TIME + " TEXT,")
                .append(USAGE_TIME + " INTEGER,")
                .append(COLUMN_COUNT + " INTEGER,")
                .append(COLUMN_DATA + " TEXT,")
                .append(CHECK_LOCK + " INTEGER,")
                .append(CHECKSYSTEM + " INTEGER)")
                .toString());


        // The path tables from here down are created but never filled or read by this class.
        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_HISTORY).append(" (")
                .append("_id INTEGER PRIMARY KEY,")
                .append("path TEXT)").toString());

        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_HISTORY).append(" (")
                .append("_id INTEGER PRIMARY KEY,")
                .append("path TEXT)").toString());

        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_HIDDEN).append(" (")
                .append("_id INTEGER PRIMARY KEY,")
                .append("path TEXT)").toString());

        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_LIST).append(" (")
                .append("_id INTEGER PRIMARY KEY,")
                .append("path TEXT)").toString());

        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_GRID).append(" (")
                .append("_id INTEGER PRIMARY KEY,")
                .append("path TEXT)").toString());

        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_BOOKMARKS).append(" (")
                .append("_id INTEGER PRIMARY KEY,")
                .append("name TEXT,")
                .append("path TEXT)").toString());

        sqLiteDatabase.execSQL(new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_SMB).append(" (")
                .append("_id INTEGER PRIMARY KEY,")
                .append("name TEXT,")
                .append("path TEXT)").toString());

    }

    /**
     * SQLiteOpenHelper calls this when DATABASE_VERSION is higher than the file's stored version.
     * It drops the six path tables and then calls onCreate to build the schema again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HIDDEN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GRID);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARKS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SMB);

        // Create tables again
        onCreate(db);
    }

    /**
     * cursor.getCount runs the whole SELECT * to count its rows, so the cost grows with the table;
     * an empty table returns 0. It returns the same number as getCountPackage.
     */
    public int getCountItemPackageUsage() {
        String countQuery = "SELECT  * FROM " + TABLE_PACKAGE_USAGE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts the last-charge rows in the same way, including any duplicate rows for one package.
     */
    public int getCountItemPackageUsageLastcharge() {
        String countQuery = "SELECT  * FROM " + TABLE_PACKAGE_LASTCHARGE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Adds up USAGE_TIME (index 3) across the package usage table, the same total that
     * totalTimeUsage24h gives.
     */
    public Integer toTalTimeUsagenPackUsage() {
        String count = "SELECT * FROM " + TABLE_PACKAGE_USAGE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(count, null);
        int data = 0;
        if (cursor.moveToFirst()) {
            do {
                data += Integer.valueOf(cursor.getString(3));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Adds up index 3 of the last-charge table, which is USAGE_TIME_LASTCHAGRE. For example, rows
     * of 50 and 70 give 120.
     */
    public Integer toTalTimeOnLastcharge() {
        String count = "SELECT * FROM " + TABLE_PACKAGE_LASTCHARGE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(count, null);
        int data = 0;
        if (cursor.moveToFirst()) {
            do {
                data += Integer.valueOf(cursor.getString(3));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Appends one row with all seven data columns. It does not check for an existing row with the
     * same package, so repeated calls make duplicates, and updateCourse later rewrites every one
     * of them.
     */
    public void addPackageUsage(PackageUsage packageUsage) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE, packageUsage.getmPackageName());
        values.put(EVENT_TIME, packageUsage.getLastTimeUsage());
        values.put(USAGE_TIME, packageUsage.getTotalTimeUsage());
        values.put(COLUMN_COUNT, packageUsage.getCount());
        values.put(COLUMN_DATA, packageUsage.getDataUsage());
        values.put(CHECK_LOCK, packageUsage.getCheckLock());
        values.put(CHECKSYSTEM, packageUsage.getCheckSystem());
        db.insert(TABLE_PACKAGE_USAGE, null, values);
        db.close();
    }

    /**
     * Writes the same seven fields as addPackageUsage, but into the appmanager table.
     */
    public void addAppManager(PackageUsage packageUsage) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE, packageUsage.getmPackageName());
        values.put(EVENT_TIME, packageUsage.getLastTimeUsage());
        values.put(USAGE_TIME, packageUsage.getTotalTimeUsage());
        values.put(COLUMN_COUNT, packageUsage.getCount());
        values.put(COLUMN_DATA, packageUsage.getDataUsage());
        values.put(CHECK_LOCK, packageUsage.getCheckLock());
        values.put(CHECKSYSTEM, packageUsage.getCheckSystem());
        db.insert(TABLE_APP_MANAGER, null, values);
        db.close();
    }


    /**
     * Writes the same seven fields into the appcharging table; deleteTablePackageUsageCharging
     * clears this table.
     */
    public void addAppCharging(PackageUsage packageUsage) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE, packageUsage.getmPackageName());
        values.put(EVENT_TIME, packageUsage.getLastTimeUsage());
        values.put(USAGE_TIME, packageUsage.getTotalTimeUsage());
        values.put(COLUMN_COUNT, packageUsage.getCount());
        values.put(COLUMN_DATA, packageUsage.getDataUsage());
        values.put(CHECK_LOCK, packageUsage.getCheckLock());
        values.put(CHECKSYSTEM, packageUsage.getCheckSystem());
        db.insert(TABLE_APP_USAGE_CHARGING, null, values);
        db.close();
    }

    /**
     * Rewrites every package usage row whose PACKAGE equals the given package name, copying the
     * object's fields into it. The lock column takes check instead of packageUsage.getCheckLock().
     * If no row matches, nothing is written and no row is added.
     */
    public void updateCourse(PackageUsage packageUsage, Integer check) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE, packageUsage.getmPackageName());
        values.put(EVENT_TIME, packageUsage.getLastTimeUsage());
        values.put(USAGE_TIME, packageUsage.getTotalTimeUsage());
        values.put(COLUMN_COUNT, packageUsage.getCount());
        values.put(COLUMN_DATA, packageUsage.getDataUsage());
        values.put(CHECK_LOCK, check);
        values.put(CHECKSYSTEM, packageUsage.getCheckSystem());
        Log.i("tester123", "updateCourse");
        // The name is bound through "?", so quotes in a package name cannot change the WHERE
        // clause. update returns the number of rows changed, which this method does not return.
        db.update(TABLE_PACKAGE_USAGE, values, "PACKAGE=?", new String[]{packageUsage.getmPackageName()});
        db.close(); // Closing database connection
    }

    /**
     * Appends one row to tbpackageprocess, which deleteTablePackageProgress empties.
     */
    public void addPackageProcess(PackageUsage packageUsage) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE, packageUsage.getmPackageName());
        values.put(EVENT_TIME, packageUsage.getLastTimeUsage());
        values.put(USAGE_TIME, packageUsage.getTotalTimeUsage());
        values.put(COLUMN_COUNT, packageUsage.getCount());
        values.put(COLUMN_DATA, packageUsage.getDataUsage());
        values.put(CHECK_LOCK, packageUsage.getCheckLock());
        values.put(CHECKSYSTEM, packageUsage.getCheckSystem());
        db.insert(TABLE_PACKAGE_PROCESS, null, values);
        db.close();
    }

    /**
     * Adds up the COUNT column (index 4) of the package usage table, the same result as
     * toTalSessionPackUsage.
     */
    public Integer toTalSessionUsagePackUsage() {

        String count = "SELECT * FROM " + TABLE_PACKAGE_USAGE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(count, null);
        int data = 0;

        if (cursor.moveToFirst()) {
            do {
                data += Integer.valueOf(cursor.getString(4));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Adds up index 4, COLUMN_COUNT_LASTCHARGE, over the last-charge rows; an empty table gives 0.
     */
    public Integer toTalSessionUsagePackUsageLastcharge() {

        String count = "SELECT * FROM " + TABLE_PACKAGE_LASTCHARGE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(count, null);
        int data = 0;

        if (cursor.moveToFirst()) {
            do {
                data += Integer.valueOf(cursor.getString(4));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Maps each package usage row, largest USAGE_TIME first, into a PackageUsage with all eight
     * fields set.
     */
    public List<PackageUsage> getAllPackageUsage() {
        List<PackageUsage> dataList = new ArrayList<PackageUsage>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_PACKAGE_USAGE + " ORDER BY " + USAGE_TIME + " DESC ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                PackageUsage packageUsage = new PackageUsage();
                packageUsage.setId(Integer.parseInt(cursor.getString(0)));
                packageUsage.setmPackageName(cursor.getString(1));
                packageUsage.setLastTimeUsage(cursor.getString(2));
                packageUsage.setTotalTimeUsage(Integer.valueOf(cursor.getString(3)));
                packageUsage.setCount(Integer.valueOf(cursor.getString(4)));
                // Index 5 is the data text and is passed through as is; indexes 6 and 7 are the
                // lock and system flags, and a NULL in either throws NumberFormatException.
                packageUsage.setDataUsage(cursor.getString(5));
                packageUsage.setCheckLock(Integer.valueOf(cursor.getString(6)));
                packageUsage.setCheckSystem(Integer.valueOf(cursor.getString(7)));
                // Adding data to list
                dataList.add(packageUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }

    /**
     * The same eight-field mapping, read from appmanager and ordered by usage time descending.
     */
    public List<PackageUsage> getAllAppManager() {
        List<PackageUsage> dataList = new ArrayList<PackageUsage>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_APP_MANAGER + " ORDER BY " + USAGE_TIME + " DESC ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                PackageUsage packageUsage = new PackageUsage();
                packageUsage.setId(Integer.parseInt(cursor.getString(0)));
                packageUsage.setmPackageName(cursor.getString(1));
                packageUsage.setLastTimeUsage(cursor.getString(2));
                packageUsage.setTotalTimeUsage(Integer.valueOf(cursor.getString(3)));
                packageUsage.setCount(Integer.valueOf(cursor.getString(4)));
                packageUsage.setDataUsage(cursor.getString(5));
                packageUsage.setCheckLock(Integer.valueOf(cursor.getString(6)));
                packageUsage.setCheckSystem(Integer.valueOf(cursor.getString(7)));
                // Adding data to list
                dataList.add(packageUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }

    /**
     * The same mapping, read from appcharging in descending usage time.
     */
    public List<PackageUsage> getAllAppCharging() {
        List<PackageUsage> dataList = new ArrayList<PackageUsage>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_APP_USAGE_CHARGING + " ORDER BY " + USAGE_TIME + " DESC ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                PackageUsage packageUsage = new PackageUsage();
                packageUsage.setId(Integer.parseInt(cursor.getString(0)));
                packageUsage.setmPackageName(cursor.getString(1));
                packageUsage.setLastTimeUsage(cursor.getString(2));
                packageUsage.setTotalTimeUsage(Integer.valueOf(cursor.getString(3)));
                packageUsage.setCount(Integer.valueOf(cursor.getString(4)));
                packageUsage.setDataUsage(cursor.getString(5));
                packageUsage.setCheckLock(Integer.valueOf(cursor.getString(6)));
                packageUsage.setCheckSystem(Integer.valueOf(cursor.getString(7)));
                // Adding data to list
                dataList.add(packageUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }

    /**
     * The same mapping, read from tbpackageprocess in descending usage time.
     */
    public List<PackageUsage> getAllPackageProcress() {
        List<PackageUsage> dataList = new ArrayList<PackageUsage>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_PACKAGE_PROCESS + " ORDER BY " + USAGE_TIME + " DESC ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                PackageUsage packageUsage = new PackageUsage();
                packageUsage.setId(Integer.parseInt(cursor.getString(0)));
                packageUsage.setmPackageName(cursor.getString(1));
                packageUsage.setLastTimeUsage(cursor.getString(2));
                packageUsage.setTotalTimeUsage(Integer.valueOf(cursor.getString(3)));
                packageUsage.setCount(Integer.valueOf(cursor.getString(4)));
                packageUsage.setDataUsage(cursor.getString(5));
                packageUsage.setCheckLock(Integer.valueOf(cursor.getString(6)));
                packageUsage.setCheckSystem(Integer.valueOf(cursor.getString(7)));
                // Adding data to list
                dataList.add(packageUsage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dataList;
    }

    /**
     * Removes every row but keeps the table. Any exception, including one from opening the
     * database, is caught and dropped, so the caller cannot tell whether the rows were removed.
     */
    public void deleteTablePackageUsage() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // DELETE FROM with no WHERE empties the table without changing its schema, so later
            // inserts need no onCreate step.
            db.execSQL("DELETE FROM" + " " + TABLE_PACKAGE_USAGE);
            db.close();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Empties appmanager; failures are swallowed in the same way as the other delete methods.
     */
    public void deleteTableAppManager() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE FROM" + " " + TABLE_APP_MANAGER);
            db.close();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Empties appcharging, the table that addAppCharging fills.
     */
    public void deleteTablePackageUsageCharging() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE FROM" + " " + TABLE_APP_USAGE_CHARGING);
            db.close();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Empties tbpackageprocess, the table that addPackageProcess fills.
     */
    public void deleteTablePackageProgress() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE FROM" + " " + TABLE_PACKAGE_PROCESS);
            db.close();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Empties the last-charge table, so every total and count for it reads 0 afterward.
     */
    public void deleteTablePackageUsageLastcharge() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE FROM" + " " + TABLE_PACKAGE_LASTCHARGE);
            db.close();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Counts the rows of the package usage table in the same way as getCountItemPackageUsage.
     */
    public int getCountPackage() {
        String countQuery = "SELECT  * FROM " + TABLE_PACKAGE_USAGE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Appends one tbPin sample. The time is stored as a long, so deleteOldRecords can compare it
     * directly with its millisecond cutoff.
     */
    public void insertItemPinLevel(int mPower, int mTemperature, int mRam, long time) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("mPower", mPower);
        values.put("mTemperature", mTemperature);
        values.put("mRam", mRam);
        values.put("time", time);

        db.insert("tbPin", null, values);
        db.close();
    }

    /**
     * Deletes every tbPin row whose time is older than 30 days before currentTime. For example,
     * with currentTime = 3,000,000,000 the cutoff is 3,000,000,000 − 2,592,000,000 = 408,000,000,
     * so a row at 400,000,000 is removed and one at 500,000,000 stays. A row exactly at the cutoff
     * stays, because the test is a strict "<".
     */
    public void deleteOldRecords(long currentTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The L makes the product long. In int arithmetic 2,592,000,000 is past Integer.MAX_VALUE
        // and would wrap to a negative number.
        long daysDifferenceInMillis = 30L * 24 * 60 * 60 * 1000; // 30 days in milliseconds
        // The cutoff is bound as text, but because the time column has INTEGER affinity, SQLite
        // turns it into a number before comparing, so the test is numeric and not by string order.
        db.delete("tbPin", "time < ?", new String[]{String.valueOf(currentTime - daysDifferenceInMillis)});
        db.close(); // Đóng kết nối với cơ sở dữ liệu
    }

    /**
     * Gives today's local midnight in epoch milliseconds. Calendar.getInstance starts from the
     * current time in the default time zone, and clearing hour, minute, second and millisecond
     * moves it back to the start of the day.
     */
    private long getTodayStartTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Gives the last millisecond of today in local time. On a normal day it is 86,399,999 ms after
     * getTodayStartTimestamp, so the two together bound today inclusively.
     */
    private long getTodayEndTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }
}

/*
 * Keeps one process-wide Room database over the three battery tables and hands out a DAO for each
 * of them. getInstance builds the database lazily with double-checked locking on the class.
 * destroyInstance closes it and clears the field, so the next getInstance builds a fresh one.
 */
package mrt.battery.health.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import mrt.battery.health.db.daos.HistoryPinDao
import mrt.battery.health.db.daos.ItemEndDatePinDao
import mrt.battery.health.db.daos.ItemPinLevelDao
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.db.entitys.ItemEndDatePin
import mrt.battery.health.db.entitys.ItemPinLevel

@Database(
    entities = [ItemPinLevel::class, HistoryPin::class, ItemEndDatePin::class],
    version = 6
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun pinInfoDao(): ItemPinLevelDao
    abstract fun historyPinDao(): HistoryPinDao
    abstract fun historyEndDatePinDao(): ItemEndDatePinDao

    companion object {
        /**
         * Marked volatile so that a thread reading db outside the lock sees a fully built
         * instance.
         */
        @Volatile
        private var db: AppDatabase? = null
        fun getInstance(context: Context): AppDatabase {
            var instance = db
            if (instance == null) {
                synchronized(AppDatabase::class) {
                    // Read again inside the lock because another thread may have built the
                    // database while this one was waiting.
                    instance = db
                    if (instance == null) {
                        instance =
                            Room.databaseBuilder(
                                context.applicationContext,
                                AppDatabase::class.java,
                                "app_database.db"
                            )
                                .fallbackToDestructiveMigration()
                                .build()
                        db = instance
                    }
                }
            }
            return instance!!
        }

        fun destroyInstance() {
            synchronized(AppDatabase::class) {
                // The database is closed only if it is open, but db is cleared in both cases.
                if (db != null && db!!.isOpen) {
                    db!!.close()
                }
                db = null
            }
        }
    }
}

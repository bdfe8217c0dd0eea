/*
 * Room queries over pin_info_period, the table of timed samples holding pin_time, temperature and
 * RAM. Samples are inserted one at a time or in bulk, read back by time range, and reduced to
 * daily extremes. Pruning to the newest 3000 samples by pin_time happens only when
 * deleteOldestIfExceedsLimit is called.
 */
package mrt.battery.health.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import mrt.battery.health.db.entitys.ItemPinLevel

@Dao
interface ItemPinLevelDao {
    @Query("SELECT * FROM pin_info_period")
    fun getAllPinInfo(): List<ItemPinLevel>

    @Query("SELECT * FROM pin_info_period ORDER BY pin_time DESC LIMIT 1")
    fun getLastPinInfo(): ItemPinLevel?

    @Insert
    fun insertPinInfo(favorite: ItemPinLevel)

    /**
     * Keeps the 3000 rows with the latest pin_time and deletes the rest, so a table of 3005 rows
     * drops its five oldest.
     */
    @Query("DELETE FROM pin_info_period WHERE idItem NOT IN (SELECT idItem FROM pin_info_period ORDER BY pin_time DESC LIMIT 3000)")
    fun deleteOldestIfExceedsLimit()
    @Insert
    fun insertAll(favorites: List<ItemPinLevel>)

    /**
     * BETWEEN includes both ends, so a sample taken exactly at endTime is returned.
     */
    @Query("SELECT * FROM pin_info_period WHERE pin_time BETWEEN :startTime AND :endTime")
    fun getPinObjectsToday(startTime: Long, endTime: Long): List<ItemPinLevel>

    // Extremes of temperature and RAM in the period, each with the time it was recorded
    @Query(
        """
        SELECT MAX(pin_temperature) AS maxTemperature,
               (SELECT pin_time FROM pin_info_period WHERE pin_time > :startOfDay AND pin_time <= :endOfDay
                ORDER BY pin_temperature DESC LIMIT 1) AS timeMaxTemperature,
               MIN(pin_temperature) AS minTemperature,
               (SELECT pin_time FROM pin_info_period WHERE pin_time > :startOfDay AND pin_time <= :endOfDay
                ORDER BY pin_temperature ASC LIMIT 1) AS timeMinTemperature,
               MAX(pin_ram) AS maxRAM,
               (SELECT pin_time FROM pin_info_period WHERE pin_time > :startOfDay AND pin_time <= :endOfDay
                ORDER BY pin_ram DESC LIMIT 1) AS timeMaxRAM,
               MIN(pin_ram) AS minRAM,
               (SELECT pin_time FROM pin_info_period WHERE pin_time > :startOfDay AND pin_time <= :endOfDay
                ORDER BY pin_ram ASC LIMIT 1) AS timeMinRAM
        FROM pin_info_period
        WHERE pin_time > :startOfDay AND pin_time <= :endOfDay
    """
    )
    /**
     * The window excludes startOfDay and includes endOfDay, and each time comes from a subquery
     * with LIMIT 1, so when two samples tie at the maximum, for example 41.5 at two times, only
     * one of those times is returned.
     */
    fun getTotalChargingDataForDay(startOfDay: Long, endOfDay: Long): TotalChargingData


    /**
     * Returns every sample from startTimeCharge onward, with no upper bound.
     */
    @Query("SELECT * FROM pin_info_period WHERE pin_time >= :startTimeCharge")
    fun getPinObjectsLastCharge(startTimeCharge: Long): List<ItemPinLevel>

    @Query("SELECT pin_time FROM pin_info_period WHERE idItem = :itemId")
    fun getTimeById(itemId: Int): Long

    /**
     * This is the same query as getPinObjectsToday, so which day it covers depends only on the
     * range passed in.
     */
    @Query("SELECT * FROM pin_info_period WHERE pin_time BETWEEN :startTime AND :endTime")
    fun getPinObjectsYesterday(startTime: Long, endTime: Long): List<ItemPinLevel>

}

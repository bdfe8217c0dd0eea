/*
 * Room queries over history_pin, the table of battery history records. They read, insert and sum
 * these records by timeCheck or day, and can prune the table down to the newest 3000 rows ordered
 * by timeCheck. Aggregate queries map their column aliases onto result classes by name.
 */
package mrt.battery.health.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import mrt.battery.health.db.entitys.DailyTotalCharge
import mrt.battery.health.db.entitys.HistoryPin

@Dao
interface HistoryPinDao {
    @Query("SELECT * FROM history_pin")
    fun getAllItemsHistory(): List<HistoryPin>

    /**
     * The newest record by timeCheck, or null when the table is empty.
     */
    @Query("SELECT * FROM history_pin ORDER BY timeCheck DESC LIMIT 1")
    fun getLastPinInfo(): HistoryPin?

    @Query("SELECT * FROM history_pin WHERE status_battery = 0 ORDER BY time_charge DESC LIMIT 1")
    fun getLatestHistoryPinWithStatusBatteryZero(): HistoryPin?

    @Query("DELETE FROM history_pin WHERE id NOT IN (SELECT id FROM history_pin ORDER BY timeCheck DESC LIMIT 3000)")
    fun deleteOldestIfExceedsLimit()

    @Query("SELECT * FROM history_pin WHERE status_battery = 0")
    fun getHistoryPinsWithStatusBattery(): List<HistoryPin>

    /**
     * The start is inclusive and the end exclusive, so back-to-back day windows never count a row
     * twice.
     */
    @Query("SELECT * FROM history_pin WHERE status_battery = :status AND timeCheck >= :startOfDay AND timeCheck < :endOfDay")
    fun getHistoryPinsByStatusBatteryAndDate(
        status: Int,
        startOfDay: Long,
        endOfDay: Long
    ): List<HistoryPin>

    /**
     * Charging sessions (status 1) that started between fromTime and toTime, both inclusive, newest
     * first.
     */
    @Query("SELECT * FROM historyUsage WHERE statusBattery = 1 AND timeStart >= :fromTime AND timeStart <= :toTime ORDER BY id DESC")
    fun getListCharging(fromTime: Long, toTime: Long): List<HistoryPin>

    /**
     * Sums the rows whose day lies in [startOfDay, endOfDay), and each alias fills the
     * TotalHistory field with the same name.
     */
    @Query("SELECT SUM(time_charge) as totalTimeCharging, SUM(percentage_charge_battery) as totalPercentageCharging, SUM(time_discharge) as totalTimeUsage, SUM(usage_battery) as totalPercentageUsage, SUM(time_screen_off) as totalScreenOff FROM history_pin WHERE day >= :startOfDay AND day < :endOfDay")
    fun getTotalChargingData(startOfDay: Long, endOfDay: Long): TotalHistory

    @Insert
    fun insertItemHistoryPin(itemBatteryUsage: HistoryPin)
    /**
     * day is stored in milliseconds, so it is divided by 1000 for unixepoch, and both sides use
     * local time, so a record stored at 23:30 local time counts for that local date.
     */
    @Query("SELECT * FROM history_pin WHERE date(day / 1000, 'unixepoch', 'localtime') = date('now', 'localtime')")
    fun getItemsToday(): List<HistoryPin>

    /**
     * For each distinct day value, adds up percentage_charge_battery over that day's rows into
     * DailyTotalCharge.
     */
    @Query(
        """
    SELECT day, SUM(percentage_charge_battery) as totalPercentageCharge
    FROM (
        SELECT *, ROW_NUMBER() OVER (PARTITION BY day ORDER BY id DESC) AS uniqueChargingId
        FROM history_pin
    ) 
    GROUP BY day
"""
    )
    fun getDailyTotalChargePercentages(): List<DailyTotalCharge>


    /**
     * Counts the rows with time_charge above 0 for each calendar date of timeCheck, taken in UTC
     * because no localtime modifier is used, unlike getItemsToday.
     */
    @Query(
        """
        SELECT day, COUNT(time_charge) as chargeCount
        FROM (
            SELECT *, strftime('%Y-%m-%d', timeCheck / 1000, 'unixepoch') AS dateString FROM history_pin WHERE time_charge > 0
        ) 
        GROUP BY dateString
    """
    )
    fun getChargeCountByDay(): List<ChargeCountByDay>

}

/*
 * Room queries over history_end_date_pin, which mirror HistoryPinDao but use time_stamp for
 * ordering and date windows and idItem as the key. Rows can be pruned to the newest 3000 by
 * time_stamp and summed into TotalHistory.
 */
package mrt.battery.health.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import mrt.battery.health.db.entitys.ItemEndDatePin

@Dao
interface ItemEndDatePinDao {
    @Query("SELECT * FROM history_end_date_pin")
    fun getAllItemsHistory(): List<ItemEndDatePin>

    /**
     * The newest row by time_stamp, or null when the table is empty.
     */
    @Query("SELECT * FROM history_end_date_pin ORDER BY time_stamp DESC LIMIT 1")
    fun getLastPinInfo(): ItemEndDatePin?

    @Query("DELETE FROM history_end_date_pin WHERE idItem NOT IN (SELECT idItem FROM history_end_date_pin ORDER BY time_stamp DESC LIMIT 3000)")
    fun deleteOldestIfExceedsLimit()

    /**
     * The window includes startOfDay and excludes endOfDay, and only rows with the given status
     * are returned.
     */
    @Query("SELECT * FROM history_end_date_pin WHERE status_battery = :status AND time_stamp >= :startOfDay AND time_stamp < :endOfDay")
    fun getHistoryPinsByStatusBatteryAndDate(
        status: Int,
        startOfDay: Long,
        endOfDay: Long
    ): List<ItemEndDatePin>

    /**
     * Sums over day in [startOfDay, endOfDay), and the aliases fill TotalHistory by name.
     */
    @Query("SELECT SUM(time_charge) as totalTimeCharging, SUM(percentage_charge_battery) as totalPercentageCharging, SUM(time_discharge) as totalTimeUsage, SUM(usage_battery) as totalPercentageUsage, SUM(time_screen_off) as totalScreenOff FROM history_end_date_pin WHERE day >= :startOfDay AND day < :endOfDay")
    fun getTotalChargingData(startOfDay: Long, endOfDay: Long): TotalHistory

    @Insert
    fun insertItemHistoryPin(itemBatteryUsage: ItemEndDatePin)
    /**
     * day is in milliseconds and is compared with today's local date after dividing by 1000.
     */
    @Query("SELECT * FROM history_end_date_pin WHERE date(day / 1000, 'unixepoch', 'localtime') = date('now', 'localtime')")
    fun getItemsToday(): List<ItemEndDatePin>

}

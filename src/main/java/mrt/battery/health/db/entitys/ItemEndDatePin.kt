/*
 * Room table row for one battery period: status, power levels, times and screen-off time.
 */
package mrt.battery.health.db.entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id left at 0 is generated by Room on insert.
 */
@Entity
data class ItemEndDatePin(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var statusBattery: Int,
    var powerStart: Int,
    var powerStop: Int,
    var timeStart: Long,
    var timeStop: Long,
    var timeScreenOff: Long

) {

}

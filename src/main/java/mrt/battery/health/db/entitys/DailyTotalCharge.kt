/*
 * Room table row holding one total charge percentage per day key.
 */
package mrt.battery.health.db.entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DailyTotalCharge(@PrimaryKey val day: Long, val totalChargePercentage: Int) {

}

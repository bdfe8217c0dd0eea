/*
 * Room table row sampling power, temperature, RAM and time; also Java Serializable.
 */
package mrt.battery.health.db.entitys

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An id left at 0 is generated by Room on insert.
 */
@Entity
data class ItemPinLevel(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val mPower: Int,
    val mTemperature: Int,
    val mRam: Int,
    val mTime: Long
):Serializable {
}

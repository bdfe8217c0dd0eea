/*
 * One row per day, holding how many charges happened that day.
 */
package mrt.battery.health.db.daos

data class ChargeCountByDay(
    val day: Long,
    val chargeCount: Int
)

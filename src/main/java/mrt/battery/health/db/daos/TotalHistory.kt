/*
 * Summed charge and usage totals for a day range, filled by alias.
 */
package mrt.battery.health.db.daos

data class TotalHistory (
    val totalTimeCharging: Long,
    val totalPercentageCharging: Double,
    val totalTimeUsage: Long,
    val totalPercentageUsage: Double,
    val totalScreenOff: Long
)

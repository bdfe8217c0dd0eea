/*
 * Row from getTotalChargingDataForDay, with fields filled by matching column aliases.
 */
package mrt.battery.health.db.daos

data class TotalChargingData(
    val maxTemperature: Double,
    val timeMaxTemperature: Long,
    val minTemperature: Double,
    val timeMinTemperature: Long,
    val maxRAM: Double,
    val timeMaxRAM: Long,
    val minRAM: Double,
    val timeMinRAM: Long
)

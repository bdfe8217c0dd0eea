/*
 * Wraps a mutable list of AppInfo entries.
 */
package mrt.battery.health.models

data class AppUsageTime (
    val allApp: MutableList<AppInfo>
)

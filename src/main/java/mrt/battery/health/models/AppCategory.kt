/*
 * Groups apps into unused, large and all lists, with size totals defaulting to zero.
 */
package mrt.battery.health.models

data class AppCategory(
    val unusedAppItems: MutableList<AppInfo>,
    val largeApp: MutableList<AppInfo>,
    val allApp: MutableList<AppInfo>,
    val sizeAppUnused: Long = 0,
    val sizeAppLarge: Long = 0
)

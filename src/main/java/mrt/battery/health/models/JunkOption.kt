/*
 * Collects junk entries into separate per-category mutable lists, each starting empty by default.
 */
package mrt.battery.health.models

data class JunkOption(
    val apks: MutableList<JunkInfo> = mutableListOf(),
    val logs: MutableList<JunkInfo> = mutableListOf(),
    val temps: MutableList<JunkInfo> = mutableListOf(),
    val larges: MutableList<JunkInfo> = mutableListOf(),
    val folderEmpty: MutableList<JunkInfo> = mutableListOf()
)

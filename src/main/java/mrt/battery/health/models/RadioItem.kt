/*
 * Radio choice whose value defaults to its id when none is given.
 */
package mrt.battery.health.models

data class RadioItem(val id: Int, val title: String, val value: Any = id)

/*
 * Callback interface with one no-argument onCheckClick notification, carrying no data.
 */
package mrt.battery.health.adapters

interface OnCheckListener {
    fun onCheckClick()
}

/*
 * Callback interface reporting a click by the clicked item's Int position.
 */
package mrt.battery.health.adapters

interface OnClickListeners {
    fun onClickListener(position: Int)
}

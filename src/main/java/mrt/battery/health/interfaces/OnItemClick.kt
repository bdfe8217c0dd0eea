/*
 * Callback reporting a click on a view at a given list position.
 */
package mrt.battery.health.interfaces

import android.view.View

interface OnItemClick {
    fun onItemClickListener(view: View, position: Int)
}

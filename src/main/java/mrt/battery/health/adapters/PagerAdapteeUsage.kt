/*
 * Supplies a fixed three-page pager of usage fragments titled BATTERY, RAM and TEMPER, in that
 * order. FragmentPagerAdapter calls getItem only when a position has no existing fragment, so each
 * call here creates a new instance. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on
 * screen is resumed.
 */
package mrt.battery.health.adapters

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import mrt.battery.health.fragments.FrmUsageLastCharge
import mrt.battery.health.fragments.FrmUsageRam
import mrt.battery.health.fragments.FrmUsageTemPer

class PagerAdapteeUsage(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> FrmUsageLastCharge()
            1 -> FrmUsageRam()
            2 -> FrmUsageTemPer()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "BATTERY"
            1 -> "RAM"
            2 -> "TEMPER"
            else -> null
        }
    }

    /**
     * After the superclass updates the primary page, the temperature fragment also gets
     * userVisibleHint set true whenever it becomes the page shown.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        if (obj is FrmUsageTemPer) {
            obj.userVisibleHint = true
        }
    }

    /**
     * Must match the positions handled by getItem and getPageTitle; any other position makes
     * getItem throw.
     */
    override fun getCount(): Int {
        return 3
    }
}

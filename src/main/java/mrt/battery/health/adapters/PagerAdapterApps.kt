/*
 * Supplies a fixed three-page pager of app-list fragments titled USER, SYSTEM and BACKGROUND, in
 * that order. Each getItem call creates a new fragment, and with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package mrt.battery.health.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import mrt.battery.health.fragments.FrmAppsProgress
import mrt.battery.health.fragments.FrmAppsSystem
import mrt.battery.health.fragments.FrmAppsUser

class PagerAdapterApps(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> FrmAppsUser()
            1 -> FrmAppsSystem()
            2 -> FrmAppsProgress()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "USER"
            1 -> "SYSTEM"
            2 -> "BACKGROUND"
            else -> null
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

/*
 * Supplies the two app-lock pages: position 0 is FrmLock1 titled "USER" and position 1 is FrmLock2
 * titled "SYSTEM". getCount returns 2, so the pager asks only for these positions. Any other
 * position throws in getItem and gets a null title.
 */
package mrt.battery.health.applocks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapterLocks(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> FrmLock1()
        1 -> FrmLock2()
        else -> throw IllegalArgumentException("Invalid position: $position")
    }

    override fun getCount(): Int = 2
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "USER"
            1 -> "SYSTEM"
            else -> {
                null
            }
        }
    }
}

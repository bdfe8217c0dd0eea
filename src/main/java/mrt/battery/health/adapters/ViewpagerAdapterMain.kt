/*
 * Builds ViewPager pages from layout resources rather than fragments: the page count follows the
 * titles given to updateFragmentTitles, updateFragments picks each page's layout by position, and
 * each inflated view serves as its own page key.
 */
package mrt.battery.health.adapters

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import mrt.battery.health.R
import mrt.battery.health.home.adapters.MyViewPagerFragment

class ViewpagerAdapterMain(val activity: AppCompatActivity) : PagerAdapter() {
    private var fragments: ArrayList<Int> = ArrayList()
    private var newTitles: ArrayList<String> = ArrayList()

    init {
        updateFragments()
    }

    /**
     * Only the number of titles is used: getCount returns it and updateFragments rebuilds the
     * layout list from it.
     */
    fun updateFragmentTitles(titles: List<String>) {
        newTitles.clear()
        newTitles.addAll(titles)
        updateFragments()
        notifyDataSetChanged()
    }

    /**
     * The chosen layout's root view must be a MyViewPagerFragment, or the cast after addView
     * throws.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = activity.layoutInflater
        val fragmentLayout = fragments[position]
        val view = inflater.inflate(fragmentLayout, container, false)
        container.addView(view)

        (view as MyViewPagerFragment).setupFragment(activity)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        return newTitles.size
    }

    /**
     * This holds because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    fun updateFragments() {
        fragments.clear()
        for (i in 0..newTitles.size) {
            fragments.add(getFragmentLayout(i))
        }
        notifyDataSetChanged()
    }

    /**
     * Position 0 gets fragment1, and every other position, such as 1 or 2, gets fragment2.
     */
    private fun getFragmentLayout(position: Int): Int {
        return when (position) {
            0 -> R.layout.fragment1
            else -> R.layout.fragment2
        }
    }
}

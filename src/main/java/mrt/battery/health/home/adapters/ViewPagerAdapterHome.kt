/*
 * Pager adapter that turns a list of titles into pages, each inflated from a home layout chosen by
 * position plus firstPage. The title count sets the page count, and the layout list is rebuilt
 * from it whenever the titles change.
 */
package mrt.battery.health.home.adapters

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import mrt.battery.health.R

class ViewPagerAdapterHome(
    val activity: AppCompatActivity,
    // layout index of the first page: HomeActivity's tabs start at the usage page
    private val firstPage: Int = 0
) : PagerAdapter() {
    private var fragments: ArrayList<Int> = ArrayList()

    private var newTitles: ArrayList<String> = ArrayList()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = activity.layoutInflater.inflate(fragments[position], container, false)

        container.addView(view)
        // The layout root must be a MyViewPagerFragment subclass or this cast throws; setup runs
        // only after the view is attached to the container.
        val keyView = view as MyViewPagerFragment
        keyView.setupFragment(activity)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object`as View)
    }

    override fun getCount(): Int {
        return newTitles.size
    }

    /**
     * Identity check works because instantiateItem returns the inflated view itself as the page
     * key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view ==`object`
    }

    fun updateFragmentTitles(titles: List<String>) {
        newTitles.clear()
        newTitles.addAll(titles)
        updateFragments()
        notifyDataSetChanged()
    }

    fun updateFragments(){
        fragments.clear()
        // The range is inclusive, so n titles give n+1 layouts; with firstPage 2 and three titles,
        // indices 2..5 map to home_frm3, home_frm4, home_frm5, home_frm4.
        for (position in 0..newTitles.size) {
            fragments.add(getFragmentLayout(position + firstPage))
        }
        notifyDataSetChanged()
    }

    private fun getFragmentLayout(position: Int): Int {
        return when (position) {
            0 -> R.layout.home_frm1
            1 -> R.layout.home_frm2
            2 -> R.layout.home_frm3
            3 -> R.layout.home_frm4
            4 -> R.layout.home_frm5
            else -> R.layout.home_frm4
        }
    }

    init {
        updateFragments()
    }
}

/*
 * Pager adapter for the usage pages: each title yields a page whose layout is picked by its
 * position. The page count comes from the title list, and the layout list is rebuilt on every
 * title update.
 */
package mrt.battery.health.home.adapters

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import mrt.battery.health.R

class ViewPagerAdapterUsage(
    val activity: AppCompatActivity
) : PagerAdapter() {
    private var fragments: ArrayList<Int> = ArrayList()
    private var newTitles: ArrayList<String> = ArrayList()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = activity.layoutInflater.inflate(fragments[position], container, false)
        container.addView(view)

        // Inflated roots must extend MyViewPagerFragment or this cast fails; setupFragment then
        // receives the adapter's activity.
        val keyView = view as MyViewPagerFragment
        keyView.setupFragment(activity)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return newTitles.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun updateFragmentTitles(titles: List<String>) {
        newTitles.clear()
        newTitles.addAll(titles)
        updateFragments()
        notifyDataSetChanged()
    }
    fun updateFragments(){
        fragments.clear()
        // The inclusive range yields one more layout than there are titles; two titles give
        // positions 0, 1, 2, mapped to frm_batlv, frm_temp and frm_ram.
        for (position in 0..newTitles.size) {
            fragments.add(getFragmentLayout(position))
        }
        notifyDataSetChanged()
    }

    private fun getFragmentLayout(position: Int): Int {
        return when (position){
            0-> R.layout.frm_batlv
            1-> R.layout.frm_temp
            else -> R.layout.frm_ram
        }
    }

    init {
        updateFragments()
    }
}

/*
 * Hosts a two-tab screen made of a toolbar, a TabLayout and a ViewPager whose ViewPagerAdapter
 * builds Frm1 for tab 0 and Frm2 for tab 1 and takes their titles from string resources. onCreate
 * inflates the layout, initialises Pref, wires the toolbar and sets the adapter on the pager
 * before linking the tabs. That order matters because setupWithViewPager reads the titles and the
 * page count from the adapter that is already set. The toolbar's navigation button and its home
 * menu item close the activity, and the settings menu item opens Inapp.
 */
package mrt.battery.health.assitive.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.activitys.Inapp
import mrt.battery.health.assitive.activity.screenshot.Frm1
import mrt.battery.health.assitive.activity.screenshot.Frm2
import mrt.battery.health.helper.Pref

class ScreenShotHome : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    lateinit var tab_layout: TabLayout
    lateinit var view_pager: ViewPager
    private var pagerAdapterMain: ViewPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_recorder_home)
        Pref.init(this)
        toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        tab_layout = findViewById<TabLayout>(R.id.tabLayout)
        view_pager = findViewById<ViewPager>(R.id.viewPager)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        toolbar.title = AppLications.instance.getString(R.string.txt_screenshotcapture)
        // The adapter uses the activity's supportFragmentManager to add and look up its page
        // fragments.
        pagerAdapterMain = supportFragmentManager.let { ViewPagerAdapter(it) }
        view_pager.adapter = pagerAdapterMain
        tab_layout.setupWithViewPager(view_pager)

        // Settings the number of pages the next and previous pages of
        // the currently visible page to be kept in an active state.
        view_pager.offscreenPageLimit = 2

        // Selecting a tab moves the pager to that tab's position; reselecting or unselecting a tab
        // does nothing.
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                view_pager.currentItem = tab.position
                val index = view_pager.currentItem
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
        tab_layout.tabMode = TabLayout.MODE_FIXED
        tab_layout.tabGravity = TabLayout.GRAVITY_FILL
        setOnClickMenu()
    }

    private fun setOnClickMenu() {
        // The listener returns true for every item, so a click counts as handled even when its id
        // matches neither branch below.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                android.R.id.home -> {
                    finish()
                }
                R.id.action_settings -> {
                    val intent = Intent(this, Inapp::class.java)
                    startActivity(intent)
                }
            }
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while the
     * other page stays at STARTED. Because the adapter is an inner class, it can call the
     * activity's getString.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * getCount returns 2, so the pager only asks for positions 0 and 1; any other position
         * throws instead of returning a page.
         */
        override fun getItem(position: Int): Fragment {
            // Returning the current tabs

            return when (position) {
                0 -> {
                    Frm1()

                }
                1 -> {
                    return Frm2()
                }
                else -> {
                    throw IllegalArgumentException("Invalid position: $position")
                }
            }

        }

        /**
         * Any position other than 0 or 1 gets a null title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            // Returning the CharSequence

            return when(position){
                0->{
                    getString(R.string.txt_listitem)

                }
                1->{
                    getString(R.string.settings)
                }
                else->null
            }

        }

        override fun getCount(): Int {
            // Returning the count of the tabs
            return 2
        }

    }
}

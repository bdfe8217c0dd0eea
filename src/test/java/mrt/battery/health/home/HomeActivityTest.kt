/*
 * Builds HomeActivity and PolicyActivity through Robolectric and checks their navigation. The Pref
 * value stored before launch decides which pager page opens first. Selecting a tab moves the pager
 * and changes the toolbar title. With all-files access granted, the launch scans storage and
 * stores the image paths it finds in Pref. The policy toolbar's settings action starts Inapp.
 */
package mrt.battery.health.home

import android.app.AppOpsManager
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.format.TitleFormatter
import mrt.battery.health.R
import mrt.battery.health.activitys.HomeActivity
import mrt.battery.health.activitys.Inapp
import mrt.battery.health.activitys.PolicyActivity
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.fragments.Frm2
import mrt.battery.health.home.fragments.Frm3
import mrt.battery.health.home.fragments.Frm4
import mrt.battery.health.home.fragments.Frm5
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** HomeActivity, the battery section the start page's tiles open, and the policy page. */
class HomeActivityTest : PageTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun opensOnTheTabTheTileChoseAndEachTabShowsItsPage() {
        // With 6 stored, the activity opens on pager index 1, the charging page.
        Pref.putInt("CHECK_START_ACTIVITY", 6)
        // Gives the shadow Environment an external storage directory before launch.
        ShadowEnvironment.addExternalDir(app.filesDir.path)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        settle()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val tabs = activity.findViewById<TabLayout>(R.id.home_tabs_holder)
        val title = activity.findViewById<TextView>(R.id.tvTitle)
        // The labels come from each tab's custom view, not from the tab text.
        assertEquals(
            listOf("Usage", "Charging", "Health", "History"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_item_label).text.toString() }
        )
        assertEquals(1, pager.currentItem)
        assertEquals("Battery charging", title.text)
        // the four pages behind usage, charging, health and history, without the home page
        assertEquals(
            setOf(Frm2::class.java, Frm3::class.java, Frm4::class.java, Frm5::class.java),
            (0 until pager.childCount).map { pager.getChildAt(it).javaClass }.toSet()
        )
        // Selecting each tab moves the pager to the same index.
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            assertEquals(i, pager.currentItem)
        }
        // the history tab is titled with the calendar's month
        assertEquals(TitleFormatter.DEFAULT.format(CalendarDay.today()).toString(), title.text)
    }

    @Test
    fun withAllFilesAccessTheSectionScansStorage() {
        // A media store entry for a large photo; its path is returned for the final check.
        val photo = mediaStoreWithLargePhoto()
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        ShadowEnvironment.addExternalDir(app.filesDir.path)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        // The scan runs off the main thread, so wait until it has stored its list.
        settle { Pref.getList("listimage").isNotEmpty() }
        assertEquals(listOf(photo), Pref.getList("listimage"))
    }

    @Test
    fun policyMenuOpensPremium() {
        // Opening the policy menu's settings item starts Inapp.
        val policy = Robolectric.buildActivity(PolicyActivity::class.java, Intent(app, PolicyActivity::class.java)).setup().get()
        policy.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_settings, 0)
        assertEquals(Inapp::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

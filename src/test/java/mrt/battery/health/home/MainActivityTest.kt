/*
 * Drives MainActivity through Robolectric and checks what a user sees: the five home tabs with
 * their pages and titles, the stars dialog, the premium and settings screens, the reminder shown
 * when locked apps have no password, and the storage scan's results in Pref. Each test builds the
 * activity with main(), which waits for the pages' background work, then reads views, dialogs or
 * launched activities. started() takes launched activities off the queue one at a time. The
 * storage test feeds MediaStore through the MediaFiles provider, whose shared rows must be set
 * before the provider is registered and the activity is built.
 */
package mrt.battery.health.home

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.format.TitleFormatter
import mrt.battery.health.R
import mrt.battery.health.activitys.MainActivity
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.fragments.Frm1
import mrt.battery.health.home.fragments.Frm2
import mrt.battery.health.home.fragments.Frm3
import mrt.battery.health.home.fragments.Frm4
import mrt.battery.health.home.fragments.Frm5
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** MainActivity: its five tabs, the stars, premium, settings and reminder dialogs, the file scan. */
class MainActivityTest : PageTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds, starts and resumes a fresh MainActivity, then runs settle() so the pages' threads
     * finish before any assertion reads their views. Calling it twice in one test gives a second,
     * separate activity.
     */
    private fun main(): MainActivity {
        // a phone always has its external storage, which the all-files access check reads
        ShadowEnvironment.addExternalDir(app.filesDir.path)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get().also { settle() }
    }

    /**
     * Gives the simple class name of the next activity the app started, or null if none started.
     * Each call takes that intent off the queue, so calls made one after another see launches one
     * after another.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className?.substringAfterLast('.')

    @Test
    fun fiveTabsShowTheirPagesAndTitles() {
        val activity = main()
        val tabs = activity.findViewById<TabLayout>(R.id.home_tabs_holder)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val title = activity.findViewById<TextView>(R.id.tvTitle)
        // Reads the labels from each tab's custom view in tab order, so a reordering of tabs fails
        // this check.
        assertEquals(
            listOf("Home", "Usage", "Charging", "Health", "History"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_item_label).text.toString() }
        )
        // Compares as a set because the pager's child order need not follow the tab order. The
        // check holds only while all five pages stay attached as children.
        assertEquals(
            setOf(Frm1::class.java, Frm2::class.java, Frm3::class.java, Frm4::class.java, Frm5::class.java),
            (0 until pager.childCount).map { pager.getChildAt(it).javaClass }.toSet()
        )
        // Selecting a tab also moves the pager. Index 2 is the Charging tab, whose screen title
        // differs from its tab label.
        tabs.getTabAt(2)!!.select()
        assertEquals(2 to "Battery charging", pager.currentItem to title.text)
        // the history tab is titled with its calendar's month
        tabs.getTabAt(4)!!.select()
        assertEquals(TitleFormatter.DEFAULT.format(CalendarDay.today()).toString(), title.text)
    }

    @Test
    fun starsPremiumSettingsAndPolicy() {
        val activity = main()
        activity.findViewById<View>(R.id.rlStar).performClick()
        assertEquals("You have 80 stars", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        activity.findViewById<View>(R.id.imgInapp).performClick()
        assertEquals("Inapp", started())
        // no privacy options form on this device, so the policy item opens the policy page
        for ((item, screen) in listOf(R.id.cab_setting to "Settings", R.id.cab_policy to "PolicyActivity")) {
            activity.findViewById<View>(R.id.imgSettings).performClick()
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
            assertEquals(screen, started())
        }
        // Setting IN_APP before building a second activity checks the premium state at creation
        // time, and the star entry is then gone.
        Pref.putBoolean("IN_APP", true)
        val premium = main()
        assertEquals(View.GONE, premium.findViewById<View>(R.id.rlStar).visibility)
    }

    @Test
    fun lockedAppsWithoutPasswordRemindToSetOne() {
        // A non-empty listapplock with no password stored makes the activity show the reminder
        // dialog at start. Its OK button leads to Settings.
        Pref.putListString(arrayListOf("com.example.chat"), "listapplock")
        main()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        assertEquals("Settings", started())
    }

    @Test
    fun storageScanListsLargeUnusedAndDuplicateFiles() {
        // Writes three real files. a and "copy of a" share their content and their 4-byte size,
        // while c has 5 bytes of other content, so only a and b may count as duplicates.
        val dir = File(app.filesDir, "scan").apply { mkdirs() }
        val a = File(dir, "a.txt").apply { writeText("same") }
        val b = File(dir, "copy of a.txt").apply { writeText("same") }
        val c = File(dir, "c.txt").apply { writeText("other") }
        val now = System.currentTimeMillis() / 1000
        // Each row holds path, name, date in seconds and size in bytes. The photo is 7 shl 20 =
        // 7,340,032 bytes, and the mp3 is dated 90 × 86,400 = 7,776,000 s back. Neither of these
        // two files exists on disk; only their rows do.
        MediaFiles.rows = listOf(
            arrayOf(File(dir, "photo.jpg").path, "photo.jpg", now, 7L shl 20),
            arrayOf(File(dir, "old.mp3").path, "old.mp3", now - 90 * 86400, 1000L),
            arrayOf(a.path, a.name, now, 4L), arrayOf(b.path, b.name, now, 4L), arrayOf(c.path, c.name, now, 5L)
        )
        // Registers MediaFiles under the MediaStore authority so the app's media queries reach
        // these rows.
        Robolectric.setupContentProvider(MediaFiles::class.java, MediaStore.AUTHORITY)
        // Access is granted before main() so that the scan runs when the activity starts.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        main()
        // Waits for the duplicate list to be written rather than for every thread to finish. The
        // other two lists are checked once it appears.
        settle { Pref.getList("listdupfile").isNotEmpty() }
        assertEquals(listOf(File(dir, "photo.jpg").path), Pref.getList("listimage"))
        assertEquals(listOf(File(dir, "old.mp3").path), Pref.getList("lisunusedaudio"))
        assertEquals(listOf(a.path, b.path), Pref.getList("listdupfile"))
    }

    /** The device's recent files as MediaStore lists them. */
    class MediaFiles : ContentProvider() {
        companion object {
            /**
             * Shared through the companion, so it must be set before setupContentProvider.
             * mediaStoreWithLargePhoto in Pages.kt sets it the same way.
             */
            var rows = listOf<Array<Any>>()
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply { rows.forEach { addRow(it) } }

        /**
         * The provider is read-only: onCreate reports success, and type, insert, delete and update
         * return null or zero.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}

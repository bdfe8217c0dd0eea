/*
 * Exercises StartUsage and its two pager pages against a sticky battery broadcast and Pref values.
 * page() builds the activity, waits for its work, checks the CHECKSTART flag it sets, and returns
 * the single pager child of the wanted class. tap() clicks a view, waits, and names the activity
 * started, if any. The junk-cleaner shortcut passes two gates: all-files access first, then a
 * notice dialog until DIALOG_ADS is set. The temperature tile is checked in °C and °F, including
 * after reloads.
 */
package mrt.battery.health.home

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import mrt.battery.health.R
import mrt.battery.health.activitys.StartUsage
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.fragments.FrmMain1
import mrt.battery.health.home.fragments.FrmMain2
import mrt.battery.health.models.postNormal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** StartUsage and its two pages: the battery ring with shortcuts (FrmMain1), the battery tiles (FrmMain2). */
class StartUsageTest : PageTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Kept so that a later step can hand a settings result back to this same activity.
     */
    private lateinit var activity: StartUsage

    /**
     * Adds the external dir before building, because the start screen reads external storage.
     * single() fails if the pager holds none or several children of cls.
     */
    private fun page(cls: Class<out View>): View {
        ShadowEnvironment.addExternalDir(app.filesDir.path)
        activity = Robolectric.buildActivity(StartUsage::class.java, Intent(app, StartUsage::class.java)).setup().get()
        settle()
        assertTrue(Pref.getBoolean("CHECKSTART", false))
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        return (0 until pager.childCount).map { pager.getChildAt(it) }.single { cls.isInstance(it) }
    }

    /**
     * Returns the started activity's simple class name, or its action when it has no component, or
     * null when nothing started, as happens when a dialog opens instead.
     */
    private fun tap(page: View, id: Int): String? {
        page.findViewById<View>(id).performClick()
        settle()
        return shadowOf(app).nextStartedActivity?.let { it.component?.className?.substringAfterLast('.') ?: it.action }
    }

    @Test
    fun ringTimeLeftAndShortcuts() {
        // Level 40 and a TIMECURRENT of 300,000 match the expected 03:20, since 40 × 300,000 ms =
        // 12,000,000 ms, which is 3 h 20 min.
        Pref.putLong("TIMECURRENT", 300_000)
        sendBattery(40, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val page = page(FrmMain1::class.java)
        assertEquals("40%", page.text(R.id.tvPercentPower))
        assertEquals(40, page.findViewById<ProgressBar>(R.id.crProgressPower).progress)
        assertEquals("03:20", page.text(R.id.tvHour))
        // Each tap takes its own launch off the queue, so the list holds one name per shortcut, in
        // click order.
        assertEquals(listOf("Saver", "CPUInfo", "PermissionAppstats"), listOf(R.id.lnSaver, R.id.lnCPU, R.id.lnApps).map { tap(page, it) })
        // the cleaner first asks for all-files access, which the start screen opens the settings for
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        // Without access no activity starts. The dialog's positive button then opens the all-files
        // access settings.
        assertEquals(null, tap(page, R.id.lnJunkClean))
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).nextStartedActivity.action)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // then the notice, until "don't show again"
        assertEquals(null, tap(page, R.id.lnJunkClean))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).performClick()
        assertEquals("JunkCleaner", shadowOf(app).nextStartedActivity.component!!.className.substringAfterLast('.'))
        // Once DIALOG_ADS is true the notice is skipped, and the shortcut starts JunkCleaner
        // directly.
        Pref.putBoolean("DIALOG_ADS", true)
        assertEquals(listOf("JunkCleaner", "AssistiveHome"), listOf(R.id.lnJunkClean, R.id.lnAssist).map { tap(page, it) })
    }

    @Test
    fun withAllFilesAccessTheStartScreenScansStorage() {
        // MediaStore lists one 7 MiB photo and access is granted before the page is built, so the
        // start screen's scan is expected to store it in listimage.
        val photo = mediaStoreWithLargePhoto()
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        page(FrmMain1::class.java)
        settle { Pref.getList("listimage").isNotEmpty() }
        assertEquals(listOf(photo), Pref.getList("listimage"))
    }

    @Test
    fun accessGrantedInTheSettingsScreenGoesOnToTheCleaner() {
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        val page = page(FrmMain1::class.java)
        tap(page, R.id.lnJunkClean)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Keeps the settings intent so a result can be returned for it. Allowing access in between
        // stands for the user enabling it on that screen.
        val settings = shadowOf(app).nextStartedActivity
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // the settings screen gives no result of its own; back in the app, the notice shows
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).performClick()
        assertEquals("JunkCleaner", shadowOf(app).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }

    @Test
    fun temperatureShowsOneDecimal() {
        // A reading of 312 tenths of a degree shows as 31.2.
        sendBattery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 312)
        assertEquals("31.2", page(FrmMain2::class.java).text(R.id.tvTemp))
    }

    @Test
    fun batteryTilesAndTemperatureInTheChosenUnit() {
        // false selects Fahrenheit here. 250 tenths is 25.0 °C, and 25.0 × 9 / 5 + 32 = 77.0.
        Pref.putBoolean("SETTING_TEMP_UNIT", false)
        sendBattery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 250, voltage = 4123)
        val page = page(FrmMain2::class.java)
        assertEquals("77.0" to "°F", page.text(R.id.tvTemp) to page.text(R.id.tvTempUnit))
        // The 4,123 mV reading is shown with a thousands separator and the mVol unit.
        assertEquals("4,123 mVol", page.text(R.id.tvVol))
        // a reload keeps the converted value
        repeat(2) { postNormal(MessageEvent("RELOAD_SCREEN")) }
        assertEquals("77.0", page.text(R.id.tvTemp))
        // each tile opens the battery section on its own tab
        for ((tile, start) in listOf(R.id.lnCharging to 6, R.id.lnHealth to 7, R.id.lnHistory to 8)) {
            assertEquals("HomeActivity", tap(page, tile))
            // Each tile must store its own CHECK_START_ACTIVITY value (6, 7 or 8) by the time
            // HomeActivity opens. Each value is checked right after its own tap.
            assertEquals(start, Pref.getInt("CHECK_START_ACTIVITY", 0))
        }
        // The usage tile also stores "battery" under the Pref key "battery".
        assertEquals("PermissionAppstats" to "battery", tap(page, R.id.lnUsage) to Pref.getString("battery", ""))
        assertEquals("Settings", tap(page, R.id.lnSetting))
    }
}

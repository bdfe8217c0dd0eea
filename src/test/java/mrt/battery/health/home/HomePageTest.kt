/*
 * Checks the home page at pager index 0, the page that shows the sticky battery broadcast. It
 * checks the battery card's values and units, the time left computed from the per-percent Pref
 * times, and the CPU, storage and last-24-hour charts. It also follows where each tool tile leads
 * under different Pref flags and permissions. Later broadcasts update the open page, so one page
 * can be reused across states with settle between them. The theft-alarm test drives the PIN
 * dialogs: choose a new PIN, confirm it, then pass the check that the alarm screen needs.
 */
package mrt.battery.health.home

import android.app.AppOpsManager
import android.os.BatteryManager
import android.os.Looper
import android.os.storage.StorageManager
import android.view.View
import mrt.battery.health.R
import mrt.battery.health.db.AppDatabase
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.SoCHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.StorageVolumeBuilder
import java.time.Duration

/** The home page (Frm1): battery, CPU and storage cards, the day chart and the tool tiles. */
class HomePageTest : PageTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One percent of the design capacity, in mAh.
     */
    private val mAh get() = FileUtilss.get1PercentBatteryCapacity(app)

    @Test
    fun batteryCardShowsTheBroadcast() {
        // 400,000 ms of discharge per percent.
        Pref.putLong("TIMECURRENT", 400_000)
        // Temperature in tenths of a degree (250 gives 25.0) and voltage in millivolts (4123 gives
        // 4.1).
        sendBattery(45, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 250, voltage = 4123)
        val page = homePage(0)
        assertEquals("45%", page.text(R.id.tvPercent))
        assertEquals("25.0", page.text(R.id.tvTemp))
        assertEquals("℃", page.text(R.id.tvTempUnit))
        assertEquals("4.1 Vol", page.text(R.id.tvVol))
        assertEquals("Li-ion", page.text(R.id.tvType))
        assertEquals("None", page.text(R.id.tvPlugin))
        // The current charge is 45 times one percent's capacity, and the full charge is 100 times
        // it.
        assertEquals("${45 * mAh} mAh", page.text(R.id.tvtCureentAmpe))
        assertEquals("${100 * mAh} mAh", page.text(R.id.tvFullAmpe))
        assertEquals("Discharging", page.text(R.id.tvStatusCharging))
        // time left: 400 s a percent for the 45 % left
        assertEquals("5h 0m", page.text(R.id.tvHour))
    }

    @Test
    fun temperatureShowsOneDecimal() {
        sendBattery(45, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 312)
        // 312 tenths gives 31.2, with one decimal kept.
        assertEquals("31.2", homePage(0).text(R.id.tvTemp))
    }

    @Test
    fun plugStatusTimeLeftAndTemperatureUnit() {
        // 120,000 ms per percent while charging, with Fahrenheit selected by the false unit flag.
        Pref.putLong("TONG_GIO_SACs", 120_000)
        Pref.putBoolean("SETTING_TEMP_UNIT", false)
        sendBattery(45, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 250)
        val page = homePage(0)
        assertEquals("AC" to "Charging", page.text(R.id.tvPlugin) to page.text(R.id.tvStatusCharging))
        // to full: 55 % at 2 minutes each
        assertEquals("1h 50m", page.text(R.id.tvHour))
        // 25.0 ℃ converts to 77.0 °F.
        assertEquals("77.0" to "°F", page.text(R.id.tvTemp) to page.text(R.id.tvTempUnit))
        val plugs = listOf(BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_PLUGGED_WIRELESS, 0)
        // Each broadcast updates the open page; a plug value of 0 reads "None".
        assertEquals(listOf("USB", "Wireless", "None"), plugs.map {
            sendBattery(45, BatteryManager.BATTERY_STATUS_CHARGING, it)
            settle()
            page.text(R.id.tvPlugin)
        })
        sendBattery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC)
        settle()
        // full: the time left on battery, at the default 452 s a percent
        assertEquals("Full" to "12h 33m", page.text(R.id.tvStatusCharging) to page.text(R.id.tvHour))
        sendBattery(80, BatteryManager.BATTERY_STATUS_NOT_CHARGING)
        settle()
        assertEquals("Not charging", page.text(R.id.tvStatusCharging))
    }

    @Test
    fun cpuStorageAndDayCharts() {
        val now = System.currentTimeMillis()
        inBackground {
            // One sample about 25 hours old (90,000,000 ms) and two within the last day.
            AppDatabase.getInstance(app).pinInfoDao().insertAll(
                listOf(ItemPinLevel(0, 95, 300, 40, now - 90_000_000), ItemPinLevel(0, 80, 300, 40, now - 7200_000),
                    ItemPinLevel(0, 70, 300, 40, now - 600_000))
            )
        }
        val storage = app.getExternalFilesDir(null)!!
        // A mounted primary volume, so the storage card has a volume to report.
        shadowOf(app.getSystemService(StorageManager::class.java))
            .addStorageVolume(StorageVolumeBuilder("primary", storage, "Internal", android.os.Process.myUserHandle(), "mounted").setIsPrimary(true).build())
        // 16 GB free of 64 GB leaves 48 GB used, which is 75 %.
        shadowOf(app.getSystemService(android.app.usage.StorageStatsManager::class.java))
            .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 16_000_000_000, 64_000_000_000)
        val page = homePage(0)
        // Moves the main looper clock three seconds ahead so that tasks posted with a delay run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settle()
        assertEquals(SoCHelper.getCPUCores(), page.text(R.id.tvCountCore))
        assertTrue(page.plotted(R.id.lineChartTotalCPU)!!.isNotEmpty())
        assertEquals("75%", page.text(R.id.tvPerCentStorage))
        assertEquals("Optimize", page.text(R.id.tvJunclean))
        // the last 24 hours only
        assertEquals(listOf(80f, 70f), page.plotted(R.id.lineChartBatteryUsage))
    }

    @Test
    fun toolTilesOpenTheirScreens() {
        val page = homePage(0)
        // Clicks a tile and returns the simple class name of the activity it started, or null;
        // nextStartedActivity takes the intent off the queue, so each tap sees only its own start.
        fun tap(id: Int): String? {
            page.findViewById<View>(id).performClick()
            settle()
            return shadowOf(app).nextStartedActivity?.component?.className?.substringAfterLast('.')
        }
        // the notice comes first until "don't show again"
        assertNull(tap(R.id.tvScanCPU))
        // Confirming the notice starts the screen that the tile asked for.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).performClick()
        assertEquals("ScanCPU", shadowOf(app).nextStartedActivity.component!!.className.substringAfterLast('.'))
        // With this flag set, the notice is skipped and each tile starts its screen directly.
        Pref.putBoolean("DIALOG_ADS", true)
        assertEquals(
            listOf("ScanCPU", "ScanBat", "Saver", "AssistiveHome"),
            listOf(R.id.tvScanCPU, R.id.imgMore, R.id.lnMode, R.id.lnAssist).map(::tap)
        )
        // without usage access the cooler and app tiles ask for it first, naming where to go next
        assertEquals("PermissionAppstats" to "cooler", tap(R.id.tvBattery) to Pref.getString("battery", ""))
        assertEquals("PermissionAppstats" to "apps", tap(R.id.lnApp) to Pref.getString("battery", ""))
        // all-files access lets the media tools through: the screenshot tile goes to the screenshot tool
        ShadowEnvironment.addExternalDir(app.filesDir.path)
        // Grants the all-files access app-op to this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
        assertEquals("JunkCleaner", tap(R.id.tvJunclean))
        assertEquals("ScanFile", tap(R.id.lnScreenShot))
        // The screenshot tap leaves 3 stored under this key.
        assertEquals(3, Pref.getInt("CHECK_START_ACTIVITY", 0))
        // With this flag set, the CPU tile and the three media tiles lead to different screens.
        Pref.putBoolean("IN_APP", true)
        assertEquals(
            listOf("CPUInfo", "ScreenShotHome", "ScreenRecorderHome", "AudioRecorderHome"),
            listOf(R.id.tvScanCPU, R.id.lnScreenShot, R.id.lnScreenRecorders, R.id.lnAudioRecorder).map(::tap)
        )
    }

    @Test
    fun firstTheftAlarmPasswordGoesOnToTheAlarm() {
        // Overlay permission is granted, so the tile goes on to the PIN dialogs.
        ShadowSettings.setCanDrawOverlays(true)
        val page = homePage(0)
        page.findViewById<View>(R.id.lnTheftAlarm).performClick()
        settle()
        // a new PIN, twice, then the PIN check the app asks for before the alarm screen
        val setup = pinPage(selectTab = true)
        typePin(setup, "1234")
        typePin(setup, "1234")
        // Entering the PIN twice turns on the app lock.
        assertTrue(Pref.getBoolean("IS_APPLOCK", false))
        // A fresh dialog asks for the PIN again, and entering it starts the alarm screen.
        typePin(pinPage(selectTab = false), "1234")
        assertEquals("TheftAlarmActivity", shadowOf(app).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }

    /**
     * Takes the newest dialog, optionally switches it to its second tab, and returns its decor
     * view so the keypad can be found in it.
     */
    private fun pinPage(selectTab: Boolean): View {
        val dialog = ShadowDialog.getLatestDialog()
        settle()
        if (selectTab) dialog.findViewById<com.google.android.material.tabs.TabLayout>(R.id.dialog_tab_layout).getTabAt(1)!!.select()
        settle()
        return dialog.window!!.decorView
    }

    private fun typePin(root: View, pin: String) {
        val keys = listOf(R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9)
        // Each character maps to its key through its distance from '0', so the PIN must be made of
        // digits only.
        pin.forEach { root.findViewById<View>(keys[it - '0']).performClick() }
        root.findViewById<View>(R.id.pin_ok).performClick()
        settle()
    }
}

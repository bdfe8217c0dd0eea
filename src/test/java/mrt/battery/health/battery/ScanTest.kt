/*
 * Runs each scan screen for its fixed number of seconds, checks which screen it opens, then checks
 * some of those screens. scan() builds the activity from an explicit intent and advances the main
 * looper by the given time. It then requires the scan to have finished and returns the next
 * activity started on the application, which a test can build from that intent. Usage access is
 * granted through the app-ops shadow where a test needs usage events, and Pref entries choose the
 * target screen and the temperature unit.
 */
package mrt.battery.health.battery

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.activitys.Apps
import mrt.battery.health.activitys.CPUInfo
import mrt.battery.health.activitys.DetailTemperature
import mrt.battery.health.activitys.History
import mrt.battery.health.activitys.HomeActivity
import mrt.battery.health.activitys.PermissionAppstats
import mrt.battery.health.activitys.ScanApp
import mrt.battery.health.activitys.ScanBat
import mrt.battery.health.activitys.ScanCPU
import mrt.battery.health.activitys.ScanFile
import mrt.battery.health.activitys.ScanTemp
import mrt.battery.health.applocks.LockAppHome
import mrt.battery.health.assitive.activity.AudioRecorderHome
import mrt.battery.health.assitive.activity.ScreenShotHome
import mrt.battery.health.assitive.recoder.ScreenRecorderHome
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.SoCHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.time.Duration

class ScanTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()

    /** Runs the scan screen for [seconds]; it has finished and opened the returned screen. */
    private fun scan(cls: Class<out Activity>, seconds: Long): Intent {
        val scan = Robolectric.buildActivity(cls, Intent(app, cls)).setup()
        // Advancing the main looper's clock lets the scan's timed steps complete without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        assertTrue(scan.get().isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    private fun allowUsageAccess() = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)

    @Test
    fun scanCpuOpensCpuInfo() {
        val next = scan(ScanCPU::class.java, 6)
        assertEquals(CPUInfo::class.java.name, next.component!!.className)
        val info = Robolectric.buildActivity(CPUInfo::class.java, next).setup().get()
        // The expected labels are built from the same SoCHelper count and the first supported ABI.
        val cores = SoCHelper.getCPUCores()
        assertEquals("Cores: $cores", info.text(R.id.tvCountCore))
        assertEquals("Architecture: " + Build.SUPPORTED_ABIS[0], info.text(R.id.tvCPUModel))
        // There is one line per core, numbered from 1, so the last line carries the core count and
        // a whole MHz figure.
        val rows = info.text(R.id.tvCores).lines()
        assertEquals(cores.toInt(), rows.size)
        assertTrue(rows.last(), rows.last().matches(Regex("Core $cores: \\d+ MHz")))
    }

    @Test
    fun scansOpenTheirScreens() {
        assertEquals(History::class.java.name, scan(ScanBat::class.java, 6).component!!.className)
        // Only this app is installed, and it keeps its processes.
        assertEquals(LockAppHome::class.java.name, scan(ScanApp::class.java, 6).component!!.className)
        // backgroundPackage stays null while killBackgroundProcesses has not been called.
        assertNull(shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).backgroundPackage)
        Pref.init(app)
        // ScanFile reads CHECK_START_ACTIVITY to pick its target: 1 the screen recorder, 2 the
        // audio recorder, 3 the screenshot list.
        for ((code, target) in listOf(1 to ScreenRecorderHome::class, 2 to AudioRecorderHome::class, 3 to ScreenShotHome::class)) {
            Pref.putInt("CHECK_START_ACTIVITY", code)
            assertEquals(target.java.name, scan(ScanFile::class.java, 6).component!!.className)
        }
    }

    @Test
    fun scanTempOpensTheTemperatureOfToday() {
        allowUsageAccess()
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // This app is resumed for two minutes, then another app is resumed.
        usage.addEvent(app.packageName, now - 300_000, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent(app.packageName, now - 180_000, UsageEvents.Event.ACTIVITY_PAUSED)
        usage.addEvent("com.example.other", now - 120_000, UsageEvents.Event.ACTIVITY_RESUMED)
        // Two readings a second apart: 320 and 380 chart as 32 and 38, and 40 and 85 chart as RAM.
        store(levels = listOf(ItemPinLevel(0, 70, 320, 40, now - 2000), ItemPinLevel(0, 65, 380, 85, now - 1000)))
        Pref.init(app)
        // false here makes the temperature read in Fahrenheit, as the unit checked below shows.
        Pref.putBoolean("SETTING_TEMP_UNIT", false)
        battery(65, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 320)

        val next = scan(ScanTemp::class.java, 7)
        assertEquals(DetailTemperature::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(DetailTemperature::class.java, next).setup().get()
        val apps = screen.findViewById<RecyclerView>(R.id.recyclerAppUsage24h)
        val temper = screen.findViewById<LineChart>(R.id.lineChartTemper)
        waitFor { apps.adapter != null && temper.data != null }
        // 320 tenths is 32.0 °C, and 32 × 1.8 + 32 = 89.6.
        assertEquals("89.6", screen.text(R.id.tvTemp))
        assertEquals("\u00B0F", screen.text(R.id.tvTempUnit))
        assertEquals(listOf(32f, 38f), temper.values().map { it.y })
        assertEquals(listOf(40f, 85f), screen.findViewById<LineChart>(R.id.lineChartRAM).values().map { it.y })
        assertEquals("1", screen.text(R.id.tvTotalApp))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lnApp).visibility)
    }

    @Test
    fun temperatureScreenShowsTheBatteryTemperatureToOneDecimal() {
        battery(65, BatteryManager.BATTERY_STATUS_DISCHARGING, temperature = 292)
        val screen = Robolectric.buildActivity(DetailTemperature::class.java).setup().get()
        // 292 tenths shows as 29.2, with no unit put in Pref in this test.
        assertEquals("29.2", screen.text(R.id.tvTemp))
    }

    @Test
    fun usageAccessScreenAsksThenOpensTheScreenThePrefNames() {
        Pref.init(app)
        // The value under battery names the screen to open once access exists: cooler gives the
        // temperature, battery gives HomeActivity and apps gives Apps.
        Pref.putString("battery", "cooler")
        val asking = Robolectric.buildActivity(PermissionAppstats::class.java).setup().get()
        // Without usage stats the permission panel shows, and the grant button opens the usage
        // access settings for a result.
        assertEquals(View.VISIBLE, asking.findViewById<View>(R.id.rlPermission).visibility)
        asking.findViewById<TextView>(R.id.btnGrant).performClick()
        val settings = shadowOf(asking).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.action)

        // Access granted in the settings: back on the screen, the temperature opens.
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(app.packageName).setFirstTimeStamp(now - 60_000).setLastTimeStamp(now).build()
        )
        // Stats now exist for this app, so the result from settings counts as granted, and the
        // screen moves on and finishes.
        shadowOf(asking).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(DetailTemperature::class.java.name, shadowOf(asking).nextStartedActivity.component!!.className)
        assertTrue(asking.isFinishing)

        for ((key, target) in listOf("battery" to HomeActivity::class, "apps" to Apps::class)) {
            Pref.putString("battery", key)
            // Access is already there, so the screen forwards at once, straight from setup.
            val screen = Robolectric.buildActivity(PermissionAppstats::class.java).setup().get()
            assertEquals(target.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }
}

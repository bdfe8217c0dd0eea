/*
 * Exercises the battery usage screens: live estimates from stored timings, the last usage session,
 * per-app usage from UsageStatsManager events, and the RAM and temperature pages. A @Before grants
 * usage access, registers a home activity and seeds Pref with timings and a percentage. The tests
 * combine these with the battery level they set through battery(). Screens are launched by name,
 * and the tests wait for adapters or chart data, since lists and charts fill after launch. One
 * test checks that leaving the screen while a chart's drawing is still queued does not crash.
 */
package mrt.battery.health.battery

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.BatteryManager
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.StartApp
import mrt.battery.health.activitys.BatteryUsage
import mrt.battery.health.activitys.MainActivity
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.fragments.FrmUsageLastCharge
import mrt.battery.health.fragments.FrmUsageRam
import mrt.battery.health.fragments.FrmUsageTemPer
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.workDone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class BatteryUsageTest : AppTest() {
    /**
     * A getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()

    @Before
    fun usageAccessAndPrefs() {
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // A device has a home screen.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.home"; name = "Home" } })
        Pref.init(app)
        // TIMECURRENT and TIME_MIN act as milliseconds per percent. At 60 %, 400 000 gives 24 000
        // 000 ms, the 6h 40m shown, and 300 000 gives 18 000 000 ms, the 05:00:00.
        Pref.putLong("TIMECURRENT", 400_000)
        Pref.putLong("TIME_MAX", 600_000)
        Pref.putLong("TIME_MIN", 300_000)
        // Usage started two hours ago, which the total-used time reads as 02:00 and some seconds.
        Pref.putLong("START_TME_USAGE", now - 2 * 3_600_000)
        // With the battery at 60, this 80 is what the expected in 20% used is measured from.
        Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 80)
    }

    @Test
    fun dischargingShowsTheLiveEstimateAndTheAppsUsedSinceTheCharge() {
        // This app in front for two minutes, then another app.
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // This app is in the foreground from 300 s to 180 s before now, which is the two minutes
        // the today list reports.
        usage.addEvent(app.packageName, now - 300_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent(app.packageName, now - 180_000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        usage.addEvent("com.example.other", now - 120_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        // Levels 80, 70 and 60 are taken 50, 40 and 30 minutes ago. 380 - p gives 300, 310, 320,
        // which the temperature page expects as 30, 31, 32, and 120 - p gives 40, 50, 60, which
        // the RAM page expects unchanged.
        store(levels = listOf(80, 70, 60).mapIndexed { i, p -> ItemPinLevel(0, p, 380 - p, 120 - p, now - 3_000_000 + i * 600_000) })
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING)

        val screen = StartApp.launch("BatteryUsage", 0) as AppCompatActivity
        val lastCharge = screen.findViewById<RecyclerView>(R.id.rcLastCharge)
        val page = screen.supportFragmentManager.fragments.filterIsInstance<FrmUsageLastCharge>().single()
        // Both the list adapter and the chart data arrive after launch, so the test waits for
        // both.
        waitFor { lastCharge.adapter != null && page.chart?.data != null }

        assertEquals("60%", screen.text(R.id.tvPercentPower))
        assertEquals("6h 40m", screen.text(R.id.tvTimeCurrent))
        assertEquals("05:00:00", screen.text(R.id.tvTimeMin))
        assertEquals("in 20% used", screen.text(R.id.tvPercentPowerUsed))
        // Only the prefix is fixed, because seconds pass between seeding START_TME_USAGE and
        // reading the text.
        assertTrue(screen.text(R.id.tvTimeTotoaUsed).startsWith("02:00:"))
        assertEquals(1, lastCharge.adapter!!.itemCount)
        assertEquals("1", screen.text(R.id.tvSession))
        assertEquals(listOf(80f, 70f, 60f), page.chart!!.values().map { it.y })
        // The RAM and temperature pages chart the same readings.
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // Selecting a tab creates its fragment, whose chart is again filled later.
        tabs.getTabAt(1)!!.select()
        val ram = screen.supportFragmentManager.fragments.filterIsInstance<FrmUsageRam>().single()
        waitFor { ram.chartRAM?.data != null }
        assertEquals(listOf(40f, 50f, 60f), ram.chartRAM!!.values().map { it.y })
        tabs.getTabAt(2)!!.select()
        val temper = screen.supportFragmentManager.fragments.filterIsInstance<FrmUsageTemPer>().single()
        waitFor { temper.chartTemperature?.data != null }
        assertEquals(listOf(30f, 31f, 32f), temper.chartTemperature!!.values().map { it.y })

        // Ln2 switches to today's app usage.
        screen.findViewById<View>(R.id.Ln2).performClick()
        val today = screen.findViewById<RecyclerView>(R.id.recyclerAppUsage24h)
        waitFor { today.adapter != null }
        assertEquals(1, today.adapter!!.itemCount)
        assertEquals("Total usage time today: 2m 0s for 1 sessions", screen.text(R.id.tvTotalUsageToday))
    }

    @Test
    fun withoutUsageAccessTodayAndYesterdayHideTheSpinner() {
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        // MODE_IGNORED overrides the grant from @Before.
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val screen = StartApp.launch("BatteryUsage", 0)
        for (tab in listOf(R.id.Ln2, R.id.Ln3)) {
            screen.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // With no access, neither tab may leave the progress spinner showing.
            assertEquals(View.GONE, screen.findViewById<View>(R.id.progress).visibility)
        }
    }

    @Test
    fun leavingTheScreenBeforeTheRamOrTemperatureChartLoadsDoesNotCrash() {
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING)
        for (tab in 1..2) {
            val screen = Robolectric.buildActivity(BatteryUsage::class.java).setup()
            // Lets the launch work finish first, so the later loop waits only for the selected
            // tab's reading.
            waitFor(::workDone)
            screen.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
            // The chart's reading ends and posts its drawing; the user leaves before it runs.
            while (!workDone()) Thread.sleep(10)
            // The loop above only sleeps and never runs the main looper, so the drawing is still
            // queued when the activity is destroyed; idling then runs it against the torn-down
            // screen.
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun chargingShowsTheLastUsageSession() {
        // A usage session from 90 to 60 % that ran from three hours ago to one hour ago, with 30
        // minutes of screen off.
        store(listOf(session(0, 90, 60, now - 3 * 3_600_000, now - 3_600_000, screenOff = 1_800_000)))
        battery(50, BatteryManager.BATTERY_STATUS_CHARGING)

        val screen = StartApp.launch("BatteryUsage", 0)
        waitFor { screen.text(R.id.tvTimeTotoaUsed) == "02:00:00" }
        assertEquals("in 30% used", screen.text(R.id.tvPercentPowerUsed))
        // Screen off: 30 min of TIME_MAX 10 min per percent, 10 mAh per percent.
        assertEquals("30.0 mAh in 00:30:00", screen.text(R.id.tvTimeScreenOff))
        // Screen on is the rest: 30 - 3 = 27 percent, or 270 mAh, over 2 h minus the 30 min off.
        assertEquals("270.0 mAh in 01:30:00", screen.text(R.id.tvTimeScreenOn))
        // No app was used since the charge: only the last-charge list gives way.
        waitFor { screen.findViewById<View>(R.id.rcLastCharge).visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.recyclerAppUsage24h).visibility)
    }

    @Test
    fun overviewShowsTheSameEstimateAndGoesBackToTheMainScreen() {
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val screen = StartApp.launch("BatteryOverView", 0)
        assertEquals("60%", screen.text(R.id.tvPercentPower))
        assertEquals("6h 40m", screen.text(R.id.tvTimeCurrent))
        assertEquals("in 20% used", screen.text(R.id.tvPercentPowerUsed))

        screen.findViewById<View>(R.id.tvShowAds).performClick()
        // tvShowAds leads back to MainActivity and finishes the overview.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}

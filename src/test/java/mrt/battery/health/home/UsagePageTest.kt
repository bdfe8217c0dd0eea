/*
 * Tests the usage page that homePage(1) builds through the home pager adapter. It covers the level
 * and share used in the running session, the last discharge from history while charging, per-app
 * usage from UsageStatsManager since the last charge and for today, and the level, temperature and
 * RAM charts since START_TME_USAGE. Room rows are written with inBackground because Room refuses
 * the main thread. Each check waits with settle for the page's threads to publish their results.
 */
package mrt.battery.health.home

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.BatteryManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.tabs.TabLayout
import mrt.battery.health.R
import mrt.battery.health.db.AppDatabase
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.fragments.FrmBat
import mrt.battery.health.home.fragments.FrmRam
import mrt.battery.health.home.fragments.FrmTemp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The usage page (Frm2) and its level / temperature / RAM pager. */
class UsagePageTest : PageTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Fixed once per test instance, so every time in a test is relative to the same moment.
     */
    private val now = System.currentTimeMillis()

    @Test
    fun dischargingShowsTheRunningSession() {
        // Sets the session's starting level. 80 down to the broadcast's 60 gives "in 20% used".
        Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 80)
        Pref.putLong("START_TME_USAGE", now - 2 * 3600_000)
        sendBattery(60, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val page = homePage(1)
        assertEquals("60%", page.text(R.id.tvPercentPower))
        assertEquals("in 20% used", page.text(R.id.tvPercentPowerUsed))
        // While discharging, the last-session block stays hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.lnSession).visibility)
    }

    @Test
    fun chargingShowsTheLastDischargeFromHistory() {
        val start = now - 5 * 3600_000
        inBackground {
            AppDatabase.getInstance(app).historyPinDao()
                .insertItemHistoryPin(HistoryPin(0, 0, 90, 70, start, start + 7200_000, 0, 0, 1800_000, 0))
        }
        sendBattery(50, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC)
        val page = homePage(1)
        // The session block appears only after the history row is read on another thread, so this
        // waits for it.
        settle { page.findViewById<View>(R.id.lnSession).visibility == View.VISIBLE }
        assertEquals("in 20% used", page.text(R.id.tvPercentPowerUsed))
        assertEquals(FileUtilss.formatMilliSeconds(7200_000), page.text(R.id.tvTimeTotoaUsed))
    }

    @Test
    fun appsUsedSinceTheLastChargeAndTodayAreListed() {
        // Grants usage access to this app's uid, so the page can read usage events.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Registers com.example.home as the home screen. Its event right after the maps session
        // must not add a row, since only one app is expected.
        val home = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.home"; name = "Home" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home)
        Pref.putLong("START_TME_USAGE", now - 3600_000)
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // Maps runs from 900 s to 300 s before now, 600 s in all, which is the "10m 0s" checked
        // below. Both events fall after START_TME_USAGE, one hour back.
        usage.addEvent("com.example.maps", now - 900_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.maps", now - 300_000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        usage.addEvent("com.example.home", now - 299_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        val page = homePage(1)
        val lastCharge = page.findViewById<RecyclerView>(R.id.rcLastCharge)
        settle { lastCharge.adapter != null }
        assertEquals(1, lastCharge.adapter!!.itemCount)
        assertEquals("1", page.text(R.id.tvSession))

        // Ln2 switches to today's list, which fills its own RecyclerView.
        page.findViewById<View>(R.id.Ln2).performClick()
        val today = page.findViewById<RecyclerView>(R.id.recyclerAppUsage24h)
        settle { today.adapter != null }
        assertEquals(1, today.adapter!!.itemCount)
        assertEquals("Total usage time today: 10m 0s for 1 sessions", page.text(R.id.tvTotalUsageToday))
    }

    @Test
    fun withoutUsageAccessTodayAndYesterdayHideTheSpinner() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val page = homePage(1)
        // Both tabs must hide the spinner even though no usage data can be read.
        for (tab in listOf(R.id.Ln2, R.id.Ln3)) {
            page.findViewById<View>(tab).performClick()
            settle()
            assertEquals(View.GONE, page.findViewById<View>(R.id.progress).visibility)
        }
    }

    @Test
    fun sessionChartsPlotTheSamplesSinceUnplug() {
        // Session start is one hour back. The sample from two hours back comes before it and is
        // left out, leaving the samples from 50 and 20 minutes back.
        Pref.putLong("START_TME_USAGE", now - 3600_000)
        inBackground {
            // The charts read the second field of each sample as level (80, 78), the third divided
            // by ten as temperature (300 to 30, 325 to 32.5), and the fourth as RAM (40, 55).
            AppDatabase.getInstance(app).pinInfoDao().insertAll(
                listOf(
                    ItemPinLevel(0, 95, 280, 30, now - 7200_000),
                    ItemPinLevel(0, 80, 300, 40, now - 3000_000),
                    ItemPinLevel(0, 78, 325, 55, now - 1200_000)
                )
            )
        }
        val page = homePage(1)
        val pager = page.findViewById<ViewPager>(R.id.viewPager)
        // Finds a page by class in the inner pager. It returns null until that page exists and its
        // chart has data.
        fun plotted(cls: Class<*>): List<Float>? = (0 until pager.childCount).map { pager.getChildAt(it) }
            .firstOrNull { cls.isInstance(it) }?.findViewById<LineChart>(R.id.lineChartBatteryUsage)?.data
            ?.let { data -> (data.getDataSetByIndex(0) as LineDataSet).values.map { it.y } }
        settle { plotted(FrmBat::class.java) != null && plotted(FrmTemp::class.java) != null }
        assertEquals(listOf(80f, 78f), plotted(FrmBat::class.java))
        assertEquals(listOf(30f, 32.5f), plotted(FrmTemp::class.java))
        // Selecting the third tab brings up the RAM page, whose chart is then waited for on its
        // own.
        page.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        settle { plotted(FrmRam::class.java) != null }
        assertEquals(listOf(40f, 55f), plotted(FrmRam::class.java))
    }
}

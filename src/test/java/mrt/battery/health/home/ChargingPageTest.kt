/*
 * Opens the charging page under two battery states and checks what it reads. While plugged in, the
 * page is driven by Pref values for the running charge plus the sticky battery broadcast. While
 * unplugged, it shows the last stored charge session, with its level samples, and links to
 * History. Database rows are written in the background before the page opens, and settle waits for
 * the chart that is loaded off the main thread.
 */
package mrt.battery.health.home

import android.os.BatteryManager
import android.view.View
import mrt.battery.health.R
import mrt.battery.health.activitys.History
import mrt.battery.health.db.AppDatabase
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The charging page (Frm3). */
class ChargingPageTest : PageTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Taken once at construction, so every Pref time and stored row is relative to the same
     * instant.
     */
    private val now = System.currentTimeMillis()

    @Test
    fun pluggedInShowsTheRunningCharge() {
        // The running charge began at 40 % ten hours ago (36,000,000 ms), with 120,000 ms per
        // percent and 18,000,000 ms charged with the screen off.
        Pref.putInt("START_RGE", 40)
        Pref.putLong("START_TIMARGE", now - 36000_000)
        Pref.putLong("TONG_GIO_SACs", 120_000)
        Pref.putLong("TOTAL_TIME_SCFF_CHARGING", 18000_000)
        Pref.putInt("COUNT_CHAFULL", 3)
        sendBattery(70, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC)
        val page = homePage(2)
        assertEquals("70%", page.text(R.id.tvPercentPower))
        assertEquals("AC", page.text(R.id.tvTypeCharge))
        assertEquals("Charging", page.text(R.id.tvChargeStatus))
        // 30 % to go at 2 minutes a percent, 10 % to 80 %
        assertEquals("1h 0m", page.text(R.id.tvTo100))
        assertEquals("20m", page.text(R.id.tvTo80))
        assertEquals("40% ~ 70%", page.text(R.id.tvLevel))
        // 70 − 40 gives +30 %, and 30 % over 10 hours gives 3.0 %/h.
        assertEquals("+30%", page.text(R.id.tvPercentCharged))
        assertEquals("3.0 %/h", page.text(R.id.tvPercentScreenTotalSpeed))
        // Five hours of screen-off charging at 3.0 %/h gives 15.0 %.
        assertEquals("15.0%", page.text(R.id.tvPercentScreenOffCharged))
        assertEquals("3", page.text(R.id.tvCountFullCharge))
        // While charging, the row for time spent at full stays hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.lnTimeFull).visibility)
    }

    @Test
    fun unpluggedShowsTheLastChargeWithItsChart() {
        val start = now - 4 * 3600_000
        inBackground {
            val db = AppDatabase.getInstance(app)
            // A 20 → 100 charge lasting two hours, whose seventh field is 5,400,000 ms after the
            // start.
            db.historyPinDao().insertItemHistoryPin(HistoryPin(0, 1, 20, 100, start, start + 7200_000, start + 5400_000, 0, 0, 0))
            db.pinInfoDao().insertAll(
                listOf(ItemPinLevel(0, 50, 300, 40, start + 1800_000), ItemPinLevel(0, 90, 300, 40, now - 60_000))
            )
        }
        // Discharging, so the page shows the stored session instead of a running charge.
        sendBattery(96, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val page = homePage(2)
        settle { page.plotted(R.id.lineChartBatteryUsage) != null }
        assertEquals("20% ~ 100%", page.text(R.id.tvLevel))
        // The gain of 80 percent times the capacity of one percent.
        assertEquals("+${80 * FileUtilss.get1PercentBatteryCapacity(app)} mAh", page.text(R.id.tvCapCharge))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.lnTimeFull).visibility)
        // 7,200,000 − 5,400,000 gives 1,800,000 ms between the seventh field and the end of the
        // session.
        assertEquals(FileUtilss.formatMilliSeconds(1800_000), page.text(R.id.tvTotalTimeOverload))
        // Only the sample taken inside the session is plotted; the one taken a minute ago falls
        // after it.
        assertEquals(listOf(50f), page.plotted(R.id.lineChartBatteryUsage))

        // lnShowAll opens History.
        touch(page.findViewById(R.id.lnShowAll))
        assertEquals(History::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

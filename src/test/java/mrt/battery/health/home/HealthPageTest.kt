/*
 * Checks the health page, which derives capacity and wear points from stored charge sessions and
 * ignores usage sessions. Rows are inserted in the background, the page opens on pager index 3,
 * and settle waits until the capacity chart has data. The second test reads the chart axes'
 * formatters and the weak-battery limit line.
 */
package mrt.battery.health.home

import com.github.mikephil.charting.charts.LineChart
import mrt.battery.health.R
import mrt.battery.health.db.AppDatabase
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.helper.FileUtilss
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The health page (Frm4): capacity and wear from the charge sessions. */
class HealthPageTest : PageTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun capacityAndWearComeFromChargeSessions() {
        val now = System.currentTimeMillis()
        // One day in milliseconds.
        val day = 86400_000L
        inBackground {
            val dao = AppDatabase.getInstance(app).historyPinDao()
            // Two charge sessions (status 1), eight days ago and one minute ago, with a usage
            // session (status 0) between them.
            dao.insertItemHistoryPin(HistoryPin(0, 1, 50, 95, now - 8 * day, now - 8 * day + 3600_000, 0, 0, 0, 0))
            dao.insertItemHistoryPin(HistoryPin(0, 0, 95, 20, now - 7 * day, now - 2 * day, 0, 0, 0, 0))
            dao.insertItemHistoryPin(HistoryPin(0, 1, 20, 80, now - 60_000, now, 0, 0, 0, 0))
        }
        val page = homePage(3)
        settle { page.plotted(R.id.chartCapacity) != null }
        val mAh = FileUtilss.get1PercentBatteryCapacity(app).toFloat()
        // One capacity point per charge session, equal to its gain times one percent's capacity:
        // 45 and 60 percent; the usage session adds no point.
        assertEquals(listOf(45 * mAh, 60 * mAh), page.plotted(R.id.chartCapacity))
        // 50 → 95 ends high with a mid-size gain, 20 → 80 ends mid-range with a large one
        assertEquals(listOf(67 * 0.01f, 69 * 0.01f), page.plotted(R.id.lineChartWear))
        // The eight-day-old charge falls outside both windows, so each window holds only the
        // latest session's 0.69.
        assertEquals("0.69 cycle over today", page.text(R.id.tvPastToDay))
        assertEquals("0.69 cycle over 7 days", page.text(R.id.tvPast7Day))
    }

    @Test
    fun axesReadWearInPercentAndCapacityInMah() {
        val now = System.currentTimeMillis()
        inBackground {
            AppDatabase.getInstance(app).historyPinDao()
                .insertItemHistoryPin(HistoryPin(0, 1, 20, 80, now - 60_000, now, 0, 0, 0, 0))
        }
        val page = homePage(3)
        settle { page.plotted(R.id.chartCapacity) != null }
        val wear = page.findViewById<LineChart>(R.id.lineChartWear).axisLeft
        // The wear axis reads fractions as percent: 0.5 becomes "50%".
        assertEquals("50%", wear.valueFormatter.getFormattedValue(0.5f, wear))
        val capacity = page.findViewById<LineChart>(R.id.chartCapacity).axisLeft
        assertEquals("600 mAh", capacity.valueFormatter.getFormattedValue(600f, capacity))
        // the weak-battery line sits at 20 % of the capacity
        val mAh = FileUtilss.get1PercentBatteryCapacity(app).toFloat()
        // The line is found by its label string, so it must be the only limit line with that
        // label.
        assertEquals(20 * mAh, capacity.limitLines.single { it.label == app.getString(R.string.txt_pinyeu) }.limit)
    }
}

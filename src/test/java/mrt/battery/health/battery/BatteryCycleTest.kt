/*
 * Checks the BatteryCycle screen against stored sessions: its charge counts for each period, its
 * capacity and wear charts and its mAh axis. Each test stores sessions, launches the screen by
 * name and waits for a chart to get data before reading any text, since the charts fill after
 * launch.
 */
package mrt.battery.health.battery

import com.github.mikephil.charting.charts.LineChart
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.StartApp
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BatteryCycleTest : AppTest() {
    @Test
    fun countsChargesWithinEachPeriodAndChartsTheirCapacity() {
        val now = System.currentTimeMillis()
        // Charges today and 5, 8, 20 and 100 days ago; the usage session counts nowhere.
        val charges = listOf(0L to 60, 5 * DAY to 20, 8 * DAY to 20, 20 * DAY to 80, 100 * DAY to 10)
        // Each charge goes up from 10 % by its gain and lasts one second, ending ago ms before
        // now.
        store(charges.map { (ago, gain) -> session(1, 10, 10 + gain, now - ago - 1000, now - ago) } +
                session(0, 90, 70, now - 1000, now))
        Pref.init(RuntimeEnvironment.getApplication())
        Pref.putInt("MUCPIIENTAIs", 85)

        val screen = StartApp.launch("BatteryCycle", 0)
        val capacity = screen.findViewById<LineChart>(R.id.chartCapacity)
        waitFor { capacity.data != null }

        // The labels count charges, not percent. Today has 1, seven days has 2 (today and 5 days
        // ago), thirty days has 4 (adding 8 and 20 days ago), and the year has all 5.
        assertEquals("1.0 cycle over today", screen.text(R.id.tvPastToDay))
        assertEquals("2.0 cycle over 7 days", screen.text(R.id.tvPast7Day))
        assertEquals("4.0 cycle over 30 days", screen.text(R.id.tvPast30Day))
        assertEquals("5.0 cycle over year", screen.text(R.id.tvPastYear))
        // The 85 put in Pref above is the percentage this label shows.
        assertEquals("85%", screen.text(R.id.tvPercentPower))
        // 10 mAh per percent under Robolectric's power profile.
        assertEquals(listOf(600f, 200f, 200f, 800f, 100f), capacity.values().map { it.y })
        // There is one wear point per charge, since each charge falls on a different day.
        assertEquals(5, screen.findViewById<LineChart>(R.id.lineChartWear).values().size)
    }

    @Test
    fun wearChartLabelsItsOwnDaysAndCapacityAxisReadsMah() {
        val now = System.currentTimeMillis()
        // Stored oldest first: the capacity chart keeps that order, the wear chart lists days newest first.
        store(listOf(session(1, 20, 80, now - 8 * DAY - 1000, now - 8 * DAY), session(1, 30, 60, now - 1000, now)))

        val screen = StartApp.launch("BatteryCycle", 0)
        val capacity = screen.findViewById<LineChart>(R.id.chartCapacity)
        waitFor { capacity.data != null }

        // Each session ends at at and began a second earlier; the label is the day of that start.
        val date = { at: Long -> SimpleDateFormat("dd.MMM", Locale.getDefault()).format(Date(at - 1000)) }
        val days = screen.findViewById<LineChart>(R.id.lineChartWear).xAxis
        // Index 0 is the newer session and index 1 the one 8 days back.
        assertEquals(listOf(date(now), date(now - 8 * DAY)), listOf(0f, 1f).map { days.valueFormatter.getFormattedValue(it, days) })
        val mAh = capacity.axisLeft
        // The axis formatter writes 600 with no decimals and the mAh suffix.
        assertEquals("600mAh", mAh.valueFormatter.getFormattedValue(600f, mAh))
        // 20 % of the 1000 mAh capacity (10 mAh per percent under Robolectric).
        assertEquals(200f, mAh.limitLines.single { it.label == screen.getString(R.string.txt_pinyeu) }.limit)
    }

    @Test
    fun chargesOnOneDayAreOneWearPoint() {
        val now = System.currentTimeMillis()
        // two charges an hour apart, both today (the tests run at local midday)
        store(listOf(session(1, 20, 40, now - DAY / 12, now - DAY / 24), session(1, 40, 90, now - 1000, now)))

        val screen = StartApp.launch("BatteryCycle", 0)
        val wear = screen.findViewById<LineChart>(R.id.lineChartWear)
        waitFor { wear.data != null }

        // Both charges share a day, so there is one point, and its value is the count 2, not a
        // percentage.
        assertEquals(listOf(2f), wear.values().map { it.y })
        assertEquals("2.0 cycle over today", screen.text(R.id.tvPastToDay))
    }
}

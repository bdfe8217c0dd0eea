/*
 * Covers the day view of CalendarActivity and the History list. Tests seed sessions and level
 * readings with store(), launch the screen by name and pick a day on the MaterialCalendarView.
 * They then wait for that day's figures, since each selection reloads after the call returns. The
 * checks cover charged and used percent and mAh with their times, screen-on and screen-off shares,
 * temperature and RAM extremes and charts, and the running session from Pref joining today only.
 * They also cover History's grouping by day and its week and month switching by menu and by swipe.
 */
package mrt.battery.health.battery

import android.app.AlertDialog
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.appbar.MaterialToolbar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.StartApp
import mrt.battery.health.activitys.History
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()

    /**
     * Returns the y values of a line chart's entries, in entry order.
     */
    private fun values(screen: android.app.Activity, id: Int) = screen.findViewById<LineChart>(id).values().map { it.y }

    @Test
    fun chosenDayShowsItsTotalsExtremesChartsAndSessions() {
        // 08:00 ten days ago: the day's sessions end before its midnight whatever the time of the run.
        val day = Calendar.getInstance().apply { timeInMillis = now - 10 * DAY; set(Calendar.HOUR_OF_DAY, 8) }.timeInMillis
        // Stores a charge from 20 to 80 % from 08:00 to 09:00, and a two-hour usage from 90 to 60
        // % starting about 09:07 with 30 minutes of screen off. It also stores three readings ten
        // minutes apart, each carrying percent, a temperature in tenths and RAM.
        store(
            listOf(
                session(1, 20, 80, day, day + 3_600_000),
                session(0, 90, 60, day + 4_000_000, day + 4_000_000 + 7_200_000, screenOff = 1_800_000)
            ),
            listOf(80 to (320 to 40), 70 to (380 to 85), 60 to (300 to 30)).mapIndexed { i, (p, tr) ->
                ItemPinLevel(0, p, tr.first, tr.second, day + i * 600_000L)
            }
        )
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val screen = StartApp.launch("CalendarActivity", 0)
        val battery = screen.findViewById<LineChart>(R.id.lineChartBatteryUsage)
        // Waits out the launch's first load before another day is chosen.
        waitFor { battery.data != null }

        screen.findViewById<MaterialCalendarView>(R.id.calendarView)
            .selectDay(CalendarDay.from(Calendar.getInstance().apply { timeInMillis = day }))
        // Waits for two results of the reload: the temperature maximum and all three RAM points.
        waitFor { screen.text(R.id.tvMaxTemper) == "38.0\u2103" && values(screen, R.id.lineChartRAM).size == 3 }
        // Charged 80 - 20 = 60 %, which is 600 mAh at 10 mAh per percent, in the session's one
        // hour.
        assertEquals("+60.0%", screen.text(R.id.tvPercentCharged))
        assertEquals("+ 600.0 mAh in 1h 0m", screen.text(R.id.tvTimeCharged))
        // Used 90 - 60 = 30 %, or 300 mAh, over the two-hour session.
        assertEquals("-30.0%", screen.text(R.id.tvPercentUsage))
        assertEquals("- 300.0 mAh in 2h 0m", screen.text(R.id.tvTimeUsage))
        // Of 120 minutes, 30 were screen off: 90/120 = 75 % on and 25 % off.
        assertEquals("75.0%", screen.text(R.id.tvPercentOn))
        assertEquals("25.0%", screen.text(R.id.tvPercentOff))
        // These are the extremes of the three readings: temperature 300 to 380 tenths, RAM 30 to
        // 85.
        assertEquals("30.0\u2103", screen.text(R.id.tvMinTemper))
        assertEquals("85.0%", screen.text(R.id.tvMaxRAM))
        assertEquals("30.0%", screen.text(R.id.tvRAMMin))
        assertEquals(listOf(80f, 70f, 60f), values(screen, R.id.lineChartBatteryUsage))
        assertEquals(listOf(32f, 38f, 30f), values(screen, R.id.lineChartTemper))
        assertEquals(listOf(40f, 85f, 30f), values(screen, R.id.lineChartRAM))

        // The usage and charging dialogs list that day's sessions.
        for ((tile, title) in listOf(R.id.lnShowUsage to "Battery usage", R.id.lnShowCharged to "Show charging history")) {
            // The earlier dialog is kept so the wait ends only when the click has shown a new one;
            // otherwise, from the second round on, the first dialog would already pass.
            val before = ShadowDialog.getLatestDialog()
            screen.findViewById<View>(tile).performClick()
            waitFor { ShadowDialog.getLatestDialog() !== before }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(title, dialog.findViewById<TextView>(R.id.tvStatus).text)
            // Each dialog holds one session, the day's usage or the day's charge.
            assertEquals("1 sessions", dialog.findViewById<TextView>(R.id.tvSession).text)
            assertEquals(1, dialog.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        }

        screen.findViewById<View>(R.id.btnShowAll).performClick()
        assertEquals(History::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun todayAddsTheRunningSessionToTheStoredOnes() {
        // Both stored sessions start a second ago, so they count for today.
        val start = now - 1000
        store(
            listOf(
                session(1, 30, 50, start, start + 1_800_000),
                session(0, 90, 80, start, start + 2_400_000, screenOff = 600_000)
            ),
            listOf(ItemPinLevel(0, 60, 310, 50, start))
        )
        // These Pref values describe the running sessions that the expectations below add to the
        // stored ones.
        Pref.init(app)
        Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 70)
        Pref.putLong("START_TME_USAGE", now - 3_600_000)
        Pref.putLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 900_000)
        Pref.putInt("START_RGE", 40)
        Pref.putLong("START_TIMARGE", now - 1_200_000)
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val screen = StartApp.launch("CalendarActivity", 0)
        // Discharging: 10 points, 1 h and 15 min screen-off join today's usage.
        waitFor { screen.text(R.id.tvPercentUsage) == "-20.0%" }
        // Time used is the stored 40 minutes plus the running hour; the -20.0 % above is the
        // stored 10 plus 70 - 60.
        assertEquals("- 200.0 mAh in 1h 40m", screen.text(R.id.tvTimeUsage))
        // Screen off is the stored 10 minutes plus the 15 from Pref.
        assertEquals("In 00:25", screen.text(R.id.tvTimeOff))
        // Only the stored charge of 20 % counts while discharging.
        assertEquals("+20.0%", screen.text(R.id.tvPercentCharged))

        // Charging from 40 % twenty minutes ago, now at 55 %.
        battery(55, BatteryManager.BATTERY_STATUS_CHARGING)
        screen.findViewById<MaterialCalendarView>(R.id.calendarView).selectDay(CalendarDay.today())
        // Charged is the stored 20 plus 55 - 40 = 15, giving 35 % and 350 mAh in 30 + 20 minutes.
        // Used falls back to the stored 10, since the running discharge no longer joins.
        waitFor { screen.text(R.id.tvPercentCharged) == "+35.0%" }
        assertEquals("+ 350.0 mAh in 50m", screen.text(R.id.tvTimeCharged))
        assertEquals("-10.0%", screen.text(R.id.tvPercentUsage))
    }

    @Test
    fun sameDayOfLastMonthWhollyScreenOffShowsNoScreenOnAndOnlyItsOwnUsage() {
        val day = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.HOUR_OF_DAY, 8) }.timeInMillis
        // The session's screen-off time equals its whole hour.
        store(listOf(session(0, 90, 60, day, day + 3_600_000, screenOff = 3_600_000)), listOf(ItemPinLevel(0, 60, 300, 40, day)))
        Pref.init(app)
        Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 70)
        Pref.putLong("START_TME_USAGE", now - 3_600_000)
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val screen = StartApp.launch("CalendarActivity", 0)
        waitFor { screen.findViewById<LineChart>(R.id.lineChartBatteryUsage).data != null }

        screen.findViewById<MaterialCalendarView>(R.id.calendarView)
            .selectDay(CalendarDay.from(Calendar.getInstance().apply { timeInMillis = day }))
        // The reading of 300 shows as 30.0 once the chosen day has loaded.
        waitFor { screen.text(R.id.tvMaxTemper) == "30.0\u2103" }
        assertEquals("0.0%", screen.text(R.id.tvPercentOn))
        // Only the stored 30 % over its hour is shown; the running session from Pref belongs to
        // today and is not added.
        assertEquals("- 300.0 mAh in 1h 0m", screen.text(R.id.tvTimeUsage))
    }

    @Test
    fun historyGroupsSessionsByDayAndSwitchesWeekAndMonth() {
        val earlier = now - 3 * DAY
        store(listOf(session(1, 20, 80, earlier, earlier + 3_600_000), session(0, 80, 55, now - 1000, now)))
        val screen = StartApp.launch("History", 0)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter != null }

        val adapter = list.adapter!!
        // Each position is bound by hand rather than read from laid-out children, so every row is
        // checked whatever fits on screen.
        val rows = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
        fun TextView.t() = text.toString()
        // Rows alternate a day header and its session, newest day first: today's usage from 80 to
        // 55 is -25 and the earlier charge is +60.
        assertEquals("Today", rows[0].findViewById<TextView>(R.id.tvEndDate).t())
        assertEquals("-25%", rows[1].findViewById<TextView>(R.id.tv_difference_power).t())
        assertEquals(SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH).format(Date(earlier)),
            rows[2].findViewById<TextView>(R.id.tvEndDate).t())
        assertEquals("+60%", rows[3].findViewById<TextView>(R.id.tv_difference_power).t())
        // With sessions stored, the no-data panel stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.lnNodata).visibility)

        val calendar = screen.findViewById<MaterialCalendarView>(R.id.calendarView)
        val toolbar = screen.findViewById<MaterialToolbar>(R.id.toolbar)
        assertEquals(CalendarMode.WEEKS, calendar.calendarMode)
        // The menu action toggles between week and month each time.
        toolbar.menu.performIdentifierAction(R.id.action_changeview, 0)
        assertEquals(CalendarMode.MONTHS, calendar.calendarMode)
        toolbar.menu.performIdentifierAction(R.id.action_changeview, 0)
        assertEquals(CalendarMode.WEEKS, calendar.calendarMode)

        // A swipe down opens the month, a swipe up closes it again.
        fun swipe(dy: Float) {
            // Gives each gesture two seconds of main looper time beforehand and fresh timestamps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val t = SystemClock.uptimeMillis()
            // Sends down, a move halfway and up, 20 ms apart, at x 100 from y 150; a positive dy
            // moves downward.
            listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_UP to dy).forEachIndexed { i, (action, y) ->
                calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, 100f, 150f + y, 0))
            }
        }
        swipe(200f)
        assertEquals(CalendarMode.MONTHS, calendar.calendarMode)
        swipe(-200f)
        assertEquals(CalendarMode.WEEKS, calendar.calendarMode)
    }
}

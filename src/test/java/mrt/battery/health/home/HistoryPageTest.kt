/*
 * Checks the history page, which shows totals, charts and session dialogs for the day picked in
 * the calendar. A day shows totals only when it has at least one level sample, so each test first
 * stores samples, then sessions and Pref state, and only then opens the page at pager index 4.
 * Selecting a calendar day reloads the page in the background, so each check waits with settle.
 * The tests also cover the running charge for today only, an empty day's toast, screen-on and
 * screen-off shares on past days, and the link to History.
 */
package mrt.battery.health.home

import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import mrt.battery.health.R
import mrt.battery.health.activitys.History
import mrt.battery.health.db.AppDatabase
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The history page (Frm5): a day's totals, its session dialogs and the link to History. */
class HistoryPageTest : PageTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()

    /**
     * Reads the newest alert dialog's title and its list's row count; a dialog must already be
     * showing.
     */
    private fun dialogRows(): Pair<String, Int> {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        return dialog.findViewById<TextView>(R.id.tvStatus).text.toString() to
            dialog.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount
    }

    /** Totals show only for a day with level samples. */
    private fun sample(time: Long = now - 1000) = inBackground {
        // Level 50 with 300, which the page shows as 30.0℃, and 40, which it plots on the RAM
        // chart.
        AppDatabase.getInstance(app).pinInfoDao().insertPinInfo(ItemPinLevel(0, 50, 300, 40, time))
    }

    @Test
    fun dayTotalsAndSessionDialogs() {
        sample()
        inBackground {
            val dao = AppDatabase.getInstance(app).historyPinDao()
            // Today's charge of 20 → 80 and a usage session of 90 → 60 with 1,800,000 ms of
            // screen-off time.
            dao.insertItemHistoryPin(HistoryPin(0, 1, 20, 80, now - 1000, now + 3600_000, 0, 0, 0, 0))
            dao.insertItemHistoryPin(HistoryPin(0, 0, 90, 60, now - 1000, now + 7200_000, 0, 0, 1800_000, 0))
        }
        // The running usage began at 50 % and the battery is still at 50 %, so it adds nothing to
        // the usage total.
        Pref.putInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 50)
        Pref.putLong("START_TME_USAGE", now)
        sendBattery(50, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val page = homePage(4)
        settle { page.text(R.id.tvPercentCharged).startsWith("+") }
        // 80 − 20 gives +60.0 % charged, and 90 − 60 gives −30.0 % used.
        assertEquals("+60.0%", page.text(R.id.tvPercentCharged))
        assertEquals("-30.0%", page.text(R.id.tvPercentUsage))
        assertEquals("30.0℃", page.text(R.id.tvMaxTemper))
        settle { page.plotted(R.id.lineChartRAM) != null }
        // Each chart holds the single sample: level 50, temperature 30 and the value 40.
        assertEquals(listOf(listOf(50f), listOf(30f), listOf(40f)), listOf(R.id.lineChartBatteryUsage, R.id.lineChartTemper, R.id.lineChartRAM).map { page.plotted(it) })

        page.findViewById<View>(R.id.lnShowUsage).performClick()
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Battery usage" to 1, dialogRows())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        page.findViewById<View>(R.id.lnShowCharged).performClick()
        // Wait until the newest dialog is no longer the usage one, since the charge dialog loads
        // in the background.
        settle { dialogRows().first != "Battery usage" }
        assertEquals("Show charging history" to 1, dialogRows())

        val calendar = page.findViewById<MaterialCalendarView>(R.id.calendarView)
        // Yesterday has no samples, so opening its usage dialog gives a "No data" toast.
        calendar.selectDay(CalendarDay.from(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -1) }))
        page.findViewById<View>(R.id.lnShowUsage).performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No data", ShadowToast.getTextOfLatestToast())

        // btnShowAll opens History.
        page.findViewById<View>(R.id.btnShowAll).performClick()
        assertEquals(History::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun runningChargeCountsOnlyForToday() {
        sample()
        // the same day of the month a year ago
        val yearAgo = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -1) }
        // A sample on that past day lets its totals show.
        sample(yearAgo.timeInMillis)
        Pref.putInt("START_RGE", 40)
        // A charge running since an hour ago from 40 % to the current 70 % counts as +30.0 %
        // today.
        Pref.putLong("START_TIMARGE", now - 3600_000)
        sendBattery(70, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC)
        val page = homePage(4)
        settle { page.text(R.id.tvPercentCharged).startsWith("+") }
        assertEquals("+30.0%", page.text(R.id.tvPercentCharged))
        page.findViewById<MaterialCalendarView>(R.id.calendarView).selectDay(CalendarDay.from(yearAgo))
        // Wait until the selected day's totals replace today's.
        settle { page.text(R.id.tvPercentCharged) != "+30.0%" }
        assertEquals("+0.0%", page.text(R.id.tvPercentCharged))
    }

    @Test
    fun pastDaysWithTheScreenOffThroughoutOrNoUseShowZeroShares() {
        val day = 24 * 3600_000L
        // One sample on each of the two past days, so both days show totals.
        sample(now - day)
        sample(now - 2 * day)
        inBackground {
            val dao = AppDatabase.getInstance(app).historyPinDao()
            // yesterday: an hour of use, all of it with the screen off
            dao.insertItemHistoryPin(HistoryPin(0, 0, 90, 80, now - day, now - day + 3600_000, 0, 0, 3600_000, 0))
            // the day before: half an hour on a charger that gained nothing, and no use
            dao.insertItemHistoryPin(HistoryPin(0, 1, 50, 50, now - 2 * day, now - 2 * day + 1800_000, 0, 0, 0, 0))
        }
        val page = homePage(4)
        val calendar = page.findViewById<MaterialCalendarView>(R.id.calendarView)
        fun select(daysAgo: Int) = calendar.selectDay(CalendarDay.from(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -daysAgo) }))
        select(1)
        settle()
        // All of yesterday's use happened with the screen off, so the screen-on share is 0.0 %.
        assertEquals("0.0%", page.text(R.id.tvPercentOn))
        select(2)
        settle()
        // With no use that day the screen-off share is 0.0 %; the charge gained nothing over
        // 1,800,000 ms, giving "+0.0 mAh in 30m".
        assertEquals("0.0%" to "+0.0 mAh in 30m", page.text(R.id.tvPercentOff) to page.text(R.id.tvTimeCharged))
    }
}

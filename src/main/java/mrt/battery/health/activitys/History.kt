/*
 * Shows a calendar strip that switches between week and month layouts, with a list of stored
 * history pins grouped under day headings below it. onCreate binds the views and starts the
 * calendar in week mode with the weekday row hidden. It then loads all history on a background
 * thread, groups it, and posts the adapter setup back to the main looper. Swipes, the toolbar menu
 * item and the calendar listeners keep the calendar mode, the weekday row and the toolbar title in
 * step. checkDate and getDayOfWeek turn each pin's start time into its heading text.
 */
package mrt.battery.health.activitys

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnSwipeListener
import com.prolificinteractive.materialcalendarview.format.TitleFormatter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.HistoryPinAdapter
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.models.ensureBackgroundThread

class History : AppCompatActivity() {
    lateinit var calendarView: MaterialCalendarView
    var modelArrayList: ArrayList<HistoryPin>? = null

    lateinit var lnNodata: LinearLayout
    private var currentMonth: CalendarDay? = null
    /**
     * Tile height in dp used only by week mode; month mode always uses 32. It is set to 54 in
     * onCreate before onSetWeekMode first reads it.
     */
    private var currentTileHeight = 0

    lateinit var toolbar: MaterialToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        toolbar = findViewById(R.id.toolbar)
        calendarView = findViewById(R.id.calendarView)
        lnNodata = findViewById(R.id.lnNodata)
        modelArrayList= ArrayList()
        currentTileHeight = 54


        // This 32 dp height is replaced straight away by onSetWeekMode with currentTileHeight, so
        // the screen opens in week mode at 54 dp.
        calendarView.setTileHeightDp(32)
        initCalendar()
        onSetWeekMode()
        toolbar.setNavigationOnClickListener { finish() }
        // Start without the weekday row, which is the pairing the menu toggle and the swipe
        // handler restore whenever they return to week mode.
        onShowWeekDaysChecked(false)

        // The database read and the grouping run off the main thread; only the view work is posted
        // back through the main-looper handler.
        ensureBackgroundThread {
            val allItemsHistory = getPinHistory(this@History).getAllItemsHistory()
            val handler = Handler(Looper.getMainLooper())
            val list = groupHistoryPinsByDay(allItemsHistory)
            handler.post {
                val context: Context = this@History
                val adapter = HistoryPinAdapter(context, list)
                val view = findViewById<RecyclerView>(R.id.recyclerView)
                view.setAdapter(adapter)
                view.setLayoutManager(LinearLayoutManager(context))
                adapter.notifyDataSetChanged()
                // The list and the no-data panel are shown one at a time, chosen by whether any
                // pin was loaded.
                if (allItemsHistory.isEmpty()) {
                    view.setVisibility(View.GONE)
                    lnNodata.beVisible()
                } else {
                    view.setVisibility(View.VISIBLE)
                    lnNodata.beGone()
                }
            }
        }
        setOnClickMenu()
    }

    private fun setOnClickMenu() {
        // The lambda returns true after every branch, so every menu click counts as handled,
        // including ids not matched here.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_changeview -> {
                    // Month mode is paired with the weekday row shown and week mode with it
                    // hidden; any other calendar mode leaves the click with no effect.
                    if (calendarView.calendarMode == CalendarMode.WEEKS) {
                        onSetMonthMode()
                        onShowWeekDaysChecked(true)
                    } else if (calendarView.calendarMode == CalendarMode.MONTHS) {
                        onSetWeekMode()
                        onShowWeekDaysChecked(false)
                    }
                }

                android.R.id.home -> {
                    finish()
                }

                R.id.action_settings -> {
                    val i = Intent(this, Inapp::class.java)
                    startActivity(i)
                }
            }
            true
        }
    }


    private fun initCalendar() {
        // A downward swipe expands weeks to months and an upward swipe collapses months to weeks;
        // other directions are only logged.
        calendarView.detectGentor(object : OnSwipeListener() {
            private var mLastClickTime: Long = 0
            override fun onSwipe(direction: OnSwipeListener.Direction): Boolean {
                // Swipes that come within 1000 ms of the last handled one go to the base handler
                // unchanged, so a single gesture cannot toggle the mode twice.
                if (SystemClock.elapsedRealtime() - this.mLastClickTime < 1000L) {
                    return super.onSwipe(direction)
                }
                // The time is stored before the direction is checked, so even a swipe that changes
                // nothing starts a new one-second window.
                this.mLastClickTime = SystemClock.elapsedRealtime()
                if (direction === OnSwipeListener.Direction.down) {
                    if (calendarView.getCalendarMode() == CalendarMode.WEEKS) {
                        onSetMonthMode()
                        onShowWeekDaysChecked(true)
                    }
                } else if (direction === OnSwipeListener.Direction.up) {
                    if (calendarView.getCalendarMode() == CalendarMode.MONTHS) {
                        onSetWeekMode()
                        onShowWeekDaysChecked(false)
                    }
                } else {
                    Log.e("kata", direction.toString())
                }
                return super.onSwipe(direction)
            }
        })
        // Picking a day and paging to another month both retitle the toolbar, using the default
        // title format for that date.
        calendarView.setOnDateChangedListener { widget: MaterialCalendarView?, date: CalendarDay?, selected: Boolean ->
            toolbar.title = TitleFormatter.DEFAULT.format(date)
                .toString()
        }
        calendarView.setOnMonthChangedListener { widget: MaterialCalendarView?, date: CalendarDay ->
            currentMonth = date
            toolbar.title = TitleFormatter.DEFAULT.format(date)
                .toString()
        }
        calendarView.setOnTitleClickListener { }
        calendarView.setSelectedDate()
        // Seed the title from the date the calendar shows at start, before any listener has fired.
        currentMonth = calendarView.getCurrentDate()
        toolbar.title = TitleFormatter.DEFAULT.format(currentMonth).toString()
    }


    /**
     * Month and week modes differ only in tile height (32 dp here, currentTileHeight there) and in
     * the display mode committed to the state.
     */
    private fun onSetMonthMode() {
        calendarView.setTileSize(-1)
        calendarView.setTileHeightDp(32)
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit()
    }

    private fun onShowWeekDaysChecked(enabled: Boolean) {
        calendarView.state().edit().setShowWeekDays(enabled).commit()
    }

    private fun onSetWeekMode() {
        calendarView.setTileSize(-1)
        calendarView.setTileHeightDp(currentTileHeight)
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit()
    }

    /**
     * Returns a flat list of heading strings mixed with pins. For example, two pins from today
     * followed by one from yesterday give [today label, pin1 (checkEndDate 1), pin2 (0), yesterday
     * label, pin3 (1)].
     */
    private fun groupHistoryPinsByDay(historyPins: List<HistoryPin>): List<Any> {
        val groupedList: MutableList<Any> = ArrayList()
        var currentDate: String? = ""
        for (pin in historyPins) {
            // Pins are compared by their display label, so only neighbouring pins with the same
            // label share a heading; a day whose pins are not adjacent gets its heading again.
            val pinDate = checkDate(pin.timeStart)
            val isNewDay = pinDate != currentDate
            if (pinDate != currentDate) {
                groupedList.add(pinDate)
                currentDate = pinDate
            }
            groupedList.add(pin)
            // checkEndDate is 1 for the first pin under each heading and 0 for every pin after it.
            if (isNewDay) {
                pin.checkEndDate = 1
            } else {
                pin.checkEndDate = 0
            }
        }
        return groupedList
    }

    /**
     * Days are matched by year plus day of year in the default time zone. Calendar.add moves
     * yesterday across a year boundary, so on the first day of a year, yesterday is the last day
     * of the previous year.
     */
    private fun checkDate(timestamp: Long): String {
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val date = Date(timestamp)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DATE, -1)

        return if (calendar[Calendar.YEAR] == today[Calendar.YEAR]
            && calendar[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
        ) {
            AppLications.getInstance().getString(R.string.txt_today)
        } else if (calendar[Calendar.YEAR] == yesterday[Calendar.YEAR]
            && calendar[Calendar.DAY_OF_YEAR] == yesterday[Calendar.DAY_OF_YEAR]
        ) {
            AppLications.getInstance().getString(R.string.txt_yesterday)
        } else {
            val dayOfWeek = getDayOfWeek(timestamp)
            // Older pins read as the weekday name, a comma, then day, short month and year. The
            // weekday follows the resource language, while the date part uses the default locale.
            dayOfWeek+", "+ dateFormat.format(date)
        }
    }

    private fun getCurrentLanguage(): String {
        val locales = resources.configuration.locales
        return locales[0].language
    }

    private fun getDayOfWeek(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // Only en, fr and vi are mapped explicitly; any other language falls back to
        // Locale.getDefault().
        val locale = when (getCurrentLanguage()) {
            "en" -> Locale.ENGLISH
            "fr" -> Locale.FRENCH
            "vi" -> Locale("vi", "VN")
            else -> Locale.getDefault()
        }
        val dateFormat = SimpleDateFormat("EEEE", locale)
        return dateFormat.format(calendar.time)
    }


}

/*
 * Shows a per-day report of battery charge and use, temperature and RAM for a day picked on a
 * calendar. onCreate binds the views and registers a power and battery receiver. It sets up the
 * calendar in week mode and loads today's figures. Each day picked afterwards reruns
 * getTotalTimeCharging and getValuesChart: both compute the day's millisecond range, read the
 * stores on a background thread and post the results to the main thread for the text fields and
 * the three line charts. The receiver keeps the live charge state and battery percent, which are
 * added to the stored totals only when the picked day is today. A consent check runs last and
 * starts the Mobile Ads SDK at most once.
 */
package mrt.battery.health.activitys

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.drawable.ColorDrawable
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend.LegendForm
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnSwipeListener
import com.prolificinteractive.materialcalendarview.format.TitleFormatter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterDialogBattery
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView

/**
 * Fields in three groups: the bound views; the selected year, month and day plus today's day; and
 * the figures shared between the receiver, the background loads and the main-thread updates.
 */
class CalendarActivity : AppCompatActivity() {
    lateinit var calendarView: MaterialCalendarView
    /**
     * Month shown by the calendar; it only feeds the toolbar title and is never used to load data.
     */
    private var currentMonth: CalendarDay? = null
    /**
     * Tile height in dp for week mode. onCreate sets it to 54 before onSetWeekMode reads it, while
     * month mode always uses 32.
     */
    private var currentTileHeight: Int = 0
    lateinit var toolbar: MaterialToolbar
    /**
     * Each of these totals is overwritten on the main thread every time getTotalTimeCharging posts
     * a result, so it always belongs to the last day loaded. Times are milliseconds, because the
     * live-session branch adds differences of Date().time to them.
     */
    var totalTimeCharged: Long = 0
    var totalPercentCharged: Double = 0.0
    var totalTimeUsage: Long = 0
    var totalTimeScreenOff: Long = 0
    /**
     * Set to 1 while the receiver sees charging and to 0 otherwise. It decides whether today's
     * running session is added to the charged totals or to the usage totals.
     */
    var checksac = 0
    var totalPercentUsage: Double = 0.0
    /**
     * Battery percent, worked out by the receiver as level*100/scale. It stays 0 until the first
     * ACTION_BATTERY_CHANGED broadcast arrives.
     */
    var mCurrentPower = 0
    lateinit var tvTimeTemMinRAM: TextView
    lateinit var tvTimeOff: TextView
    lateinit var tvTimeOn: TextView
    lateinit var lnToastScreenOff: LinearLayout
    lateinit var tvPercentOn: TextView
    lateinit var lnToastSreenOn: LinearLayout
    lateinit var tvPercentOff: TextView
    lateinit var btnShowAll: AppCompatButton
    lateinit var tvRAMMin: TextView
    lateinit var tvMinTemper: TextView
    lateinit var tvTimeUsage: TextView
    lateinit var tvMaxTemper: TextView
    lateinit var tvTimeTemMax: TextView
    lateinit var tvMaxRAM: TextView
    lateinit var tvTimeRAMMax: TextView
    /**
     * Nullable chart references that getValuesChart assigns before any chart method runs. The
     * chart helpers dereference them with !!, so they must not be called before getValuesChart.
     */
    var chartRAM: LineChart? = null
    var chartTemperature: LineChart? = null
    var chartBattery: LineChart? = null
    lateinit var tvTimeTemMin: TextView
    lateinit var tvTimeCharged: TextView
    lateinit var tvPercentUsage: TextView
    lateinit var tvPercentCharged: TextView
    lateinit var lnShowUsage: LinearLayout
    lateinit var lnShowCharged: LinearLayout


    /**
     * Must run after setContentView, or every lookup returns null and the lateinit fields hold
     * null views. It also binds frm_ads and lnShimmerAds, which are declared near the ad code.
     */
    private fun initViews() {
        tvMaxRAM = findViewById(R.id.tvMaxRAM)
        tvTimeTemMin = findViewById(R.id.tvTimeTemMin)
        tvTimeUsage = findViewById(R.id.tvTimeUsage)
        tvMinTemper = findViewById(R.id.tvMinTemper)
        frm_ads = findViewById(R.id.frm_ads)
        tvPercentUsage = findViewById(R.id.tvPercentUsage)
        lnShimmerAds = findViewById(R.id.lnShimmerAds)
        lnShowUsage = findViewById(R.id.lnShowUsage)
        tvTimeOn = findViewById(R.id.tvTimeOn)
        tvPercentOff = findViewById(R.id.tvPercentOff)
        tvTimeOff = findViewById(R.id.tvTimeOff)
        tvTimeCharged = findViewById(R.id.tvTimeCharged)
        tvTimeTemMinRAM = findViewById(R.id.tvTimeTemMinRAM)
        tvPercentCharged = findViewById(R.id.tvPercentCharged)
        tvMaxTemper = findViewById(R.id.tvMaxTemper)
        tvRAMMin = findViewById(R.id.tvRAMMin)
        tvTimeTemMax = findViewById(R.id.tvTimeTemMax)
        tvTimeRAMMax = findViewById(R.id.tvTimeRAMMax)
        calendarView = findViewById(R.id.calendarView)
        toolbar = findViewById(R.id.toolbar)
        btnShowAll = findViewById(R.id.btnShowAll)
        lnToastSreenOn = findViewById(R.id.lnToastSreenOn)
        tvPercentOn = findViewById(R.id.tvPercentOn)
        lnToastScreenOff = findViewById(R.id.lnToastScreenOff)
        lnShowCharged = findViewById(R.id.lnShowCharged)
    }

    /**
     * Order matters: the layout is set before views are bound, the views are bound before the
     * calendar is set up, and the date fields are filled before the first loads read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        initViews()
        // Registered before the first load so the receiver can set mCurrentPower and checksac
        // early. ACTION_BATTERY_CHANGED is sticky, so its current value is delivered soon after
        // registration.
        registerReceiver(mPlugInReceiver, intentFilter)
        // Must be set before onSetWeekMode below, which applies this height and overrides the 32
        // dp set on the next line.
        currentTileHeight = 54
        calendarView.setTileHeightDp(32)
        initCalendar()
        onSetWeekMode()
        toolbar.setNavigationOnClickListener { finish() }
        // Week mode starts without the weekday header. Each mode switch below shows the header in
        // month mode and hides it in week mode.
        onShowWeekDaysChecked(false)
        // The menu action toggles between week and month mode, matching the swipe gestures. Only
        // action_changeview is reported as handled; other items return false.
        toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_changeview -> {
                    if (calendarView.getCalendarMode() == CalendarMode.WEEKS) {
                        onSetMonthMode()
                        onShowWeekDaysChecked(true)
                    } else if (calendarView.getCalendarMode() == CalendarMode.MONTHS) {
                        onSetWeekMode()
                        onShowWeekDaysChecked(false)
                    }
                    return@setOnMenuItemClickListener true
                }
            }
            false
        }
        btnShowAll.setOnClickListener { startActivity(Intent(this, History::class.java)) }
        // Today's date is formatted as dd/MM/yyyy and split, so month is 1 to 12 here (March gives
        // 3). getTodayStartTimestamp and getTodayEndTimestamp expect that 1-based value.
        val date = Calendar.getInstance().time
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val dates = formatter.format(date).split("/")
        day = Integer.parseInt(dates[0])
        // Remembers today's day of month so getTotalTimeCharging can tell whether a picked day may
        // still have a running session.
        currentDay = day
        month = Integer.parseInt(dates[1])
        year = Integer.parseInt(dates[2])

        // Loads today's charts and totals, wires the tap handlers and then starts the consent
        // check.
        getValuesChart(year, month, day)
        getTotalTimeCharging(year, month, day)
        showDetailUsage()
        showDetailCharged()
        showToastScreenOn()
        showToastScreenOff()
        requestUMS()

    }

    /**
     * Selected year. Together with month and day it is set by onCreate and by the date listener,
     * and dialogDetailBattery reads all three for its date label.
     */
    var year: Int = 0

    /**
     * Wires swipe gestures, date selection and month paging to the calendar, then selects a date
     * and sets the toolbar title.
     */
    private fun initCalendar() {
        calendarView.detectGentor(object : OnSwipeListener() {
            private var mLastClickTime: Long = 0
            override fun onSwipe(direction: Direction): Boolean {
                // Ignore swipes that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return super.onSwipe(direction)
                }
                // The timestamp moves only when a swipe is accepted, so swipes that are ignored do
                // not extend the one-second window.
                mLastClickTime = SystemClock.elapsedRealtime()
                direction.let {
                    // A down swipe expands week mode to month mode and an up swipe collapses it. A
                    // swipe in a mode that is already set changes nothing.
                    if (direction == Direction.down) {
                        if (calendarView.getCalendarMode() == CalendarMode.WEEKS) {
                            onSetMonthMode()
                            onShowWeekDaysChecked(true)
                        }
                    } else if (direction == Direction.up) {
                        if (calendarView.getCalendarMode() == CalendarMode.MONTHS) {
                            onSetWeekMode()
                            onShowWeekDaysChecked(false)
                        }
                    } else {
                        // Left, right and any other direction are only logged.
                        Log.e("kata", direction.toString())
                    }
                }
                return super.onSwipe(direction)
            }
        })

        // Picking a day makes it the current selection and reruns both loads for it. The title
        // shows the picked date and not the paged month.
        calendarView.setOnDateChangedListener { widget, date, selected ->
            toolbar.title = TitleFormatter.DEFAULT.format(date).toString()
            year = date.year
            month = date.month
            day = date.day
            getTotalTimeCharging(year, month, day)
            getValuesChart(year, month, day)
        }

        // Paging only retitles the toolbar. Data is reloaded only when a day is picked.
        calendarView.setOnMonthChangedListener { widget, date ->
            currentMonth = date
            toolbar.title = TitleFormatter.DEFAULT.format(currentMonth).toString()
        }

        calendarView.setSelectedDate()
        // Seeds currentMonth so the title is correct before the user pages or picks.
        currentMonth = calendarView.currentDate
        toolbar.title = TitleFormatter.DEFAULT.format(currentMonth).toString()

    }

    /**
     * Applies the tile size first, then the fixed 32 dp height, then commits the mode change
     * through the state editor so the new layout uses both.
     */
    private fun onSetMonthMode() {
        calendarView.setTileSize(-1)
        calendarView.setTileHeightDp(32)
        calendarView.state().edit()
            .setCalendarDisplayMode(CalendarMode.MONTHS)
            .commit()
    }

    /**
     * Shows or hides the weekday header row through the same state editor.
     */
    private fun onShowWeekDaysChecked(checked: Boolean) {
        calendarView.state().edit()
            .setShowWeekDays(checked)
            .commit()
    }

    /**
     * Same steps as month mode, but with currentTileHeight (54 dp) so week rows are taller.
     */
    private fun onSetWeekMode() {
        calendarView.setTileSize(-1)
        calendarView.setTileHeightDp(currentTileHeight)
        calendarView.state().edit()
            .setCalendarDisplayMode(CalendarMode.WEEKS)
            .commit()
    }

    /**
     * Does nothing beyond the base class; data is loaded only in onCreate and on date picks.
     */
    override fun onResume() {
        super.onResume()

    }

    /**
     * Tapping the screen-on block shows an explanatory toast and nothing else.
     */
    private fun showToastScreenOn() {
        lnToastSreenOn.setOnClickListener { toast(this, getString(R.string.txt_toastSreenOn)) }

    }

    /**
     * Same as the screen-on block, with the screen-off text.
     */
    private fun showToastScreenOff() {
        lnToastScreenOff.setOnClickListener { toast(this, getString(R.string.txt_toastSreenOff)) }
    }


    /**
     * The tap runs the usage action through ensureBackgroundThread. The same helper runs the
     * database reads below, whose results are posted back to the main thread with a Handler.
     * dialogDetailBattery is internal so code outside this class can open the list dialog.
     */
    private fun showDetailUsage() {
        lnShowUsage.setOnClickListener { ensureBackgroundThread(CalendarShowDetailUsageAction(this)) }

    }

    /**
     * Same as showDetailUsage, using the charged action.
     */
    private fun showDetailCharged() {
        lnShowCharged.setOnClickListener { ensureBackgroundThread(CalendarShowDetailChargedAction(this)) }

    }

    /**
     * Builds and shows the session list dialog, so it must run on the main thread. A status of 0
     * selects the usage title and any other value selects the charging title. The session count is
     * list.size. The date label is day/month/year from the fields without zero padding.
     */
    internal fun dialogDetailBattery(list: List<Any>, status: Int) {
        val context: Context = this

        // With a non-null root and no attach flag, inflate attaches the layout to the new
        // LinearLayout and returns that wrapper. The findViewById calls below search inside it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_list_history, LinearLayout(context))
        val builder = AlertDialog.Builder(context).setView(view)
        val tv_Negative = view.findViewById<AppCompatTextView>(R.id.tvNegative)
        val imgClose = view.findViewById<ImageView>(R.id.imgClose)
        val adapterDialogBattery = AdapterDialogBattery(context, list)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
        val date = view.findViewById<TextView>(R.id.tvDate)
        // Looked up as nullable and set with a safe call, so a layout without tvSession just skips
        // the count.
        val tvSession = view.findViewById<TextView?>(R.id.tvSession)
        tvSession?.text =
            list.size.toString() + " " + AppLications.getInstance().getString(R.string.txt_session)

        if (status == 0) {
            tvStatus.text = AppLications.getInstance().getString(R.string.txt_batteryusage)
        } else {
            tvStatus.text = AppLications.getInstance().getString(R.string.showcharginghistory)
        }
        date?.text = "$day/$month/$year"
        recyclerView.adapter = adapterDialogBattery
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapterDialogBattery.notifyDataSetChanged()
        // show() creates and displays the dialog. Its window background is then made transparent
        // so only the layout's own background is drawn.
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both the negative text and the close icon dismiss the same dialog instance.
        tv_Negative.setOnClickListener { dialog.dismiss() }
        imgClose.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Today's day of month, set once in onCreate.
     */
    private var currentDay: Int = 0
    /**
     * Reads the day's totals from two stores between 00:00:00.000 and 23:59:59.999 and fills the
     * text fields on the main thread. The formatter gives times like "14:05 03-Mar-2024" in the
     * default locale. When the second query returns null, only a no-data toast appears and every
     * field keeps the previous day's text.
     */
    private fun getTotalTimeCharging(year: Int, month: Int, day: Int) {
        val sdf = SimpleDateFormat("HH:mm dd-MMM-yyyy", Locale.getDefault())
        val fromTime = getTodayStartTimestamp(year, month, day)
        val toTime = getTodayEndTimestamp(year, month, day)
        ensureBackgroundThread {
            val mPinData = getPinHistory(this).getTotalChargingData(fromTime, toTime)
            val mPinObject = getBatteryDB(this).getTotalChargingDataForDay(fromTime, toTime)
            // Views may only be touched on the main thread, so all field and text updates are
            // posted through a main-looper Handler.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                if (mPinObject != null) {
                    totalPercentCharged = mPinData.totalPercentageCharging
                    totalTimeCharged = mPinData.totalTimeCharging
                    totalPercentUsage = abs(mPinData.totalPercentageUsage)
                    totalTimeUsage = abs(mPinData.totalTimeUsage)
                    totalTimeScreenOff = mPinData.totalScreenOff
                    val timeCurrent = Date().time

                    // For today, add the session that is still running
                    if (currentDay == day && timeCurrent in fromTime..toTime) {
                        // checksac picks the side. While charging, percent gained is mCurrentPower
                        // minus the stored value; with 40 stored and 65 now it adds 25. Time adds
                        // now minus the stored start time. Otherwise usage adds the stored value
                        // minus mCurrentPower (80 stored, 62 now gives 18), the elapsed time, and
                        // the stored screen-off time.
                        if (checksac == 1) {
                            totalPercentCharged =
                                totalPercentCharged + (mCurrentPower - Pref.getInt(
                                    "START_RGE",
                                    0
                                ))
                            totalTimeCharged = totalTimeCharged + (timeCurrent - Pref.getLong(
                                "START_TIMARGE",
                                0
                            ))
                        } else {
                            totalPercentUsage =
                                totalPercentUsage + (Pref.getInt(
                                    "BAT_AU_PHAN_TRAM_SU_DUNG_PIN",
                                    0
                                ) - mCurrentPower)
                            totalTimeUsage = totalTimeUsage + (timeCurrent - Pref.getLong(
                                "START_TME_USAGE", 0
                            ))
                            totalTimeScreenOff = totalTimeScreenOff + Pref.getLong(
                                "TO_GIAN_MAN_HIIEN_SU_DUNG", 0
                            )
                        }
                    } else {
                        totalPercentCharged = mPinData.totalPercentageCharging
                        totalTimeCharged = mPinData.totalTimeCharging
                        totalPercentUsage = mPinData.totalPercentageUsage
                        totalTimeUsage = mPinData.totalTimeUsage

                    }
                    // Three cases: no percent and no time gives "0.0 mAh in …"; no percent but
                    // some time gives "+0.0 mAh in …"; otherwise percent times
                    // get1PercentBatteryCapacity, so 25.0 percent at 40 per percent shows "+
                    // 1000.0 mAh in …".
                    val mTotalCharge =
                        if (totalPercentCharged == 0.0) if (totalTimeCharged == 0L) "0.0 mAh in " + FileUtilss.formatGioPhut(
                            totalTimeCharged
                        ) else "+0.0 mAh in " + FileUtilss.formatGioPhut(
                            totalTimeCharged
                        ) else "+ " + totalPercentCharged * FileUtilss.get1PercentBatteryCapacity(this) + " mAh in " + FileUtilss.formatGioPhut(
                            totalTimeCharged
                        )
                    // Screen-off share of usage time as a percentage. For example, 30 min off in
                    // 120 min of use gives 25.0, and the screen-on side shows 75.0. With zero
                    // usage time the share is 0.
                    val perOff = if (totalTimeUsage == 0L) 0.0 else (totalTimeScreenOff.toDouble() / totalTimeUsage) * 100
                    // Both the screen-on and screen-off percentages are cut to four characters
                    // when perOff's string is longer than four, which truncates and does not
                    // round. 33.3333 off shows "33.3%", and on shows "66.6%" from 66.6666. A
                    // perOff of 25.0 is exactly four characters, so the two show "75.0%" and
                    // "25.0%" in full.
                    if (perOff.toString().length > 4) tvPercentOn.text =
                        (100 - perOff).toString().take(4) + "%" else tvPercentOn.text = (100 - perOff).toString() + "%"
                    // Screen-on time is not stored; it is usage time minus screen-off time.
                    tvTimeOn.text = "In " + FileUtilss.formatGioFrm1(totalTimeUsage - totalTimeScreenOff)
                    if (perOff.toString().length > 4) tvPercentOff.text =
                        perOff.toString().subSequence(0, 4).toString() + "%" else tvPercentOff.text =
                        perOff.toString() + "%"
                    tvTimeOff.text = "In " + FileUtilss.formatGioFrm1(totalTimeScreenOff)
                    tvTimeCharged.text = mTotalCharge
                    tvPercentCharged.text = "+" + totalPercentCharged + "%"
                    tvPercentUsage.text = "-" + totalPercentUsage + "%"
                    tvTimeUsage.text =
                        "- " + totalPercentUsage * FileUtilss.get1PercentBatteryCapacity(this) + " mAh in " + FileUtilss.formatGioPhut(
                            totalTimeUsage
                        )
                    // Temperatures are the stored value divided by 10, the same scale the
                    // temperature chart applies.
                    tvMaxTemper.text = (mPinObject.maxTemperature / 10).toString() + "\u2103"
                    tvMinTemper.text = (mPinObject.minTemperature / 10).toString() + "\u2103"
                    tvTimeTemMin.text =
                        "At " + sdf.format(Date(mPinObject.timeMinTemperature))
                    tvTimeTemMax.text =
                        "At " + sdf.format(Date(mPinObject.timeMaxTemperature))
                    // RAM extremes are shown as stored, with a percent sign, and their times use
                    // the same formatter as the temperatures.
                    tvMaxRAM.text = mPinObject.maxRAM.toString() + "%"
                    tvRAMMin.text = mPinObject.minRAM.toString() + "%"
                    tvTimeTemMinRAM.text = "At " + sdf.format(Date(mPinObject.timeMinRAM))
                    tvTimeRAMMax.text = "At " + sdf.format(Date(mPinObject.timeMaxRAM))

                } else {
                    toast(this, getString(R.string.txt_nodata))
                }
            }

        }
    }


    /**
     * Keeps mCurrentPower and checksac current while the activity lives. Battery-changed events
     * set both from level, scale and status. Plug events set checksac directly, so whichever event
     * arrived last decides it. Screen-on events are received but change nothing.
     */
    private val mPlugInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            when (action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    // action is non-null only when intent is non-null, so the !! here cannot fail.
                    val level = intent!!.getIntExtra("level", 0)
                    val scale = intent.getIntExtra("scale", 100)
                    val status = intent.getIntExtra("status", 0)
                    intent.getIntExtra("voltage", 0)
                    val bundle = intent.extras
                    val technology = bundle!!.getString("technology")
                    intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                    // Integer division: level 57 of 100 gives 57, and level 1 of 3 gives 33.
                    mCurrentPower = level * 100 / scale
                    setStatus(status)


                }
                Intent.ACTION_POWER_CONNECTED -> {
                    checksac = 1

                }
                Intent.ACTION_POWER_DISCONNECTED -> checksac = 0
                Intent.ACTION_SCREEN_ON -> {
                }
            }
        }
    }
    /**
     * A new filter is built on each read; onCreate reads it once at registration. ACTION_SCREEN_ON
     * reaches only receivers registered at runtime, like this one.
     */
    private val intentFilter: IntentFilter
        get() {
            val iF = IntentFilter()
            iF.addAction(Intent.ACTION_POWER_CONNECTED)
            iF.addAction(Intent.ACTION_POWER_DISCONNECTED)
            iF.addAction(Intent.ACTION_BATTERY_CHANGED)
            iF.addAction(Intent.ACTION_SCREEN_ON)
            return iF
        }

    /**
     * Only BATTERY_STATUS_CHARGING sets 1. Full, discharging, not charging and unknown all set 0,
     * and any other code leaves checksac as it was.
     */
    fun setStatus(status: Int) {
        when (status) {
            BatteryManager.BATTERY_STATUS_UNKNOWN -> checksac =
                0 // tt khi khongr bie dduojc lo` sac hay khong.

            BatteryManager.BATTERY_STATUS_CHARGING -> checksac = 1 //dang sac
            BatteryManager.BATTERY_STATUS_DISCHARGING -> checksac = 0 //dang xa
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> checksac = 0 // k sac
            BatteryManager.BATTERY_STATUS_FULL -> checksac = 0 //day pin
        }
    }

    /**
     * Selected month and day. onCreate sets a 1-based month, and the date listener sets it from
     * CalendarDay.month.
     */
    var month: Int = 0
    var day: Int = 0

    /**
     * Chart series shared with the chart data sets. Each entry's x is the row index, and
     * xAxisLabelsBattery holds the matching HH:mm label at the same index for all three charts.
     */
    private val valuesTemperature = ArrayList<Entry>()
    private val xAxisLabelsBattery = ArrayList<String>()
    private val valuesBattery = ArrayList<Entry>()


    /**
     * Looks up the three charts, reads the day's rows in the background and turns row i into
     * points at x = i for battery percent, temperature and RAM, plus one HH:mm label. Temperature
     * is divided by 10.0, so a stored 352 plots at 35.2.
     */
    private fun getValuesChart(year: Int, month: Int, day: Int) {
        chartRAM = findViewById(R.id.lineChartRAM)
        chartTemperature = findViewById(R.id.lineChartTemper)
        chartBattery = findViewById(R.id.lineChartBatteryUsage)
        // Rows are read into local lists on the background thread and swapped into the shared
        // lists on the main thread. The charts hold these same list objects as their data.
        val calendar = Calendar.getInstance()
        val fromTime = getTodayStartTimestamp(year, month, day)
        val toTime = getTodayEndTimestamp(year, month, day)
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        ensureBackgroundThread {
            val mListPin =
                getBatteryDB(this).getPinObjectsToday(fromTime, toTime)
            val batteryList = ArrayList<Entry>()
            val temperatureList = ArrayList<Entry>()
            val ramList = ArrayList<Entry>()
            val labelList = ArrayList<String>()
            for (i in mListPin.indices) {
                val powers = mListPin[i].mPower.toFloat()
                val ram = mListPin[i].mRam.toFloat()
                val temper: Float = (mListPin[i].mTemperature / 10.0).toFloat()
                val times = mListPin[i].mTime
                batteryList.add(Entry(i.toFloat(), powers))
                temperatureList.add(Entry(i.toFloat(), temper))
                ramList.add(Entry(i.toFloat(), ram))

                labelList.add(sdf.format(Date(times)))
            }
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                // Clearing and refilling keeps the same list objects, so the data sets that
                // already point at them see the new rows. On a day with no rows the lists end
                // empty, and the initChart calls skip their axis setup.
                valuesBattery.clear()
                valuesTemperature.clear()
                valuesRAM.clear()
                xAxisLabelsBattery.clear()
                valuesBattery.addAll(batteryList)
                valuesTemperature.addAll(temperatureList)
                valuesRAM.addAll(ramList)
                xAxisLabelsBattery.addAll(labelList)
                // Battery runs setup before data, while temperature and RAM set data before setup.
                // Every init call returns early when its list is empty.
                initChartBattery()
                setDataBattery()
                setDataTemper()
                initChartTemper()
                setDataRAM()
                initChartRAM()
            }

        }
    }

    /**
     * The first call builds a filled line data set over valuesTemperature and gives the chart new
     * LineData. Later calls reuse data set 0, point it at the same list again and notify the set,
     * the data and the chart so bounds are recomputed.
     */
    private fun setDataTemper() {
        var set1: LineDataSet
        if (chartTemperature!!.data != null && chartTemperature!!.data.dataSetCount > 0) {
            set1 = chartTemperature!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = valuesTemperature
            set1.notifyDataSetChanged()
            chartTemperature!!.data.notifyDataChanged()
            chartTemperature!!.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(valuesTemperature, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.color =
                AppLications.getInstance().getResources().getColor(R.color.piechart_blue)
            set1.setCircleColor(Color.WHITE)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.setDrawCircles(false)
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.valueTextSize = 9f
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(true)
            // The fill goes down to the left axis minimum, which is 0 once initChartTemper has
            // run.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider ->
                    chartTemperature!!.axisLeft.axisMinimum
                }
            // On API 18 and up the area under the line uses the shadow drawable; older versions
            // get a solid blue fill.
            if (Utils.getSDKInt() >= 18) {
                val drawable =
                    ContextCompat.getDrawable(this, R.drawable.shadow_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLUE
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val data = LineData(dataSets)
            chartTemperature!!.data = data
            chartTemperature!!.invalidate()
        }
    }

    /**
     * Runs only when there is data. The x axis spans the first to the last row index. Labels come
     * from xAxisLabelsBattery, matched by index. The y axis is fixed at 0 to 42 degrees with five
     * forced labels, so 0, 10.5, 21, 31.5 and 42 appear as 0, 10, 21, 31 and 42 after toInt.
     */
    private fun initChartTemper() {
        if (valuesTemperature.size > 0) {
            val startTime = valuesTemperature[0].x
            val endTime = valuesTemperature[valuesTemperature.size - 1].x
            chartTemperature!!.description.isEnabled = false
            chartTemperature!!.setTouchEnabled(true)
            chartTemperature!!.setExtraRightOffset(0f)
            chartTemperature!!.setDrawGridBackground(false)
            chartTemperature!!.setDragEnabled(true)
            chartTemperature!!.setScaleEnabled(true)
            chartTemperature!!.setPinchZoom(true)
            chartTemperature!!.setOnChartValueSelectedListener(object :
                OnChartValueSelectedListener {
                // Each selection builds a new marker, attaches it to the chart, loads the selected
                // entry into it and redraws.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val mPower = e.y
                        val mv = CustomMarkerView(
                            this@CalendarActivity,
                            R.layout.markerview
                        )
                        chartTemperature!!.marker = mv
                        mv.refreshContent(e, h)
                        chartTemperature!!.invalidate()
                    }
                }

                override fun onNothingSelected() {

                }

            })

            val xAxis = chartTemperature!!.xAxis
            xAxis.valueFormatter =
                IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.isEnabled = true
            xAxis.textSize = 0f
            xAxis.setTextColor(Color.WHITE)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.axisLineColor = Color.WHITE
            xAxis.axisMinimum = startTime
            xAxis.axisMaximum = endTime

            chartTemperature!!.axisRight.isEnabled = false
            val leftAxis = chartTemperature!!.axisLeft
            leftAxis.enableGridDashedLine(10f, 10f, 0f)

            leftAxis.setLabelCount(5, true)
            leftAxis.setTextColor(Color.WHITE)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.setDrawGridLines(false)
            leftAxis.axisLineColor = Color.WHITE
            leftAxis.axisMinimum = 0f
            leftAxis.axisMaximum = 42f
            leftAxis.valueFormatter =
                IAxisValueFormatter { value, base -> value.toInt().toString() + "\u2103" }

            val ll1 = LimitLine(9f, "Index 10")
            ll1.lineWidth = 4f
            ll1.enableDashedLine(10f, 0f, 0f)
            ll1.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            ll1.textSize = 10f

            // Yellow dashed line at 37 degrees labelled with the high-temperature string.
            val ll2 = LimitLine(
                37f,
                AppLications.getInstance().getString(R.string.txt_nhietdocao)
            )
            ll2.lineWidth = .2f
            ll2.lineColor = Color.YELLOW
            ll2.enableDashedLine(10f, 10f, 0f)
            ll2.labelPosition = LimitLabelPosition.RIGHT_TOP
            ll2.textSize = 8f
            ll2.textColor = Color.WHITE
            val ll3 = LimitLine(-30f, "Lower Limit")
            ll3.lineWidth = 4f
            ll3.enableDashedLine(10f, 10f, 0f)
            ll3.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            ll3.textSize = 10f

            leftAxis.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)
            leftAxis.addLimitLine(ll2)
            leftAxis.addLimitLine(ll3)
            chartTemperature!!.animateX(1500)
            val l = chartTemperature!!.legend
            l.form = LegendForm.LINE

            // At most 50 points are visible at once. Moving to x = size scrolls the view to the
            // latest readings.
            chartTemperature!!.setVisibleXRangeMaximum(50f)
            chartTemperature!!.moveViewToX(valuesTemperature.size.toFloat())
        }
    }

    /**
     * Same create-or-refresh logic as setDataTemper, for valuesBattery on chartBattery.
     */
    private fun setDataBattery() {
        var set1: LineDataSet
        if (chartBattery!!.data != null && chartBattery!!.data.dataSetCount > 0) {
            set1 = chartBattery!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = valuesBattery
            set1.notifyDataSetChanged()
            chartBattery!!.data.notifyDataChanged()
            chartBattery!!.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(valuesBattery, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.color =
                AppLications.getInstance().getResources().getColor(R.color.piechart_blue)
            set1.setCircleColor(Color.WHITE)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.setDrawCircles(false)
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.valueTextSize = 9f
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(true)
            set1.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                chartBattery!!.axisLeft.axisMinimum
            }
            if (Utils.getSDKInt() >= 18) {
                val drawable =
                    ContextCompat.getDrawable(this, R.drawable.shadow_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLUE
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val data = LineData(dataSets)
            chartBattery!!.data = data
            chartBattery!!.invalidate()
        }
    }

    /**
     * Same setup as initChartTemper for battery percent. The y axis runs from 0 to 100 with up to
     * six labels that are not forced, formatted as whole percents.
     */
    private fun initChartBattery() {
        if (valuesBattery.size > 0) {
            val startTime = valuesBattery[0].x
            val endTime = valuesBattery[valuesBattery.size - 1].x
            chartBattery!!.description.isEnabled = false
            chartBattery!!.setTouchEnabled(true)
            chartBattery!!.setExtraRightOffset(0f)
            chartBattery!!.setDrawGridBackground(false)
            chartBattery!!.setDragEnabled(true)
            chartBattery!!.setScaleEnabled(true)
            chartBattery!!.setPinchZoom(true)
            chartBattery!!.setOnChartValueSelectedListener(object :
                OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val mPower = e.y
                        val mv = CustomMarkerView(
                            this@CalendarActivity,
                            R.layout.markerview
                        )
                        chartBattery!!.marker = mv
                        mv?.refreshContent(e, h)
                        chartBattery!!.invalidate()
                    }
                }

                override fun onNothingSelected() {

                }

            })

            val xAxis = chartBattery!!.xAxis
            xAxis.valueFormatter =
                IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.isEnabled = true
            xAxis.textSize = 0f
            xAxis.setTextColor(Color.WHITE)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.axisLineColor = Color.WHITE
            xAxis.axisMinimum = startTime
            xAxis.axisMaximum = endTime
            chartBattery!!.axisRight.isEnabled = false
            val leftAxis = chartBattery!!.axisLeft
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setLabelCount(6, false)
            leftAxis.setTextColor(Color.WHITE)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.setDrawGridLines(false)
            leftAxis.axisLineColor = Color.WHITE
            leftAxis.axisMinimum = 0f
            leftAxis.axisMaximum = 100f
            leftAxis.valueFormatter =
                IAxisValueFormatter { value, base -> value.toInt().toString() + "%" }

            val ll1 = LimitLine(9f, "Index 10")
            ll1.lineWidth = 4f
            ll1.enableDashedLine(10f, 0f, 0f)
            ll1.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            ll1.textSize = 10f
            val ll2 = LimitLine(150f, "Upper Limit")
            ll2.lineWidth = 4f
            ll2.enableDashedLine(10f, 10f, 0f)
            ll2.labelPosition = LimitLabelPosition.RIGHT_TOP
            ll2.textSize = 10f
            // Yellow dashed line at 20 percent labelled with the low-battery string.
            val ll3 = LimitLine(20f, AppLications.getInstance().getString(R.string.txt_pinyeu))
            ll3.lineWidth = .2f
            ll3.lineColor = Color.YELLOW
            ll3.textColor = Color.WHITE
            ll3.enableDashedLine(10f, 10f, 0f)
            ll3.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            ll3.textSize = 8f

            leftAxis.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)
            leftAxis.addLimitLine(ll2)
            leftAxis.addLimitLine(ll3)
            chartBattery!!.animateX(1500)
            val l = chartBattery!!.legend
            l.form = LegendForm.LINE

            chartBattery!!.setVisibleXRangeMaximum(50f)
            chartBattery!!.moveViewToX(valuesBattery.size.toFloat())
        }
    }

    /**
     * RAM series, shared in the same way as the other two lists and declared here beside its chart
     * code.
     */
    val valuesRAM = ArrayList<Entry>()

    /**
     * Same create-or-refresh logic as setDataTemper, for valuesRAM on chartRAM.
     */
    private fun setDataRAM() {
        var set2: LineDataSet
        if (chartRAM!!.data != null && chartRAM!!.data.dataSetCount > 0) {
            set2 = chartRAM!!.data.getDataSetByIndex(0) as LineDataSet
            set2.values = valuesRAM
            set2.notifyDataSetChanged()
            chartRAM!!.data.notifyDataChanged()
            chartRAM!!.notifyDataSetChanged()
        } else {
            set2 = LineDataSet(valuesRAM, "")
            set2.setDrawIcons(false)
            set2.setDrawCircles(false)
            set2.enableDashedLine(10f, 0f, 0f)
            set2.setDrawValues(false)
            set2.color =
                AppLications.getInstance().getResources().getColor(R.color.piechart_blue)
            set2.setCircleColor(Color.WHITE)
            set2.lineWidth = 2f
            set2.circleRadius = 3f
            set2.setDrawCircles(false)
            set2.setDrawCircleHole(false)
            set2.formLineWidth = 1f
            set2.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set2.formSize = 15f
            set2.valueTextSize = 9f
            set2.enableDashedHighlightLine(10f, 5f, 0f)
            set2.setDrawFilled(true)
            set2.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                chartRAM!!.axisLeft.axisMinimum
            }
            if (Utils.getSDKInt() >= 18) {
                val drawable =
                    ContextCompat.getDrawable(this, R.drawable.shadow_blue)
                set2.fillDrawable = drawable
            } else {
                set2.fillColor = Color.BLUE
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set2)
            val data = LineData(dataSets)
            chartRAM!!.data = data
            chartRAM!!.invalidate()
        }
    }

    /**
     * Same setup as initChartTemper for RAM. The y axis runs from 0 to 100 with five forced
     * labels: 0, 25, 50, 75 and 100.
     */
    private fun initChartRAM() {
        if (valuesRAM.size > 0) {
            val startTime = valuesRAM[0].x
            val endTime = valuesRAM[valuesRAM.size - 1].x
            chartRAM!!.description.isEnabled = false
            chartRAM!!.setTouchEnabled(true)
            chartRAM!!.setExtraRightOffset(0f)
            chartRAM!!.setDrawGridBackground(false)
            chartRAM!!.setDragEnabled(true)
            chartRAM!!.setScaleEnabled(true)
            chartRAM!!.setPinchZoom(true)
            chartRAM!!.setOnChartValueSelectedListener(object :
                OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val mPower = e.y
                        val mv = CustomMarkerView(
                            this@CalendarActivity,
                            R.layout.markerview
                        )
                        chartRAM!!.marker = mv
                        mv?.refreshContent(e, h)
                        chartRAM!!.invalidate()
                    }
                }

                override fun onNothingSelected() {

                }

            })

            val xAxis = chartRAM!!.xAxis
            xAxis.valueFormatter =
                IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.isEnabled = true
            xAxis.textSize = 0f
            xAxis.setTextColor(Color.WHITE)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.axisLineColor = Color.WHITE
            xAxis.axisMinimum = startTime
            xAxis.axisMaximum = endTime
            chartRAM!!.axisRight.isEnabled = false
            val leftAxis = chartRAM!!.axisLeft
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setLabelCount(5, true)
            leftAxis.setTextColor(Color.WHITE)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.setDrawGridLines(false)
            leftAxis.axisLineColor = Color.WHITE
            leftAxis.axisMinimum = 0f
            leftAxis.axisMaximum = 100f
            leftAxis.valueFormatter =
                IAxisValueFormatter { value, base -> value.toInt().toString() + "%" }
            val ll1 = LimitLine(9f, "Index 10")
            ll1.lineWidth = 4f
            ll1.enableDashedLine(10f, 0f, 0f)
            ll1.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            ll1.textSize = 10f
            // Yellow dashed line at 80 percent labelled with the high-RAM string.
            val ll2 = LimitLine(
                80f,
                AppLications.getInstance().getString(R.string.txt_ramcao)
            )
            ll2.lineWidth = .2f
            ll2.lineColor = Color.YELLOW
            ll2.enableDashedLine(10f, 10f, 0f)
            ll2.labelPosition = LimitLabelPosition.RIGHT_TOP
            ll2.textSize = 8f
            ll2.textColor = Color.WHITE
            val ll3 = LimitLine(-30f, "Lower Limit")
            ll3.lineWidth = 4f
            ll3.enableDashedLine(10f, 10f, 0f)
            ll3.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            ll3.textSize = 10f

            leftAxis.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)
            leftAxis.addLimitLine(ll2)
            leftAxis.addLimitLine(ll3)
            chartRAM!!.animateX(1500)
            val l = chartRAM!!.legend
            l.form = LegendForm.LINE

            chartRAM!!.setVisibleXRangeMaximum(50f)
            chartRAM!!.moveViewToX(valuesRAM.size.toFloat())
        }
    }


    /**
     * Takes a 1-based month and subtracts 1 for Calendar's 0-based months. Milliseconds are zeroed
     * so the result is exactly local midnight in the default time zone.
     */
    fun getTodayStartTimestamp(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Ends at 23:59:59.999, so the inclusive range start..end used by the loads and the today
     * check covers the whole day.
     */
    fun getTodayEndTimestamp(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day, 23, 59, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }

    /**
     * Guards initializeMobileAdsSdk, which requestUMS can reach twice: from the consent callback
     * and from the immediate check.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var consentInformation: ConsentInformation
    private var isPrivacyOptionsRequired = false
    var nativeAd: NativeAd? = null
    /**
     * Both bound in initViews.
     */
    lateinit var frm_ads: FrameLayout
    lateinit var lnShimmerAds: NativeAdView
    private var adRequest: AdRequest? = null


    /**
     * Registers each asset view with the NativeAdView, then fills them. A missing body, action,
     * price, store, rating or advertiser is made INVISIBLE and keeps its space, while a missing
     * icon is made GONE and frees it. setNativeAd runs after all asset views are assigned.
     * mediaContent is dereferenced with !!, so an ad without media content throws here.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)

        val mediaContent: MediaContent? = nativeAd.mediaContent
        val videoController: VideoController = mediaContent!!.videoController

        // Video lifecycle callbacks are attached only when the media holds video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(CalendarActivityVideoCallback())
        }
    }

    /**
     * Unregisters the receiver registered in onCreate before the base teardown. Unregistering a
     * receiver that is not registered throws IllegalArgumentException, so the call is wrapped and
     * only logged.
     */
    override fun onDestroy() {
        try {
            unregisterReceiver(mPlugInReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Reads consent state and asks for an update without the under-age tag. On success it shows
     * the consent form if one is needed, then starts ads if allowed. A failed update is ignored.
     * The check after the call uses consent already stored from earlier runs, so ads can start
     * without waiting for the update.
     */
    private fun requestUMS() {
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        isPrivacyOptionsRequired =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        consentInformation.requestConsentInfoUpdate(this, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk()
                }
            }
        }, {

        })
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    /**
     * getAndSet returns the previous value, so only the first caller gets past the guard and
     * initializes the SDK.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this)


    }


}

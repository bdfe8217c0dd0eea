/*
 * Shows one chosen day of battery history as three line charts (battery level, temperature, RAM)
 * plus charge, usage and screen on/off totals, with a calendar that switches between a week strip
 * and a full month to pick the day. setupFragment wires the views, registers a broadcast receiver,
 * sets up the calendar and loads today; each date tap loads again through getTotalTimeCharging and
 * getValuesChart. Both loaders read their databases on a background thread through
 * ensureBackgroundThread and post the result to the main looper, where fields and views are
 * written. The receiver keeps mCurrentPower and checksac current, and getTotalTimeCharging reads
 * both to add the still-running session when the chosen day is today. The day, month and year
 * fields hold the last chosen date and also label the detail dialog.
 */
package mrt.battery.health.home.fragments

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.drawable.ColorDrawable
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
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
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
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
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnSwipeListener
import com.prolificinteractive.materialcalendarview.format.TitleFormatter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.activitys.History
import mrt.battery.health.adapters.AdapterDialogBattery
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.EventDate
import mrt.battery.health.home.adapters.MyViewPagerFragment
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.models.postNormal
import mrt.battery.health.models.register
import mrt.battery.health.views.CustomMarkerView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Built from a layout with an AttributeSet; setupFragment must run first, since it assigns the
 * activity and every lateinit view that the other methods read.
 */
class Frm5(context: Context, attrs: AttributeSet) : MyViewPagerFragment(context, attrs) {
    lateinit var lnShimmerAds: NativeAdView
    var nativeAd: NativeAd? = null

    lateinit var lnToastScreenOff: LinearLayout
    lateinit var lnToastSreenOn: LinearLayout
    lateinit var lnShowUsage: LinearLayout
    lateinit var lnShowCharged: LinearLayout
    /**
     * The three charts are nullable and are looked up again at the start of each getValuesChart
     * call; the setData and initChart methods dereference them with !!, so those methods only run
     * from that call's main-thread post.
     */
    var chartBattery: LineChart? = null
    var chartRAM: LineChart? = null
    var chartTemperature: LineChart? = null
    lateinit var calendarView: MaterialCalendarView
    lateinit var btnShowAll: AppCompatButton
    lateinit var frm_ads: FrameLayout

    lateinit var tv116: TextView
    lateinit var tvPercentCharged: TextView
    lateinit var tvTimeCharged: TextView
    lateinit var tvPercentUsage: TextView
    lateinit var tvPercentOn: TextView
    lateinit var tvTimeOn: TextView
    lateinit var tvPercentOff: TextView
    lateinit var tvTimeOff: TextView
    lateinit var tvTimeUsage: TextView
    lateinit var tvMaxTemper: TextView
    lateinit var tvMinTemper: TextView
    lateinit var tvTimeTemMin: TextView
    lateinit var tvTimeTemMax: TextView
    lateinit var tvMaxRAM: TextView
    lateinit var tvRAMMin: TextView
    lateinit var tvTimeTemMinRAM: TextView
    lateinit var tvTimeRAMMax: TextView

    /**
     * Holds 1 while charging and 0 otherwise. The receiver sets it on power connect and
     * disconnect, and again through setStatus on each battery-changed broadcast;
     * getTotalTimeCharging reads it to pick which running session to add for today.
     */
    var checksac = 0
    /**
     * Totals for the chosen day, rewritten on the main thread by getTotalTimeCharging: times are
     * in milliseconds, percentages in battery percentage points.
     */
    var totalTimeCharged = 0L
    var totalTimeUsage: Long = 0
    var totalPercentCharged = 0.0
    var totalPercentUsage = 0.0
    /**
     * Makes the body of initData run at most once per instance.
     */
    var checkLoad: Boolean = false
    var totalTimeScreenOff: Long = 0
    /**
     * Registered in setupFragment with the filter from getIntentFilter; it only updates fields and
     * touches no views.
     */
    val mPlugInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.getAction()
            if (action != null) {
                when (action) {
                    Intent.ACTION_BATTERY_CHANGED -> {
                        val level = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                        val scale = intent!!.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                        // Integer math gives a whole percent: level 45 with scale 50 gives 4500 /
                        // 50 = 90. A missing level extra falls back to 0 and a missing scale to
                        // 100.
                        val currPercentLevel = level * 100 / scale
                        val status = intent!!.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                        val voltage = intent!!.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                        val extras = intent!!.extras
                        val technology = extras!!.getString(BatteryManager.EXTRA_TECHNOLOGY)
                        val plugged = intent!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                        // Stored for getTotalTimeCharging, which reads it only on its next load;
                        // the screen is not refreshed on each broadcast.
                        mCurrentPower = currPercentLevel
                        // Each battery-changed broadcast sets checksac again from the status, so
                        // it can overwrite what the connect or disconnect cases below have just
                        // set.
                        setStatus(status)
                    }

                    // Screen-on is in the filter but has no effect here.
                    Intent.ACTION_SCREEN_ON -> {}
                    Intent.ACTION_POWER_CONNECTED -> {
                        checksac = 1
                    }

                    Intent.ACTION_POWER_DISCONNECTED -> {
                        checksac = 0
                    }
                }
            }
        }
    }
    /**
     * Last battery percent, 0 to 100, taken from the receiver; it stays 0 until the first
     * battery-changed broadcast arrives.
     */
    var mCurrentPower = 0


    /**
     * Chart entries for the chosen day. The setData methods hand these same list objects to their
     * LineDataSet, so the lists must change only on the main thread, as the post in getValuesChart
     * does.
     */
    private val valuesTemperature = ArrayList<Entry>()
    private val xAxisLabelsBattery: ArrayList<String> = ArrayList()
    private val valuesBattery = ArrayList<Entry>()
    val valuesRAM = ArrayList<Entry>()
    /**
     * Last chosen date with a 1-based month, as parsed from "MM" in setupFragment;
     * getTodayStartTimestamp and getTodayEndTimestamp subtract 1 for Calendar, and
     * dialogDetailBattery prints these values.
     */
    var day = 0
    var month = 0
    var year = 0

    /**
     * Order matters: initViews must come before anything that reads a lateinit view, and
     * currentTileHeight must be set before onSetWeekMode reads it. The activity is assigned only
     * when none is set yet.
     */
    override fun setupFragment(activity: AppCompatActivity) {
        if (this.activity == null)
            this.activity = activity
        register(this)
        initViews()
        registerUntilDestroyed(activity, mPlugInReceiver, getIntentFilter())
        // Week mode reads this value, so the initial week strip uses 54 dp tiles while month mode
        // uses 32 dp.
        currentTileHeight = 54
        calendarView.setTileHeightDp(32)
        initCalendar()
        onSetWeekMode()
        onShowWeekDaysChecked(false)
        // Today's date is printed as dd/MM/yyyy and split on "/": parts "07", "03" and the year
        // become day 7, month 3 and the numeric year.
        val timestamp = Calendar.getInstance().time
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val result = simpleDateFormat.format(timestamp)
        val listString = result.split("/")
        day = listString[0].toInt()
        month = listString[1].toInt()
        year = listString[2].toInt()
        // First load for today; later loads come from the calendar's date listener.
        getValuesChart(year, month, day)
        getTotalTimeCharging(year, month, day)
        // These four calls only attach click listeners; nothing is loaded until a tap.
        showDetailUsage()
        showDetailCharged()
        showToastScreenOn()
        showToastScreenOff()
        btnShowAll.setOnClickListener {
            context.startActivity(Intent(activity, History::class.java))
        }

    }


    /**
     * Event bus handler on the main thread, registered by register(this) in setupFragment; its
     * body runs only for message "4" and only once, guarded by checkLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initData(event: MessageEvent) {
        if (event.msg == "4" && !checkLoad) {
            checkLoad = true
            Pref.getBoolean("IN_APP", false)
        }
    }

    /**
     * Assigns every lateinit view except the charts, which getValuesChart looks up itself. Reading
     * any of these fields before this runs throws UninitializedPropertyAccessException.
     */
    private fun initViews() {
        tv116 = findViewById(R.id.tv116)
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
        btnShowAll = findViewById(R.id.btnShowAll)
        lnToastSreenOn = findViewById(R.id.lnToastSreenOn)
        tvPercentOn = findViewById(R.id.tvPercentOn)
        lnToastScreenOff = findViewById(R.id.lnToastScreenOff)
        lnShowCharged = findViewById(R.id.lnShowCharged)
    }

    /**
     * Month page currently shown by the calendar; the month-change listener and initCalendar set
     * it, and its formatted title is posted as an EventDate.
     */
    private var currentMonth: CalendarDay? = null
    /**
     * Tile height in dp for week mode; setupFragment sets it to 54 before the first onSetWeekMode.
     */
    private var currentTileHeight = 0

    private fun initCalendar() {
        calendarView.detectGentor(object : OnSwipeListener() {
            // Time of the last swipe that changed the mode. A swipe less than 1000 ms later only
            // reaches super: after one handled at 5000 ms, a swipe at 5600 ms is ignored and one
            // at 6100 ms is handled.
            private var mLastClickTime: Long = 0

            override fun onSwipe(direction: OnSwipeListener.Direction): Boolean {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return super.onSwipe(direction)
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // Down opens the full month with the weekday header, and up returns to the week
                // strip without it; each acts only when the calendar is not already in the target
                // mode.
                if (direction == OnSwipeListener.Direction.down) {
                    if (calendarView.getCalendarMode() == CalendarMode.WEEKS) {
                        onSetMonthMode()
                        onShowWeekDaysChecked(true)
                    }
                } else if (direction == OnSwipeListener.Direction.up) {
                    if (calendarView.getCalendarMode() == CalendarMode.MONTHS) {
                        onSetWeekMode()
                        onShowWeekDaysChecked(false)
                    }
                } else {
                    // Left and right swipes change no mode and are only logged.
                    Log.e("kata", direction.toString())
                }
                return super.onSwipe(direction)
            }
        })
        // A tap posts the title of currentMonth, the month page in view, not of the tapped date,
        // then stores the date and reloads totals and charts for it.
        calendarView.setOnDateChangedListener { widget, date, _ ->
            postNormal(
                EventDate(
                    TitleFormatter.DEFAULT.format(currentMonth).toString()
                )
            )
            year = date!!.year
            month = date.month
            day = date.day
            getTotalTimeCharging(year, month, day)
            getValuesChart(year, month, day)
        }

        // Paging the calendar only updates the posted title; the chosen day and the loaded data
        // stay as they were.
        calendarView.setOnMonthChangedListener { widget, date ->
            currentMonth = date
            postNormal(
                EventDate(
                    TitleFormatter.DEFAULT.format(currentMonth).toString()
                )
            )


        }
        // The selection is set first so that currentDate can be read and the first title posted
        // during setup.
        calendarView.setSelectedDate()
        currentMonth = calendarView.currentDate
        postNormal(EventDate(TitleFormatter.DEFAULT.format(currentMonth).toString()))


    }

    /**
     * Month mode uses a fixed 32 dp tile height; both modes call setTileSize(-1) before setting
     * the height.
     */
    private fun onSetMonthMode() {
        calendarView.setTileSize(-1)
        calendarView.setTileHeightDp(32)
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit()
    }

    /**
     * Turns the row of weekday names on or off; callers show it in month mode and hide it in week
     * mode.
     */
    private fun onShowWeekDaysChecked(isChecked: Boolean) {
        calendarView.state().edit().setShowWeekDays(isChecked).commit()
    }

    private fun onSetWeekMode() {
        calendarView.setTileSize(-1)
        calendarView.setTileHeightDp(currentTileHeight)
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit()
    }

    /**
     * Tapping shows a fixed string as a toast; activity must be set, which setupFragment ensures.
     */
    private fun showToastScreenOn() {
        lnToastSreenOn?.setOnClickListener {
            activity!!.toast(activity!!.getString(R.string.txt_toastSreenOn))
        }
    }

    private fun showToastScreenOff() {
        lnToastScreenOff?.setOnClickListener {
            activity!!.toast(activity!!.getString(R.string.txt_toastSreenOff))
        }
    }

    // Loads the selected day's usage sessions off the main thread and shows them.
    private fun showDetailUsage() {
        // Only attaches the listener; on each tap the action object gets this fragment and runs on
        // a background thread.
        lnShowUsage?.setOnClickListener { ensureBackgroundThread(Frm5ShowDetailUsageAction(this)) }
    }

    /**
     * Both overrides do nothing; data reloads only from setupFragment and from calendar date taps.
     */
    override fun onResume(textColor: Int) {
    }

    override fun refreshFragment() {
    }

    // Loads the selected day's charge sessions off the main thread and shows them.
    private fun showDetailCharged() {
        lnShowCharged?.setOnClickListener { ensureBackgroundThread(Frm5ShowDetailChargedAction(this)) }
    }

    /**
     * Builds views and shows a dialog, so it must run on the main thread. A status of 0 selects
     * the battery-usage title, and any other value selects the charging-history title. The date
     * label comes from the day, month and year fields, which hold the last chosen date, not from
     * the list.
     */
    fun dialogDetailBattery(list: List<Any>, status: Int) {
        val inflater = LayoutInflater.from(activity)
        // With a non-null root, inflate attaches the layout to the new LinearLayout and returns
        // that LinearLayout, which becomes the dialog view; the lookups below search inside it.
        val view = inflater.inflate(R.layout.dialog_list_history, LinearLayout(activity))
        val materialAlertDialog = AlertDialog.Builder(activity).setView(view)
        val tvNegative: AppCompatTextView = view.findViewById(R.id.tvNegative)
        val imgClose: ImageView = view.findViewById(R.id.imgClose)
        val battery = AdapterDialogBattery(context, list)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
        val tvDate = view.findViewById<TextView>(R.id.tvDate)
        val tvSession = view.findViewById<TextView>(R.id.tvSession)

        if (tvSession != null) {
            // A list of 3 items reads "3 " followed by the session string.
            tvSession.text =
                list.size.toString() + " " + AppLications.getInstance().getString(R.string.txt_session)
        }
        if (status == 0) {
            tvStatus.text = AppLications.getInstance().getString(R.string.txt_batteryusage)
        } else {
            tvStatus.text = AppLications.getInstance().getString(R.string.showcharginghistory)

        }
        if (tvDate != null) {
            // Printed without zero padding: day 7 and month 3 give "7/3/" followed by the year.
            tvDate.text = "$day/$month/$year"
        }
        recyclerView.adapter = battery
        recyclerView.layoutManager = LinearLayoutManager(context)
        battery.notifyDataSetChanged()
        val dialog = materialAlertDialog.show()

        // A transparent window lets the layout's own background show instead of the default dialog
        // frame.
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        tvNegative.setOnClickListener {
            dialog.dismiss()
        }
        imgClose.setOnClickListener {
            dialog.dismiss()
        }
    }


    /**
     * Day bounds are computed on the calling thread, both queries run on a background thread, and
     * all results are applied in one main-looper post. getPinHistory supplies the charge, usage
     * and screen-off totals, and getBatteryDB supplies the temperature and RAM extremes. Only
     * batteryUsageData is null-checked; when it is null a no-data toast shows and every field and
     * view keeps its previous value.
     */
    private fun getTotalTimeCharging(year: Int, month: Int, day: Int) {
        // Used for the "At ..." labels of the temperature and RAM extremes, for example "14:05
        // 07-Mar-" plus the year in an English locale.
        val formatter = SimpleDateFormat("HH:mm dd-MMM-yyyy", Locale.getDefault())
        val todayStartTimestamp = getTodayStartTimestamp(year, month, day)
        val todayEndTimestamp = getTodayEndTimestamp(year, month, day)
        ensureBackgroundThread {
            val batteryUsageDataHistory =
                activity!!.getPinHistory().getTotalChargingData(todayStartTimestamp, todayEndTimestamp)
            val batteryUsageData =
                activity!!.getBatteryDB().getTotalChargingDataForDay(todayStartTimestamp, todayEndTimestamp)

            // Fields and views are written only inside this post, on the main thread.
            Handler(Looper.getMainLooper()).post {
                if (batteryUsageData != null) {
                    totalPercentCharged = batteryUsageDataHistory.totalPercentageCharging
                    totalTimeCharged = batteryUsageDataHistory.totalTimeCharging
                    // Usage totals are taken as absolute values here, so a stored negative drop
                    // counts as a positive one.
                    totalPercentUsage = abs(batteryUsageDataHistory.totalPercentageUsage)
                    totalTimeUsage = abs(batteryUsageDataHistory.totalTimeUsage)
                    totalTimeScreenOff = batteryUsageDataHistory.totalScreenOff
                    val currentTimeMillis = Date().time
                    // For today the session still in progress is added to the stored totals. Past
                    // days use the stored totals alone.
                    if (currentTimeMillis in todayStartTimestamp..todayEndTimestamp) {
                        // When charging, the percent gained and the time elapsed since the session
                        // start kept in Pref are added. With mCurrentPower at 80 and START_RGE at
                        // 65, 15 points are added; the time added is now minus START_TIMARGE.
                        if (checksac == 1) {
                            totalPercentCharged += (mCurrentPower - Pref.getInt("START_RGE", 0))
                            totalTimeCharged += currentTimeMillis - Pref.getLong("START_TIMARGE", 0L)

                        } else {
                            // When discharging, the drop from the stored percent to the current
                            // one is added, so 90 down to 72 adds 18 points. Time since
                            // START_TME_USAGE is added to usage time, and the stored
                            // TO_GIAN_MAN_HIIEN_SU_DUNG value is added to screen-off time.
                            totalPercentUsage += (Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 0) - mCurrentPower)
                            totalTimeUsage += currentTimeMillis - Pref.getLong("START_TME_USAGE", 0L)
                            totalTimeScreenOff += Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0L)
                        }
                    }
                    else {
                        // Past days load the same four stored totals again, this time without abs;
                        // totalTimeScreenOff keeps the value set above.
                        totalPercentCharged = batteryUsageDataHistory.totalPercentageCharging
                        totalTimeCharged = batteryUsageDataHistory.totalTimeCharging
                        totalPercentUsage = batteryUsageDataHistory.totalPercentageUsage
                        totalTimeUsage = batteryUsageDataHistory.totalTimeUsage

                    }
                    var sttCharged = "0"
                    // There are three cases. No percent and no time gives "0.0 mAh in ...", and no
                    // percent but some time gives "+0.0 mAh in ...". Otherwise the percent is
                    // multiplied by the capacity of one percent, so 15.0 × 40 gives "+ 600.0 mAh
                    // in ..." when that capacity is 40.
                    sttCharged = if (totalPercentCharged == 0.0) {
                        if (totalTimeCharged == 0L) {
                            "0.0 mAh in " + FileUtilss.formatGioPhut(totalTimeCharged)
                        } else {
                            "+0.0 mAh in " + FileUtilss.formatGioPhut(
                                totalTimeCharged
                            )
                        }
                    } else {
                        "+ " + totalPercentCharged * FileUtilss.get1PercentBatteryCapacity(context) + " mAh in " + FileUtilss.formatGioPhut(
                            totalTimeCharged
                        )
                    }
                    // Share of usage time spent with the screen off, set to 0 when there is no
                    // usage time so nothing is divided by zero. With 3,600,000 ms off out of
                    // 14,400,000 ms of usage, a is 0.25 and b is 25.0.
                    val a = if (totalTimeUsage == 0L) 0.0 else totalTimeScreenOff / totalTimeUsage.toDouble();
                    val b = a * 100;
                    if (b.toString().length > 4) {
                        // The length check is made on b, not on 100 - b. When b is 100.0, 100 - b
                        // prints as "0.0", so take(4) is used; subSequence(0, 4) would throw.
                        try {
                            // The screen-on share is 100 - b cut to four characters: b of 33.3333
                            // gives 66.6667, which shows as "66.6%".
                            tvPercentOn?.text =
                                (100 - b).toString().take(4) + "%"
                        } catch (e: Exception) {
                        }
                    } else {
                        // Short values show in full: b of 25.0 shows "75.0%".
                        tvPercentOn?.text = "${100 - b}%"
                    }

                    // Screen-on time is usage time minus screen-off time: 14,400,000 - 3,600,000
                    // ms leaves 10,800,000 ms.
                    tvTimeOn?.text = "In " + FileUtilss.formatGioFrm1(totalTimeUsage - totalTimeScreenOff);
                    if (b.toString().length > 4) {
                        try {
                            // Cut to four characters, 33.3333 shows "33.3%" and 5.1234 shows
                            // "5.12%". The length check above keeps this subSequence in range.
                            tvPercentOff?.text = b.toString().subSequence(0, 4).toString() + "%"
                        } catch (e: Exception) {
                        }
                    } else {
                        // For example, b of 25.0 shows "25.0%".
                        tvPercentOff?.text = "${b}%"
                    }
                    tvTimeOff?.text = "In " + FileUtilss.formatGioFrm1(totalTimeScreenOff)
                    tvTimeCharged?.text = sttCharged
                    // The charged percent gets a plus sign and the usage percent a minus: 18.0
                    // points of usage shows "-18.0%".
                    tvPercentCharged?.text = "+$totalPercentCharged%"
                    tvPercentUsage?.text = "-${totalPercentUsage}%"
                    // Usage in mAh is the percent drop times the capacity of one percent, with the
                    // same formatGioPhut duration as the charged text.
                    tvTimeUsage?.text = "- ${totalPercentUsage * FileUtilss.get1PercentBatteryCapacity(context)} mAh in ${FileUtilss.formatGioPhut(
                        totalTimeUsage
                    )}"
                    // Stored temperatures are divided by 10 for display, as getValuesChart does
                    // for each record's mTemperature.
                    tvMaxTemper?.text = "${batteryUsageData.maxTemperature / 10}℃"
                    tvMinTemper?.text = "${batteryUsageData.minTemperature / 10}℃"
                    tvTimeTemMin?.text =
                        "At " + formatter.format(Date(batteryUsageData.timeMinTemperature))
                    tvTimeTemMax?.text =
                        "At " + formatter.format(Date(batteryUsageData.timeMaxTemperature))

                    // RAM extremes are shown as stored, with a percent sign.
                    tvMaxRAM?.text = "${batteryUsageData.maxRAM}%"
                    tvRAMMin?.text = "${batteryUsageData.minRAM}%"
                    tvTimeTemMinRAM?.text =
                        "At " + formatter.format(Date(batteryUsageData.timeMinRAM))
                    tvTimeRAMMax?.text =
                        "At " + formatter.format(Date(batteryUsageData.timeMaxRAM))

                } else {
                    activity!!.toast(activity!!.getString(R.string.txt_nodata))
                }
            }
        }
    }

    /**
     * Four actions: connect and disconnect set checksac, battery-changed updates the level and
     * status, and screen-on is handled as a no-op.
     */
    private fun getIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        return intentFilter
    }


    /**
     * Only CHARGING yields 1. UNKNOWN, DISCHARGING, NOT_CHARGING and FULL yield 0, so a full
     * battery on the charger counts as not charging. A status outside these five leaves checksac
     * unchanged.
     */
    fun setStatus(status: Int) {
        when (status) {
            BatteryManager.BATTERY_STATUS_UNKNOWN -> {
                checksac = 0
            }

            BatteryManager.BATTERY_STATUS_CHARGING -> {
                checksac = 1
            }

            BatteryManager.BATTERY_STATUS_DISCHARGING -> {
                checksac = 0
            }

            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                checksac = 0
            }

            BatteryManager.BATTERY_STATUS_FULL -> {
                checksac = 0
            }
        }
    }


    /**
     * The three entry lists and the label list are cleared on the calling thread, then refilled on
     * the main looper from lists built on a background thread, before the charts read them. X is the
     * record's index, not its time. Label i is the HH:mm time of record i, which is why one label
     * list serves all three charts.
     */
    private fun getValuesChart(year: Int, month: Int, day: Int) {
        // Looked up on every call so that the !! uses in the setData and initChart methods find a
        // view.
        chartRAM = findViewById(R.id.lineChartRAM)
        chartTemperature = findViewById(R.id.lineChartTemper)
        chartBattery = findViewById(R.id.lineChartBatteryUsage)

        valuesBattery.clear()
        valuesTemperature.clear()
        valuesRAM.clear()
        xAxisLabelsBattery.clear()

        val calendar = Calendar.getInstance()
        val todayStartTimestamp = getTodayStartTimestamp(year, month, day)
        val todayEndTimestamp = getTodayEndTimestamp(year, month, day)
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The day's records are read and converted into new lists off the main thread; the shared
        // lists are left alone until the post.
        ensureBackgroundThread {
            val objectsToday =
                activity!!.getBatteryDB().getPinObjectsToday(todayStartTimestamp, todayEndTimestamp)
            val newBattery = ArrayList<Entry>()
            val newTemperature = ArrayList<Entry>()
            val newRAM = ArrayList<Entry>()
            val newLabels = ArrayList<String>()
            for (i in 0 until objectsToday.size) {
                val percent = objectsToday[i].mPower.toFloat()
                val ram = objectsToday[i].mRam.toFloat()
                // Stored temperature is in tenths, so 372 becomes 37.2f.
                val temper = (objectsToday[i].mTemperature.toDouble() / 10).toFloat()
                val timestamp = objectsToday[i].mTime
                newBattery.add(Entry(i.toFloat(), percent))
                newTemperature.add(Entry(i.toFloat(), temper))
                newRAM.add(Entry(i.toFloat(), ram))

                // Label i is formatted from record i's mTime, which Date reads as epoch
                // milliseconds.
                val formattedTime = timeFormat.format(Date(timestamp))
                newLabels.add(formattedTime)
            }
            Handler(Looper.getMainLooper()).post {
                // Clearing again inside the post means that when two loads overlap, such as setup
                // and a quick date tap, each post replaces the lists with its own records instead
                // of appending to the other's.
                valuesBattery.clear()
                valuesTemperature.clear()
                valuesRAM.clear()
                xAxisLabelsBattery.clear()
                valuesBattery.addAll(newBattery)
                valuesTemperature.addAll(newTemperature)
                valuesRAM.addAll(newRAM)
                xAxisLabelsBattery.addAll(newLabels)
                // The initChart methods return without changes when their list is empty, so a day
                // with no records keeps the axis bounds and listener of the last non-empty day
                // while setData swaps in the empty values.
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
     * The first call builds a styled data set around valuesTemperature and attaches it. Later
     * calls find that set at index 0, swap in the list, and then notify the data set, the chart
     * data and the chart, in that order, so the new values are used on the next draw.
     */
    private fun setDataTemper() {
        val set1: LineDataSet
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
            // A gap of 0 keeps the line solid.
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.color = AppLications.getInstance().resources.getColor(R.color.piechart_blue)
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
            // The fill runs down to the left axis minimum, which initChartTemper sets to 0, so the
            // area under the line is shaded to the bottom.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> chartTemperature!!.getAxisLeft().getAxisMinimum() }
            // A drawable fill is used from API 18 on, and a plain blue fill below it.
            if (Utils.getSDKInt() >= 18) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.shadow_blue)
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
     * Runs only when there is data. X bounds come from the first and last entry, so n records give
     * 0 to n - 1. The Y axis is fixed at 0 to 42 with 5 forced labels: 0, 10.5, 21, 31.5 and 42
     * print as "0℃", "10℃", "21℃", "31℃" and "42℃" after toInt.
     */
    private fun initChartTemper() {
        if (valuesTemperature.size > 0) {
            val minRange = valuesTemperature[0].getX()
            val maxRange = valuesTemperature[valuesTemperature.size - 1].getX()
            chartTemperature!!.getDescription().setEnabled(false)
            chartTemperature!!.setTouchEnabled(true)
            chartTemperature!!.setExtraRightOffset(0f)
            chartTemperature!!.setDrawGridBackground(false)
            chartTemperature!!.setDragEnabled(true)
            chartTemperature!!.setScaleEnabled(true)
            chartTemperature!!.setPinchZoom(true)
            chartTemperature!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val yVal = e.y

                        // Tạo tooltip và hiển thị giá trị trục y
                        val tooltip = CustomMarkerView(context, R.layout.markerview)
                        chartTemperature!!.marker = tooltip
                        tooltip.refreshContent(e, h)
                        chartTemperature!!.invalidate()

                    }
                }

                override fun onNothingSelected() {
                    // Khi không có điểm nào được chọn
                }
            })

            val xAxis = chartTemperature!!.xAxis
            // Maps each index to its HH:mm label, so index 3 shows the time of the fourth record.
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.setEnabled(true)
            xAxis.textSize = 0f
            xAxis.textColor = Color.WHITE
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.axisLineColor = Color.WHITE
            xAxis.setAxisMinimum(minRange)
            xAxis.setAxisMaximum(maxRange)
            chartTemperature!!.getAxisRight().setEnabled(false)
            val leftAxis = chartTemperature!!.getAxisLeft()
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setLabelCount(5, true)
            leftAxis.textColor = Color.WHITE
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setDrawGridLines(false)
            leftAxis.axisLineColor = Color.WHITE
            leftAxis.setAxisMinimum(0f)
            leftAxis.setAxisMaximum(42f)
            leftAxis.setValueFormatter(IAxisValueFormatter { value, axis -> value.toInt().toString() + "℃" })
            val ll1 = LimitLine(9f, "Index 10")
            ll1.lineWidth = 4f
            ll1.enableDashedLine(10f, 0f, 0f)
            ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            ll1.textSize = 10f

            // draw a upper limit line
            val ll2 = LimitLine(37f, AppLications.getInstance().getString(R.string.txt_nhietdocao))
            ll2.lineWidth = 0.2f
            ll2.lineColor = Color.YELLOW
            ll2.enableDashedLine(10f, 10f, 0f)
            ll2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            ll2.textSize = 8f
            ll2.textColor = Color.WHITE

            // draw a lower limit line
            val llXAxis = LimitLine(-30f, "Lower Limit")
            llXAxis.lineWidth = 4f
            llXAxis.enableDashedLine(10f, 10f, 0f)
            llXAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            llXAxis.textSize = 10f

            // draw limit lines behind data instead of on top
            leftAxis.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)

            leftAxis.addLimitLine(ll2)
            leftAxis.addLimitLine(llXAxis)
            chartTemperature!!.animateX(1500)
            val l = chartTemperature!!.getLegend()
            l.setForm(Legend.LegendForm.LINE)
            // At most 50 points show at once, and moveViewToX scrolls to the right end so the
            // newest records are in view: with 120 records the window ends at index 119.
            val maxVisible = 50f

            // Giới hạn trục X
            chartTemperature!!.setVisibleXRangeMaximum(maxVisible)
            chartTemperature!!.moveViewToX(valuesTemperature.size.toFloat())

        }
    }

    /**
     * Same flow as setDataTemper, for valuesBattery: build once, then swap values and notify on
     * later loads.
     */
    private fun setDataBattery() {
        val set1: LineDataSet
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
            set1.color = AppLications.getInstance().resources.getColor(R.color.piechart_blue)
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
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> chartBattery!!.getAxisLeft().getAxisMinimum() }
            if (Utils.getSDKInt() >= 18) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.shadow_blue)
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
     * Same layout as initChartTemper, but the Y axis spans 0 to 100 with up to 6 labels, not
     * forced, each printed as a whole percent. A thin yellow line marks 20 with the txt_pinyeu
     * string.
     */
    private fun initChartBattery() {
        if (valuesBattery.size > 0) {
            val minRange = valuesBattery[0].getX()
            val maxRange = valuesBattery[valuesBattery.size - 1].getX()
            chartBattery!!.getDescription().setEnabled(false)
            chartBattery!!.setTouchEnabled(true)
            chartBattery!!.setExtraRightOffset(0f)
            chartBattery!!.setDrawGridBackground(false)
            chartBattery!!.setDragEnabled(true)
            chartBattery!!.setScaleEnabled(true)
            chartBattery!!.setPinchZoom(true)

            chartBattery!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val yVal = e.y
                        val tooltip = CustomMarkerView(context, R.layout.markerview)
                        chartBattery!!.marker = tooltip
                        tooltip.refreshContent(e, h)
                        chartBattery!!.invalidate()
                    }
                }

                override fun onNothingSelected() {
                    // Khi không có điểm nào được chọn
                }
            })


            val xAxis = chartBattery!!.xAxis
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.setEnabled(true)
            xAxis.textSize = 0f
            xAxis.textColor = Color.WHITE
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.axisLineColor = Color.WHITE
            xAxis.setAxisMinimum(minRange)
            xAxis.setAxisMaximum(maxRange)
            chartBattery!!.getAxisRight().setEnabled(false)
            var leftAxis = chartBattery!!.getAxisLeft()
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setLabelCount(6, false)
            leftAxis.textColor = Color.WHITE
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setDrawGridLines(false)
            leftAxis.axisLineColor = Color.WHITE
            leftAxis.setAxisMinimum(0f)
            leftAxis.setAxisMaximum(100f)
            leftAxis.setValueFormatter(IAxisValueFormatter { value, axis -> value.toInt().toString() + "%" })
            val ll1 = LimitLine(9f, "Index 10")
            ll1.lineWidth = 4f
            ll1.enableDashedLine(10f, 0f, 0f)
            ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            ll1.textSize = 10f
            val ll2 = LimitLine(150f, "Upper Limit")
            ll2.lineWidth = 4f
            ll2.enableDashedLine(10f, 10f, 0f)
            ll2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            ll2.textSize = 10f
            val llXAxis = LimitLine(20f, AppLications.getInstance().getString(R.string.txt_pinyeu))
            llXAxis.lineWidth = 0.2f
            llXAxis.lineColor = Color.YELLOW
            llXAxis.textColor = Color.WHITE
            llXAxis.enableDashedLine(10f, 10f, 0f)
            llXAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            llXAxis.textSize = 8f
            leftAxis.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)
            leftAxis.addLimitLine(ll2)
            leftAxis.addLimitLine(llXAxis)
            chartBattery!!.animateX(1500)
            val l = chartBattery!!.getLegend()
            l.setForm(Legend.LegendForm.LINE)

            val maxVisible = 50f
            chartBattery!!.setVisibleXRangeMaximum(maxVisible)
            chartBattery!!.moveViewToX(valuesBattery.size.toFloat())
        }
    }

    /**
     * Same flow as setDataTemper, for valuesRAM.
     */
    private fun setDataRAM() {
        val set1: LineDataSet
        if (chartRAM!!.data != null && chartRAM!!.data.dataSetCount > 0) {
            set1 = chartRAM!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = valuesRAM
            set1.notifyDataSetChanged()
            chartRAM!!.data.notifyDataChanged()
            chartRAM!!.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(valuesRAM, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.color = AppLications.getInstance().resources.getColor(R.color.piechart_blue)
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
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> chartRAM!!.getAxisLeft().getAxisMinimum() }
            if (Utils.getSDKInt() >= 18) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.shadow_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLUE
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val data = LineData(dataSets)
            chartRAM!!.data = data
            chartRAM!!.invalidate()
        }
    }

    /**
     * The Y axis spans 0 to 100 with 5 forced labels, which print as 0%, 25%, 50%, 75% and 100%; a
     * thin yellow line marks 80 with the txt_ramcao string.
     */
    private fun initChartRAM() {
        if (valuesRAM.size > 0) {
            val minRange = valuesRAM[0].getX()
            val maxRange = valuesRAM[valuesRAM.size - 1].getX()
            chartRAM!!.getDescription().setEnabled(false)
            chartRAM!!.setTouchEnabled(true)
            chartRAM!!.setExtraRightOffset(0f)
            chartRAM!!.setDrawGridBackground(false)
            chartRAM!!.setDragEnabled(true)
            chartRAM!!.setScaleEnabled(true)
            chartRAM!!.setPinchZoom(true)
            chartRAM!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val yVal = e.y
                        val tooltip = CustomMarkerView(context, R.layout.markerview)
                        chartRAM!!.marker = tooltip
                        tooltip.refreshContent(e, h)
                        chartRAM!!.invalidate()
                    }
                }

                override fun onNothingSelected() {
                    // Khi không có điểm nào được chọn
                }
            })

            val xAxis = chartRAM!!.xAxis
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.setEnabled(true)
            xAxis.textSize = 0f
            xAxis.textColor = Color.WHITE
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.axisLineColor = Color.WHITE
            xAxis.setAxisMinimum(minRange)
            xAxis.setAxisMaximum(maxRange)
            chartRAM!!.getAxisRight().setEnabled(false)
            val leftAxis = chartRAM!!.getAxisLeft()
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setLabelCount(5, true)
            leftAxis.textColor = Color.WHITE
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setDrawGridLines(false)
            leftAxis.axisLineColor = Color.WHITE
            leftAxis.setAxisMinimum(0f)
            leftAxis.setAxisMaximum(100f)
            leftAxis.setValueFormatter(IAxisValueFormatter { value, axis -> value.toInt().toString() + "%" })
            val ll1 = LimitLine(9f, "Index 10")
            ll1.lineWidth = 4f
            ll1.enableDashedLine(10f, 0f, 0f)
            ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            ll1.textSize = 10f

            // draw a upper limit line
            val ll2 = LimitLine(80f, AppLications.getInstance().getString(R.string.txt_ramcao))
            ll2.lineWidth = 0.2f
            ll2.lineColor = Color.YELLOW
            ll2.enableDashedLine(10f, 10f, 0f)
            ll2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            ll2.textSize = 8f
            ll2.textColor = Color.WHITE

            // draw a lower limit line
            val llXAxis = LimitLine(-30f, "Lower Limit")
            llXAxis.lineWidth = 4f
            llXAxis.enableDashedLine(10f, 10f, 0f)
            llXAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            llXAxis.textSize = 10f

            // draw limit lines behind data instead of on top
            leftAxis.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)

            leftAxis.addLimitLine(ll2)
            leftAxis.addLimitLine(llXAxis)
            chartRAM!!.animateX(1500)
            val l = chartRAM!!.getLegend()
            l.setForm(Legend.LegendForm.LINE)

            val maxVisible = 50f

            // Giới hạn trục X
            chartRAM!!.setVisibleXRangeMaximum(maxVisible)
            chartRAM!!.moveViewToX(valuesRAM.size.toFloat())

        }
    }

    /**
     * Calendar months are 0-based, hence month - 1, so (y, 3, d) selects day d of March at
     * 00:00:00 local time. Milliseconds are set separately because set(year, …, second) keeps the
     * milliseconds of the current instant.
     */
    fun getTodayStartTimestamp(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day, 0, 0, 0)

        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Ends at 23:59:59.999 local time, so the inclusive range from getTodayStartTimestamp covers
     * every millisecond of the day; the in check in getTotalTimeCharging uses both ends.
     */
    fun getTodayEndTimestamp(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day, 23, 59, 59)

        calendar.set(Calendar.MILLISECOND, 999)

        return calendar.timeInMillis
    }

    /**
     * Looks up each asset view by id, fills it from the ad, and hides it when the asset is null,
     * then binds the ad to the view after all assets are set. Headline and media are always
     * filled, and mediaContent must be non-null.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        adView.priceView = adView.findViewById<TextView>(R.id.ad_price)
        adView.starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)
        adView.storeView = adView.findViewById<TextView>(R.id.ad_store)
        adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)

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
            // A missing icon removes its view with GONE, while the other missing assets use
            // INVISIBLE and keep their space.
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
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

        // Bind the populated ad to its view.
        adView.nativeAd = nativeAd

        // Get the video controller for the ad.
        val vc = nativeAd.mediaContent!!.videoController

        // Video callbacks are attached only when the media has video, and the callback object
        // overrides nothing.
        if (vc.hasVideoContent()) {

            // Listen for events in the video lifecycle.
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
        }
    }


}

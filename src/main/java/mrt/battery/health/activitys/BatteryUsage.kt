/*
 * Shows battery use for the running discharge or for the last charging session, and lists per-app
 * usage for the last charge, today or yesterday. A receiver registered in onCreate drives the
 * battery panels. Each ACTION_BATTERY_CHANGED sets mCurrentPower, then setStatus calls
 * nhungViewLuonHienThi and either getLastHistoryUsage (while charging) or trangthaiRutSac (for the
 * other listed states). These methods share Pref values such as TIME_MIN, TIME_MAX, TIMECURRENT
 * and START_TME_USAGE, and trangthaiRutSac writes back the two speed strings that
 * nhungViewLuonHienThi reads on the next update. App lists come from AsyncTask subclasses that run
 * a usage query in the background, then read rows through db and bind RecyclerView adapters on the
 * main thread; the Ln1, Ln2 and Ln3 rows switch between them. Consent is requested through the
 * User Messaging Platform, and the Mobile Ads SDK is initialized at most once.
 */
package mrt.battery.health.activitys

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.AsyncTask
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterHisPackUsageAll
import mrt.battery.health.adapters.AdapterPackageLastChargeHorirontal
import mrt.battery.health.adapters.AdapterPackageLastcharge
import mrt.battery.health.adapters.PagerAdapteeUsage
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.extentions.getTimeUsageMax
import mrt.battery.health.extentions.getTimeUsageMin
import mrt.battery.health.helper.AppUsageLastCharge
import mrt.battery.health.helper.AppUsageToday
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.AppUsageTime
import mrt.battery.health.models.PackageUsage
import mrt.battery.health.models.SortEnum
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.MyViewPager

/**
 * Every view field is lateinit and bound in initViews, so no method that touches a view may run
 * before onCreate has called it. The receiver callback, click listeners, Handler posts and
 * AsyncTask onPostExecute methods all run on the main thread and share the fields below.
 */
class BatteryUsage : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    lateinit var lnShimmerAds: NativeAdView
    lateinit var view3: View
    lateinit var view2: View
    lateinit var view1: View
    lateinit var tvLastCharge: TextView
    lateinit var lnAppsuage24h: LinearLayout
    lateinit var Ln1: LinearLayout
    lateinit var rcLastCharge: RecyclerView
    lateinit var recyclerAppSmall: RecyclerView
    lateinit var Ln3: LinearLayout
    lateinit var Ln2: LinearLayout
    lateinit var progress: ProgressBar
    lateinit var tvYesterday: TextView
    lateinit var tvToday: TextView
    lateinit var tvPercentScreenOff: TextView
    lateinit var tvAmpeScreenOn: TextView
    lateinit var tvPercentScreenOnSpeed: TextView
    lateinit var tvPercentScreenOn: TextView
    lateinit var tvPercentPowerUsed: TextView
    lateinit var tvTimeTotoaUsed: TextView
    lateinit var tvTimeScreenOn: TextView
    lateinit var tvTimeScreenOff: TextView
    lateinit var tvTimeEnd: TextView
    lateinit var tvStartTime: TextView
    lateinit var lnSession: LinearLayout
    lateinit var tvPercentPower: TextView
    lateinit var tvTimeMin: TextView
    lateinit var tvTimeCurrent: TextView
    lateinit var tvTimeMax: TextView
    lateinit var tvTimeStartUsed: TextView
    lateinit var tvPercentCombined: TextView
    lateinit var tvAmperCombined: TextView
    lateinit var tvAmpeScreenOff: TextView
    lateinit var tvPercentScreenOffSpeed: TextView
    lateinit var frm_ads: FrameLayout
    internal var r: Random = Random()
    /**
     * Three formatters: seconds precision for the "Started" labels, hour-minute for the session
     * end, and hour-minute with a trailing space for the session start. SimpleDateFormat is not
     * thread-safe, and here they are only used from code that runs on the main thread.
     */
    var dateformat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
    var dateformat1: SimpleDateFormat = SimpleDateFormat("HH:mm")
    var datefomart2: SimpleDateFormat = SimpleDateFormat("HH:mm ")
    /**
     * Divisor that turns elapsed milliseconds into a fallback percentage when less than 1% has
     * been measured; for example, 1990000 ms elapsed gives 1990000 / 3980000 = 0.5.
     */
    var defaultsTime: Long = 3980000
    /**
     * Handles the four actions that intentFilter registers in onCreate. The power connected and
     * disconnected actions are accepted but do nothing, so battery-changed and screen-on events do
     * all the updating.
     */
    val mPlugInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // Screen-on refreshes the discharge panels only while Pref IS_CHARGED holds 0; any
                // other value leaves the screen as it is.
                Intent.ACTION_SCREEN_ON -> if (Pref.getInt(
                        "IS_CHARGED",
                        0
                    ) == 0
                ) {
                    // Same pair, in the same order, that setStatus runs for the states other than
                    // charging.
                    nhungViewLuonHienThi()
                    trangthaiRutSac()
                }

                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering the receiver
                // delivers the current state at once. The panels therefore fill without waiting
                // for the level to change.
                Intent.ACTION_BATTERY_CHANGED -> {
                    val level = intent!!.getIntExtra("level", 0)
                    val scale = intent.getIntExtra("scale", 100)
                    val status = intent.getIntExtra("status", 0)
                    // mCurrentPower must be set before setStatus, because trangthaiRutSac
                    // multiplies and subtracts with it. Integer division floors, so level 7 at
                    // scale 8 gives 700 / 8 = 87, and the scale fallback of 100 keeps a missing
                    // extra from dividing by zero.
                    mCurrentPower = level * 100 / scale
                    setStatus(status)
                    tvPercentPower?.text = "$mCurrentPower%"
                }

                Intent.ACTION_POWER_CONNECTED -> {}
                Intent.ACTION_POWER_DISCONNECTED -> {}
            }
        }
    }
    /**
     * Running totals filled by GetAllAppLastCharge from the count and totalTimeUsage of each
     * package row it reads.
     */
    var totalSection = 0
    var totalTimeOnUsage = 0L

    var scale = 0
    var mCurrentPower = 0
    /**
     * Set to 1 when setStatus sees CHARGING and to 0 for discharging, full or unknown; it is left
     * unchanged for not-charging.
     */
    var checkCharge = 0

    /**
     * Starts null and is replaced when the last-charge task finishes. onCreate attaches the null
     * adapters first, so the lists stay empty until then.
     */
    var adapterHorizontal: AdapterPackageLastChargeHorirontal? = null

    var adapterHisPackUsageAllToday: AdapterHisPackUsageAll? = null

    var adapterHistoryApp: AdapterPackageLastcharge? = null
    var db: UtilsHandler? = null
    lateinit var tvSession: TextView
    lateinit var tvMeasurements: TextView
    lateinit var recyclerAppUsage24h: RecyclerView

    lateinit var tvAverageOffAmpe: TextView
    lateinit var tvAverageOff: TextView
    lateinit var tvTotalUsageToday: TextView
    lateinit var tvAverageOnAmpe: TextView
    lateinit var tvAverageOn: TextView
    lateinit var tvTimeCurrent_full: TextView
    lateinit var tvTimeMin_full: TextView
    lateinit var tvTimeMax_full: TextView

    /**
     * Backing list for recyclerAppUsage24h, shared by the today and yesterday tasks. Each task
     * replaces it with a fresh list, so an adapter built earlier keeps its own rows.
     */
    var arrayListPackageUsageToday: ArrayList<PackageUsage>? = null

    /**
     * Holds the pending today or yesterday task so that the next tap can cancel it; the
     * last-charge task is not stored here.
     */
    private var usageTask: AsyncTask<Int?, Void?, AppUsageTime>? = null

    private var nativeAd: NativeAd? = null
    private lateinit var pagerAdapterMain: PagerAdapteeUsage

    private lateinit var viewPager: MyViewPager
    private lateinit var tabLayout: TabLayout
    /**
     * Set to true by the first initializeMobileAdsSdk call, so MobileAds.initialize runs once even
     * when both consent paths reach it.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Builds the screen in a required order. initViews binds the lateinit views, then Pref.init
     * and db are set up, then the receiver is registered, because the sticky battery broadcast
     * calls methods that read Pref and write those views. The tab rows, the toolbar menu and the
     * first last-charge query are wired up last.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery_usage)
        initViews()
        toolbar = findViewById(R.id.toolbar)

        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)

        // Initialize the adapter
        val fragmentManager = supportFragmentManager
        // Pages come from PagerAdapteeUsage with swiping turned off, so only tab taps move between
        // pages. offscreenPageLimit 2 keeps up to two pages on each side of the current one alive.
        pagerAdapterMain = PagerAdapteeUsage(fragmentManager)
        viewPager.adapter = pagerAdapterMain

        // Disable swiping
        viewPager.setSwipeEnabled(false)

        // Set offscreen page limit
        viewPager.offscreenPageLimit = 2

        // Set up the TabLayout with the ViewPager
        tabLayout.setupWithViewPager(viewPager)

        Pref.init(this)
        db = UtilsHandler(this)
        // Starts the consent check early; ads may be initialized right here if consent from an
        // earlier session already allows it.
        requestUMS()
        // top Toolbar
        if (toolbar != null) {
            toolbar?.setNavigationOnClickListener { finish() }
        }
        db?.getCountItemPackageUsageLastcharge()
        // Orientation 0 is RecyclerView.HORIZONTAL, so the small app strip scrolls sideways.
        val linearLayoutManager = LinearLayoutManager(this, 0, false)
        recyclerAppSmall?.layoutManager = linearLayoutManager
        recyclerAppSmall?.adapter = adapterHorizontal
        rcLastCharge?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcLastCharge?.adapter = adapterHistoryApp
        // A failed registration is only logged, and the battery panels then stay unfilled by the
        // receiver.
        try {
            registerReceiver(mPlugInReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Ln1, Ln2 and Ln3 act as a three-way toggle: the chosen row's label turns blue, the
        // others turn grey, and only the matching underline (view1, view2 or view3) is visible.
        // Ln1 shows the last-charge list, which onCreate has already requested, so it starts no
        // query.
        Ln1?.setOnClickListener {
            lnAppsuage24h?.visibility = View.GONE
            rcLastCharge?.visibility = View.VISIBLE
            tvLastCharge?.setTextColor(Color.parseColor("#ff2297f4"))
            tvToday?.setTextColor(Color.parseColor("#AAAAAA"))
            tvYesterday?.setTextColor(Color.parseColor("#AAAAAA"))
            view1?.visibility = View.VISIBLE
            view2?.visibility = View.INVISIBLE
            view3?.visibility = View.INVISIBLE

        }
        Ln2?.setOnClickListener {
            // The progress bar is shown before the query. The task's onPostExecute hides it, or it
            // is hidden at once when usage permission is missing.
            progress?.visibility = View.VISIBLE
            lnAppsuage24h?.visibility = View.VISIBLE
            rcLastCharge?.visibility = View.GONE

            tvLastCharge?.setTextColor(Color.parseColor("#AAAAAA"))
            tvToday?.setTextColor(Color.parseColor("#ff2297f4"))
            tvYesterday?.setTextColor(Color.parseColor("#AAAAAA"))

            view2?.visibility = View.VISIBLE
            view1?.visibility = View.INVISIBLE
            view3?.visibility = View.INVISIBLE
            // Loads today's rows into recyclerAppUsage24h and cancels any yesterday query that is
            // still pending.
            getAppToday()
        }
        Ln3?.setOnClickListener {
            progress?.visibility = View.VISIBLE
            lnAppsuage24h?.visibility = View.VISIBLE
            rcLastCharge?.visibility = View.GONE
            tvToday?.setTextColor(Color.parseColor("#AAAAAA"))
            tvLastCharge?.setTextColor(Color.parseColor("#AAAAAA"))
            tvYesterday?.setTextColor(Color.parseColor("#ff2297f4"))

            view2?.visibility = View.INVISIBLE
            view1?.visibility = View.INVISIBLE
            view3?.visibility = View.VISIBLE

            // Uses the same recyclerAppUsage24h and backing list as the today query, so whichever
            // task finishes last decides which rows are shown.
            getAppYesterday()
        }
        // Runs once on creation, so the last-charge list has data before Ln1 is tapped.
        getAppLastCharge()

        // Add OnTabSelectedListener to handle tab selection
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Copies the tab selection into viewPager; reselecting a tab or leaving one needs no
            // action.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Set the ViewPager to the selected tab
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        setOnClickMenu()
    }

    /**
     * Toolbar menu handler. Home finishes the activity and action_settings opens Inapp. Returning
     * true marks every item, including unlisted ones, as handled.
     */
    private fun setOnClickMenu() {
        if (toolbar != null) {
            toolbar?.setOnMenuItemClickListener { item: MenuItem ->
                val id = item.itemId
                if (id == android.R.id.home) {
                    finish()
                } else if (id == R.id.action_settings) {
                    startActivity(
                        Intent(
                            this@BatteryUsage,
                            Inapp::class.java
                        )
                    )
                }
                true
            }
        }
    }

    /**
     * Fills the session panel from the entry that getLatestHistoryPinWithStatusBatteryZero
     * returns. The lookup runs through ensureBackgroundThread, and all view work is posted to the
     * main looper. A null entry leaves the panel untouched.
     */
    private fun getLastHistoryUsage() {
        ensureBackgroundThread {
            val itemHistoryUsage =
                getPinHistory(this@BatteryUsage).getLatestHistoryPinWithStatusBatteryZero()
            Handler(Looper.getMainLooper()).post {
                if (itemHistoryUsage != null) {
                    // TIME_MAX, with getTimeUsageMax as the fallback, is used only as the divisor
                    // of the screen-off share further down.
                    val timeMaxSave: Long = Pref.getLong("TIME_MAX", getTimeUsageMax(this))
                    val startTimeStart =
                        itemHistoryUsage.timeStart
                    val finishTimeStop =
                        itemHistoryUsage.timeStop
                    val totalTimeUsed =
                        itemHistoryUsage.timeStop - itemHistoryUsage.timeStart
                    // Percentage points lost over the session, computed as an Int minus a Double;
                    // for example, powerStart 80 and powerStop 65.0 give 15.0.
                    val mPercentPowerUsedAccurate =
                        itemHistoryUsage.powerStart - itemHistoryUsage.powerStop.toDouble()
                    // Screen-off time is capped at the session length, so the screen-on time
                    // derived from it cannot go negative.
                    val timeScreenOff =
                        if (itemHistoryUsage.timeScreenOff > totalTimeUsed) totalTimeUsed else itemHistoryUsage.timeScreenOff
                    // A zero timeMax or timeMin in the entry falls back to the value read from
                    // Pref.
                    val timeUsageMax =
                        if (itemHistoryUsage.timeMax == 0L) Pref.getLong(
                            "TIME_MAX",
                            getTimeUsageMax(this@BatteryUsage)
                        ) else itemHistoryUsage.timeMax
                    val timeUsageMin =
                        if (itemHistoryUsage.timeMin == 0L) Pref.getLong(
                            "TIME_MIN",
                            getTimeUsageMin(this@BatteryUsage)
                        ) else itemHistoryUsage.timeMin
                    lnSession?.beVisible()
                    tvStartTime?.text = datefomart2.format(startTimeStart)
                    tvTimeEnd?.text = dateformat1.format(finishTimeStop)
                    val timeScreenOn = totalTimeUsed - timeScreenOff

                    tvTimeScreenOff?.text = FileUtilss.formatGioPhut(timeScreenOff)
                    tvTimeScreenOn?.text =
                        FileUtilss.formatGioPhut(totalTimeUsed - itemHistoryUsage.timeScreenOff)
                    tvTimeTotoaUsed?.text = FileUtilss.formatGioPhut(totalTimeUsed)
                    // When less than 1% was measured, the figure is estimated from elapsed time
                    // instead: 1990000 ms gives 0.5, and any ratio above 1 is shown as 0.95. A
                    // zero or negative duration keeps the measured value.
                    var percentPowerUsed: Double = mPercentPowerUsedAccurate
                    if (mPercentPowerUsedAccurate < 1) {
                        if (totalTimeUsed > 0) {
                            percentPowerUsed = totalTimeUsed / defaultsTime.toDouble()
                            if (percentPowerUsed > 1) {
                                percentPowerUsed = 0.95
                            }
                        }
                        // Long fractions are cut to five characters, so 0.4773869 shows as 0.477.
                        // At 1% or more the value is shown as a whole number, so 15.8 becomes 15.
                        if (percentPowerUsed.toString().length > 5) {
                            tvPercentPowerUsed!!.text =
                                (AppLications.getInstance().getString(R.string.txt_in) + " "
                                        + percentPowerUsed.toString().substring(0, 5) + "% "
                                        + AppLications.getInstance().getString(R.string.txt_useds))
                        } else {
                            tvPercentPowerUsed!!.text =
                                (AppLications.getInstance().getString(R.string.txt_in) + " "
                                        + percentPowerUsed + "% "
                                        + AppLications.getInstance().getString(R.string.txt_useds))
                        }
                    } else {
                        tvPercentPowerUsed!!.text =
                            (AppLications.getInstance().getString(R.string.txt_in) + " "
                                    + percentPowerUsed.toInt()
                                .toString() + "% " + AppLications.getInstance()
                                .getString(R.string.txt_useds))
                    }
                    // Charge used, later shown with an mAh label. At 1% or more it is percent
                    // times get1PercentBatteryCapacity; otherwise it is the time-based ratio times
                    // that capacity, or 0.0 for a non-positive duration.
                    val AmpereTotalUsedAccurate: Double
                    if (percentPowerUsed >= 1) {
                        AmpereTotalUsedAccurate =
                            percentPowerUsed * FileUtilss.get1PercentBatteryCapacity(this)
                    } else {
                        AmpereTotalUsedAccurate = if (totalTimeUsed > 0) (totalTimeUsed.toDouble()
                                / defaultsTime * FileUtilss.get1PercentBatteryCapacity(this)) else 0.0
                    }
                    // Screen-off share measured against TIME_MAX: 1000000 ms off with TIME_MAX
                    // 10000000 gives 0.1. The displayed share is capped at the total used, so with
                    // percentPowerUsed 0.05 it becomes 0.05 and the screen-on share becomes 0.
                    val percentScreenOffAccurate =
                        timeScreenOff.toDouble() / timeMaxSave.toDouble()
                    // Screen-off shares below 5% are ignored
                    var percentScreenOff: Double =
                        if (percentScreenOffAccurate < 0.05) 0.0 else percentScreenOffAccurate
                    if (percentScreenOff > percentPowerUsed) {
                        percentScreenOff = percentPowerUsed
                    }
                    val percentScreenOn = percentPowerUsed - percentScreenOff
                    // The charge split uses the unfiltered share, so a share under 5% still counts
                    // toward screen-off mAh. More than 200000 ms off forces at least 1.0, and
                    // screen-on gets the remainder, never below 0.0.
                    var screenOffAmpere =
                        percentScreenOffAccurate * FileUtilss.get1PercentBatteryCapacity(this)
                    if (timeScreenOff > 200000L && screenOffAmpere < 1) {
                        screenOffAmpere = 1.0
                    }
                    var screenOnAmpere =
                        if (AmpereTotalUsedAccurate < screenOffAmpere) 0.0 else AmpereTotalUsedAccurate - screenOffAmpere
                    // mAh values are truncated with toInt and given a fixed ".0" suffix, so 12.9
                    // shows as 12.0.
                    tvTimeScreenOff?.text =
                        screenOffAmpere.toInt().toString() + ".0 mAh in " + FileUtilss.formatMilliSeconds(
                            timeScreenOff
                        )
                    tvTimeScreenOn?.text =
                        screenOnAmpere.toInt().toString() + ".0 mAh in " + FileUtilss.formatMilliSeconds(
                            timeScreenOn
                        )
                    tvTimeTotoaUsed?.text = FileUtilss.formatMilliSeconds(totalTimeUsed)
                    tvPercentScreenOn?.text = percentScreenOn.toString()
                    tvPercentScreenOff?.text = percentScreenOff.toString()

                    // Speeds are one hour in milliseconds divided by each stored time, so TIME_MIN
                    // 360000 gives 10.0. The block is skipped when timeUsageMin is not positive,
                    // which leaves the earlier speed texts in place.
                    if (timeUsageMin > 0) {
                        val screenOnSpeed =
                            3600000.0 / timeUsageMin.toDouble()
                        val screenOffSpeed =
                            3600000.0 / timeUsageMax.toDouble()

                        tvPercentScreenOnSpeed?.text = "" + screenOnSpeed
                        tvAmpeScreenOn?.text =
                            (screenOnSpeed.toInt() * FileUtilss.get1PercentBatteryCapacity(this)).toString() + " mAh average"
                        tvPercentScreenOffSpeed?.text = "" + screenOffSpeed
                        tvAmpeScreenOff?.text = (screenOffSpeed.toInt() * FileUtilss.get1PercentBatteryCapacity(
                            this
                        )).toString() + " mAh average"
                        // Combined speed divides the sum by 2.9 when screen-on exceeds 11 and by
                        // 2.3 otherwise. For example, 12 and 2 give 14 / 2.9 ≈ 4.83, while 10 and
                        // 2 give 12 / 2.3 ≈ 5.22.
                        val speedCombined =
                            (screenOnSpeed + screenOffSpeed) / if (screenOnSpeed > 11) 2.9 else 2.3
                        tvPercentCombined?.text = speedCombined.toString()
                        val speedAmpere: String
                        // The mAh text keeps at most five characters of the Double string, so
                        // 123.456 shows as 123.4; strings of four characters or fewer pass through
                        // whole.
                        speedAmpere =
                            if ((speedCombined * FileUtilss.get1PercentBatteryCapacity(this)).toString().length > 4) {
                                (speedCombined * FileUtilss.get1PercentBatteryCapacity(this)).toString().substring(
                                    0,
                                    5
                                )
                            } else {
                                (speedCombined * FileUtilss.get1PercentBatteryCapacity(this)).toString()
                            }
                        tvAmperCombined?.text = "$speedAmpere mAh average"
                        tvTimeStartUsed?.text = "Started " + dateformat?.format(startTimeStart)
                    }
                }
            }
        }
    }

    /**
     * Fills the panels for the running discharge from Pref values and mCurrentPower: estimates
     * scaled by the current percentage, session time split between screen on and off, percent
     * used, charge and speeds. It also stores the screen-on and screen-off speeds in Pref for
     * nhungViewLuonHienThi.
     */
    private fun trangthaiRutSac() {
        val timeCurrent = System.currentTimeMillis()

        // Each stored time is scaled by the current percentage; with the TIMECURRENT fallback
        // 362000 and mCurrentPower 50, timeCurrent_full is 18100000.
        val timeCurrent_full = Pref.getLong("TIMECURRENT", 362000) * mCurrentPower
        val timeMaxSave: Long = Pref.getLong("TIME_MAX", getTimeUsageMax(this))
        val timeMinSave: Long = Pref.getLong("TIME_MIN", getTimeUsageMin(this))
        // If TIME_MIN is not below TIMECURRENT, the minimum shown is three quarters of
        // timeCurrent_full instead (13575000 in the example above). Otherwise it is TIME_MIN times
        // mCurrentPower.
        val timeMinCurrent =
            if (Pref.getLong(
                    "TIME_MIN",
                    getTimeUsageMin(this)
                ) >= Pref.getLong("TIMECURRENT", 362000)
            ) timeCurrent_full * 3 / 4 else Pref.getLong(
                "TIME_MIN",
                getTimeUsageMin(this)
            ) * mCurrentPower
        // The finished-session panel is hidden while discharging; getLastHistoryUsage makes it
        // visible again.
        lnSession?.beGone()
        tvTimeCurrent?.text = FileUtilss.formatGioPhut(timeCurrent_full)
        val timeMax = Pref.getLong("TIME_MAX", getTimeUsageMax(this))
        tvTimeMax?.text = FileUtilss.formatMilliSeconds(
            timeMax * mCurrentPower
        )
        tvTimeMin?.text = FileUtilss.formatMilliSeconds(timeMinCurrent)
        // Session length runs from START_TME_USAGE to now. Stored screen-off time longer than that
        // is capped, so screen-on time stays non-negative.
        val timeUsage = timeCurrent - Pref.getLong("START_TME_USAGE", 0L)
        var timeScreenOff: Long = Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0)
        timeScreenOff = if (timeScreenOff > timeUsage) timeUsage else timeScreenOff
        val timeScreenOn = timeUsage - timeScreenOff
        // Percent used is the stored start percentage minus the current one, for example 90 - 72 =
        // 18.0. Below 1 it is replaced by the time-based estimate described at defaultsTime,
        // capped at 0.95.
        val percentPowerUsed =
            (Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 0) - mCurrentPower).toDouble()
        var used: Double
        if (percentPowerUsed < 1) {
            used = percentPowerUsed
            if (timeUsage > 0) {
                used = timeUsage.toDouble() / defaultsTime
                if (used > 1) {
                    used = 0.95
                }
            }
            // Fractions longer than five characters are cut, so 0.4773869 shows as 0.477; at 1% or
            // more only the whole number is shown.
            if (used.toString().length > 5) {
                tvPercentPowerUsed!!.text =
                    (AppLications.getInstance().getString(R.string.txt_in) + " "
                            + used.toString().substring(0, 5) + "% " + AppLications.getInstance()
                        .getString(R.string.txt_useds))
            } else {
                tvPercentPowerUsed!!.text =
                    (AppLications.getInstance().getString(R.string.txt_in) + " " + used + "%" + " " + AppLications.getInstance()
                        .getString(R.string.txt_useds))
            }
        } else {
            used = percentPowerUsed
            tvPercentPowerUsed!!.text =
                (AppLications.getInstance().getString(R.string.txt_in) + " " + used.toInt()
                    .toString() + "%" + " " + AppLications.getInstance().getString(R.string.txt_useds))
        }
        // Charge used: at 1% or more it is used times capacityModel; otherwise it is elapsed ms
        // over defaultsTime times capacityModel, or 0.0 when no time has passed.
        val capacityModel = FileUtilss.get1PercentBatteryCapacity(this)
        val capacity: Double
        if (used >= 1) {
            capacity = used * capacityModel
        } else {
            capacity = if (timeUsage > 0) (timeUsage.toDouble()
                    / defaultsTime * capacityModel) else 0.0
        }
        // Screen-off share measured against TIME_MAX. The filtered copy is capped at used, while
        // the raw share sets screenOffAmpere, which is raised to 1.0 when more than 200000 ms were
        // spent off and it would otherwise be lower.
        val percentScreenOff = timeScreenOff.toDouble() / timeMaxSave.toDouble()
        // Screen-off shares below 5% are ignored
        var percentScreenOffFix: Double = if (percentScreenOff < 0.05) 0.0 else percentScreenOff
        if (percentScreenOffFix > used) {
            percentScreenOffFix = used
        }
        var percentScreenOn: Double
        percentScreenOn = used - percentScreenOffFix
        var screenOffAmpere = percentScreenOff * capacityModel
        if (timeScreenOff > 200000L && screenOffAmpere < 1) {
            screenOffAmpere = 1.0
        }
        // Screen-on charge takes what is left of the total and is floored at 0.0.
        val screenOnAmpere = if (capacity < screenOffAmpere) 0.0 else capacity - screenOffAmpere
        tvTimeScreenOff?.text = screenOffAmpere.toInt().toString()+".0 mAh in " + FileUtilss.formatMilliSeconds(timeScreenOff)
        tvTimeScreenOn?.text = screenOnAmpere.toInt().toString()+".0 mAh in " + FileUtilss.formatMilliSeconds(timeScreenOn)
        tvTimeTotoaUsed?.text = FileUtilss.formatMilliSeconds(timeUsage)
        tvPercentScreenOn?.text = percentScreenOn.toString()
        tvPercentScreenOff?.text = percentScreenOffFix.toString()
        // Hours elapsed since START_TME_USAGE (7200000 ms gives 2.0), used as the divisor of the
        // measured speed.
        val timeStopHour = (System.currentTimeMillis() - Pref.getLong("START_TME_USAGE", 0)) / 3600000.0
        var screenOnSpeed = 3600000.0 / timeMinSave
        val screenOffSpeed = 3600000.0 / timeMaxSave
        // Below 1% used, the combined speed is the sum of both speeds over 1.7 (10 and 2 give
        // about 7.06). Otherwise it is percent used per hour, so 18 over 2.0 hours gives 9.0.
        val speedAccurate =
            if (used < 1) (screenOnSpeed + screenOffSpeed) / 1.7 else used / timeStopHour
        // The screen-on speed shown is never below the combined speed.
        if (screenOnSpeed < speedAccurate) screenOnSpeed =
            speedAccurate

        tvPercentScreenOnSpeed?.text = "" + screenOnSpeed
        tvAmpeScreenOn?.text =
            (screenOnSpeed.toInt() * FileUtilss.get1PercentBatteryCapacity(this)).toString() + " mAh average"
        // These strings feed nhungViewLuonHienThi on the next battery update; setStatus calls it
        // before this method, so it shows the values stored on the previous pass.
        Pref.putString("PHANTRANGDISCHARGING", screenOnSpeed.toString())
        tvPercentScreenOffSpeed?.text = "" + screenOffSpeed
        tvAmpeScreenOff?.text = (screenOffSpeed.toInt() * FileUtilss.get1PercentBatteryCapacity(this)).toString() + " mAh average"
        Pref.putString("PHANTRAMTOIDISCHARGING", screenOffSpeed.toString())
        tvPercentCombined?.text = speedAccurate.toString()

        // Combined speed times the capacity of 1%, cut to five characters as in the history panel.
        val useMaHAccurate =
            speedAccurate * capacityModel
        val speedAmpere: String
        speedAmpere = if (useMaHAccurate.toString().length > 4) {
            useMaHAccurate.toString().substring(0, 5)
        } else {
            useMaHAccurate.toString()
        }

        tvAmperCombined?.text = "$speedAmpere mAh average"
        tvTimeStartUsed?.text = ("Started "
                + dateformat?.format(Pref.getLong("START_TME_USAGE", 0L)))
    }

    /**
     * Builds a new filter on each read; onCreate reads it once to register the receiver.
     */
    private val intentFilter: IntentFilter
        private get() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            return intentFilter
        }

    /**
     * Chooses the panel for a battery status. Charging shows the finished session through
     * getLastHistoryUsage; discharging, full, not-charging and unknown all show the running
     * discharge. nhungViewLuonHienThi runs first in every listed case, and status values not
     * listed change nothing.
     */
    fun setStatus(status: Int) {
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> {
                nhungViewLuonHienThi()
                getLastHistoryUsage()
                checkCharge = 1
            }

            BatteryManager.BATTERY_STATUS_DISCHARGING -> {
                nhungViewLuonHienThi()
                trangthaiRutSac()
                checkCharge = 0
            }

            BatteryManager.BATTERY_STATUS_FULL -> {
                checkCharge = 0
                nhungViewLuonHienThi()
                trangthaiRutSac()
            }

            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                nhungViewLuonHienThi()
                trangthaiRutSac()
            }

            BatteryManager.BATTERY_STATUS_UNKNOWN -> {
                nhungViewLuonHienThi()
                trangthaiRutSac()
                checkCharge = 0
            }
        }
    }

    /**
     * Fills the full-battery estimates and average speeds from Pref. Each stored time is
     * multiplied by 100, so the TIMECURRENT fallback 362000 gives 36200000. A minimum that is not
     * below that value is replaced by three quarters of it, 27150000.
     */
    private fun nhungViewLuonHienThi() {
        val timeMinCurrent_full =
            Pref.getLong("TIME_MIN", getTimeUsageMin(this)) * 100
        val timeMaxCurrent_full =
            Pref.getLong("TIME_MAX", getTimeUsageMax(this)) * 100
        val timeCurrent_full = Pref.getLong("TIMECURRENT", 362000) * 100
        val timeMin_full =
            if (timeMinCurrent_full >= timeCurrent_full) timeCurrent_full * 3 / 4 else timeMinCurrent_full
        tvTimeMax_full?.text = FileUtilss.giosudung(timeMaxCurrent_full)
        tvTimeMin_full?.text = FileUtilss.giosudung(timeMin_full)
        tvTimeCurrent_full?.text = FileUtilss.giosudung(timeCurrent_full)
        // Averages are the speeds that trangthaiRutSac stored plus fixed offsets, with fallbacks
        // when none are stored: "5.6" + 1.1 gives about 6.7 for screen on and "2.8" + 0.3 about
        // 3.1 for screen off. The mAh text is truncated with toInt and given a ".0" suffix.
        val AverageOn =
            Pref.getString("PHANTRANGDISCHARGING", "5.6").toDouble() + 1.1
        tvAverageOn?.text = AverageOn.toString()
        tvAverageOnAmpe?.text =
            (AverageOn * FileUtilss.get1PercentBatteryCapacity(this)).toInt()
                .toString() + ".0 mAh average"
        val AverageOff =
            Pref.getString("PHANTRAMTOIDISCHARGING", "2.8").toDouble() + 0.3
        tvAverageOff?.text = AverageOff.toString()
        tvAverageOffAmpe?.text =
            (AverageOff * FileUtilss.get1PercentBatteryCapacity(this)).toInt()
                .toString() + ".0 mAh average"
    }

    /**
     * Queues a wipe of the package-usage table, cancels any earlier today or yesterday task, then
     * queues the today query on the same SERIAL_EXECUTOR, so the query runs only after the wipe.
     * Without usage permission the wipe is still queued, but only the progress bar is hidden.
     */
    private fun getAppToday() {
        AsyncTask.SERIAL_EXECUTOR.execute { db?.deleteTablePackageUsage() }
        // cancel(false) does not interrupt a running doInBackground, but a cancelled task skips
        // onPostExecute, so its rows are never bound.
        usageTask?.cancel(false)
        if (AppUsageLastCharge.hasPermission(this)) {
            usageTask = GetAppUsageToday().executeOnExecutor(
            AsyncTask.SERIAL_EXECUTOR,
            SortEnum.TODAY.sort
        )
        } else {
            progress?.visibility = View.GONE
        }
    }

    /**
     * Unlike the today and yesterday paths, the last-charge table is cleared synchronously on the
     * calling thread before the query starts.
     */
    private fun getAppLastCharge() {
        db?.deleteTablePackageUsageLastcharge()
        getTimeLastchagre()
    }

    private fun getTimeLastchagre() {

        if (AppUsageLastCharge.hasPermission(this)) {
            // Runs on THREAD_POOL_EXECUTOR, so it does not wait behind the serial today and
            // yesterday work; without usage permission nothing happens.
            GetAllAppLastCharge().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, SortEnum.THIS_WEEK.sort)
        }
    }

    /**
     * Same sequence as getAppToday, but with the yesterday query.
     */
    private fun getAppYesterday() {
        AsyncTask.SERIAL_EXECUTOR.execute { db?.deleteTablePackageUsage() }
        usageTask?.cancel(false)
        getTimeYesterday()
    }

    private fun getTimeYesterday() {
        if (AppUsageLastCharge.hasPermission(this)) {
            usageTask = getAllAppYesterday().executeOnExecutor(
                AsyncTask.SERIAL_EXECUTOR,
                SortEnum.YESTERDAY.sort
            )
        } else {
            progress?.visibility = View.GONE
        }
    }

    /**
     * Loads the last-charge usage. onPostExecute ignores its AppUsageTime argument and instead
     * reads the package rows through db, then builds both last-charge adapters.
     */
    inner class GetAllAppLastCharge : AsyncTask<Int?, Void?, AppUsageTime>() {
        private lateinit var arrayListSystem: ArrayList<PackageUsage>
        override fun doInBackground(vararg args: Int?): AppUsageTime? {
            // args[0] carries the sort value that getTimeLastchagre passes to executeOnExecutor.
            return AppUsageLastCharge.getApps(AppLications.getInstance(), args[0]!!)
        }

        override fun onPostExecute(appItems: AppUsageTime) {
            getAllLastCharge()
        }

        /**
         * An empty list switches from rcLastCharge to tvMeasurements. The count and time of each
         * row are added to totalSection and totalTimeOnUsage, and one copied list backs both the
         * horizontal strip and the vertical list.
         */
        private fun getAllLastCharge() {
            val list = db!!.getAllPackageUsageLastcharge()
            // An empty result hides rcLastCharge and shows tvMeasurements.
            if (list != null && list.size == 0) {
                if (rcLastCharge != null) {
                    rcLastCharge?.visibility = View.GONE
                }
                if (tvMeasurements != null) {
                    tvMeasurements?.visibility = View.VISIBLE
                }
            }

            // count is asserted non-null, so every row must carry a count.
            for (packageUsage in list) {
                totalSection += packageUsage.count!!
                totalTimeOnUsage += packageUsage.totalTimeUsage
            }
            if (tvSession != null) {
                tvSession?.text = totalSection.toString() + ""
            }
            arrayListSystem = ArrayList()
            arrayListSystem.addAll(list)
            adapterHorizontal = AdapterPackageLastChargeHorirontal(arrayListSystem, this@BatteryUsage)
            adapterHistoryApp = AdapterPackageLastcharge(arrayListSystem, this@BatteryUsage)
            if (recyclerAppSmall != null) {
                recyclerAppSmall?.adapter = adapterHorizontal

            }
            if (rcLastCharge != null) {
                rcLastCharge?.adapter = adapterHistoryApp
            }
        }
    }

    /**
     * Today's usage. The background call gets its sort value from getAppToday; onPostExecute reads
     * every package row through db, gives recyclerAppUsage24h a vertical layout manager and a new
     * adapter, and shows the total time and session count.
     */
    inner class GetAppUsageToday : AsyncTask<Int?, Void?, AppUsageTime>() {
        override fun doInBackground(vararg args: Int?): AppUsageTime? {
            return AppUsageToday.getApps(AppLications.getInstance(), args[0]!!)
        }

        override fun onPostExecute(appItems: AppUsageTime) {
            updateAppUsageToday()
        }

        private fun updateAppUsageToday() {
            arrayListPackageUsageToday = ArrayList()
            if (arrayListPackageUsageToday != null) {
                arrayListPackageUsageToday!!.clear()
            }
            val list = db!!.getAllPackageUsage()
            if (arrayListPackageUsageToday != null) {
                arrayListPackageUsageToday!!.addAll(list)
            }
            adapterHisPackUsageAllToday =
                AdapterHisPackUsageAll(arrayListPackageUsageToday, this@BatteryUsage)
            if (recyclerAppUsage24h != null) {
                recyclerAppUsage24h?.layoutManager = LinearLayoutManager(
                    this@BatteryUsage,
                    RecyclerView.VERTICAL,
                    false
                )
            }
            if (recyclerAppUsage24h != null) {
                recyclerAppUsage24h?.adapter = adapterHisPackUsageAllToday
            }
            // totalTimeUsage24h is asserted non-null before it is converted to Long, so it must
            // return a value.
            val totalTimeUsageToday: Long = db!!.totalTimeUsage24h()!!.toLong()
            if (tvTotalUsageToday != null) {
                tvTotalUsageToday?.visibility = View.VISIBLE
                tvTotalUsageToday?.text =
                    ("Total usage time today: " + FileUtilss.giosudung(totalTimeUsageToday) + " for " + db?.toTalSessionPackUsage() + " sessions")
            }
            // The list is made visible in the same step that hides the progress bar.
            if (progress != null) {
                progress?.visibility = View.GONE
                recyclerAppUsage24h?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same steps as GetAppUsageToday with the YESTERDAY sort value; it calls the same
     * AppUsageToday.getApps and db queries and differs only in its label text.
     */
    inner class getAllAppYesterday : AsyncTask<Int?, Void?, AppUsageTime>() {
        override fun doInBackground(vararg args: Int?): AppUsageTime? {
            return AppUsageToday.getApps(AppLications.getInstance(), args[0]!!)
        }

        override fun onPostExecute(appItems: AppUsageTime) {
            getAllYesterday()
        }

        private fun getAllYesterday() {
            arrayListPackageUsageToday = ArrayList()
            if (arrayListPackageUsageToday != null) {
                arrayListPackageUsageToday!!.clear()
            }
            val list = db!!.getAllPackageUsage()
            if (arrayListPackageUsageToday != null) {
                arrayListPackageUsageToday!!.addAll(list)
            }
            adapterHisPackUsageAllToday =
                AdapterHisPackUsageAll(arrayListPackageUsageToday, this@BatteryUsage)
            if (recyclerAppUsage24h != null) {
                recyclerAppUsage24h?.layoutManager = LinearLayoutManager(
                    this@BatteryUsage,
                    RecyclerView.VERTICAL,
                    false
                )
            }
            if (recyclerAppUsage24h != null) {
                recyclerAppUsage24h?.adapter = adapterHisPackUsageAllToday
            }
            val totalTimeUsageToday: Long = db!!.totalTimeUsage24h()!!.toLong()
            if (tvTotalUsageToday != null) {
                tvTotalUsageToday?.visibility = View.VISIBLE
                tvTotalUsageToday?.text =
                    ("Total usage time yesterday: " + FileUtilss.giosudung(totalTimeUsageToday) + " for " + db?.toTalSessionPackUsage() + " sessions")
            }
            if (progress != null) {
                progress?.visibility = View.GONE
                recyclerAppUsage24h?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds a loaded NativeAd to the asset views in adView. Each optional asset that is null is
     * hidden (INVISIBLE keeps its space; the icon uses GONE), and each present asset is filled and
     * shown. setNativeAd is called after every asset view is set, and an ad with video also gets
     * BatteryUsageVideoCallback.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        adView.mediaView = mediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.getHeadline()
        val mediaContent: MediaContent? = nativeAd.getMediaContent()
        // Media content is asserted non-null, so the ad must provide it.
        adView.mediaView!!.setMediaContent(mediaContent!!)
        if (nativeAd.getBody() == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.getBody()
        }
        if (nativeAd.getCallToAction() == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text =
                nativeAd.getCallToAction()
        }
        if (nativeAd.getIcon() == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.getIcon()!!.getDrawable()
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.getPrice() == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.getPrice()
        }
        if (nativeAd.getStore() == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.getStore()
        }
        if (nativeAd.getStarRating() == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating =
                (nativeAd.getStarRating())!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text =
                nativeAd.getAdvertiser()
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        val vc: VideoController = nativeAd.getMediaContent()!!.getVideoController()


        // If the ad has a video asset, configure a video lifecycle callback.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(BatteryUsageVideoCallback())
        }
    }

    fun getNativeAd(): NativeAd? {
        return nativeAd
    }

    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    /**
     * Binds each lateinit view field from activity_battery_usage; every one is set here, so later
     * methods use them without further lookups.
     */
    private fun initViews() {
        // find by id >>>
        tvLastCharge = findViewById(R.id.tvLastCharge)
        lnAppsuage24h = findViewById(R.id.lnAppsuage24h)
        Ln1 = findViewById(R.id.Ln1)
        rcLastCharge = findViewById(R.id.rcLastCharge)
        recyclerAppSmall = findViewById(R.id.recyclerAppSmall)
        view3 = findViewById(R.id.view3)
        view2 = findViewById(R.id.view2)
        view1 = findViewById(R.id.view1)
        Ln3 = findViewById(R.id.Ln3)
        Ln2 = findViewById(R.id.Ln2)
        progress = findViewById(R.id.progress)
        tvYesterday = findViewById(R.id.tvYesterday)
        tvToday = findViewById(R.id.tvToday)
        tvPercentScreenOff = findViewById(R.id.tvPercentScreenOff)
        tvAmpeScreenOn = findViewById(R.id.tvAmpeScreenOn)
        tvPercentScreenOnSpeed = findViewById(R.id.tvPercentScreenOnSpeed)
        tvPercentScreenOn = findViewById(R.id.tvPercentScreenOn)
        tvPercentPowerUsed = findViewById(R.id.tvPercentPowerUsed)
        tvTimeTotoaUsed = findViewById(R.id.tvTimeTotoaUsed)
        tvTimeScreenOn = findViewById(R.id.tvTimeScreenOn)
        tvTimeScreenOff = findViewById(R.id.tvTimeScreenOff)
        tvTimeEnd = findViewById(R.id.tvTimeEnd)
        tvStartTime = findViewById(R.id.tvStartTime)
        lnSession = findViewById(R.id.lnSession)
        tvPercentPower = findViewById(R.id.tvPercentPower)
        tvTimeMin = findViewById(R.id.tvTimeMin)
        tvTimeCurrent = findViewById(R.id.tvTimeCurrent)
        tvTimeMax = findViewById(R.id.tvTimeMax)
        tvTimeStartUsed = findViewById(R.id.tvTimeStartUsed)
        tvPercentCombined = findViewById(R.id.tvPercentCombined)
        tvAmperCombined = findViewById(R.id.tvAmperCombined)
        tvAmpeScreenOff = findViewById(R.id.tvAmpeScreenOff)
        tvPercentScreenOffSpeed = findViewById(R.id.tvPercentScreenOffSpeed)
        frm_ads = findViewById(R.id.frm_ads)
        lnShimmerAds = findViewById(R.id.lnShimmerAds)
        tvSession = findViewById(R.id.tvSession)
        tvMeasurements = findViewById(R.id.tvMeasurements)
        recyclerAppUsage24h = findViewById(R.id.recyclerAppUsage24h)
        tvAverageOffAmpe = findViewById(R.id.tvAverageOffAmpe)
        tvAverageOff = findViewById(R.id.tvAverageOff)
        tvTotalUsageToday = findViewById(R.id.tvTotalUsageToday)
        tvAverageOnAmpe = findViewById(R.id.tvAverageOnAmpe)
        tvAverageOn = findViewById(R.id.tvAverageOn)
        tvTimeCurrent_full = findViewById(R.id.tvTimeCurrent_full)
        tvTimeMin_full = findViewById(R.id.tvTimeMin_full)
        tvTimeMax_full = findViewById(R.id.tvTimeMax_full)
    }

    /**
     * Consent state from the User Messaging Platform, set in requestUMS.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Taken at the start of requestUMS from the status available before the update request.
     */
    private var isPrivacyOptionsRequired = false
    private fun requestUMS() {
        val params: ConsentRequestParameters = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        isPrivacyOptionsRequired = consentInformation.getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        // After a successful update, the form is shown if required, and ads are initialized once
        // it is dismissed if ads may then be requested. The failure listener is empty.
        consentInformation.requestConsentInfoUpdate(this, params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this@BatteryUsage,
                    ConsentForm.OnConsentFormDismissedListener { // Consent has been gathered.
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk()
                        }
                    })
            }, ConsentInformation.OnConsentInfoUpdateFailureListener {

            })
        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    /**
     * getAndSet returns the previous value, so only the first caller sees false and runs
     * MobileAds.initialize; later callers return at once.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(mPlugInReceiver)
    }
}

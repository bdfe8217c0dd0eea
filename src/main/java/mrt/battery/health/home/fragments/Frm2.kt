/*
 * Drives a tabbed battery page that shows discharge statistics, full-charge time estimates and
 * per-app usage lists. The numbers come from Pref keys, the UtilsHandler tables and battery
 * broadcasts. setupFragment binds the views, builds the tab pager, registers mPlugInReceiver and
 * starts the last-charge usage load. Each ACTION_BATTERY_CHANGED stores the level in mCurrentPower
 * and routes through setStatus. From there it goes either to getLastHistoryUsage (charging) or to
 * trangthaiRutSac (other listed states), and each route is preceded by nhungViewLuonHienThi.
 * trangthaiRutSac writes the hourly rates that nhungViewLuonHienThi reads back, and the usage
 * AsyncTasks fill database tables that their onPostExecute then reads into RecyclerView adapters.
 */
package mrt.battery.health.home.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.AsyncTask
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

import me.grantland.widget.AutofitHelper

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterHisPackUsageAll
import mrt.battery.health.adapters.AdapterPackageLastChargeHorirontal
import mrt.battery.health.adapters.AdapterPackageLastcharge
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.extentions.getTimeUsageMax
import mrt.battery.health.extentions.getTimeUsageMin
import mrt.battery.health.extentions.onGlobalLayout
import mrt.battery.health.extentions.onTabSelectionChanged
import mrt.battery.health.extentions.updateBottomTabItemColors
import mrt.battery.health.helper.AppStatsManager
import mrt.battery.health.helper.AppUsageLastCharge
import mrt.battery.health.helper.AppUsageToday
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.home.adapters.MyViewPagerFragment
import mrt.battery.health.home.adapters.ViewPagerAdapterUsage
import mrt.battery.health.models.AppUsageTime
import mrt.battery.health.models.PackageUsage
import mrt.battery.health.models.SortEnum
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.models.register
import mrt.battery.health.views.MyViewPager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A custom view built with a Context and AttributeSet; nothing else in it works until
 * setupFragment has run, because that is where every lateinit view and the adapter are assigned.
 */
class Frm2(context: Context, attributeSet: AttributeSet) :
    MyViewPagerFragment(context, attributeSet) {

    private lateinit var viewPager: MyViewPager
    private lateinit var tabLayout: TabLayout
    internal var r = Random()
    /**
     * Its size decides how many tabs setupTab creates and which indexes getInactiveTabIndexes
     * returns; these strings go to the pager adapter, while the visible tab labels come from
     * getTabLabel.
     */
    val titleFrm = arrayListOf("A", "B", "C")
    /**
     * dateformat (with seconds) fills the "Started" line, dateformat1 the session end time and
     * datefomart2 the session start time; all three use the default locale and time zone.
     */
    var dateformat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
    var dateformat1: SimpleDateFormat = SimpleDateFormat("HH:mm")
    var datefomart2: SimpleDateFormat = SimpleDateFormat("HH:mm ")

    var nativeAd: NativeAd? = null
    lateinit var adapter: ViewPagerAdapterUsage


    lateinit var progress: ProgressBar
    /**
     * Set to 1 for charging and to 0 for discharging, full and unknown status; a not-charging
     * status leaves the previous value in place.
     */
    var checkCharge = 0
    lateinit var Ln1: LinearLayout
    lateinit var Ln2: LinearLayout
    lateinit var Ln3: LinearLayout
    lateinit var view1: View
    lateinit var view2: View
    lateinit var view3: View
    lateinit var tvSession: TextView
    lateinit var tvLastCharge: TextView
    lateinit var tvToday: TextView
    lateinit var tvYesterday: TextView
    lateinit var rcLastCharge: RecyclerView
    lateinit var recyclerAppSmall: RecyclerView
    lateinit var recyclerAppUsage24h: RecyclerView
    lateinit var tvTotalUsageToday: TextView
    var adapterHisPackUsageAllToday: AdapterHisPackUsageAll? = null
    /**
     * Holds the latest today or yesterday task. Each of those tasks compares itself with this
     * field in onPostExecute, so only the most recently started one updates the list. The
     * last-charge task is not stored here.
     */
    private var usageTask: AsyncTask<Int?, Void?, AppUsageTime>? = null
    /**
     * Divisor that turns elapsed milliseconds into an estimated percentage when less than one
     * level point has been used, e.g. 1,990,000 ms / 3,980,000 = 0.5.
     */
    var defaultsTime = 3980000L
    lateinit var lnSession: LinearLayout
    lateinit var lnAppsuage24h: LinearLayout

    var adapterHorizontal: AdapterPackageLastChargeHorirontal? = null
    var adapterHistoryApp: AdapterPackageLastcharge? = null
    /**
     * Shared by the today and yesterday tasks; each one replaces it with a fresh list built from
     * db.allPackageUsage.
     */
    var arrayListPackageUsageToday: ArrayList<PackageUsage>? = null
    /**
     * Running sums filled by GetAllAppLastCharge from each row's count and totalTimeUsage; they
     * start at zero and this file only adds to them.
     */
    var totalSection = 0
    var totalTimeOnUsage = 0L
    var db: UtilsHandler? = null
    /**
     * Battery level in percent from the last ACTION_BATTERY_CHANGED. It is 0 until the first
     * broadcast arrives and is used as a multiplier for the per-level times in trangthaiRutSac.
     */
    var mCurrentPower:Int = 0

    /**
     * One-shot flag, so the second block of initData runs only for the first MessageEvent.
     */
    var checkLoad = false

    lateinit var frm_ads: FrameLayout
    lateinit var lnShimmerAds: NativeAdView
    lateinit var tvMeasurements: TextView
    lateinit var tvPercentPower: TextView
    lateinit var tvStartTime: TextView
    lateinit var tvTimeStartUsed: TextView
    lateinit var tvTimeEnd: TextView
    lateinit var tvTimeCurrent_full: TextView
    lateinit var tvTimeMax_full: TextView
    lateinit var tvTimeMin_full: TextView
    lateinit var tvTimeCurrent: TextView
    lateinit var tvTimeMax: TextView
    lateinit var tvTimeMin: TextView
    lateinit var tvTimeTotoaUsed: TextView
    lateinit var tvPercentPowerUsed: TextView
    lateinit var tvTimeScreenOn: TextView
    lateinit var tvPercentScreenOn: TextView
    lateinit var tvTimeScreenOff: TextView
    lateinit var tvPercentScreenOff: TextView
    lateinit var tvPercentScreenOnSpeed: TextView
    lateinit var tvAmpeScreenOn: TextView
    lateinit var tvPercentScreenOffSpeed: TextView
    lateinit var tvAmpeScreenOff: TextView
    lateinit var tvPercentCombined: TextView
    lateinit var tvAmperCombined: TextView
    lateinit var tvAverageOn: TextView
    lateinit var tvAverageOnAmpe: TextView
    lateinit var tvAverageOff: TextView
    lateinit var tvAverageOffAmpe: TextView

    var scale: Int = 0
    /**
     * Setup order matters. The views must be bound before the pager gets its adapter and before
     * initTab reads viewPager and tabLayout. Pref.init must come before the receiver is
     * registered, because every broadcast handler reads Pref.
     */
    override fun setupFragment(activity: AppCompatActivity) {
        if (this.activity == null) {
            this.activity = activity
        }
        register(this)
        adapter = ViewPagerAdapterUsage(activity)

        // Binds every lateinit view; any access before this line throws
        // UninitializedPropertyAccessException.
        initViews()
        viewPager.setAdapter(adapter)

        initTab()
        // db stays null only until here; the calls that use it through ?. do nothing while it is
        // null.
        db = UtilsHandler(getContext())
        Pref.init(getContext())



        db?.countItemPackageUsageLastcharge

        // Both list adapters are still null at this point; GetAllAppLastCharge creates them once
        // its data is ready and sets them on these same RecyclerViews.
        val layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerAppSmall.setLayoutManager(layoutManager)

        recyclerAppSmall.setAdapter(adapterHorizontal)
        // An orientation value of 1 is LinearLayoutManager.VERTICAL, so the last-charge list
        // scrolls vertically while recyclerAppSmall scrolls horizontally.
        rcLastCharge.setLayoutManager(LinearLayoutManager(getContext(), 1, false))
        rcLastCharge.setAdapter(adapterHistoryApp)




        // From here on, battery and screen broadcasts drive the statistics views through
        // mPlugInReceiver, whose registration is tied to the activity's lifetime.
        registerUntilDestroyed(activity, mPlugInReceiver, getIntentFilter())
        // Switches to the last-charge list. No reload happens here; that list is filled once from
        // setupFragment through getAppLastCharge. The underline views act as the selected-tab
        // marker.
        Ln1.setOnClickListener {
            lnAppsuage24h.visibility = View.GONE
            rcLastCharge.visibility = View.VISIBLE
            tvLastCharge.setTextColor(Color.parseColor("#ff2297f4"))
            tvToday.setTextColor(Color.parseColor("#AAAAAA"))
            tvYesterday.setTextColor(Color.parseColor("#AAAAAA"))
            view1.visibility = View.VISIBLE
            view2.visibility = View.INVISIBLE
            view3.visibility = View.INVISIBLE
        }
        // Shows the progress bar and reloads today's usage. The bar is hidden again by the task's
        // onPostExecute, or at once in getAppToday when usage access is missing.
        Ln2.setOnClickListener {
            progress.visibility = View.VISIBLE

            lnAppsuage24h.visibility = View.VISIBLE
            rcLastCharge.visibility = View.GONE
            tvLastCharge.setTextColor(Color.parseColor("#AAAAAA"))
            tvToday.setTextColor(Color.parseColor("#ff2297f4"))
            tvYesterday.setTextColor(Color.parseColor("#AAAAAA"))
            view2.visibility = View.VISIBLE
            view1.visibility = View.INVISIBLE
            view3.visibility = View.INVISIBLE
            getAppToday()
        }
        // Same switch as Ln2 but for yesterday; it reuses lnAppsuage24h and recyclerAppUsage24h,
        // so whichever of the two tasks finishes last decides the list shown.
        Ln3.setOnClickListener {
            progress.visibility = View.VISIBLE

            lnAppsuage24h.visibility = View.VISIBLE
            rcLastCharge.visibility = View.GONE
            tvToday.setTextColor(Color.parseColor("#AAAAAA"))
            tvLastCharge.setTextColor(Color.parseColor("#AAAAAA"))
            tvYesterday.setTextColor(Color.parseColor("#ff2297f4"))
            view2.visibility = View.INVISIBLE
            view1.visibility = View.INVISIBLE
            view3.visibility = View.VISIBLE
            getAppYesterday()
        }

        // Clears the last-charge table and starts the background load that fills recyclerAppSmall
        // and rcLastCharge.
        getAppLastCharge()
        // This listener adds to the one installed in setupTab; both set viewPager.currentItem to
        // the tapped tab's position, and only the other one also updates tab colors.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val numTab = tab.position
                viewPager.currentItem = numTab

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


    }

    override fun onResume(textColor: Int) {

    }

    override fun refreshFragment() {

    }

    /**
     * Tabs must exist before setupTabColors calls getTabAt, and initFragments comes last so that
     * its page listener sees the finished tab list.
     */
    private fun initTab() {
        setupTab()
        setupTabColors()
        initFragments()

    }

    /**
     * Adds one custom-view tab per titleFrm entry and installs the select and unselect actions
     * that move the pager and recolor the tabs.
     */
    private fun setupTab() {
        val tabs = titleFrm
        adapter.updateFragmentTitles(tabs)
        for (i in titleFrm.indices) {
            val tab = tabLayout.newTab().setCustomView(R.layout.top_tablayout)
            // Both !! throw if the top_tablayout layout has no tab_item_label view; AutofitHelper
            // then shrinks long labels to fit.
            tab.customView!!.findViewById<TextView>(R.id.tab_item_label)!!.text = getTabLabel(i)
            AutofitHelper.create(tab.customView!!.findViewById<TextView>(R.id.tab_item_label))
            tabLayout.addTab(tab)
        }
        // Recoloring goes through activity!!, so this needs setupFragment to have set activity
        // first.
        tabLayout.onTabSelectionChanged(
            tabUnselectedAction = {
                activity!!.updateBottomTabItemColors(it.customView, false)
            },
            tabSelectedAction = {
                viewPager.currentItem = it.position
                activity!!.updateBottomTabItemColors(it.customView, true)
            }
        )
    }

    /**
     * Colors the current page's tab as active and every other tab as inactive. With a fresh pager
     * the current item is 0, so tab 0 is active and tabs 1 and 2 are inactive.
     */
    private fun setupTabColors() {
        val activeTabIndex = viewPager.currentItem
        val activeTab = tabLayout.getTabAt(activeTabIndex)
        activity!!.updateBottomTabItemColors(activeTab!!.customView, true)
        val inactiveTabIndexes = getInactiveTabIndexes(viewPager.currentItem)
        for (index in inactiveTabIndexes) {
            val tab = tabLayout.getTabAt(index)
            activity!!.updateBottomTabItemColors(tab!!.customView, false)
        }
    }

    /**
     * Every tab index except the active one, e.g. activeIndex 1 gives [0, 2].
     */
    private fun getInactiveTabIndexes(activeIndex: Int): List<Int> {
        return titleFrm.indices.filter { it != activeIndex }
    }

    /**
     * Maps positions 0 to 2 to their labels; any other position gets txt_charging1, which three
     * titles never reach.
     */
    private fun getTabLabel(position: Int): String = resources.getString(
        when (position) {
            0 -> R.string.battery
            1 -> R.string.temper
            2 -> R.string.ram
            else -> R.string.txt_charging1
        }
    )

    /**
     * Swiping is turned off, so pages change only through the tab listeners. The page listener
     * selects the matching tab whenever currentItem is set from code.
     */
    private fun initFragments() {
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1
        viewPager.currentItem = 0
        viewPager.setSwipeEnabled(false)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        viewPager.onGlobalLayout { }
    }

    /**
     * Runs on the main thread for each MessageEvent. A message "1" with no usage stats available
     * opens the permission prompt; the rest runs only on the first event because of checkLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initData(event: MessageEvent) {
        if (event.msg == "1") {
            if (AppStatsManager.getUsageStatsList(getContext()).isEmpty()) {
                showPromptingDialog()
            }
        }
        if (!checkLoad) {
            checkLoad = true
            Pref.getBoolean("IN_APP", false)
        }
    }

    /**
     * Binds every lateinit view by id; each id must exist in this view's layout or the first use
     * of that field fails.
     */
    private fun initViews() {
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
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)
    }

    /**
     * Shows the stored statistics of the most recent history record, using the same formulas as
     * trangthaiRutSac but with the record's start and stop values instead of the live Pref values.
     * The database read runs on a background thread, and every view update is posted to the main
     * looper.
     */
    private fun getLastHistoryUsage() {
        ensureBackgroundThread {
            val itemHistoryUsage = activity!!.getPinHistory().getLatestHistoryPinWithStatusBatteryZero()
            Handler(Looper.getMainLooper()).post {
                if (itemHistoryUsage != null) {
                    // Reference length for the screen-off ratio below: the stored TIME_MAX, or
                    // getTimeUsageMax when the key is missing; the !! throws only if context is
                    // null.
                    val timemaxRefer =
                        Pref.getLong("TIME_MAX", context?.let { getTimeUsageMax(it) }!!) / 1
                    val startTime = itemHistoryUsage.timeStart
                    val stoptTime = itemHistoryUsage.timeStop
                    val totalTime = itemHistoryUsage.timeStop - itemHistoryUsage.timeStart


                    // Percentage points used during the session, e.g. powerStart 80 and powerStop
                    // 65 give 15.0.
                    var TotalPinUsed =
                        itemHistoryUsage.powerStart - itemHistoryUsage.powerStop.toDouble()


                    // Caps screen-off time at the session length, so timeScreenOn below cannot go
                    // negative.
                    val timeScreenOff = if (itemHistoryUsage.timeScreenOff > totalTime) {
                        totalTime
                    } else {
                        itemHistoryUsage.timeScreenOff
                    }


                    // A record value of 0 means none was saved, so the stored Pref value (or the
                    // helper default) is used instead; the same rule holds for timeScreenMin.
                    val timeScreenMax = if (itemHistoryUsage.timeMax == 0L) {
                        Pref.getLong("TIME_MAX", getTimeUsageMax(getContext()))
                    } else {
                        itemHistoryUsage.timeMax / 1
                    }

                    val timeScreenMin = if (itemHistoryUsage.timeMin == 0L) {
                        Pref.getLong("TIME_MIN", getTimeUsageMin(getContext()))
                    } else {
                        itemHistoryUsage.timeMin
                    }

                    lnSession?.beVisible()
                    tvStartTime?.setText(datefomart2.format(startTime))
                    tvTimeEnd?.setText(dateformat1.format(stoptTime))
                    // The texts set on the next few lines are replaced further down by mAh figures
                    // with formatMilliSeconds durations.
                    var timeScreenOn = totalTime - timeScreenOff
                    tvTimeScreenOff?.setText(FileUtilss.formatGioPhut(timeScreenOff))
                    tvTimeScreenOn?.setText(
                        FileUtilss.formatGioPhut(
                            (totalTime
                                    - itemHistoryUsage.timeScreenOff)
                        )
                    )
                    tvTimeTotoaUsed?.setText(FileUtilss.formatGioPhut(totalTime))

                    // Under one point of level drop, usage is estimated from elapsed time and
                    // capped at 0.95. For example, 1,990,000 ms gives 0.5, while 5,000,000 ms
                    // gives 1.256, which becomes 0.95.
                    if (TotalPinUsed < 1) {
                        if (totalTime > 0) {
                            TotalPinUsed =
                                (totalTime.toDouble() / defaultsTime.toDouble())
                            if (TotalPinUsed > 1) {
                                TotalPinUsed = 0.95
                            }
                        }
                        // Long decimals are cut to five characters, e.g. 0.50251256 is shown as
                        // "0.502"; shorter values are printed as they are.
                        if (TotalPinUsed.toString().length > 5) {
                            tvPercentPowerUsed?.setText(
                                AppLications.getInstance()
                                    .getString(R.string.txt_in) + " " + TotalPinUsed.toString()
                                    .substring(0, 5) + "% " + AppLications.getInstance()
                                    .getString(R.string.txt_useds)
                            )

                        } else {
                            tvPercentPowerUsed?.setText(
                                AppLications.getInstance()
                                    .getString(R.string.txt_in) + " " + TotalPinUsed + "% " + AppLications.getInstance()
                                    .getString(R.string.txt_useds)
                            )

                        }
                    } else {
                        // At one point or more the value is shown as a whole number, e.g. 15.0
                        // becomes "15".
                        tvPercentPowerUsed?.setText(
                            AppLications.getInstance()
                                .getString(R.string.txt_in) + " " + TotalPinUsed.toInt() + "% " + AppLications.getInstance()
                                .getString(R.string.txt_useds)
                        )
                    }


                    // Used charge in mAh. It is points × the capacity of one percent, e.g. 15 × 40
                    // = 600 if get1PercentBatteryCapacity returns 40. The time-based branch uses
                    // the uncapped ratio, not the 0.95 cap applied above.
                    var powerUsed =
                        if (TotalPinUsed >= 1) {
                            FileUtilss.get1PercentBatteryCapacity(getContext()) * TotalPinUsed
                        } else if (totalTime > 0) {
                            (totalTime.toDouble() / defaultsTime.toDouble()) * FileUtilss.get1PercentBatteryCapacity(
                                getContext()
                            )
                        } else {
                            0.0
                        }


                    //pin screen off
                    val ratioScreenOff = (timeScreenOff.toDouble() / timemaxRefer.toDouble())
                    // ratioScreenOff is screen-off time over timemaxRefer, e.g. 3,600,000 /
                    // 36,000,000 = 0.1. As a percentage it is zeroed below 0.05 and capped at
                    // TotalPinUsed, and the screen-on share is whatever remains.
                    var percentScreenOff = ratioScreenOff
                    if (percentScreenOff < 0.05) percentScreenOff = 0.0
                    if (percentScreenOff > TotalPinUsed) {
                        percentScreenOff = TotalPinUsed
                    }
                    var percentScreenOn = TotalPinUsed - percentScreenOff
                    // The mAh figure uses the raw ratio, not the clamped percentage, so it can be
                    // non-zero while percentScreenOff shows 0.0.
                    var powerScreenOff =
                        ratioScreenOff * FileUtilss.get1PercentBatteryCapacity(getContext())
                    // More than 200,000 ms of screen-off time always reports at least 1 mAh.
                    if (timeScreenOff > 200000 && powerScreenOff < 1) powerScreenOff = 1.0
                    // Screen-on charge is the remainder of powerUsed, floored at 0.
                    var powerScreenOn = if (powerUsed < powerScreenOff) {
                        0.0
                    } else {
                        powerUsed - powerScreenOff
                    }

                    // toInt truncates and ".0" is appended as text, so 37.8 mAh is shown as "37.0
                    // mAh in …".
                    tvTimeScreenOff?.setText(
                        powerScreenOff.toInt()
                            .toString() + "" + ".0" + " mAh in " + FileUtilss.formatMilliSeconds(
                            timeScreenOff
                        )
                    )
                    tvTimeScreenOn?.setText(
                        powerScreenOn.toInt()
                            .toString() + "" + ".0" + " mAh in " + FileUtilss.formatMilliSeconds(
                            timeScreenOn
                        )
                    )
                    tvTimeTotoaUsed?.setText(FileUtilss.formatMilliSeconds(totalTime))


                    tvPercentScreenOn?.setText(percentScreenOn.toString())
                    tvPercentScreenOff?.setText(percentScreenOff.toString())


                    // Rates are only computed when a minimum time is known, which keeps the
                    // screen-on division off zero; the whole block, including the "Started" line,
                    // is skipped otherwise.
                    if (timeScreenMin > 0) {
                        // One hour in milliseconds; a rate is one hour divided by a time, e.g.
                        // 3,600,000 / 600,000 = 6.0.
                        val baseSpeed = 3600000.toDouble()
                        val speedScreenOn = baseSpeed / timeScreenMin
                        tvPercentScreenOnSpeed?.setText(speedScreenOn.toString() + "")
                        // The rate is truncated to an integer before multiplying, so 6.8 × 40
                        // gives 240, not 272.
                        tvAmpeScreenOn?.setText(
                            speedScreenOn.toInt()
                                .times(FileUtilss.get1PercentBatteryCapacity(getContext()))
                                .toString() + " mAh average"
                        )

                        val speedScreenOff = baseSpeed / timeScreenMax
                        tvPercentScreenOffSpeed?.setText(speedScreenOff.toString() + "")
                        tvAmpeScreenOff?.setText(
                            speedScreenOff.toInt()
                                .times(FileUtilss.get1PercentBatteryCapacity(getContext()))
                                .toString() + " mAh average"
                        )
                        // Combined rate: the on and off rates summed and divided by 2.9 when the
                        // on-rate is above 11, else by 2.3. For example, rates of 6.0 and 1.0 give
                        // 7.0 / 2.3 ≈ 3.04.
                        var speedScreenCombined =
                            (speedScreenOn + speedScreenOff) / if (speedScreenOn > 11) 2.9 else 2.3
                        tvPercentCombined?.setText(speedScreenCombined.toString() + "")
                        var ampeCombined =
                            speedScreenCombined * FileUtilss.get1PercentBatteryCapacity(getContext())
                        // Strings longer than four characters are cut to five, e.g. "121.73913" is
                        // shown as "121.7".
                        tvAmperCombined?.setText(
                            (if (ampeCombined.toString().length > 4) ampeCombined.toString()
                                .substring(0, 5) else ampeCombined.toString()) + " mAh average"
                        )
                        tvTimeStartUsed?.setText("Started ${dateformat.format(startTime)}")
                    }
                }
            }
        }
    }

    /**
     * Computes live discharge statistics for the session that began at START_TME_USAGE, using
     * mCurrentPower as the current level. It also stores the screen-on and screen-off hourly rates
     * in Pref, which nhungViewLuonHienThi reads back. It is called from setStatus, and on
     * screen-on when IS_CHARGED is 0.
     */
    private fun trangthaiRutSac() {
        val date = Date().time
        // Stored per-level time × current level, e.g. 362,000 × 50 = 18,100,000 ms.
        val timeCurrent = Pref.getLong("TIMECURRENT", 362000) * mCurrentPower
        val timeScreenMax = Pref.getLong("TIME_MAX", getTimeUsageMax(getContext()))
        val timeScreenMin = Pref.getLong("TIME_MIN", getTimeUsageMin(getContext()))
        lnSession?.beGone()
        // When TIME_MIN is below TIMECURRENT, it is scaled by the level; otherwise three quarters
        // of timeCurrent are used, e.g. 18,100,000 × 3 / 4 = 13,575,000 ms.
        val timeScreenMinBackup =
            if (Pref.getLong("TIME_MIN", getTimeUsageMin(getContext())) < Pref.getLong(
                    "TIMECURRENT",
                    362000
                )
            ) {
                Pref.getLong("TIME_MIN", getTimeUsageMin(getContext())) * mCurrentPower
            } else {
                timeCurrent * 3 / 4
            }
        val timeScreenMaxBackup = Pref.getLong("TIME_MAX", getTimeUsageMax(getContext()))
        // When START_TME_USAGE is absent, the start counts as 0 and totalTime becomes the whole
        // current epoch time in milliseconds.
        var totalTime = date - Pref.getLong("START_TME_USAGE", 0)
        // The time read from this key is used as screen-off time and capped at totalTime, so
        // timeScreenOn stays non-negative.
        var timeScreenOff = Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0)
        if (timeScreenOff > totalTime) {
            timeScreenOff = totalTime
        }
        var timeScreenOn = totalTime - timeScreenOff
        // Level drop since the session start, taken from the stored starting percentage, e.g. 90 −
        // 72 = 18.0; a level above the stored start gives a negative value.
        var TotalPinUsed = (Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 0) - mCurrentPower).toDouble()
        tvTimeCurrent?.setText(FileUtilss.formatGioPhut(timeCurrent))
        // The maximum shown is TIME_MAX scaled by the current level, matching how timeCurrent is
        // scaled.
        tvTimeMax?.setText(
            FileUtilss.formatMilliSeconds(
                Pref.getLong(
                    "TIME_MAX",
                    getTimeUsageMax(getContext())
                ) * mCurrentPower
            )
        )
        tvTimeMin?.setText(
            FileUtilss.formatMilliSeconds(
                timeScreenMinBackup
            ))


        // Same estimate as in getLastHistoryUsage: under one point it becomes elapsed time /
        // defaultsTime, capped at 0.95.
        if (TotalPinUsed < 1) {
            if (totalTime > 0) {
                TotalPinUsed =
                    totalTime.toDouble() / defaultsTime
                if (TotalPinUsed > 1) {
                    TotalPinUsed = 0.95
                }
            }
            if (TotalPinUsed.toString().length > 5) {
                tvPercentPowerUsed?.setText(
                    AppLications.getInstance()
                        .getString(R.string.txt_in) + " " + TotalPinUsed.toString()
                        .substring(0, 5) + "% " + AppLications.getInstance().getString(
                        R.string.txt_useds
                    )
                )

            } else {
                tvPercentPowerUsed?.setText(
                    AppLications.getInstance()
                        .getString(R.string.txt_in) + " " + TotalPinUsed + "% " + AppLications.getInstance()
                        .getString(R.string.txt_useds)
                )

            }
        } else {
            tvPercentPowerUsed?.setText(
                AppLications.getInstance()
                    .getString(R.string.txt_in) + " " + TotalPinUsed.toInt() + "% " + AppLications.getInstance()
                    .getString(R.string.txt_useds)
            )
        }


        // Charge used in mAh, built the same way as in getLastHistoryUsage.
        var powerUsed =
            if (TotalPinUsed >= 1) {
                FileUtilss.get1PercentBatteryCapacity(getContext()) * TotalPinUsed
            } else if (totalTime > 0) {
                (totalTime.toDouble() / defaultsTime.toDouble()) * FileUtilss.get1PercentBatteryCapacity(
                    getContext()
                )
            } else {
                0.0
            }


        //pin screen off
        val ratioScreenOff = (timeScreenOff.toDouble() / timeScreenMaxBackup.toDouble())
        // ratioScreenOff here divides by the stored TIME_MAX, e.g. 7,200,000 / 36,000,000 = 0.2;
        // the clamping rules below are the same as in getLastHistoryUsage.
        var percentScreenOff = ratioScreenOff
        if (percentScreenOff < 0.05) percentScreenOff = 0.0
        if (percentScreenOff > TotalPinUsed) {
            percentScreenOff = TotalPinUsed
        }
        var percentScreenOn = TotalPinUsed - percentScreenOff
        var powerScreenOff =
            ratioScreenOff * FileUtilss.get1PercentBatteryCapacity(getContext())
        // Same 1 mAh floor for more than 200,000 ms of screen-off time.
        if (timeScreenOff > 200000 && powerScreenOff < 1) powerScreenOff = 1.0
        // Screen-on charge is what remains of powerUsed and never drops below 0.
        var powerScreenOn = if (powerUsed < powerScreenOff) {
            0.0
        } else {
            powerUsed - powerScreenOff
        }


        tvTimeScreenOff?.setText(
            powerScreenOff.toInt()
                .toString() + "" + ".0" + " mAh in " + FileUtilss.formatMilliSeconds(
                timeScreenOff
            )
        )
        tvTimeScreenOn?.setText(
            powerScreenOn.toInt()
                .toString() + "" + ".0" + " mAh in " + FileUtilss.formatMilliSeconds(
                timeScreenOn
            )
        )
        tvTimeTotoaUsed?.setText(FileUtilss.formatMilliSeconds(totalTime))


        tvPercentScreenOn?.setText(percentScreenOn.toString())
        tvPercentScreenOff?.setText(percentScreenOff.toString())


        // These are Double divisions, so a stored TIME_MIN or TIME_MAX of 0 yields Infinity
        // instead of throwing.
        val baseSpeed = 3600000.toDouble()
        var speedScreenOn = baseSpeed / timeScreenMin
        val speedScreenOff = baseSpeed / timeScreenMax
        // Elapsed hours since the session start, e.g. 7,200,000 ms gives 2.0.
        val hoursUsed = (System.currentTimeMillis() - Pref.getLong("START_TME_USAGE", 0)) / baseSpeed
        // Combined rate: estimated from the min/max rates until at least 1% has been used
        val speedScreenCombined = if (TotalPinUsed < 1) {
            (speedScreenOn + speedScreenOff) / 1.7
        } else {
            // Measured rate once at least one point is used, e.g. 18 points over 2.0 hours gives
            // 9.0 per hour.
            TotalPinUsed / hoursUsed
        }

        // The screen-on rate is raised to at least the combined rate, so it is never shown below
        // it.
        if (speedScreenOn < speedScreenCombined) speedScreenOn = speedScreenCombined

        tvPercentScreenOnSpeed?.setText(speedScreenOn.toString() + "")
        tvAmpeScreenOn?.setText(
            speedScreenOn.toInt().times(FileUtilss.get1PercentBatteryCapacity(getContext()))
                .toString() + " mAh average"
        )
        Pref.putString("PHANTRANGDISCHARGING", speedScreenOn.toString())


        tvPercentScreenOffSpeed?.setText(speedScreenOff.toString() + "")
        tvAmpeScreenOff?.setText(
            speedScreenOff.toInt()
                .times(FileUtilss.get1PercentBatteryCapacity(getContext()))
                .toString() + " mAh average"
        )
        // Screen-off rate saved the same way, read back with a default of "2.8" when missing.
        Pref.putString("PHANTRAMTOIDISCHARGING", speedScreenOff.toString())



        tvPercentCombined?.setText(speedScreenCombined.toString())
        var ampeCombined =
            speedScreenCombined * FileUtilss.get1PercentBatteryCapacity(getContext())
        tvAmperCombined?.setText(
            (if (ampeCombined.toString().length > 4) ampeCombined.toString()
                .substring(0, 5) else ampeCombined.toString()) + " mAh average"
        )
        tvTimeStartUsed?.setText("Started ${dateformat.format(Pref.getLong("START_TME_USAGE", 0))}")
    }

    /**
     * Listens for the actions in getIntentFilter. Battery changes update the level and run the
     * status dispatch; screen-on refreshes the discharge views only while IS_CHARGED is 0.
     */
    val mPlugInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    val levelPhantram: Int = intent.getIntExtra("level", 0)
                    val scale: Int = intent.getIntExtra("scale", 100)
                    val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                    // Converts the raw level to percent with integer math, e.g. level 45 on scale
                    // 50 gives 90.
                    mCurrentPower = levelPhantram * 100 / scale
                    // setStatus runs before the percent text is set, and the recalculations it
                    // triggers already use the new mCurrentPower.
                    setStatus(status)
                    tvPercentPower?.setText(mCurrentPower.toString() + "" + "%")
                }

                Intent.ACTION_SCREEN_ON -> {
                    // Refreshes the discharge views each time the screen turns on, but only while
                    // the IS_CHARGED flag is 0.
                    if (Pref.getInt("IS_CHARGED", 0) == 0) {
                        nhungViewLuonHienThi()
                        trangthaiRutSac()
                    }
                }
            }
        }
    }

    /**
     * Shows full-range time estimates and average rates. It uses the same stored per-level times
     * as trangthaiRutSac, but scaled by 100 instead of by the current level.
     */
    private fun nhungViewLuonHienThi() {
        val min = Pref.getLong(
            "TIME_MIN",
            getTimeUsageMin(getContext())
        ) * 100
        val max = Pref.getLong(
            "TIME_MAX",
            getTimeUsageMax(getContext())
        ) * 100
        val current = Pref.getLong("TIMECURRENT", 362000) * 100
        // Since both sides are scaled by 100, this is the same choice as timeScreenMinBackup:
        // TIME_MIN if it is below TIMECURRENT, otherwise three quarters of the current estimate.
        val minBackup = if (min < current) {
            min
        } else {
            current * 3 / 4
        }
        tvTimeMax_full?.setText(FileUtilss.giosudung(max))
        tvTimeMin_full?.setText(FileUtilss.giosudung(minBackup))
        tvTimeCurrent_full?.setText(FileUtilss.giosudung(current))
        val ampeCharge = 1.1
        // Stored screen-on rate plus 1.1, e.g. a stored "6.0" gives 7.1; "5.6" is used before
        // trangthaiRutSac has saved anything.
        val ampeDischarging = Pref.getString("PHANTRANGDISCHARGING", "5.6").toDouble() + ampeCharge
        val ampeDischargingScreenOff = 0.3
        // Stored screen-off rate plus 0.3, e.g. "1.0" gives 1.3.
        val ampeDischargingOFf =
            Pref.getString("PHANTRAMTOIDISCHARGING", "2.8").toDouble() + ampeDischargingScreenOff
        tvAverageOn?.setText("" + ampeDischarging)
        // Rate × one-percent capacity, truncated, with ".0" appended as text.
        tvAverageOnAmpe?.setText(
            ampeDischarging.times(FileUtilss.get1PercentBatteryCapacity(activity))
                .toInt().toString() + "" + ".0 mAh average"
        )
        tvAverageOff?.setText("" + ampeDischargingOFf)
        tvAverageOffAmpe?.setText(
            ampeDischargingOFf.times(FileUtilss.get1PercentBatteryCapacity(activity))
                .toInt().toString() + "" + ".0 mAh average"
        )
    }

    /**
     * Every listed status first refreshes the always-shown estimates. Charging then shows the last
     * stored history session; discharging, full, not charging and unknown show the live session. A
     * status outside these five matches no branch and changes nothing.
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
            // checkCharge is not touched here, so it keeps its previous value.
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
     * Screen-on and the three battery actions are registered; mPlugInReceiver acts only on
     * ACTION_BATTERY_CHANGED and ACTION_SCREEN_ON.
     */
    private fun getIntentFilter(): IntentFilter {
        val ifilter = IntentFilter()
        ifilter.addAction(Intent.ACTION_POWER_CONNECTED)
        ifilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        ifilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        ifilter.addAction(Intent.ACTION_SCREEN_ON)
        return ifilter
    }

    /**
     * Clears the package-usage table and starts today's task. Without usage access the progress
     * bar is hidden at once and the list stays as it was.
     */
    private fun getAppToday() {
        db?.deleteTablePackageUsage()
        if (AppUsageLastCharge.hasPermission(getContext())) {
            // The serial executor runs queued tasks one after another, and usageTask is
            // overwritten so only this newest task's result reaches the UI.
            usageTask = GetAppUsageToday().executeOnExecutor(
                AsyncTask.SERIAL_EXECUTOR,
                SortEnum.TODAY.sort
            )
        } else {
            progress.visibility = View.GONE
        }
    }

    /**
     * The last-charge table is cleared first, so the task's onPostExecute reads only rows written
     * after this call.
     */
    private fun getAppLastCharge() {
        db?.deleteTablePackageUsageLastcharge()
        getTimeLastchagre()
    }

    /**
     * Without usage access nothing is started, and the last-charge lists keep their null adapters.
     */
    private fun getTimeLastchagre() {
        if (AppUsageLastCharge.hasPermission(getContext())) {
            // Runs on the thread pool and is not kept in usageTask, so it never competes with the
            // today or yesterday result check.
            GetAllAppLastCharge().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                SortEnum.THIS_WEEK.sort
            )
        }
    }

    /**
     * Clears the table and starts the yesterday task, which clears it again in the background
     * before reloading.
     */
    private fun getAppYesterday() {
        db?.deleteTablePackageUsage()
        getTimeYesterday()
    }

    private fun getTimeYesterday() {
        if (AppUsageLastCharge.hasPermission(getContext())) {
            usageTask = getAllAppYesterday().executeOnExecutor(
                AsyncTask.SERIAL_EXECUTOR,
                SortEnum.YESTERDAY.sort
            )
        } else {
            progress.visibility = View.GONE
        }
    }


    /**
     * Fills a native ad view. Each asset view is found by id and registered on the adView, and the
     * headline and media are always set. Each optional asset is shown when present and otherwise
     * hidden: INVISIBLE keeps its space, while a missing icon is GONE. setNativeAd is called only
     * after all assets are bound.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView

        // Set the other ad assets.
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<View>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<View>(R.id.ad_app_icon)
        adView.priceView = adView.findViewById<View>(R.id.ad_price)
        adView.starRatingView = adView.findViewById<View>(R.id.ad_stars)
        adView.storeView = adView.findViewById<View>(R.id.ad_store)
        adView.advertiserView = adView.findViewById<View>(R.id.ad_advertiser)
        // The headline and mediaContent are guaranteed to be in every NativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline
        // Throws if the ad has no media content or the layout has no ad_media view.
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

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(nativeAd)

        val mediaContent = nativeAd.mediaContent

        // Attach video lifecycle callbacks when the ad has a video asset.
        if (mediaContent!!.videoController.hasVideoContent()) {
            mediaContent.videoController.setVideoLifecycleCallbacks(
                object : VideoController.VideoLifecycleCallbacks() {}
            )
        }
    }

    /**
     * Builds a non-cancelable permission dialog. OK checks the usage stats again and opens the
     * usage access settings only if they are still empty; Cancel just closes the dialog.
     */
    private fun showPromptingDialog() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        alertDialog.run {
            setTitle(
                resources.getString(R.string.permission_needed)
            )
            setMessage(
                resources.getString(R.string.permission_needed_des)
            )
            setCancelable(false)
            setPositiveButton(
                resources.getString(R.string.txt_ok)
            ) { dialog, which ->
                if (AppStatsManager.getUsageStatsList(this@Frm2.context).isEmpty()) {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    this@Frm2.context.startActivity(intent)
                }
            }
            setNegativeButton(
                resources.getString(R.string.txt_cancel)
            ) { dialog, which -> }
            show()
        }
    }

    //    Get App Usage 24h
    inner class GetAppUsageToday : AsyncTask<Int?, Void?, AppUsageTime>() {
        /**
         * p0[0] must be the SortEnum value passed by executeOnExecutor; the table is cleared again
         * here, on the worker thread, before getApps runs.
         */
        override fun doInBackground(vararg p0: Int?): AppUsageTime {
            db?.deleteTablePackageUsage()
            return AppUsageToday.getApps(AppLications.getInstance(), p0[0]!!)
        }

        override fun onPostExecute(appItems: AppUsageTime) {
            // Drops the result of a task that has been superseded. If Today is tapped and then
            // Yesterday, both run in turn on the serial executor, but only the yesterday task
            // matches usageTask.
            if (this !== usageTask) return
            updateAppUsageToday()
        }

        private fun updateAppUsageToday() {
            // A new list and adapter are built on every load, so the RecyclerView never shows rows
            // left over from the previous period.
            arrayListPackageUsageToday = ArrayList()
            arrayListPackageUsageToday?.clear()
            val arrayList: MutableList<PackageUsage> = db!!.allPackageUsage
            arrayListPackageUsageToday?.addAll(arrayList)
            adapterHisPackUsageAllToday =
                AdapterHisPackUsageAll(arrayListPackageUsageToday, activity)
            recyclerAppUsage24h.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    activity,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                    false
                )
            recyclerAppUsage24h.adapter = adapterHisPackUsageAllToday
            // time24h!! throws if totalTimeUsage24h returns null.
            val time24h = db!!.totalTimeUsage24h()?.toLong()
            tvTotalUsageToday.visibility = View.VISIBLE
            tvTotalUsageToday.text =
                "Total usage time today: " + FileUtilss.giosudung(time24h!!) + " for " + db?.toTalSessionPackUsage() + " sessions"
            progress.visibility = View.GONE
            recyclerAppUsage24h.visibility = View.VISIBLE
        }
    }

    //    Get All App lastCharge limit this week
    inner class GetAllAppLastCharge : AsyncTask<Int?, Void?, AppUsageTime>() {
        /**
         * Loads the usage since the last charge in the background, then builds both last-charge
         * adapters from db.allPackageUsageLastcharge on the main thread.
         */
        private lateinit var arrayListSystem: ArrayList<PackageUsage>

        /**
         * p0[0] must be the SortEnum value passed in getTimeLastchagre.
         */
        override fun doInBackground(vararg p0: Int?): AppUsageTime {
            return AppUsageLastCharge.getApps(AppLications.getInstance(), p0[0]!!)
        }

        override fun onPostExecute(appItems: AppUsageTime) {
            getAllLastCharge()
        }

        private fun getAllLastCharge() {
            // An empty table hides the 24h list and shows tvMeasurements, but both adapters are
            // still created with the empty list.
            val arrPack = db!!.allPackageUsageLastcharge
            if (arrPack.isEmpty()) {
                recyclerAppUsage24h.visibility = View.GONE
                tvMeasurements.visibility = View.VISIBLE
            }
            // Adds each row's session count and usage time to the running totals, e.g. rows with
            // counts 3 and 5 add 8 sessions.
            for (app in arrPack) {
                totalSection += app.count
                totalTimeOnUsage += app.totalTimeUsage
            }
            tvSession.text = "$totalSection"
            arrayListSystem = ArrayList()
            arrayListSystem.addAll(arrPack)
            // Both adapters share the same list instance.
            adapterHorizontal =
                AdapterPackageLastChargeHorirontal(arrayListSystem, activity)
            adapterHistoryApp = AdapterPackageLastcharge(arrayListSystem, activity)
            recyclerAppSmall.setAdapter(adapterHorizontal)
            rcLastCharge.setAdapter(adapterHistoryApp)
        }
    }

    //Get all App usage yesterday
    inner class getAllAppYesterday : AsyncTask<Int?, Void?, AppUsageTime>() {
        /**
         * Same flow as GetAppUsageToday; only the sort value passed from getTimeYesterday differs.
         */
        override fun doInBackground(vararg p0: Int?): AppUsageTime {
            db?.deleteTablePackageUsage()
            return AppUsageToday.getApps(AppLications.getInstance(), p0[0]!!)
        }

        override fun onPostExecute(appItems: AppUsageTime) {
            // The same identity check as the today task, so a later Today or Yesterday tap wins.
            if (this !== usageTask) return
            getAllYesterday()
        }

        private fun getAllYesterday() {
            // Fills the shared list and recyclerAppUsage24h exactly as updateAppUsageToday does;
            // only the label text differs.
            arrayListPackageUsageToday = ArrayList()
            arrayListPackageUsageToday?.clear()
            val arrayList: MutableList<PackageUsage> = db!!.allPackageUsage
            arrayListPackageUsageToday?.addAll(arrayList)
            adapterHisPackUsageAllToday =
                AdapterHisPackUsageAll(arrayListPackageUsageToday, activity)
            recyclerAppUsage24h.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    activity,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                    false
                )
            recyclerAppUsage24h.adapter = adapterHisPackUsageAllToday
            val time24h = db!!.totalTimeUsage24h()?.toLong()
            tvTotalUsageToday.visibility = View.VISIBLE
            tvTotalUsageToday.text =
                "Total usage time yesterday: " + FileUtilss.giosudung(time24h!!) + " for " + db?.toTalSessionPackUsage() + " sessions"
            progress.visibility = View.GONE
            recyclerAppUsage24h.visibility = View.VISIBLE
        }
    }

}

/*
 * Shows a battery overview screen: it listens for battery broadcasts, derives drain percentages,
 * per-hour rates and mAh figures, and writes them into the bound views. Each
 * ACTION_BATTERY_CHANGED goes to setStatus. For each of the five BatteryManager statuses it
 * handles, setStatus refreshes the long-run averages. It then either loads the latest stored
 * session from pinHistory on a background thread (charging) or computes the current session live
 * from Pref values (the other four). The live path stores its per-hour rates in Pref, and
 * nhungViewLuonHienThi reads them on later refreshes, so the two paths share state through Pref.
 * onCreate sets up Pref and db before the receiver and the app-usage task use them.
 */
package mrt.battery.health.activitys

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterPackageLastChargeHorirontal
import mrt.battery.health.adapters.AdapterPackageLastcharge
import mrt.battery.health.adapters.PagerAdapteeUsage
import mrt.battery.health.databinding.ActivityStartToUsageBinding
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.extentions.pinHistory
import mrt.battery.health.extentions.timeUsageMax
import mrt.battery.health.extentions.timeUsageMin
import mrt.battery.health.helper.AppUsageLastCharge
import mrt.battery.health.helper.AppUsageToday
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.AppUsageTime
import mrt.battery.health.models.PackageUsage
import mrt.battery.health.models.SortEnum
import mrt.battery.health.models.ensureBackgroundThread

class BatteryOverView : AppCompatActivity() {
    internal var r = Random()
    var totalSection = 0
    /**
     * Running totals filled by GetAllAppLastCharge; nothing shown resets them, so each run of that
     * task in the same activity instance adds to the earlier sums.
     */
    var totalTimeOnUsage: Long = 0
    /**
     * Three formatters for timestamps in milliseconds: with seconds for the "Started" label, plain
     * hours:minutes for the end time, and hours:minutes plus a trailing space for the start time.
     */
    var dateformat = SimpleDateFormat("HH:mm:ss")
    var dateformat1 = SimpleDateFormat("HH:mm")
    var datefomart2 = SimpleDateFormat("HH:mm ")
    private lateinit var pagerAdapterMain: PagerAdapteeUsage
    /**
     * Set by setStatus: 1 while charging, 0 for discharging, full and unknown; the not-charging
     * status leaves it unchanged.
     */
    var checkCharge = 0
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE mode means no locking,
     * so it must only be touched on the main thread, as the receiver and the posted handler blocks
     * do.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStartToUsageBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Divisor that turns an elapsed time in milliseconds into an estimated percentage when the
     * measured drop is under one point, e.g. 1990000 ms / 3980000 = 0.5.
     */
    var defaultsTime: Long = 3980000

    var scale = 0
    var mCurrentPower = 0
    private lateinit var consentInformation: ConsentInformation

    // Guards against initializing the Google Mobile Ads SDK more than once.
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private var isPrivacyOptionsRequired = false
    var adapterHistoryApp: AdapterPackageLastcharge? = null


    /**
     * Still null when first assigned to the horizontal list in onCreate; GetAllAppLastCharge
     * replaces it and rebinds the list once its data is ready.
     */
    var adapterHorizontal: AdapterPackageLastChargeHorirontal? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        pagerAdapterMain = PagerAdapteeUsage(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapterMain
        // Swiping is turned off, so the page only changes through the tab listener added below.
        binding.viewPager.setSwipeEnabled(false)// không cho vuốt
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Pref must be initialised before anything below reads it, including the receiver, which
        // may fire at once because ACTION_BATTERY_CHANGED is sticky.
        Pref.init(this)
        Pref.putBoolean("CHECKSTART", true)
        // db must be assigned before getAppLastCharge and the task's getAllLastCharge use it with
        // a non-null assertion.
        db = UtilsHandler(this)
        requestUMS()
        binding.toolbar.setNavigationOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        binding.tvShowAds.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        if (db != null) {
            db!!.getCountItemPackageUsageLastcharge()//tinh tong
        }
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.recyclerAppSmall.layoutManager = linearLayoutManager
        binding.recyclerAppSmall.adapter = adapterHorizontal
        // Registration is wrapped so a failure here only prints the stack trace and the rest of
        // onCreate still runs.
        try {
            registerReceiver(mPlugInReceiver, getIntentFilter())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getAppLastCharge()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(p0.position)
            }

            override fun onTabUnselected(p0: TabLayout.Tab) {}
            override fun onTabReselected(p0: TabLayout.Tab) {}
        })
        setOnClickMenu()
    }

    private fun setOnClickMenu() {
        // Returning true marks every menu click as handled; the home item closes the screen and
        // the settings item opens Inapp.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                android.R.id.home -> {
                    finish()
                }

                R.id.action_settings -> {
                    startActivity(Intent(this, Inapp::class.java))

                }
            }

            true
        }

    }

    /**
     * Runs the history query off the main thread, then posts the view updates to the main looper
     * because views may only change there.
     */
    private fun getLastHistoryUsage() {// lấy lần lần xá pin cuối cùng
        ensureBackgroundThread {
            val itemHistoryUsage: HistoryPin? = pinHistory.getLatestHistoryPinWithStatusBatteryZero()
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                if (itemHistoryUsage != null) {
                    val timeMAX = Pref.getLong(
                        "TIME_MAX",
                        timeUsageMax
                    )
                    val timstart = itemHistoryUsage.timeStart // lấy theo item
                    val timstop = itemHistoryUsage.timeStop
                    val totalTime = itemHistoryUsage.timeStop - itemHistoryUsage.timeStart

                    var averageolSaveSpeed = (itemHistoryUsage.powerStart - itemHistoryUsage.powerStop).toDouble()

                    // Clamped so screen-off time never exceeds the session length, keeping
                    // timeScreenOn below at zero or more.
                    var timeScreenOff = if (itemHistoryUsage.timeScreenOff > totalTime) {
                        totalTime
                    } else {
                        itemHistoryUsage.timeScreenOff
                    }


                    // A zero stored in the history row counts as missing, so the Pref value (or
                    // timeUsageMax) is used instead; timeMin below follows the same rule.
                    val timeMax: Long = if (itemHistoryUsage.timeMax == 0L) {
                        Pref.getLong(
                            "TIME_MAX",
                            timeUsageMax
                        )
                    } else {
                        itemHistoryUsage.timeMax
                    }

                    val timeMin: Long = if (itemHistoryUsage.timeMin == 0L) {
                        Pref.getLong("TIME_MIN", timeUsageMin)
                    } else {
                        itemHistoryUsage.timeMin
                    }

                    val timeScreenOn = totalTime - timeScreenOff // time treen man


                    binding.lnSession.beVisible()
                    binding.tvStartTime.text = datefomart2.format(timstart)
                    binding.tvTimeEnd.text = dateformat1.format(timstop)
                    binding.tvTimeScreenOff.text =
                        FileUtilss.formatGioPhut(timeScreenOff) // time man tắt
                    binding.tvTimeScreenOn.text =
                        FileUtilss.formatGioPhut(totalTime - itemHistoryUsage.timeScreenOff) // time treen man
                    binding.tvTimeTotoaUsed.text = FileUtilss.formatGioPhut(totalTime) // tổng time
                    // A drop under one percentage point is replaced by elapsed time /
                    // defaultsTime, capped to 0.95 when the ratio passes 1. The text is cut to
                    // five characters, e.g. 0.4997487 shows as "0.499".
                    if (averageolSaveSpeed < 1) { // dưới 1% thì ước lượng theo thời gian đã dùng
                        if (totalTime > 0) {
                            averageolSaveSpeed =
                                totalTime.toDouble() / defaultsTime
                            if (averageolSaveSpeed > 1) averageolSaveSpeed = 0.95
                        }

                        if (averageolSaveSpeed.toString().length > 5) {
                            binding.tvPercentPowerUsed.text =
                                AppLications.instance.getString(R.string.txt_in) + " " + averageolSaveSpeed.toString()
                                    .substring(
                                        0,
                                        5
                                    ) + "% " + AppLications.instance.getString(R.string.txt_useds)
                        } else {
                            binding.tvPercentPowerUsed.text =
                                AppLications.instance.getString(R.string.txt_in) + " " + averageolSaveSpeed + "% " + AppLications.instance.getString(
                                    R.string.txt_useds
                                )
                        }
                    } else {
                        binding.tvPercentPowerUsed.text =
                            AppLications.instance.getString(R.string.txt_in) + " " + averageolSaveSpeed.toInt() + "% " + AppLications.instance.getString(
                                R.string.txt_useds
                            )
                    }


                    // mAh used is capacity-per-percent times the percent drop. Below one point the
                    // raw time ratio is used even when the percent was capped to 0.95, so with
                    // totalTime 7960000 the mAh uses 2.0 while the percent shows 0.95.
                    var ampeAveragePinUsed: Double = if (averageolSaveSpeed >= 1) {
                        FileUtilss.get1PercentBatteryCapacity(this) * averageolSaveSpeed
                    } else {
                        if (totalTime > 0) (totalTime.toDouble() / defaultsTime) * FileUtilss.get1PercentBatteryCapacity(
                            this
                        ) else 0.0
                    }

                    // Screen-off share of the TIME_MAX period. It is zeroed under 0.05 and capped
                    // at the total percent, so percentScreenon never goes negative. ampeScreenoff
                    // still uses the unclamped ratio.
                    val ratioScreenoff = timeScreenOff.toDouble() / timeMAX
                    var percentScreenoff = ratioScreenoff
                    if (percentScreenoff < 0.05) percentScreenoff = 0.0
                    if (percentScreenoff > averageolSaveSpeed) percentScreenoff =
                        averageolSaveSpeed


                    var percentScreenon: Double = averageolSaveSpeed - percentScreenoff

                    var ampeScreenoff = ratioScreenoff * FileUtilss.get1PercentBatteryCapacity(this)

                    // Screen-off periods longer than 200000 ms always report at least 1 mAh.
                    if (timeScreenOff > 200000 && ampeScreenoff < 1) ampeScreenoff = 1.0

                    var ampeScreenon = ampeAveragePinUsed
                    // Screen-on mAh is what remains after screen-off mAh, floored at 0.
                    if (ampeScreenon < ampeScreenoff) {
                        ampeScreenon = 0.0
                    } else {
                        ampeScreenon -= ampeScreenoff
                    }

                    // These overwrite the hours-and-minutes texts set above with mAh plus
                    // duration.
                    binding.tvTimeScreenOff.text = "${ampeScreenoff.toInt()}.0 mAh in " + FileUtilss.formatMilliSeconds(timeScreenOff)
                    binding.tvTimeScreenOn.text =
                        "${ampeScreenon.toInt()}.0 mAh in " + FileUtilss.formatMilliSeconds(timeScreenOn)
                    binding.tvTimeTotoaUsed.text = FileUtilss.formatMilliSeconds(totalTime) // tổng time
                    binding.tvPercentScreenOn.text = percentScreenon.toString() + ""
                    binding.tvPercentScreenOff.text = percentScreenoff.toString() + ""




                    // The guard avoids dividing by zero. Rates are percent per hour: 3600000 /
                    // timeMin, so timeMin 600000 gives 6.0.
                    if (timeMin > 0) {
                        val screenOnSpeed = 1000 * 60 * 60 / timeMin.toDouble()
                        binding.tvPercentScreenOnSpeed.text = "" + screenOnSpeed
                        binding.tvAmpeScreenOn.text = "" + (screenOnSpeed.toInt()) * FileUtilss.get1PercentBatteryCapacity(this) + " mAh average"
                        val screenOffSpeed = 1000 * 60 * 60 / timeMax.toDouble()
                        binding.tvPercentScreenOffSpeed.text = "" + screenOffSpeed
                        binding.tvAmpeScreenOff.text = "" + (screenOffSpeed.toInt()) * FileUtilss.get1PercentBatteryCapacity(this) + " mAh average"

                        // The combined rate divides the sum by 2.9 when the screen-on rate is
                        // above 11, else by 2.3. Example: on 6.0 and off 1.5 give 7.5 / 2.3 ≈
                        // 3.26.
                        averageolSaveSpeed = if (screenOnSpeed > 11) {
                            (screenOnSpeed + screenOffSpeed) / 2.9
                        } else {
                            (screenOnSpeed + screenOffSpeed) / 2.3
                        }

                        binding.tvPercentCombined.text = averageolSaveSpeed.toString()
                        binding.tvAmperCombined.text =
                            "" + FileUtilss.get1PercentBatteryCapacity(this) * averageolSaveSpeed + " mAh average"
                        // The mAh text is cut to five characters once it is longer than four, so
                        // 123.456789 shows as "123.4".
                        if ((FileUtilss.get1PercentBatteryCapacity(this) * averageolSaveSpeed).toString().length > 4) {
                            binding.tvAmperCombined.text =
                                "" + (FileUtilss.get1PercentBatteryCapacity(this) * averageolSaveSpeed).toString()
                                    .substring(0, 5) + " mAh average"
                        }
                        binding.tvTimeStartUsed.text = "Started " + dateformat.format(timstart)

                    }
                }

            }
        }
    }

    /**
     * Builds the live view for the session in progress from Pref values and the current level in
     * mCurrentPower, which the receiver sets before calling setStatus.
     */
    private fun trangthaiRutSac() {
        val time = Date().time

        // Although named as mAh, this is a time in milliseconds: TIMECURRENT (default 362000)
        // times the current percent, e.g. 362000 × 50 = 18100000, formatted as hours and minutes.
        val ampeAveragePinUsed = Pref.getLong(
            "TIMECURRENT",
            362000
        ) * mCurrentPower


        val timeMAX = Pref.getLong(
            "TIME_MAX",
            timeUsageMax
        )
        val timeMIN = Pref.getLong("TIME_MIN", timeUsageMin)

        binding.lnSession.beGone()
        binding.tvTimeCurrent.text = FileUtilss.formatGioPhut(ampeAveragePinUsed)

        binding.tvTimeMax.text = FileUtilss.formatMilliSeconds(Pref.getLong(
            "TIME_MAX",
            timeUsageMax
        ) * mCurrentPower)

        var timeminpin = ampeAveragePinUsed
        // Integer arithmetic: when TIME_MIN is at least TIMECURRENT, the minimum is three quarters
        // of the current estimate (18100000 gives 13575000); otherwise it is TIME_MIN times the
        // current percent.
        if (Pref.getLong(
                "TIME_MIN",
                timeUsageMin
            ) >= Pref.getLong("TIMECURRENT", 362000)
        )
            timeminpin = ampeAveragePinUsed * 3 / 4
        else {
            timeminpin = Pref.getLong("TIME_MIN", timeUsageMin) * mCurrentPower
        }
        val timeMin = FileUtilss.formatMilliSeconds(timeminpin)

        binding.tvTimeMin.text = timeMin

        // Despite its name this is the elapsed time since START_TME_USAGE, used as the session
        // length below.
        val timstart = time - Pref.getLong("START_TME_USAGE", 0)
        var timeScreenOff = Pref.getLong("TO_GIAN_MAN_HIIEN_SU_DUNG", 0) // screen-off time


        if (timeScreenOff > timstart) timeScreenOff = timstart
        val timeScreenOn = timstart - timeScreenOff


        // Percent dropped since the level saved in Pref. While charging, the level can be higher
        // than the saved one and the result negative, which falls into the time-based estimate
        // below.
        var averageolSaveSpeed = (Pref.getInt("BAT_AU_PHAN_TRAM_SU_DUNG_PIN", 0) - mCurrentPower).toDouble()

        if (averageolSaveSpeed < 1) { // có khi đang xài có khi đang xạc
            if (timstart > 0) {
                averageolSaveSpeed = timstart.toDouble() / defaultsTime
                if (averageolSaveSpeed > 1) averageolSaveSpeed = 0.95 // <1
            }
            if (averageolSaveSpeed.toString().length > 5) {
                binding.tvPercentPowerUsed.text =
                    AppLications.instance.getString(R.string.txt_in) + " " + averageolSaveSpeed.toString()
                        .substring(
                            0,
                            5
                        ) + "% " + AppLications.instance.getString(R.string.txt_useds)
            } else {
                binding.tvPercentPowerUsed.text =
                    AppLications.instance.getString(R.string.txt_in) + " " + averageolSaveSpeed + "% " + AppLications.instance.getString(
                        R.string.txt_useds
                    )
            }

        } else {
            binding.tvPercentPowerUsed.text =
                AppLications.instance.getString(R.string.txt_in) + " " + averageolSaveSpeed.toInt() + "% " + AppLications.instance.getString(
                    R.string.txt_useds
                )
        }


        // Same split as in getLastHistoryUsage, but with elapsed time in place of the stored
        // session length.
        var ampeAveragePinUsedon: Double = if (averageolSaveSpeed >= 1) {
            FileUtilss.get1PercentBatteryCapacity(this) * averageolSaveSpeed
        } else {
            if (timstart > 0) (timstart.toDouble() / defaultsTime) * FileUtilss.get1PercentBatteryCapacity(this) else 0.0
        }
        val ratioScreenoff = timeScreenOff.toDouble() / timeMAX
        var percentScreenoff = ratioScreenoff
        if (percentScreenoff < 0.05) percentScreenoff = 0.0
        if (percentScreenoff > averageolSaveSpeed) percentScreenoff = averageolSaveSpeed

        var percentScreenon: Double = averageolSaveSpeed - percentScreenoff

        var ampeScreenoff = ratioScreenoff * FileUtilss.get1PercentBatteryCapacity(this)

        if (timeScreenOff > 200000 && ampeScreenoff < 1) ampeScreenoff = 1.0
        var ampeScreenon = (ampeAveragePinUsedon)
        if (ampeScreenon < ampeScreenoff) {
            ampeScreenon = 0.0
        } else {
            ampeScreenon -= ampeScreenoff
        }

        binding.tvTimeScreenOff.text = "${ampeScreenoff.toInt()}.0 mAh in " + FileUtilss.formatMilliSeconds(timeScreenOff)
        binding.tvTimeScreenOn.text = "${ampeScreenon.toInt()}.0 mAh in " + FileUtilss.formatMilliSeconds(timeScreenOn)
        binding.tvTimeTotoaUsed.text = FileUtilss.formatMilliSeconds(timstart) // tổng time
        binding.tvPercentScreenOn.text = percentScreenon.toString() + ""
        binding.tvPercentScreenOff.text = percentScreenoff.toString() + ""
        var screenOnSpeed = 1000 * 60 * 60 / timeMIN.toDouble()
        val screenOffSpeed = 1000 * 60 * 60 / timeMAX.toDouble()
        // Hours since START_TME_USAGE as a fraction, used to turn the percent drop into a per-hour
        // rate.
        var timetaf = (System.currentTimeMillis() - Pref.getLong("START_TME_USAGE", 0)) / (1000 * 60 * 60).toDouble()

        // Below one point the combined rate is (on + off) / 1.7. Otherwise it is drop / hours,
        // e.g. 10 points over 2.5 hours gives 4.0.
        if (averageolSaveSpeed < 1) averageolSaveSpeed =
            (screenOnSpeed + screenOffSpeed) / 1.7 else averageolSaveSpeed =
            (averageolSaveSpeed / timetaf)
        // The screen-on rate is raised to at least the combined rate before it is shown and
        // stored.
        if (screenOnSpeed < averageolSaveSpeed) {
            screenOnSpeed = averageolSaveSpeed
        }

        binding.tvPercentScreenOnSpeed.text = "" + screenOnSpeed

        binding.tvAmpeScreenOn.text = "" + (screenOnSpeed.toInt()) * FileUtilss.get1PercentBatteryCapacity(this) + " mAh average"//on
        // Saved as a string for nhungViewLuonHienThi, which parses it back; the screen-off rate is
        // saved the same way below.
        Pref.putString("PHANTRANGDISCHARGING", screenOnSpeed.toString())
        binding.tvPercentScreenOffSpeed.text = "" + screenOffSpeed
        binding.tvAmpeScreenOff.text =
            "" + (screenOffSpeed.toInt()) * FileUtilss.get1PercentBatteryCapacity(this) + " mAh average" //idel
        Pref.putString("PHANTRAMTOIDISCHARGING", screenOffSpeed.toString())
        binding.tvPercentCombined.text = averageolSaveSpeed.toString()
        binding.tvAmperCombined.text =
            "" + FileUtilss.get1PercentBatteryCapacity(this) * averageolSaveSpeed + " mAh average"
        if ((FileUtilss.get1PercentBatteryCapacity(this) * averageolSaveSpeed).toString().length > 4) {
            binding.tvAmperCombined.text =
                "" + (FileUtilss.get1PercentBatteryCapacity(this) * averageolSaveSpeed).toString()
                    .substring(0, 5) + " mAh average"
        }
        binding.tvTimeStartUsed.text =
            "Started " + dateformat.format(Pref.getLong("START_TME_USAGE", 0))

    }

    /**
     * Shows the long-run on and off rates from Pref, using 5.6 and 2.8 before anything has been
     * saved. It adds 1.1 and 0.3 to them, so a stored "4.0" shows 5.1. The mAh text drops the
     * fraction through toInt.
     */
    private fun nhungViewLuonHienThi() {// các view luôn hiển thị
        val ongiamtrenmanhinh =
            Pref.getString("PHANTRANGDISCHARGING", "5.6")
        var movngiamtrenmanhinh = ongiamtrenmanhinh.toDouble()
        movngiamtrenmanhinh += 1.1
        binding.tvAverageOn.text = "" + movngiamtrenmanhinh
        binding.tvAverageOnAmpe.text =
            (movngiamtrenmanhinh * FileUtilss.get1PercentBatteryCapacity(this)).toInt()
                .toString() + ".0 mAh average"

        val ongiamtoimanhinh =
            Pref.getString("PHANTRAMTOIDISCHARGING", "2.8")
        var movngiamtrenmanhinh2 = ongiamtoimanhinh.toDouble()
        movngiamtrenmanhinh2 += 0.3
        binding.tvAverageOff.text = "" + movngiamtrenmanhinh2
        binding.tvAverageOffAmpe.text =
            (movngiamtrenmanhinh2 * FileUtilss.get1PercentBatteryCapacity(this)).toInt()
                .toString() + ".0 mAh average"
    }

    /**
     * Status values outside these five cases change nothing. Only charging takes the
     * stored-history path; the other four rebuild the live view.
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
                trangthaiRutSac()//bỏ sạc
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
     * ACTION_BATTERY_CHANGED is sticky, so registering with this filter delivers the current
     * battery state at once. ACTION_SCREEN_ON is only delivered to receivers registered in code,
     * as this one is.
     */
    private fun getIntentFilter(): IntentFilter { // bắt và thao tac voi device
        val ifilter = IntentFilter()
        ifilter.addAction(Intent.ACTION_POWER_CONNECTED)
        ifilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        ifilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        ifilter.addAction(Intent.ACTION_SCREEN_ON)
        return ifilter
    }

    val mPlugInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    // The non-null assertion cannot fail here, because matching an action means
                    // the intent was not null.
                    val level = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) //phần trăm pin
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100) // tổng số pin
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                    // Integer percent that rounds down: level 7 on scale 9 gives 77. The local
                    // scale hides the class field of the same name.
                    mCurrentPower = level * 100 / scale
                    setStatus(status)
                    binding.tvPercentPower.text = "${mCurrentPower}%"//%pin
                }

                Intent.ACTION_POWER_CONNECTED -> {}

                Intent.ACTION_POWER_DISCONNECTED -> {}

                // On screen-on the live view is refreshed only when the IS_CHARGED flag in Pref is
                // 0.
                Intent.ACTION_SCREEN_ON -> if (Pref.getInt("IS_CHARGED", 0) == 0) {
                    nhungViewLuonHienThi()
                    trangthaiRutSac()
                }
            }
        }
    }


    var db: UtilsHandler? = null

    /**
     * Loads today's usage in the given mode on the thread pool. The result reaches onPostExecute,
     * which calls updateAppUsageToday.
     */
    inner class GetAppUsageToday : AsyncTask<Int?, Void, AppUsageTime>() {
        override fun doInBackground(vararg params: Int?): AppUsageTime {
            val mode = params[0]!!
            return AppUsageToday.getApps(AppLications.instance, mode)

        }

        override fun onPostExecute(appItems: AppUsageTime) {
            updateAppUsageToday()
        }

        private fun updateAppUsageToday() {

        }
    }


    /**
     * doInBackground calls AppUsageLastCharge.getApps with the sort value passed in. onPostExecute
     * ignores the returned object and rebuilds the list from the db table on the main thread.
     */
    inner class GetAllAppLastCharge : AsyncTask<Int?, Void, AppUsageTime>() {
        private lateinit var arrayListSystem: ArrayList<PackageUsage>

        override fun doInBackground(vararg params: Int?): AppUsageTime {
            return AppUsageLastCharge.getApps(AppLications.instance, params[0]!!)
        }

        override fun onPostExecute(appItems: AppUsageTime) {
            getAllLastCharge()
        }


        private fun getAllLastCharge() {
            // Shows the empty message when the table has no rows. Both adapters share one copied
            // list; only the horizontal adapter is bound to a view here.
            val appUsage = db!!.getAllPackageUsageLastcharge()
            //hiển thi nếu ko có app

            if (appUsage?.size == 0) binding.tvMeasurements.visibility = View.VISIBLE
            for (use in appUsage) {
                totalSection += use.count.toInt() // tính tổng số  lần session xài app
                totalTimeOnUsage += use.totalTimeUsage
            }

            binding.tvSession.text = totalSection.toString() + ""
            arrayListSystem = ArrayList()
            arrayListSystem.addAll(appUsage)
            adapterHorizontal = AdapterPackageLastChargeHorirontal(arrayListSystem, this@BatteryOverView)
            adapterHistoryApp = AdapterPackageLastcharge(arrayListSystem, this@BatteryOverView)
            binding.recyclerAppSmall.adapter = adapterHorizontal
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the receiver stops touching this activity's
        // views after it is destroyed.
        unregisterReceiver(mPlugInReceiver)
    }

    /**
     * Clears the last-charge table, then starts GetAllAppLastCharge with the week sort. Both steps
     * run only when their checks pass: db set for the delete, the usage permission for the task.
     */
    private fun getAppLastCharge() {// bắt đầu lấy app lần sạc cuối cùng
        if (db != null) {
           // xóa bảng dữ liệu
            db!!.deleteTablePackageUsageLastcharge()
        }
        getTimeLastchagre()
    }

    /**
     * Same pattern for today's usage: clears the usage table, then starts GetAppUsageToday with
     * the TODAY sort when the permission check passes.
     */
    private fun getAppToday() {
        if (db != null) {
           // xóa bảng dữ liệu gói sử dụng pin
            db!!.deleteTablePackageUsage()
        }
        if (AppUsageLastCharge.hasPermission(this)) {
            GetAppUsageToday().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                SortEnum.TODAY.sort
            )
        }
    }


    private fun getTimeLastchagre() {
        if (AppUsageLastCharge.hasPermission(this)) {
            GetAllAppLastCharge().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                SortEnum.THIS_WEEK.sort
            )
        }
    }



    /**
     * Asks the consent SDK for updated consent info and shows its form if one is required. Once
     * the form step ends and ads may be requested, initializeMobileAdsSdk runs. A failed update is
     * ignored by the empty error callback.
     */
    private fun requestUMS() {
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Read before the update finishes, so it reflects the status the SDK already holds.
        isPrivacyOptionsRequired = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this,
                    { loadAndShowError ->
                        // Consent has been gathered.
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk()
                        }
                    }
                )
            },
            { }
        )


        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }


    }


    /**
     * getAndSet(true) returns false only on the first call, so every later call returns here at
     * once.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
    }


}

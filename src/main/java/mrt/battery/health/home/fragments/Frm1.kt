/*
 * Drives a home-screen page that shows live battery, CPU and storage figures and opens the app's
 * tool screens from its tiles. Battery broadcasts reach mPlugInReceiver, which fills the battery
 * views and, through setStatus, the time estimate. A one-second runnable on mHandler samples
 * per-core frequencies in percentCPUs and sends message 1 to handlerCPU, which builds the CPU
 * chart on first delivery and appends a point after that. Storage totals and the last day of
 * battery records are read on background threads and handed back to the main thread for the
 * storage views and chartBattery. setupFragment must run first, because initViews binds the
 * lateinit views that every other path writes to; initData starts the receiver and runnable, and
 * they are restarted or stopped as the view attaches and detaches. Tile clicks check storage or
 * usage-access permission, then the IN_APP and DIALOG_ADS preferences, and open a screen directly
 * or through showDialogAds.
 */
package mrt.battery.health.home.fragments

import android.Manifest
import android.app.AlertDialog
import android.app.usage.StorageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.storage.StorageManager
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.activitys.AppLockActivity
import mrt.battery.health.activitys.Apps
import mrt.battery.health.activitys.CPUInfo
import mrt.battery.health.activitys.JunkCleaner
import mrt.battery.health.activitys.PermissionAppstats
import mrt.battery.health.activitys.Saver
import mrt.battery.health.activitys.ScanBat
import mrt.battery.health.activitys.ScanCPU
import mrt.battery.health.activitys.ScanFile
import mrt.battery.health.activitys.ScanTemp
import mrt.battery.health.activitys.TheftAlarmActivity
import mrt.battery.health.applocks.LockAppHome
import mrt.battery.health.applocks.PermissionLock
import mrt.battery.health.assitive.activity.AssistiveHome
import mrt.battery.health.assitive.activity.AudioRecorderHome
import mrt.battery.health.assitive.activity.ScreenShotHome
import mrt.battery.health.assitive.compass.CompassFragment
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.assitive.recoder.ScreenRecorderHome
import mrt.battery.health.dialogs.SecurityDialog
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.formatDoubleWithDecimalFormat
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.extentions.formatSizeThousand1000
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.extentions.handlePasswordProtection
import mrt.battery.health.extentions.hasStoragePermission
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.AppStatsManager
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.SoCHelper
import mrt.battery.health.home.adapters.MyViewPagerFragment
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.models.isOreoPlus
import mrt.battery.health.models.register
import mrt.battery.health.views.CustomMarkerView
import mrt.battery.health.views.MyAppCompatCheckbox

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The page is itself a view built from a context and attribute set, so findViewById in this class
 * searches this view's own children. The layout must contain every id that initViews and the chart
 * setup look up.
 */
class Frm1(context: Context, attributeSet: AttributeSet) : MyViewPagerFragment(context, attributeSet) {
    private var adRequest: AdRequest? = null
    lateinit var tvStatusCharging: TextView
    lateinit var tvPlugin: TextView
    lateinit var tvCPUModel: TextView
    lateinit var tvCountCore: TextView
    lateinit var tvFreeQue: TextView
    lateinit var imageView2: ImageView
    lateinit var tvHour: TextView
    lateinit var tvTemp: TextView
    lateinit var tvTempUnit: TextView
    lateinit var tvStautusTemp: TextView
    lateinit var prPercent: ProgressBar
    lateinit var tvPercent: TextView
    lateinit var tvBattery: TextView
    lateinit var tvPercentCPU: TextView
    lateinit var tvJunclean: TextView
    lateinit var tvJunkZise: TextView
    lateinit var tvJunk_Des: TextView
    lateinit var tvPerCentStorage: TextView
    lateinit var tvSize: TextView
    lateinit var prStorage: ProgressBar
    lateinit var tvScanCPU: TextView
    lateinit var tvFullAmpe: TextView
    lateinit var tvPercent1: TextView
    lateinit var tvType: TextView
    lateinit var tvtCureentAmpe: TextView
    lateinit var tvVol: TextView
    lateinit var imgMore: ImageView
    lateinit var lnShimerAds: NativeAdView
    var nativeAd: NativeAd? = null
    lateinit var lnMode: LinearLayout
    lateinit var lnAssist: LinearLayout
    lateinit var lnApp: LinearLayout
    lateinit var lnApplock: LinearLayout
    lateinit var lnScreenRecorders: LinearLayout
    lateinit var lnAudioRecorder: LinearLayout
    lateinit var lnScreenShot: LinearLayout
    lateinit var lnTheftAlarm: LinearLayout
    /**
     * Battery percent derived in the receiver as level * 100 / scale. calculateUsage and
     * calculateCharging read it, so it must be set before setStatus runs.
     */
    var mCurrentPower: Int = 0
    /**
     * Battery temperature after scaling by 0.1. In the Fahrenheit branch it is overwritten with
     * the converted value, so its unit depends on the SETTING_TEMP_UNIT preference.
     */
    var temPer: Double = 0.0
    /**
     * Wall-clock time in milliseconds at which the CPU chart was first built.
     */
    var currentTimeCPU: Long = 0
    /**
     * Mean of the per-core percentages, recomputed on every tick of mRunnableCPU and both plotted
     * and shown as text.
     */
    var totalCPU = 0.0
    /**
     * Per-core load, expressed as current frequency over that core's maximum frequency times 100.
     * Cores 5 to 8 are only filled on the eight-core branch of percentCPUs.
     */
    var percentCPU1: Double = 0.0
    var percentCPU2: Double = 0.0
    var percentCPU3: Double = 0.0
    var percentCPU4: Double = 0.0
    var percentCPU5: Double = 0.0
    var percentCPU6: Double = 0.0
    var percentCPU7: Double = 0.0
    var percentCPU8: Double = 0.0
    /**
     * Raw current frequency of each core as returned by SoCHelper. A value of -1 on cores 5 to 8
     * is treated as a core with no reading.
     */
    var CPU1Current: Double = 0.0
    var CPU2Current: Double = 0.0
    var CPU3Current: Double = 0.0
    var CPU4Current: Double = 0.0
    var CPU5Current: Double = 0.0
    var CPU6Current: Double = 0.0
    var CPU7Current: Double = 0.0
    var CPU8Current: Double = 0.0
    /**
     * Set to 1 by setStatus while charging and to 0 for the other four known statuses.
     */
    var checkSac = 0
    /**
     * Selector read by startAc to pick a screen. showDialogAds takes its own parameter instead of
     * reading this field.
     */
    var check = 0
    /**
     * Running x coordinate for CPU chart points. updateDataCPU raises it by one per plotted point,
     * and initChartCPU raises it once when it finds data already present.
     */
    var savedTimeRAM: Long = 0
    /**
     * Entry list that backs the CPU chart. The dataset built in initChartCPU and every dataset
     * rebuilt in updateDataCPU point at this same list, so points survive each rebuild.
     */
    var yValsCPU: ArrayList<Entry>? = null
    /**
     * Stays false until the CPU chart is configured. While it is false, handlerCPU only builds the
     * chart and skips plotting.
     */
    var isChartCPU = false
    /**
     * Alternates between 0 and 1 on each CPU message handled after the chart exists.
     */
    var refreshCPU = 0
    var lineChartCPU: LineChart? = null
    var chartBattery: LineChart? = null
    /**
     * Created with the no-argument constructor, so it runs its callbacks on the looper of the
     * thread that constructs this view. mRunnableCPU is scheduled here.
     */
    val mHandler = Handler()
    /**
     * Free bytes of primary storage from the last getMainStorageStats run.
     */
    var freeSpace: Long = 0
    lateinit var frm_ads : FrameLayout
    /**
     * True while the receiver is registered and the CPU runnable is scheduled. It keeps
     * onAttachedToWindow from registering twice and onDetachedFromWindow from unregistering a
     * receiver that was never registered.
     */
    private var isWatching = false
    /**
     * Self-rescheduling sampler. Each run measures CPU load, asks handlerCPU to plot it, and
     * queues itself again one second later. The loop stops only when onDetachedFromWindow removes
     * its callbacks.
     */
    val mRunnableCPU: Runnable = object : Runnable {
        override fun run() {
            // Any exception from sampling is swallowed, so a core that cannot be read does not end
            // the loop.
            try {
                percentCPUs()
                val message = Message()
                message.what = 1
                handlerCPU.sendMessage(message)
            } catch (throwable: Exception) {
            }
            // Rescheduling sits outside the try, so the next tick is queued even when sampling
            // failed.
            mHandler.postDelayed(this, 1000)
        }
    }
    
    /**
     * Plots the samples that mRunnableCPU produces. It is bound to the constructing thread's
     * looper, like mHandler, and it reacts only to what == 1.
     */
    val handlerCPU: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                // On the first message, initChartCPU builds the chart and sets isChartCPU, and
                // this sample is not plotted. Later messages fall through to updateDataCPU.
                if (!isChartCPU) {
                    initChartCPU()
                    return
                }
                // Plots the value that percentCPUs stored in totalCPU just before this message was
                // sent.
                updateDataCPU(totalCPU.toFloat())
                // With refreshCPU starting at 0, the first message raises it to 1 and the next
                // message takes this branch and resets it, so the branch runs every second
                // message.
                if (refreshCPU == 1) {
                    val timeDelta = Date().time - currentTimeCPU
                    val delayInSeconds = timeDelta / 1000
                    refreshCPU = 0
                } else {
                    refreshCPU++
                }
            }
        }
    }

    /**
     * Receives the three actions in intentFilter. POWER_CONNECTED changes nothing, BATTERY_CHANGED
     * refreshes every battery view and the time estimate, and POWER_DISCONNECTED only sets the
     * plug text.
     */
    val mPlugInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent yields a null subject, which matches no branch, so nothing is updated.
            when (if (intent != null) intent.action else null) {
                "android.intent.action.ACTION_POWER_CONNECTED" -> {
                }
                "android.intent.action.BATTERY_CHANGED" -> {
                    // A branch is only reached when intent was non-null, so intent is present from
                    // here on.
                    val level = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                    val volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                    val plug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                    plugins(plug)
                    // Integer arithmetic truncates the result. For example, level 57 with scale
                    // 100 gives 57, and level 128 with scale 255 gives 12800 / 255 = 50.
                    mCurrentPower = level * 100 / scale
                    tvPercent.text = mCurrentPower.toString() + "%"
                    tvStautusTemp.text = activity!!.getString(R.string.cpu_hot)
                    // The temperature extra is read as tenths of a degree, so 312 becomes 31.2. A
                    // missing extra gives 0.0.
                    temPer = (intent.getIntExtra("temperature", 0) * 0.1)
                    prPercent.progress = mCurrentPower
                    // When SETTING_TEMP_UNIT is true, which is also the default, the Celsius value
                    // is shown as is.
                    if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
                        tvTemp.text = DecimalFormat("0.0").format(temPer)
                        tvTempUnit.text = ("\u2103")
                    } else {
                        // Fahrenheit conversion. For example, 31.2 * 9 / 5 + 32 = 88.16, which the
                        // "0.0" pattern shows as 88.2.
                        temPer = (temPer * 9 / 5) + 32
                        tvTemp.text = DecimalFormat("0.0").format(temPer)
                        tvTempUnit.text = ("\u00b0F")
                    }
                    val decimalFormat = DecimalFormat("0.0")
                    // The voltage extra is treated as millivolts. For example, 4123 * 0.001 =
                    // 4.123, shown as "4.1 Vol".
                    tvVol.text = (decimalFormat.format(volt * 0.001) + " Vol")
                    // Estimated remaining charge is the current percent times the per-percent
                    // capacity from FileUtilss. A per-percent figure of 40 at 57% gives 2280.
                    tvtCureentAmpe.text =
                        (mCurrentPower * FileUtilss.get1PercentBatteryCapacity(context)).toString() + " mAh"
                    tvType.text = (intent.getStringExtra("technology"))
                    tvPercent1.text = (mCurrentPower.toString() + "%")
                    // Full capacity is 100 times the same per-percent figure, so a figure of 40
                    // shows 4000.
                    tvFullAmpe.text = (100 * FileUtilss.get1PercentBatteryCapacity(context)).toString() + " mAh"
                    // setStatus runs last because its time estimates read the mCurrentPower
                    // computed above.
                    setStatus(status)
                }
                "android.intent.action.ACTION_POWER_DISCONNECTED" -> tvPlugin.text =
                    (activity!!.getString(R.string.txt_unplugged))
            }
        }
    }
    /**
     * Entry point for the page, and it must run before anything else here. The host activity is
     * kept only if none was set yet. Pref is initialised before the first preference read. Views
     * are bound before initData and initClick, which both write to them.
     */
    override fun setupFragment(activity: AppCompatActivity) {
        if (this.activity == null) this.activity = activity
        Pref.init(activity)
        // register is a helper from the models package called with this page.
        // initData(MessageEvent) below is the @Subscribe handler in this class.
        register(this)
        initViews()
        initData()
        if (!Pref.getBoolean("IN_APP", false)) {
            lnShimerAds.beGone()
        } else {
            lnShimerAds.beGone()
        }
        // Listeners are attached after initData, so a tap cannot reach a view that has not been
        // filled yet.
        initClick()
    }
   
    /**
     * Nothing is reloaded here; the receiver, the runnable and the RELOAD_SCREEN event keep the
     * page current.
     */
    override fun refreshFragment() {

    }

    override fun onResume(textColor: Int) {

    }

    /**
     * Resumes sampling and battery updates when the view is attached again after a detach.
     * initData has already set isWatching on first setup, so the first attach does not register a
     * second time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (activity != null && !isWatching) {
            // First sample after 100 ms; mRunnableCPU then keeps a one-second period by itself.
            mHandler.postDelayed(mRunnableCPU, 100L)
            activity!!.registerReceiver(mPlugInReceiver, intentFilter)
            isWatching = true
        }
    }

    /**
     * Stops all live updates while the view is off screen. Android throws IllegalArgumentException
     * when unregistering a receiver that is not registered, so the isWatching guard matters.
     */
    override fun onDetachedFromWindow() {
        if (isWatching) {
            mHandler.removeCallbacks(mRunnableCPU)
            // Drops any plot message still queued, so handlerCPU does not touch the chart after
            // detach.
            handlerCPU.removeMessages(1)
            activity?.unregisterReceiver(mPlugInReceiver)
            isWatching = false
        }
        super.onDetachedFromWindow()
    }
    /**
     * Runs on the main thread. Only the "RELOAD_SCREEN" message refreshes the storage figures, and
     * every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initData(event: MessageEvent) {
        if(event.msg == "RELOAD_SCREEN"){
            getSizes()
        }

    }
    /**
     * Fills the fixed CPU details, starts the sampler and battery receiver, starts the spinner,
     * and kicks off the storage and battery-history loads. It is called once from setupFragment.
     */
    private fun initData() {
        // getCPUCores returns text, and the branches below test it with substring matching.
        tvCountCore.text = SoCHelper.getCPUCores()
        tvCPUModel.text = Build.SUPPORTED_ABIS[0]
        // Chooses which core's maximum frequency to use as the top of the range. Text containing
        // "2" uses core 0, text containing "4" uses core 3, a core 6 maximum of -1 also uses core
        // 3, and otherwise core 7 is used. The lower bound always comes from core 0.
        if (SoCHelper.getCPUCores().contains("2")) {
            tvFreeQue.text = SoCHelper.getMinCPUFreq(0).toString() + "MHz - " + SoCHelper.getMaxCPUFreq(
                    0
                ).toString() + "MHz"
        } else if (SoCHelper.getCPUCores().contains("4")) {
            tvFreeQue.text = SoCHelper.getMinCPUFreq(0).toString() + "MHz - " + SoCHelper.getMaxCPUFreq(
                    3
                ).toString() + "MHz"
        } else if (SoCHelper.getMaxCPUFreq(6) == -1) {
            // Core 6 reporting -1 is treated as the chip having no seventh core, so core 3's
            // maximum is used.
            tvFreeQue.text = SoCHelper.getMinCPUFreq(0).toString() + "MHz - " + SoCHelper.getMaxCPUFreq(3).toString() + "MHz"
        } else {
            tvFreeQue.text = SoCHelper.getMinCPUFreq(0).toString() + "MHz - " + SoCHelper.getMaxCPUFreq(7).toString() + "MHz"
        }
        // Starts the sampling loop. The receiver registration below sets isWatching, so
        // onAttachedToWindow later skips a second start.
        mHandler.postDelayed(mRunnableCPU, 100L)
        // Registration needs the activity. Because BATTERY_CHANGED is a sticky broadcast, the
        // receiver gets the current battery state at once rather than waiting for a change.
        if (activity != null) {
            activity!!.registerReceiver(mPlugInReceiver, intentFilter)
            isWatching = true
        }
        // One full turn about the image's centre every 1000 ms, repeated forever. The linear
        // interpolator keeps the speed constant instead of easing at each turn.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = 1000
        rotate.interpolator = LinearInterpolator()
        imageView2.startAnimation(rotate)
        // Storage stats and the battery chart both load on background threads and post back, so
        // this method returns before they are shown.
        getSizes()

        initChart()
    }


    /**
     * Shows the notice dialog before a tool opens. OK dismisses and opens the screen for check: 1
     * ScanCPU, 2 JunkCleaner, 3 ScanTemp, 4 ScanFile, 5 AssistiveHome, 6 ScanBat, and any other
     * value ScanFile. Cancel only dismisses.
     */
    private fun showDialogAds(check: Int) {
        val inflater = LayoutInflater.from(activity)
        // With a non-null root, inflate attaches the layout to that new LinearLayout and returns
        // the LinearLayout. dialogView is therefore the wrapper, and findViewById still finds the
        // children inside it.
        val dialogView: View = inflater.inflate(
            R.layout.dialog_ads,
            LinearLayout(activity) as ViewGroup
        )

        val builder = android.app.AlertDialog.Builder(activity).setView(dialogView)
        val cbNotShow: MyAppCompatCheckbox = dialogView.findViewById(R.id.cbNotShow)
        val tvOK = dialogView.findViewById<TextView>(R.id.tvOK)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val tvStars = dialogView.findViewById<TextView>(R.id.tvStars)
        // The title text comes from the application instance rather than the activity, so it
        // follows the application's resources.
        tvStars.text = AppLications.getInstance().getString(R.string.notification)
        // show() both creates and displays the dialog. The returned instance is kept so the click
        // handlers can dismiss it.
        val dialog = builder.show()
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Each click on the box stores its checked state in DIALOG_ADS. While it is true, the
        // click handlers open screens directly.
        cbNotShow.setOnClickListener {
            Pref.putBoolean("DIALOG_ADS", cbNotShow.isChecked)
        }

        // Dismissing before starting the activity keeps the dialog from leaking when the next
        // screen covers this one.
        tvOK.setOnClickListener {
            dialog.dismiss()
            // Started from the dialog's context, which is based on the activity that was passed to
            // the builder.
            when (check) {
                1 -> dialog.context.startActivity(
                    Intent(activity, ScanCPU::class.java)
                )
                2 -> dialog.context.startActivity(
                    Intent(activity, JunkCleaner::class.java)
                )
                3 -> dialog.context.startActivity(
                    Intent(activity, ScanTemp::class.java)
                )
                4 -> dialog.context.startActivity(
                    Intent(activity, ScanFile::class.java)
                )
                5 -> dialog.context.startActivity(
                    Intent(activity, AssistiveHome::class.java)
                )
                6 -> dialog.context.startActivity(
                    Intent(activity, ScanBat::class.java)
                )
                else -> dialog.context.startActivity(
                    Intent(activity, ScanFile::class.java)
                )
            }

        }
        tvCancel.setOnClickListener { dialog.dismiss() }
    }

    
    /**
     * Attaches a handler to every tile. Most handlers follow the same gates in this order: the
     * needed permission first, then IN_APP, then DIALOG_ADS, which decides between opening
     * directly and showing showDialogAds with a code.
     */
    private fun initClick() {
        // The more icon always opens ScanBat with no checks.
        imgMore.setOnClickListener { context.startActivity(Intent(activity, ScanBat::class.java)) }
        // When IN_APP is true, CPUInfo opens. Otherwise ScanCPU opens directly when DIALOG_ADS is
        // true, or through the dialog with code 1, whose OK button also leads to ScanCPU.
        tvScanCPU.setOnClickListener {
            if (Pref.getBoolean("IN_APP", false)) {
                context.startActivity(Intent(activity, CPUInfo::class.java))
            } else {
                if (Pref.getBoolean("DIALOG_ADS", false)) {
                    context.startActivity(Intent(activity, ScanCPU::class.java))
                } else {
                    showDialogAds(1)
                }
            }
        }
        // Storage permission comes first; without it, an explanation dialog is shown, whose OK
        // button calls requestStoragePermission. This tile does not check IN_APP.
        tvJunclean.setOnClickListener {
            val context = context
            if (!context.hasStoragePermission()) {
                showPermissionRequestDialog()
            } else {
                if (Pref.getBoolean("DIALOG_ADS", false)) {
                    context.startActivity(Intent(activity, JunkCleaner::class.java))
                } else {
                    showDialogAds(2)
                }
            }
        }
        // An empty usage-stats list is taken to mean usage access is missing, so
        // PermissionAppstats opens instead of the tool.
        tvBattery.setOnClickListener { v: View? ->
            if (AppStatsManager.getUsageStatsList(context).isEmpty()) {
                // The "battery" key records which tile sent the user to PermissionAppstats:
                // "cooler" here and "apps" from lnApp.
                Pref.putString("battery", "cooler")
                context.startActivity(Intent(activity, PermissionAppstats::class.java))
            } else {
                if (Pref.getBoolean("IN_APP", false)) {
                    context.startActivity(Intent(activity, ScanTemp::class.java))
                } else {
                    if (Pref.getBoolean("DIALOG_ADS", false)) {
                        context.startActivity(Intent(activity, ScanTemp::class.java))
                    } else {
                        showDialogAds(3)
                    }
                }}
        }
        // The Saver tile opens directly with no permission or preference checks.
        lnMode.setOnClickListener { v: View? -> context.startActivity(Intent(activity, Saver::class.java)) }
        // Same outcome as the other gated tiles, with the IN_APP test written the other way round.
        // Code 5 in the dialog also leads to AssistiveHome.
        lnAssist.setOnClickListener {
            if (!Pref.getBoolean("IN_APP", false)) {
                if (Pref.getBoolean("DIALOG_ADS", false)) {
                    context.startActivity(Intent(activity, AssistiveHome::class.java))
                } else {
                    showDialogAds(5)
                }
            } else {
                context.startActivity(Intent(activity, AssistiveHome::class.java))
            }
        }
        // Needs usage access only; there is no IN_APP or DIALOG_ADS gate on the Apps screen.
        lnApp.setOnClickListener {
            if (AppStatsManager.getUsageStatsList(context).isEmpty()) {
                Pref.putString("battery", "apps")
                context.startActivity(Intent(activity, PermissionAppstats::class.java))
            } else {
                context.startActivity(Intent(activity, Apps::class.java))
            }
        }

        // App lock goes through the shared password and overlay flow in initLock.
        lnApplock.setOnClickListener { v: View ->

            initLock()

        }

        // Storage permission first. When IN_APP is false, the recorder does not open; ScanFile
        // opens, directly or through dialog code 4.
        lnScreenRecorders.setOnClickListener {
            val context = context
            if (!context.hasStoragePermission()) {
                requestStoragePermission()
            } else {
                if (!Pref.getBoolean("IN_APP", false)) {
                    // CHECK_START_ACTIVITY is set to 1 here, 2 for audio and 3 for screenshots.
                    // These three tiles reach the same ScanFile screen, so this stored number is
                    // what tells them apart.
                    Pref.putInt("CHECK_START_ACTIVITY", 1)
                    if (Pref.getBoolean("DIALOG_ADS", false)) {
                        context.startActivity(Intent(activity, ScanFile::class.java))
                    } else {
                        showDialogAds(4)
                    }
                } else {
                    context.startActivity(Intent(activity, ScreenRecorderHome::class.java))
                }
            }
        }
        // Same flow as the screen recorder tile, with 2 stored and AudioRecorderHome opened when
        // IN_APP is true.
        lnAudioRecorder.setOnClickListener {
            val context = context
            if (!context.hasStoragePermission()) {
                requestStoragePermission()
            } else {
                if (!Pref.getBoolean("IN_APP", false)) {
                        Pref.putInt("CHECK_START_ACTIVITY", 2)
                    if (Pref.getBoolean("DIALOG_ADS", false)) {
                        context.startActivity(Intent(activity, ScanFile::class.java))
                    } else {
                        showDialogAds(4)
                    }

                } else {
                    context.startActivity(Intent(activity, AudioRecorderHome::class.java))
                }

            }

        }
        // Same flow as the screen recorder tile, with 3 stored and ScreenShotHome opened when
        // IN_APP is true.
        lnScreenShot.setOnClickListener {
            val context = context

            if (!context.hasStoragePermission()) {
                requestStoragePermission()
            } else {
                if (!Pref.getBoolean("IN_APP", false)) {
                    Pref.putInt("CHECK_START_ACTIVITY", 3)
                    if (Pref.getBoolean("DIALOG_ADS", false)) {
                        context.startActivity(Intent(activity, ScanFile::class.java))
                    } else {
                        showDialogAds(4)
                    }

                } else {
                    context.startActivity(Intent(activity, ScreenShotHome::class.java))
                }
            }
        }
        // Theft alarm goes through the password and overlay flow in initTheftAlarm.
        lnTheftAlarm.setOnClickListener {_: View ->
            initTheftAlarm()
        }
    }

    /**
     * Opens LockAppHome behind the app password. With no stored hash, the user first creates one
     * in SecurityDialog. Success saves the hash and type, then checks usage access, then overlay
     * permission, then runs handlePasswordProtection. With a stored hash, only the overlay check
     * and the saved type apply.
     */
    private fun initLock()
    {
        // Read before any dialog runs. The new-password path uses the type from the callback
        // instead, so this value only matters when a hash already exists.
        val protectionType = Pref.getInt("app_protection_type", -1)
        // IS_ACTIVITLOCK is reset to false on every entry, whichever branch follows.
        Pref.putBoolean("IS_ACTIVITLOCK", false)
        // An empty stored hash is treated as no password being set.
        if (Pref.getString("APP_PASSWORD_HASH", "") == "") {
            activity!!.toast(
                activity!!.getString(R.string.txt_vuilongcaidatmatkhau)
            )
            // The empty string and -1 are passed as the starting hash and type. The callback
            // receives the new hash, the chosen type and a success flag.
            SecurityDialog(
                activity!!,
                "",
                -1
            ) { hash: String, type: Int, success: Boolean ->
                if (success) {
                    // The hash, type and IS_APPLOCK are saved only when success is true; a failed
                    // or cancelled dialog leaves the preferences as they were.
                    Pref.putString("APP_PASSWORD_HASH", hash)
                    Pref.putInt("app_protection_type", type)
                    Pref.putBoolean("IS_APPLOCK", true)
                    // Usage access is checked only on this first-setup path. When it is missing,
                    // PermissionLock opens instead of the lock screen.
                    if (!AppStatsManager.getUsageStatsList(activity!!).isEmpty()) {
                        // Without overlay permission, the prompt opens the overlay settings, and
                        // the lock screen is not opened on this tap.
                        if (!FileUtilss.checkFloatWindowPermission(context)) {
                            showPromptingDialog()
                        } else if (type != -1) {
                            activity!!.handlePasswordProtection {
                                context.startActivity(Intent(activity, LockAppHome::class.java))
                            }
                        }
                    } else {
                        context.startActivity(
                            Intent(
                                activity,
                                PermissionLock::class.java
                            )
                        )
                    }
                }
            }
        } else {
            // With an existing password, usage access is not checked here; only overlay permission
            // and the stored type decide.
            if (!FileUtilss.checkFloatWindowPermission(context)) {
                showPromptingDialog()
            } else {
                // The stored type defaults to -1 when it was never saved, and then nothing opens.
                if (protectionType != -1) {
                    activity!!.handlePasswordProtection {
                        context.startActivity(Intent(activity, LockAppHome::class.java))

                    }

                }

            }
        }
    }
    /**
     * Same password and overlay flow as initLock, targeting TheftAlarmActivity. This flow has no
     * usage-access step on either path.
     */
    private fun initTheftAlarm() {
        val protectionType = Pref.getInt("app_protection_type", -1)
        Pref.putBoolean("IS_ACTIVITLOCK", false)
        if (Pref.getString("APP_PASSWORD_HASH", "") == "") {
            activity!!.toast(
                activity!!.getString(R.string.txt_vuilongcaidatmatkhau)
            )
            SecurityDialog(
                activity!!,
                "",
                -1
            ) { hash: String, type: Int, success: Boolean ->
                if (success) {
                    Pref.putString(
                        "APP_PASSWORD_HASH",
                        hash
                    )
                    Pref.putInt(
                        "app_protection_type",
                        type
                    )
                    Pref.putBoolean("IS_APPLOCK", true)
                    // The overlay check runs right after the new password is saved. Without
                    // overlay permission, the user is sent to settings, and the alarm screen waits
                    // for a later tap.
                    if (!FileUtilss.checkFloatWindowPermission(context)) {
                        showPromptingDialog()
                    } else if (type != -1) {
                        activity!!.handlePasswordProtection {
                            context.startActivity(
                                Intent(
                                    activity,
                                    TheftAlarmActivity::class.java
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // With a password already set, the overlay permission and the stored protection type
            // decide whether handlePasswordProtection runs.
            if (!FileUtilss.checkFloatWindowPermission(context)) {
                showPromptingDialog()
            } else {
                if (protectionType != -1) {
                    activity!!.handlePasswordProtection {
                        context.startActivity(
                            Intent(
                                activity,
                                TheftAlarmActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null for an empty list. Kotlin's random() throws NoSuchElementException on an empty
     * collection, so the guard avoids that.
     */
    private fun getRandomElement(intList: List<Int>): Int? {
        return if (intList.isEmpty()) {
            null
        } else intList.random()
    }

    /**
     * Explains why overlay permission is needed. The dialog cannot be dismissed by back or outside
     * taps, so the user has to pick OK or Cancel.
     */
    private fun showPromptingDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity!!)
        builder.setTitle(resources.getString(R.string.permission_needed))
        builder.setMessage(resources.getString(R.string.hint_content_window))
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string.txt_ok)) { dialog: DialogInterface?, which: Int ->
            val intent =
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // Started through the activity with request code 99, so any result returns to the
            // activity's onActivityResult, not to this view.
            activity!!.startActivityForResult(intent, 99)
            Toast.makeText(context, R.string.toast, Toast.LENGTH_LONG).show()
        }
        // Cancel only closes the dialog; the tapped tile's screen stays closed.
        builder.setNegativeButton(resources.getString(R.string.txt_cancel)) { _, _ -> }
        builder.show()
    }

    /**
     * Binds every lateinit view. Reading any of these fields before this runs throws
     * UninitializedPropertyAccessException, which is why setupFragment calls it first.
     */
    private fun initViews() {
        imgMore = findViewById(R.id.imgMore)
        tvStatusCharging = findViewById(R.id.tvStatusCharging)
        tvPlugin = findViewById(R.id.tvPlugin)
        tvtCureentAmpe = findViewById(R.id.tvtCureentAmpe)
        tvVol = findViewById(R.id.tvVol)
        tvType = findViewById(R.id.tvType)
        tvPercent1 = findViewById(R.id.tvPercent1)
        tvFullAmpe = findViewById(R.id.tvFullAmpe)
        lnMode = findViewById(R.id.lnMode)
        lnAssist = findViewById(R.id.lnAssist)
        lnApp = findViewById(R.id.lnApp)
        lnApplock = findViewById(R.id.lnApplock)
        lnTheftAlarm = findViewById(R.id.lnTheftAlarm)
        lnScreenRecorders = findViewById(R.id.lnScreenRecorders)
        lnAudioRecorder = findViewById(R.id.lnAudioRecorder)
        lnScreenShot = findViewById(R.id.lnScreenShot)
        tvJunclean = findViewById(R.id.tvJunclean)
        tvBattery = findViewById(R.id.tvBattery)
        tvScanCPU = findViewById(R.id.tvScanCPU)
        tvPercent = findViewById(R.id.tvPercent)
        tvStautusTemp = findViewById(R.id.tvStautusTemp)
        prPercent = findViewById(R.id.prPercent)
        tvTemp = findViewById(R.id.tvTemp)
        tvTempUnit = findViewById(R.id.tvTempUnit)
        tvHour = findViewById(R.id.tvHour)
        tvCountCore = findViewById(R.id.tvCountCore)
        tvCPUModel = findViewById(R.id.tvCPUModel)
        tvFreeQue = findViewById(R.id.tvFreeQue)
        imageView2 = findViewById(R.id.imageView2)
        tvPercentCPU = findViewById(R.id.tvPercentCPU)
        tvJunkZise = findViewById(R.id.tvJunkZise)
        tvJunk_Des = findViewById(R.id.tvJunk_Des)
        tvPerCentStorage = findViewById(R.id.tvPerCentStorage)
        tvSize = findViewById(R.id.tvSize)
        prStorage = findViewById(R.id.prStorage)
        lnShimerAds = findViewById(R.id.lnShimmerAds)
        frm_ads = findViewById(R.id.frm_ads)
    }

    /**
     * Builds the CPU chart the first time it is called. On later calls with an existing chart, it
     * only marks the chart ready when it already holds a dataset, and then moves the x counter on
     * by one.
     */
    private fun initChartCPU() {
        if (lineChartCPU != null) {
            if (lineChartCPU!!.getData() != null && lineChartCPU!!.getData().dataSetCount > 0) {
                savedTimeRAM++
                isChartCPU = true
            }
        } else {
            // Looked up lazily so the chart lives in this view's layout; a null chart skips the
            // following configuration calls.
            lineChartCPU = findViewById<LineChart>(R.id.lineChartTotalCPU)
            // Baseline for handlerCPU's elapsed-time arithmetic.
            currentTimeCPU = Date().time
            // Pixel offsets left 1, top 20, right 1 and bottom 40 fix the plot area instead of
            // letting the chart compute it.
            lineChartCPU?.setViewPortOffsets(1f, 20f, 1f, 40f)
            lineChartCPU?.description?.isEnabled = false
            // Touch, drag and zoom are all off, so the chart only displays.
            lineChartCPU?.setTouchEnabled(false)
            lineChartCPU?.isDragEnabled = false
            lineChartCPU?.setScaleEnabled(false)
            lineChartCPU?.setPinchZoom(false)
            lineChartCPU?.setDrawGridBackground(false)
            val xAxis = lineChartCPU!!.xAxis
            xAxis.setLabelCount(8, false)
            xAxis.isEnabled = true
            xAxis.textSize = 0f
            xAxis.setTextColor(Color.WHITE)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.axisLineColor = Color.WHITE
            // Both y axes stay enabled but draw no labels, so only their axis lines show.
            val leftAxis = lineChartCPU!!.axisLeft
            lineChartCPU!!.axisRight.isEnabled = true
            lineChartCPU!!.axisLeft.isEnabled = true
            lineChartCPU!!.axisLeft.setDrawLabels(false)
            lineChartCPU!!.axisRight.setDrawLabels(false)

            leftAxis.setLabelCount(6, false)
            leftAxis.setTextColor(Color.WHITE)
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.setDrawGridLines(false)
            leftAxis.axisLineColor = Color.WHITE
            // The y range is fixed from 0 to 100 to match a percentage, so the line does not
            // rescale as values change.
            leftAxis.axisMinimum = 0f
            leftAxis.axisMaximum = 100f
            // Seeds the shared list with one point at (0, 0), so the dataset is not empty before
            // the first sample.
            yValsCPU = ArrayList<Entry>()
            yValsCPU!!.add(Entry(0f, 0f))
            val lineDataSet = LineDataSet(yValsCPU, "")
            // Cubic smoothing at a low intensity of 0.02 keeps curves close to straight segments.
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            lineDataSet.cubicIntensity = 0.02f
            lineDataSet.setDrawCircles(false)
            lineDataSet.setCircleColor(AppLications.getInstance().resources.getColor(R.color.piechart_green))
            lineDataSet.highLightColor = Color.rgb(244, 117, 117)
            lineDataSet.color = AppLications.getInstance().resources.getColor(R.color.piechart_green)
            lineDataSet.fillAlpha = 100
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            // An existing data object is reused by replacing its only dataset; otherwise a new
            // LineData wraps this dataset.
            val data: LineData = if (lineChartCPU != null && lineChartCPU!!.data != null
                && lineChartCPU!!.getData().dataSetCount > 0
            ) {
                val lineData = lineChartCPU!!.lineData
                lineData.clearValues()
                lineData.removeDataSet(0)
                lineData.addDataSet(lineDataSet)
                lineData
            } else {
                LineData(lineDataSet)
            }
            // Value text is hidden and drawing of values is turned off, so no numbers are printed
            // on the line.
            data.setValueTextSize(0f)
            data.setDrawValues(false)
            lineChartCPU!!.data = data
            lineChartCPU!!.legend.isEnabled = false
            lineChartCPU!!.description.isEnabled = false
            // Both axes animate over 2000 ms on the first draw.
            lineChartCPU!!.animateXY(2000, 2000)
            lineChartCPU!!.invalidate()
            // From here, handlerCPU plots every sample.
            isChartCPU = true
        }
    }

    /**
     * Estimates CPU load from clock speeds, not from time spent busy. Each core's percent is
     * current over maximum frequency times 100; for example, 1200000 / 2400000 * 100 gives 50. The
     * branch is chosen by substring tests on the core-count text, and the result goes to totalCPU
     * and the label.
     */
    private fun percentCPUs() {
        // Dual-core branch: averages cores 0 and 1 only.
        if (SoCHelper.getCPUCores().contains("2")) {
            CPU1Current = SoCHelper.getCurrentCPUFreqInt(0).toDouble()
            percentCPU1 = CPU1Current / SoCHelper.getMaxCPUFreq(0) * 100
            CPU2Current = SoCHelper.getCurrentCPUFreqInt(1).toDouble()
            percentCPU2 = CPU2Current / SoCHelper.getMaxCPUFreq(1) * 100
            // The divisor is fixed per branch, 2, 4 or 8, rather than the number of cores read.
            totalCPU = (percentCPU1 + percentCPU2) / 2
        } else if (SoCHelper.getCPUCores().contains("4")) {
            CPU1Current = SoCHelper.getCurrentCPUFreqInt(0).toDouble()
            percentCPU1 = CPU1Current / SoCHelper.getMaxCPUFreq(0) * 100
            CPU2Current = SoCHelper.getCurrentCPUFreqInt(1).toDouble()
            percentCPU2 = CPU2Current / SoCHelper.getMaxCPUFreq(1) * 100
            CPU3Current = SoCHelper.getCurrentCPUFreqInt(2).toDouble()
            percentCPU3 = CPU3Current / SoCHelper.getMaxCPUFreq(2) * 100
            CPU4Current = SoCHelper.getCurrentCPUFreqInt(3).toDouble()
            percentCPU4 = CPU4Current / SoCHelper.getMaxCPUFreq(3) * 100
            totalCPU = (percentCPU1 + percentCPU2 + percentCPU3 + percentCPU4) / 4
        } else {
            // All other core counts read eight cores, indexes 0 to 7.
            CPU1Current = SoCHelper.getCurrentCPUFreqInt(0).toDouble()
            percentCPU1 = CPU1Current / SoCHelper.getMaxCPUFreq(0) * 100
            CPU2Current = SoCHelper.getCurrentCPUFreqInt(1).toDouble()
            percentCPU2 = CPU2Current / SoCHelper.getMaxCPUFreq(1) * 100
            CPU3Current = SoCHelper.getCurrentCPUFreqInt(2).toDouble()
            percentCPU3 = CPU3Current / SoCHelper.getMaxCPUFreq(2) * 100
            CPU4Current = SoCHelper.getCurrentCPUFreqInt(3).toDouble()
            percentCPU4 = CPU4Current / SoCHelper.getMaxCPUFreq(3) * 100
            CPU5Current = SoCHelper.getCurrentCPUFreqInt(4).toDouble()
            percentCPU5 = CPU5Current / SoCHelper.getMaxCPUFreq(4) * 100
            // -1 means no reading for that core. Its percent is forced to 0 so a negative ratio
            // does not lower the mean.
            if (CPU5Current == -1.0) {
                percentCPU5 = 0.0
            }
            CPU6Current = SoCHelper.getCurrentCPUFreqInt(5).toDouble()
            percentCPU6 = CPU6Current / SoCHelper.getMaxCPUFreq(5) * 100
            if (CPU6Current == -1.0) {
                percentCPU6 = 0.0
            }
            CPU7Current = SoCHelper.getCurrentCPUFreqInt(6).toDouble()
            percentCPU7 = CPU7Current / SoCHelper.getMaxCPUFreq(6) * 100
            if (CPU7Current == -1.0) {
                percentCPU7 = 0.0
            }
            CPU8Current = SoCHelper.getCurrentCPUFreqInt(7).toDouble()
            percentCPU8 = CPU8Current / SoCHelper.getMaxCPUFreq(7) * 100
            if (CPU8Current == -1.0) {
                percentCPU8 = 0.0
            }
            // Cores forced to 0 still count in the divide by 8. For example, four cores at 50% and
            // four without readings give 200 / 8 = 25.
            totalCPU =
                (percentCPU1 + percentCPU2 + percentCPU3 + percentCPU4 + percentCPU5 + percentCPU6 + percentCPU7 + percentCPU8) / 8
        }
        // formatDoubleWithDecimalFormat rounds the mean for display; the chart gets the unrounded
        // value through totalCPU.
        tvPercentCPU.text = (formatDoubleWithDecimalFormat(totalCPU).toString() + "%")
    }

    /**
     * Appends one sample to the CPU chart and keeps at most 20 points. setValues points dataset 0
     * at yValsCPU, and addEntry then appends to that same list. A new styled dataset over the list
     * replaces the chart data and is redrawn. It does nothing until the chart has data.
     */
    private fun updateDataCPU(totalCpus: Float) {
        if (lineChartCPU != null) {
            if (lineChartCPU!!.data != null && lineChartCPU!!.getData().dataSetCount > 0) {
                // Dataset 0 is the only dataset the CPU chart ever holds, whether it came from
                // initChartCPU or an earlier call.
                var set1: LineDataSet = lineChartCPU!!.getData().getDataSetByIndex(0) as LineDataSet
                // After this call the dataset reads and writes yValsCPU directly, so the append
                // below grows the shared list.
                set1.setValues(yValsCPU)
                // The x value is the running counter, so points move right one unit per second,
                // for example 0, 1, 2 and on.
                set1.addEntry(Entry(savedTimeRAM.toFloat(), totalCpus))
                // A sliding window of 20 points. When the 21st point is added, the oldest is
                // removed from the shared list, which leaves 20.
                if (set1.entryCount > 20) {
                    set1.removeFirst()
                    set1.setDrawFilled(false)
                }
                // A new dataset is built over the trimmed list on each tick, and the styling below
                // is applied again each time.
                set1 = LineDataSet(yValsCPU, "")
                set1.setDrawIcons(false)
                set1.enableDashedLine(10f, 0f, 0f)
                set1.mode = LineDataSet.Mode.CUBIC_BEZIER
                set1.color = Color.TRANSPARENT
                set1.setCircleColor(Color.TRANSPARENT)
                set1.lineWidth = 1f
                set1.circleRadius = 3f
                set1.setDrawCircleHole(false)
                set1.color = AppLications.getInstance().resources.getColor(R.color.piechart_blue)
                set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.shadow_blue)
                set1.formLineWidth = 2f
                set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                set1.formSize = 15f
                set1.valueTextSize = 0f
                set1.enableDashedHighlightLine(10f, 5f, 0f)
                set1.setDrawFilled(true)
                // The fill runs down to the left axis minimum, which initChartCPU fixed at 0, so
                // the area under the line is shaded.
                set1.fillFormatter =
                    IFillFormatter { dataSet, dataProvider -> lineChartCPU!!.axisLeft.axisMinimum }
                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the data sets

                // create a data object with the data sets
                val data = LineData(dataSets)

                // set data
                lineChartCPU!!.data = data
                // Data, chart and view are all told about the change before invalidate, so the
                // axis ranges are recomputed for the new x values.
                lineChartCPU!!.getData().notifyDataChanged();
                lineChartCPU!!.notifyDataSetChanged();
                lineChartCPU!!.invalidate();
                // Raised after plotting, so the next sample lands one unit to the right.
                savedTimeRAM++
            }
        }
    }
    /**
     * Binds a native ad's assets to the child views of adView. Headline and media are required and
     * are unwrapped with !!. The other assets are hidden when the ad has none: body, call to
     * action, price, store, stars and advertiser become INVISIBLE and keep their space, while a
     * missing icon becomes GONE and collapses.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: com.google.android.gms.ads.nativead.NativeAdView) {
        // Every asset view is looked up by id before any text is set, so the layout passed in must
        // contain all nine ids.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView?)!!.text = nativeAd.headline
        // The media content is unwrapped with !!, so an ad without media fails here before the
        // optional assets are handled.
        adView.mediaView!!.mediaContent = nativeAd.mediaContent!!

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as TextView?)!!.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            // Only the icon uses GONE, so the layout closes its gap; the other optional views use
            // INVISIBLE and leave theirs.
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)!!.setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        // Each remaining optional asset is made visible and filled when present, or hidden when
        // null.
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView?)!!.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView?)!!.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)!!.rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView?)!!.text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        // Called after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd)
        val mediaContent = nativeAd.mediaContent
        // The video callback is only attached when the media has video, and its onVideoEnd adds
        // nothing to the default.
        val vc = mediaContent!!.videoController

        if (vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }
    /**
     * Builds a new filter on each read with the three battery actions. It is read both in initData
     * and in onAttachedToWindow.
     */
    private val intentFilter: IntentFilter
        private get() {
            // BATTERY_CHANGED is sticky, so registering with this filter delivers the latest
            // battery state immediately.
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
            intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
            intentFilter.addAction("android.intent.action.BATTERY_CHANGED")
            return intentFilter
        }

    /**
     * Maps EXTRA_PLUGGED to a label. The receiver reads a missing extra as 0, which, like any
     * other unmatched value, shows "None".
     */
    fun plugins(plug: Int) {
        when (plug) {
            BatteryManager.BATTERY_PLUGGED_AC -> tvPlugin.text = "AC"
            BatteryManager.BATTERY_PLUGGED_USB -> tvPlugin.text = "USB"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> tvPlugin.text = "Wireless"
            else -> tvPlugin.text = "None"
        }
    }

    /**
     * Sets the status text and the time estimate. Charging counts the time to full through
     * calculateCharging; the four other known statuses count the remaining time through
     * calculateUsage. A status code not listed leaves both the text and the estimate unchanged.
     */
    fun setStatus(status: Int) {
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> {
                calculateCharging()
                checkSac = 1
                tvStatusCharging.text = activity!!.getString(R.string.charging)
            }
            BatteryManager.BATTERY_STATUS_DISCHARGING -> {
                calculateUsage()
                checkSac = 0
                tvStatusCharging.text = activity!!.getString(R.string.txt_discharging)
            }
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                calculateUsage()
                checkSac = 0
                tvStatusCharging.text = activity!!.getString(R.string.txt_notcharging)
            }
            BatteryManager.BATTERY_STATUS_FULL -> {
                calculateUsage()
                checkSac = 0
                tvStatusCharging.text = activity!!.getString(R.string.txt_daypin)
            }
            BatteryManager.BATTERY_STATUS_UNKNOWN -> {
                calculateUsage()
                checkSac = 0
                tvStatusCharging.text = activity!!.getString(R.string.txt_unknown)
            }
        }
    }

    /**
     * Remaining-time estimate is the stored TIMECURRENT value, defaulting to 452000, times the
     * current percent. For example, 50% with the default gives 22600000, which formatGioPhut turns
     * into display text.
     */
    private fun calculateUsage() {
        val tTG = Pref.getLong("TIMECURRENT", 452000L)
        val temp = (tTG * mCurrentPower)
        tvHour.text = FileUtilss.formatGioPhut(temp)
    }

    /**
     * Charge-time estimate is the stored TONG_GIO_SACs value, defaulting to 130000, times the
     * percent still missing. For example, at 57% it is 43 * 130000 = 5590000.
     */
    private fun calculateCharging() {
        val tGS = Pref.getLong("TONG_GIO_SACs", 130000L)
        val temp = (tGS * (100 - mCurrentPower))
        tvHour.text = FileUtilss.formatGioPhut(temp)
    }

    /**
     * Below Oreo this returns at once, because StorageStatsManager needs API 26; the storage views
     * then keep their layout values. Otherwise the read runs on a background thread, and
     * getMainStorageStats posts the results back.
     */
    private fun getSizes() {
        if (!isOreoPlus()) {
            return
        }
        ensureBackgroundThread {
            getMainStorageStats(context)
        }
    }

    // Shows used and free space of the primary storage volume.
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getMainStorageStats(context: Context) {
        // One entry per storage volume the app can write to, and each entry is mapped to its
        // volume below.
        val externalDirs = context.getExternalFilesDirs(null)
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        for (storageVolume in externalDirs) {
            // If any directory maps to no volume, the whole method returns, and volumes later in
            // the array are not examined.
            val volume = storageManager.getStorageVolume(storageVolume) ?: return
            if (volume.isPrimary) {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                // UUID_DEFAULT asks for the totals of the primary shared storage as a whole, not
                // of the app's own directory.
                val totalSpace = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT)
                val freeSpace = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT)
                this.freeSpace = freeSpace
                Log.i("devlog123", "freeSpace" + this.freeSpace.formatSize())
                // Used space is total minus free. For example, 48 GB used of 128 GB gives 37.5,
                // which toInt turns into 37%.
                val usedSpace = totalSpace - freeSpace
                // post runs the view updates on the UI thread, because this method runs inside
                // ensureBackgroundThread.
                post {
                    val percent = (usedSpace.toDouble() / totalSpace.toDouble() * 100).toInt()
                    tvPerCentStorage.text = (percent.toString() + "%")
                    prStorage.progress = percent
                    // The used figure and the total are formatted by two different helpers,
                    // formatSize and formatSizeThousand1000.
                    tvSize.text = (
                        usedSpace.formatSize() + "/" + totalSpace.formatSizeThousand1000()
                    )
                    tvJunkZise.text = freeSpace.formatSize()
                    tvJunk_Des.text = (activity!!.getString(R.string.txt_bonhotrong))
                    tvJunclean.text = (activity!!.getString(R.string.txt_optimize))
                }
            } else {
                storageVolume.totalSpace
                storageVolume.freeSpace
            }
        }
    }

    /**
     * Loads the last 24 hours of battery records off the main thread and plots them. Each record
     * becomes an entry with x equal to its index and y equal to its power, plus an "HH:mm" label
     * at the same index. Chart setup and data then run on the main looper.
     */
    private fun initChart() {
        chartBattery = findViewById(R.id.lineChartBatteryUsage)
        val currentTime = System.currentTimeMillis()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        ensureBackgroundThread {
            // 86400000 ms is 24 hours, so the query covers the day ending at the time captured
            // before the thread started.
            val pinObjects =
                activity!!.getBatteryDB().getPinObjectsToday(currentTime - 86400000, currentTime)
            // x is the record index, not its timestamp, so points are evenly spaced whatever the
            // gaps between records.
            for (i in pinObjects.indices) {
                val mPower = pinObjects[i].mPower.toFloat()
                val mTime = pinObjects[i].mTime
                // valuesBattery and xAxisLabelsBattery are appended in step, so label i always
                // names entry i.
                valuesBattery.add(Entry(i.toFloat(), mPower))
                // The label uses the device's default locale, for example "14:05" for a record
                // taken at five past two in the afternoon.
                val timeString = sdf.format(Date(mTime))
                xAxisLabelsBattery.add(timeString)
            }
            // The chart is touched only from the main looper, after both lists are fully built.
            Handler(Looper.getMainLooper()).post {
                initChartBattery()
                setDataBattery()
            }
        }
    }

    /**
     * Index-aligned with valuesBattery: position i holds the time label for entry i.
     */
    private val xAxisLabelsBattery = ArrayList<String>()
    private val valuesBattery = ArrayList<Entry>()
    /**
     * Puts valuesBattery on the battery chart. If the chart already has a dataset, its values are
     * swapped and every layer is notified. Otherwise a new filled, styled dataset is created. An
     * empty list still produces an empty dataset here.
     */
    private fun setDataBattery() {
        // The update path keeps the earlier styling and changes only the entries.
        if (chartBattery!!.data != null && chartBattery!!.data.dataSetCount > 0) {
            val set = chartBattery!!.data.getDataSetByIndex(0) as LineDataSet
            // The dataset now reads the valuesBattery list itself.
            set.values = valuesBattery
            set.notifyDataSetChanged()
            chartBattery!!.data.notifyDataChanged()
            chartBattery!!.notifyDataSetChanged()
        } else {
            // First-time path: a new dataset with circles, icons and value text turned off, so
            // only the line and fill are drawn.
            val set1 = LineDataSet(valuesBattery, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.color =
                AppLications.getInstance().resources.getColor(R.color.piechart_blue)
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
            // The fill runs down to the left axis minimum, which initChartBattery sets to 0.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> chartBattery!!.axisLeft.axisMinimum }
            // The gradient drawable is used from API 18; older devices get a flat blue fill.
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(context, R.drawable.shadow_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLUE
            }
            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            chartBattery!!.data = data
            chartBattery!!.invalidate()
        }
    }

    /**
     * Configures the battery chart's axes, gestures, marker and limit lines from the loaded
     * entries. With no entries it returns at once, so the axes stay at the chart defaults.
     */
    private fun initChartBattery() {
        if (valuesBattery.isEmpty()) {
            return
        }
        // The x range spans the first to the last index, for example 0 to 29 for 30 records.
        val minx = valuesBattery[0].x
        val maxx = valuesBattery[valuesBattery.size - 1].x

        // no description text
        chartBattery!!.description.isEnabled = false

        // enable touch gestures
        chartBattery!!.setTouchEnabled(true)
        chartBattery!!.setExtraRightOffset(0f)

        // enable scaling and dragging
        chartBattery!!.setDrawGridBackground(false)
        chartBattery!!.isDragEnabled = true
        chartBattery!!.setScaleEnabled(true)

        // if disabled, scaling can be done on x- and y-axis separately
        chartBattery!!.setPinchZoom(true)
        // Each selection installs a new CustomMarkerView, fills it from the chosen entry, and
        // redraws. Clearing the selection changes nothing.
        chartBattery!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null) return
                val selectedY = e.y
                // A new marker instance is created for every selection rather than kept in a
                // field.
                val customMarkerView = CustomMarkerView(
                    context,
                    R.layout.markerview
                )
                chartBattery!!.marker = customMarkerView
                customMarkerView.refreshContent(e, h)
                chartBattery!!.invalidate()
            }

            override fun onNothingSelected() {
            }
        })
        // The x axis and touch settings are applied here, before setDataBattery runs.
        var xAxis = chartBattery!!.xAxis
        // The label for x = i is xAxisLabelsBattery[i], which lines up because initChart uses the
        // index as x.
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsBattery)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.enableGridDashedLine(10f, 0f, 0f)
        xAxis.setLabelCount(8, false)
        xAxis.isEnabled = true
        xAxis.textSize = 0f
        xAxis.setTextColor(Color.WHITE)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.WHITE
        // Pinning the axis to the first and last index stops the chart from padding the x range.
        xAxis.axisMinimum = minx
        xAxis.axisMaximum = maxx
        chartBattery!!.axisRight.isEnabled = false
        var leftAxis = chartBattery!!.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setLabelCount(6, false)
        leftAxis.setTextColor(Color.WHITE)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.setDrawGridLines(false)
        leftAxis.axisLineColor = Color.WHITE

        // axis range
        leftAxis.axisMinimum = 0f
        // The y range is fixed from 0 to 100 to match a battery percent.
        leftAxis.axisMaximum = 100f
        // Labels are truncated to whole percents, so 37.8 shows as "37%".
        leftAxis.valueFormatter = IAxisValueFormatter { value, axis -> value.toInt().toString() + "%" }

        val li =LimitLine(9f, "Index 10")
        li.lineWidth = 4f
        li.enableDashedLine(10f, 0f, 0f)
        li.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        li.textSize = 10f
        val ul =LimitLine(150f, "Upper Limit")
        ul.lineWidth = 4f
        ul.enableDashedLine(10f, 10f, 0f)
        ul.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ul.textSize = 10f
        // A yellow dashed line at 20 on the percent axis, labelled with the txt_pinyeu string.
        val ll =LimitLine(20f, AppLications.getInstance().getString(R.string.txt_pinyeu))
        ll.lineWidth = 0.2f
        ll.setLineColor(Color.YELLOW)
        ll.textColor = Color.WHITE
        ll.enableDashedLine(10f, 10f, 0f)
        ll.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll.textSize = 8f

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true)
        // Limit lines on both axes are drawn under the data line.
        xAxis.setDrawLimitLinesBehindData(true)
        leftAxis.addLimitLine(ul)
        leftAxis.addLimitLine(ll)
        chartBattery!!.animateX(1500)
        val legend = chartBattery!!.legend
        legend.form = Legend.LegendForm.LINE

        // No more than 50 entries are visible at once; with 120 records the user drags to see
        // older ones.
        chartBattery!!.setVisibleXRangeMaximum(50f)
        // Scrolls to the right end so the newest records are in view when the chart first appears.
        chartBattery!!.moveViewToX(valuesBattery.size.toFloat())
    }

    /**
     * On API 30 and above, this opens the all-files-access settings for this package. If that
     * intent fails, it falls back to the general all-files settings screen. Below 30,
     * WRITE_EXTERNAL_STORAGE is requested with code 100.
     */
    private fun requestStoragePermission() {
        // API 30 is Android 11, where storage access is granted on a settings screen rather than
        // in a runtime dialog.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse(String.format("package:%s", activity!!.packageName))
                context.startActivity(intent)
            } catch (e: Exception) {
                // The fallback intent has no package data, so it opens the general list of apps
                // rather than this app's own page.
                val intent = Intent()
                intent.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                context.startActivity(intent)
            }
        } else {
            // The result of this request goes to the activity's onRequestPermissionsResult with
            // code 100, not to this view.
            ActivityCompat.requestPermissions(
                activity!!, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                100
            )
        }
    }

    /**
     * Explains why storage access is needed before a request is made. The title is tinted over its
     * full length, OK dismisses and then calls requestStoragePermission, and Cancel only
     * dismisses.
     */
    private fun showPermissionRequestDialog() {
        val builder = AlertDialog.Builder(
            (activity)
        )
        // The title comes from the application instance, and the span below covers it from index 0
        // to its length.
        val resId = SpannableString(AppLications.getInstance().getString(R.string.dialog_permisstion_2))
        resId.setSpan(ForegroundColorSpan(Color.parseColor("#2E77DE")), 0, resId.length, 0)
        builder.setTitle(resId)
            .setMessage(AppLications.getInstance().getString(R.string.dialog_permisstion_1))
            .setPositiveButton("OK") { dialog, which ->
                dialog.dismiss()
                // The dialog is dismissed first, so the settings screen or system prompt opens
                // over the page rather than over the dialog.
                requestStoragePermission()
            }
            .setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Opens a screen chosen by the check field; values outside 1 to 10 open nothing. The numbering
     * here differs from showDialogAds: 4 opens CompassFragment and 6 opens AppLockActivity, where
     * the dialog opens ScanFile and ScanBat.
     */
    private fun startAc() {
        when (check) {
            1 -> context.startActivity(
                Intent(
                    activity,
                    ScanCPU::class.java
                )
            )
            2 -> context.startActivity(Intent(activity, JunkCleaner::class.java))
            3 -> context.startActivity(
                Intent(
                    activity,
                    ScanTemp::class.java
                )
            )
            4 -> context.startActivity(
                Intent(
                    activity,
                    CompassFragment::class.java
                )
            )
            5 -> context.startActivity(
                Intent(
                    activity,
                    AssistiveHome::class.java
                )
            )
            6 -> context.startActivity(
                Intent(
                    activity,
                    AppLockActivity::class.java
                )
            )
            7 -> context.startActivity(
                Intent(
                    activity,
                    ScreenRecorderHome::class.java
                )
            )
            8 -> context.startActivity(
                Intent(
                    activity,
                    AudioRecorderHome::class.java
                )
            )
            9 -> context.startActivity(
                Intent(
                    activity,
                    ScreenShotHome::class.java
                )
            )
            10 -> context.startActivity(
                Intent(
                    activity,
                    TheftAlarmActivity::class.java
                )
            )
        }
    }
}

/*
 * Fills the charging page from one BATTERY_CHANGED receiver. Each broadcast recomputes the level,
 * labels, time estimates and mAh figures, then fills the session card. That card comes either from
 * Pref values or from a history query on a background thread. Only setupFragment registers the
 * receiver, and it also supplies the activity that the database reads use. The first session shown
 * starts a one-time query whose samples initChart draws.
 */
package mrt.battery.health.home.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import mrt.battery.health.R
import mrt.battery.health.activitys.History
import mrt.battery.health.databinding.HomeFrm3Binding
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.adapters.MyViewPagerFragment
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView

/**
 * Charging page: live level, plug and time to 80 %/100 % from the battery broadcast; the running
 * charge session from the Pref values the service keeps while plugged in, otherwise the last
 * charge row of the history; the service's charge counters and the level chart of the session.
 */
class Frm3(context: Context, attributeSet: AttributeSet) : MyViewPagerFragment(context, attributeSet) {

    /**
     * Bound in onFinishInflate; the receiver and chart code assume inflation has finished.
     */
    lateinit var binding: HomeFrm3Binding
    var mCurrentPower = 0
    /**
     * Makes the chart query run once per instance; later sessions leave the chart as it is.
     */
    private var isDataLoaded = false
    /**
     * The context the receiver is registered on, or null. It lets a repeated setupFragment
     * unregister from the right context.
     */
    private var receiverContext: Context? = null
    private val dateformat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val dateformat1 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = HomeFrm3Binding.bind(this)
    }

    override fun onResume(textColor: Int) {

    }

    override fun refreshFragment() {

    }

    override fun setupFragment(activity: AppCompatActivity) {
        // Only the first activity is kept here; later calls leave it unchanged.
        if (this.activity == null) {
            this.activity = activity
        }
        Pref.init(activity)
        binding.lnShowAll.setOnClickListener { activity.startActivity(Intent(activity, History::class.java)) }
        // These counters are read once per setupFragment, and broadcasts do not refresh them.
        binding.tvCountFullCharge.text = Pref.getInt("COUNT_CHAFULL", 0).toString()
        binding.tvCountChargeNormal.text = Pref.getInt("COUNT_CENORMAL", 0).toString()
        binding.tvCountChargeOverload.text = Pref.getInt("COUNT_CHARGEOVERLOAD", 0).toString()
        // BATTERY_CHANGED is sticky, so the page fills in at once.
        val previous = receiverContext
        // Unregistering the previous registration first keeps at most one registration of this
        // receiver.
        previous?.unregisterReceiver(mPlugInReceiver)
        activity.registerReceiver(mPlugInReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        receiverContext = activity
        // An observer is added only for a new activity, so repeated setups on the same one do not
        // stack observers. The receiverContext check stops an older activity's observer from
        // undoing a newer registration.
        if (previous !== activity) {
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && receiverContext === activity) {
                    activity.unregisterReceiver(mPlugInReceiver)
                    receiverContext = null
                }
            })
        }
    }

    val mPlugInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != Intent.ACTION_BATTERY_CHANGED) return
            // Level scaled to a percent by integer division: a level of 45 on a scale of 50 gives
            // 90.
            mCurrentPower = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            val plug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
            binding.crProgressPower.progress = mCurrentPower
            binding.tvPercentPower.text = "$mCurrentPower%"
            binding.tvTypeCharge.text = plugLabel(plug)
            binding.tvChargeStatus.text = statusLabel(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0))
            showTimeToFull()
            // mAh per percent, cached after the first read. At 80 % with 40 mAh per percent this
            // shows 3200 mAh now and 4000 mAh full.
            val capacity = FileUtilss.get1PercentBatteryCapacity(getContext())
            binding.tvCapRightNow.text = "${mCurrentPower * capacity} mAh"
            binding.tvCapFull.text = "${100 * capacity} mAh"
            // Any nonzero plug value counts as charging.
            if (plug != 0) {
                // The running session, as the service stores it at the daily save.
                val now = System.currentTimeMillis()
                // When the service has stored nothing yet, the fields fall back to the current
                // level and to now.
                showSession(
                    HistoryPin(
                        0, 1, Pref.getInt("START_RGE", mCurrentPower), mCurrentPower,
                        Pref.getLong("START_TIMARGE", now), now, Pref.getLong("PINDAY_START", 0L),
                        Pref.getLong("TONG_GIO_SACs", 130000L), Pref.getLong("TOTAL_TIME_SCFF_CHARGING", 0L), 0
                    )
                )
            } else {
                // The database read stays off the main thread. If no charge row comes back, the
                // card keeps what it already showed.
                ensureBackgroundThread {
                    val last = activity!!.getPinHistory().getListCharging(0L, System.currentTimeMillis()).firstOrNull()
                    Handler(Looper.getMainLooper()).post { if (last != null) showSession(last) }
                }
            }
        }
    }

    /**
     * Unknown values, including 0 for unplugged, give "None".
     */
    fun plugLabel(plug: Int): String = when (plug) {
        BatteryManager.BATTERY_PLUGGED_AC -> "AC"
        BatteryManager.BATTERY_PLUGGED_USB -> "USB"
        BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
        else -> "None"
    }

    fun statusLabel(status: Int): String = context.getString(
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> R.string.charging
            BatteryManager.BATTERY_STATUS_DISCHARGING -> R.string.txt_discharging
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> R.string.txt_notcharging
            BatteryManager.BATTERY_STATUS_FULL -> R.string.txt_daypin
            else -> R.string.txt_unknown
        }
    )

    /**
     * Remaining percents times the measured time per percent, as the service's notification
     * estimates it: 60 % at 130000 ms gives 40 × 130000 to full and 20 × 130000 to 80 %.
     */
    private fun showTimeToFull() {
        // The default of 130000 ms is 2 min 10 s per percent.
        val perPercent = Pref.getLong("TONG_GIO_SACs", 130000L)
        // At 60 %, 40 × 130000 = 5200000 ms gives "1h 26m".
        val toFull = FileUtilss.formatGioPhut((100 - mCurrentPower) * perPercent)
        binding.tvTimeChargingLeft.text = toFull
        binding.tvTo100.text = toFull
        // maxOf keeps this at "0m" from 80 % upward; at 60 % it is 20 × 130000, "43m".
        binding.tvTo80.text = FileUtilss.formatGioPhut(maxOf(0, 80 - mCurrentPower) * perPercent)
        binding.progress100.progress = mCurrentPower
        // Treats 80 % as full: 60 % gives 75, and the value is capped at 100 from 80 % on.
        binding.progress80.progress = minOf(100, mCurrentPower * 100 / 80)
    }

    /**
     * Gain, duration and rates of one charge session. Screen-on and screen-off shares of the gain
     * follow their shares of the time; the per-state averages come from the slowest and fastest
     * per-percent times the service measured.
     */
    private fun showSession(pin: HistoryPin) {
        val capacity = FileUtilss.get1PercentBatteryCapacity(context)
        // Example: start 20 %, stop 80 %, 3 h total with 1 h screen-off gives charged 60,
        // chargedOff 20, chargedOn 40 and perHour 20.
        val charged = pin.powerStop - pin.powerStart
        val total = pin.timeStop - pin.timeStart
        // Capping screen-off time at the total keeps the screen-on time and share from going
        // negative.
        val off = minOf(pin.timeScreenOff, total)
        // A zero-length session gives zero shares and rates rather than dividing by zero.
        val chargedOff = if (total > 0) charged * off.toDouble() / total else 0.0
        val chargedOn = charged - chargedOff
        val perHour = if (total > 0) charged * 3600000.0 / total else 0.0
        binding.tvLevel.text = "${pin.powerStart}% ~ ${pin.powerStop}%"
        binding.tvPercentCharged.text = "+$charged%"
        binding.tvCapCharge.text = "+${charged * capacity} mAh"
        binding.tvSinceCharge.text = dateformat.format(pin.timeStart)
        binding.tvDateTime.text = dateformat1.format(pin.timeStart)
        binding.tvTimeScreenTotalSpeed.text = FileUtilss.formatMilliSeconds(total)
        binding.tvPercentScreenTotalSpeed.text = String.format(Locale.US, "%.1f %%/h", perHour)
        // Percent per hour times mAh per percent gives mAh per hour, shown as mA. At 20 %/h and 40
        // mAh that is 800 mA.
        binding.tvCapacityCharge.text = "${(perHour * capacity).toInt()} mA"
        binding.tvTimeScreenOnCharged.text = FileUtilss.formatMilliSeconds(total - off)
        binding.tvPercentScreenOnCharged.text = String.format(Locale.US, "%.1f%%", chargedOn)
        binding.tvAmpeScreenOnCharged.text = "${(chargedOn * capacity).toInt()} mAh"
        binding.tvTimeChargeScreenOff.text = FileUtilss.formatMilliSeconds(off)
        binding.tvPercentScreenOffCharged.text = String.format(Locale.US, "%.1f%%", chargedOff)
        binding.tvAmpeScreenOff.text = "${(chargedOff * capacity).toInt()} mAh"
        // Integer division of an hour by milliseconds per percent: 140000 gives 25 and 130000
        // gives 27, with the fractions dropped.
        binding.tvScreenOnChargedAvenger.text = "${3600000 / Pref.getLong("TONG_GIO_SAC_MAX", 140000L)} %/h"
        binding.tvTimeScreenOffChargedAverger.text = "${3600000 / Pref.getLong("TONG_GIO_SAC_MIN", 130000L)} %/h"
        // timeMax holds the moment the battery reached 100 %, 0 if it never did.
        if (pin.timeMax > 0) {
            binding.lnTimeFull.visibility = View.VISIBLE
            binding.tvTimeStartFull.text = dateformat.format(pin.timeMax)
            binding.tvDateStartFull.text = dateformat1.format(pin.timeMax)
            // Time spent plugged in after reaching full, up to the session's stop.
            binding.tvTotalTimeOverload.text = FileUtilss.formatMilliSeconds(pin.timeStop - pin.timeMax)
        } else {
            binding.lnTimeFull.visibility = View.GONE
        }
        // Only the first session shown sets the chart's time span.
        if (!isDataLoaded) {
            isDataLoaded = true
            getDataSQL(pin.timeStart, pin.timeStop)
        }
    }

    /**
     * Level samples of the session; x is the sample index and the label at that index its time.
     */
    private fun getDataSQL(start: Long, stop: Long) {
        ensureBackgroundThread {
            val pins = activity!!.getBatteryDB().getPinObjectsToday(start, stop)
            // x is the sample index, so uneven gaps in time are drawn evenly spaced. labels is
            // built in the same order, so each index keeps its time.
            val values = pins.mapIndexed { i, pin -> Entry(i.toFloat(), pin.mPower.toFloat()) }
            val labels = pins.map { dateformat.format(Date(it.mTime)) }
            // Chart work goes back to the main thread.
            Handler(Looper.getMainLooper()).post { initChart(values, labels) }
        }
    }

    private fun initChart(values: List<Entry>, labels: List<String>) {
        val chart = binding.lineChartBatteryUsage
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.axisRight.isEnabled = false
        chart.marker = CustomMarkerView(context, R.layout.markerview)
        val xAxis = chart.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textColor = Color.WHITE
        val leftAxis = chart.axisLeft
        // The axis is fixed at 0–100 % whatever the samples hold.
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 100f
        leftAxis.textColor = Color.WHITE
        leftAxis.setDrawGridLines(false)
        leftAxis.setValueFormatter { value, _ -> "${value.toInt()}%" }
        // Marks the 20 % level with a yellow line.
        val low = LimitLine(20f, context.getString(R.string.txt_pinyeu))
        low.setLineColor(Color.YELLOW)
        low.textColor = Color.WHITE
        leftAxis.addLimitLine(low)
        val set1 = LineDataSet(values, "")
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.color = ContextCompat.getColor(context, R.color.piechart_blue)
        set1.setDrawCircles(false)
        set1.setDrawValues(false)
        set1.lineWidth = 2f
        set1.setDrawFilled(true)
        // Fills from the line down to the axis minimum, 0.
        set1.fillFormatter = IFillFormatter { _, _ -> chart.axisLeft.axisMinimum }
        set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.shadow_blue)
        chart.data = LineData(set1)
        // At most 20 samples are visible at once. Moving to the sample count scrolls to the newest
        // samples.
        chart.setVisibleXRangeMaximum(20f)
        chart.moveViewToX(values.size.toFloat())
    }
}

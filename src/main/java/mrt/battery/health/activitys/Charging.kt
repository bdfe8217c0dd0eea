/*
 * Shows the last charge in two steps. showStatus fills the summary at once from Pref values and
 * the per-percent capacity. Then a background thread reads the newest charge row and the level
 * samples inside its time window. It posts both back to the main thread, where showCharge fills
 * the charge fields and the chart. Views are only touched on the main thread, through the lazily
 * inflated binding.
 */
package mrt.battery.health.activitys

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import java.util.Locale

import androidx.appcompat.app.AppCompatActivity

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import mrt.battery.health.R
import mrt.battery.health.databinding.ActivityChargingBinding
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.db.entitys.ItemPinLevel
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.extentions.formatDate1
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread

/**
 * The last charge, as MyService left it at unplug: the newest charge row of the history with its
 * level samples, plus the Pref values kept for it (plug type, how it ended, counters, time per
 * percent).
 */
class Charging : AppCompatActivity() {
    /**
     * NONE skips locking because the binding is only read on the main thread; the first read is in
     * setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChargingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Must run before showStatus, which reads Pref straight away.
        Pref.init(this)
        showStatus()
        ensureBackgroundThread {
            // getListCharging is newest first
            val charge = getPinHistory().getListCharging(0L, Long.MAX_VALUE).firstOrNull()
            // The samples are limited to the charge's own start and stop times. With no charge row
            // the list stays empty and is never used.
            val levels = if (charge == null) emptyList() else getBatteryDB().getPinObjectsToday(charge.timeStart, charge.timeStop)
            Handler(Looper.getMainLooper()).post {
                // Without a charge row, the charge fields and chart keep their layout defaults.
                if (charge != null) showCharge(charge, levels)
            }
        }
    }

    private fun showStatus() {
        val level = Pref.getInt("MUCPIIENTAIs", 0)
        // mAh per percent; every mAh value below is a percent count times this number.
        val capacity = FileUtilss.get1PercentBatteryCapacity(this)
        // ms per percent measured while charging; 130000 until a percent has been timed
        val perPercent = Pref.getLong("TONG_GIO_SACs", 130000L)
        binding.tvPercentPower.text = "$level%"
        binding.crProgressPower.progress = level
        // For example, level 45 with 40 mAh per percent shows 1800 mAh now and 4000 mAh at full.
        binding.tvCapRightNow.text = "${level * capacity} mAh"
        binding.tvCapFull.text = "${100 * capacity} mAh"
        // Above 80 % the remainder is clamped to 0. For example, level 45 at 130000 ms per percent
        // gives 35 × 130000 = 4,550,000 ms.
        binding.tvTo80.text = FileUtilss.formatGioPhut(maxOf(80 - level, 0) * perPercent)
        binding.tvTo100.text = FileUtilss.formatGioPhut((100 - level) * perPercent)
        // The charge-left row repeats the time to 100 %.
        binding.tvTimeChargingLeft.text = binding.tvTo100.text
        // Scales so that 80 % fills the bar, using integer division: level 40 gives 50, and any
        // level from 80 up gives 100.
        binding.progress80.progress = minOf(level, 80) * 100 / 80
        binding.progress100.progress = level
        binding.tvTypeCharge.text = Pref.getString("CHARGE_STATUS", "None")
        // CHECK_NGAT_NOI: 1 unplugged below 100, 2 at full, 3 after 5 min or more at full
        binding.tvChargeStatus.text = getString(
            when (Pref.getInt("CHECK_NGAT_NOI", 1)) {
                3 -> R.string.txt_overcharged
                2 -> R.string.txt_daypin
                else -> R.string.txt_unplugged
            }
        )
        // Counters are read as stored; nothing here changes them.
        binding.tvCountFullCharge.text = Pref.getInt("COUNT_CHAFULL", 0).toString()
        binding.tvCountChargeNormal.text = Pref.getInt("COUNT_CENORMAL", 0).toString()
        binding.tvCountChargeOverload.text = Pref.getInt("COUNT_CHARGEOVERLOAD", 0).toString()
        // slowest and fastest time per percent measured while charging
        binding.tvScreenOnChargedAvenger.text = "${3600000 / Pref.getLong("TONG_GIO_SAC_MAX", 140000L)} %/h"
        // With the default, 3600000 / 130000 = 27.
        binding.tvTimeScreenOffChargedAverger.text = "${3600000 / Pref.getLong("TONG_GIO_SAC_MIN", 130000L)} %/h"
    }

    /**
     * Shown as on the charging home page. The row holds the full-since time in timeMax (0 when 100 %
     * was not reached) and the screen-off time in timeScreenOff; the gain is split between screen
     * on and off by time.
     */
    private fun showCharge(charge: HistoryPin, levels: List<ItemPinLevel>) {
        val capacity = FileUtilss.get1PercentBatteryCapacity(this)
        val total = charge.timeStop - charge.timeStart
        // Clamped so the screen-on time (total − screenOff) can't go negative.
        val screenOff = minOf(charge.timeScreenOff, total)
        val charged = charge.powerStop - charge.powerStart
        // For example, +40 % over 3,600,000 ms with 900,000 ms screen off gives 10.0 % off and
        // 30.0 % on. A zero-length charge gives 0 and avoids dividing by zero.
        val chargedOff = if (total > 0) charged * screenOff.toDouble() / total else 0.0
        val perHour = if (total > 0) charged * 3600000.0 / total else 0.0
        binding.tvLevel.text = "${charge.powerStart}% ~ ${charge.powerStop}%"
        binding.tvPercentCharged.text = "+$charged%"
        binding.tvCapCharge.text = "+${charged * capacity} mAh"
        binding.tvSinceCharge.text = charge.timeStart.formatDate1("HH:mm")
        binding.tvDateTime.text = charge.timeStart.formatDate1("dd/MM/yyyy")
        binding.tvTimeScreenTotalSpeed.text = FileUtilss.formatMilliSeconds(total)
        binding.tvPercentScreenTotalSpeed.text = String.format(Locale.US, "%.1f %%/h", perHour)
        binding.tvCapacityCharge.text = "${(perHour * capacity).toInt()} mA"
        binding.tvTimeScreenOnCharged.text = FileUtilss.formatMilliSeconds(total - screenOff)
        binding.tvPercentScreenOnCharged.text = String.format(Locale.US, "%.1f%%", charged - chargedOff)
        binding.tvAmpeScreenOnCharged.text = "${((charged - chargedOff) * capacity).toInt()} mAh"
        binding.tvTimeChargeScreenOff.text = FileUtilss.formatMilliSeconds(screenOff)
        binding.tvPercentScreenOffCharged.text = String.format(Locale.US, "%.1f%%", chargedOff)
        binding.tvAmpeScreenOff.text = "${(chargedOff * capacity).toInt()} mAh"
        // timeMax > 0 means the charge reached 100 %, so the full-since row is shown.
        if (charge.timeMax > 0) {
            binding.lnTimeFull.beVisible()
            binding.tvTimeStartFull.text = charge.timeMax.formatDate1("HH:mm")
            binding.tvDateStartFull.text = charge.timeMax.formatDate1("dd/MM/yyyy")
            // Time spent at full, from reaching 100 % until unplug.
            binding.tvTotalTimeOverload.text = FileUtilss.formatMilliSeconds(charge.timeStop - charge.timeMax)
        } else {
            binding.lnTimeFull.beGone()
        }
        // x is the sample index; its label is the sample time
        val set = LineDataSet(levels.mapIndexed { i, it -> Entry(i.toFloat(), it.mPower.toFloat()) }, "")
        set.setDrawValues(false)
        set.setDrawCircles(false)
        // Labels are indexed like the entries, so label i is the time of sample i.
        binding.lineChartBatteryUsage.xAxis.valueFormatter = IndexAxisValueFormatter(levels.map { it.mTime.formatDate1("HH:mm") })
        // The y axis is fixed to 0–100 % so charges of any range are drawn on the same scale.
        binding.lineChartBatteryUsage.axisLeft.axisMinimum = 0f
        binding.lineChartBatteryUsage.axisLeft.axisMaximum = 100f
        binding.lineChartBatteryUsage.description.isEnabled = false
        binding.lineChartBatteryUsage.data = LineData(set)
    }
}

/*
 * Shows a battery screen with charge capacity figures, daily charge-cycle totals and two line
 * charts. onCreate fills the capacity text views from a stored percentage and a per-percent
 * capacity value, then calls showDetailUsage. That method reads charge history on a background
 * thread and fills two entry lists, their matching label lists and four cycle totals. It then
 * posts to the main looper, where each chart is configured before its data is set and the totals
 * are written out. Both charts use the list index as x, so each IndexAxisValueFormatter label
 * lines up with its entry.
 */
package mrt.battery.health.activitys

import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.MaterialToolbar
import java.util.ArrayList
import java.util.Calendar
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.convertLongToStringWithFormat
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerCap
import mrt.battery.health.views.CustomMarkerCircle

/**
 * Views are bound once in onCreate. The entry lists, label lists and cycle totals are written only
 * by the background task in showDetailUsage and read by the main-thread block it posts afterwards.
 */
class BatteryCycle : AppCompatActivity() {
    private var adRequest: AdRequest? = null
    var nativeAd: NativeAd? = null
    lateinit var lnShimmerAds: NativeAdView
    lateinit var mtToolbar: MaterialToolbar
    lateinit var frm_ads: FrameLayout
    lateinit var tvPercentWaer30day: TextView
    lateinit var tvPercentWaer7day: TextView
    lateinit var tvPercentWaerYear: TextView
    lateinit var tvPercentWaerToday: TextView
    /**
     * Nullable and looked up later than the other views in onCreate, but the chart code
     * dereferences it with !!, so the layout must contain lineChartWear.
     */
    var chartWear: LineChart? = null
    lateinit var tvPast7Day: TextView
    lateinit var tvPast30Day: TextView
    lateinit var tvPastToDay: TextView
    lateinit var tvPastYear: TextView
    var chartCapacity: LineChart? = null
    lateinit var tvCap80: TextView
    lateinit var tvCap100: TextView
    lateinit var tvBaseOn: TextView
    lateinit var tvCapCharge: TextView
    lateinit var tvPercentPower: TextView
    lateinit var tvTimeCurrent: TextView
    /**
     * Pref.init must run before the Pref reads below. Every view the posted callback writes to
     * must be bound before showDetailUsage is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery_health)
        Pref.init(this)
        tvPercentWaer7day = findViewById(R.id.tvPercentWaer7day)
        tvPercentWaer30day = findViewById(R.id.tvPercentWaer30day)
        tvPercentWaerToday = findViewById(R.id.tvPercentWaerToday)
        tvPercentWaerYear = findViewById(R.id.tvPercentWaerYear)
        mtToolbar = findViewById(R.id.mtToolbar)
        frm_ads = findViewById(R.id.frm_ads)
        lnShimmerAds = findViewById(R.id.lnShimmerAds)
        tvPast7Day = findViewById(R.id.tvPast7Day)
        tvPast30Day = findViewById(R.id.tvPast30Day)
        tvPastToDay = findViewById(R.id.tvPastToDay)
        tvPastYear = findViewById(R.id.tvPastYear)
        chartCapacity = findViewById(R.id.chartCapacity)
        tvCap80 = findViewById(R.id.tvCap80)
        tvCap100 = findViewById(R.id.tvCap100)
        tvBaseOn = findViewById(R.id.tvBaseOn)
        tvCapCharge = findViewById(R.id.tvCapCharge)
        tvPercentPower = findViewById(R.id.tvPercentPower)
        tvTimeCurrent = findViewById(R.id.tvTimeCurrent)

        // Shows the stored percentage, or 60 when nothing is stored, as text such as "60%".
        tvPercentPower.text = "${Pref.getInt("MUCPIIENTAIs", 60)}%"
        // The stored TIMECURRENT value is multiplied by the stored percentage before formatting;
        // with both defaults that is 362000 * 60 = 21,720,000.
        tvTimeCurrent.text = FileUtilss.formatGioPhut(
            Pref.getLong(
                "TIMECURRENT", 362000L
            ) * Pref.getInt("MUCPIIENTAIs", 60)
        )
        // Capacity at the stored percentage. If the per-percent capacity were 40, this gives 40 *
        // 60 = 2400, and the text becomes "2400mAh / 4000mAh".
        val dungLuong =
            FileUtilss.get1PercentBatteryCapacity(this) * Pref.getInt("MUCPIIENTAIs", 60)
        val dungLuongCur = FileUtilss.get1PercentBatteryCapacity(this)
        tvCapCharge.text =
            "${dungLuong}mAh / ${dungLuongCur * 100}mAh"
        // Capacity at 80 and 100 percent, from the same per-percent value; 40 would give "3200
        // mAh" and "4000 mAh".
        tvCap80.text = "${FileUtilss.get1PercentBatteryCapacity(this) * 80} mAh"
        tvCap100.text = "${FileUtilss.get1PercentBatteryCapacity(this) * 100} mAh"
        tvBaseOn.text =
            "${getString(R.string.txt_baseons)} ${FileUtilss.get1PercentBatteryCapacity(this) * 80} mAh ${
                getString(R.string.txt_Total)
            }"

        // Fixed content offsets stop the chart from working out its own padding around the plot
        // area.
        if (chartCapacity != null) {
            chartCapacity!!.setViewPortOffsets(10f, 20f, 10f, 40f)
        }
        chartWear = findViewById(R.id.lineChartWear)
        if (chartWear != null) {
            chartWear!!.setViewPortOffsets(10f, 20f, 10f, 40f)
        }
        // Returns at once; the charts and cycle texts fill in later, once the background query
        // finishes.
        showDetailUsage()


        mtToolbar.setNavigationOnClickListener {
            finish()
        }
        setOnClickMenu()
    }

    /**
     * The listener returns true for every item, so even ids that match no branch count as handled.
     */
    private fun setOnClickMenu() {
        mtToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                android.R.id.home -> {
                    finish()
                }
                R.id.action_settings -> {
                    startActivity(Intent(this,Inapp::class.java))
                }
            }
            true
        }
    }
    /**
     * One entry per day from getChargeCountByDay, with x equal to its index. xAxisLabelsWear is
     * appended in the same loop, so label i belongs to the entry at x = i.
     */
    private val valuesWear = java.util.ArrayList<Entry>()
    /**
     * Labels for the capacity chart, one per history session, in the same order as valuesCapacity.
     */
    private val xAxisLabelsBattery = ArrayList<String>()
    private val xAxisLabelsWear = ArrayList<String>()

    /**
     * Running totals summed on the background thread and read in the posted block. They and the
     * lists are only appended to, so every call of showDetailUsage adds to whatever is already
     * held.
     */
    var cycleToday = 0f
    var cycle7Day = 0f
    var cycle30Day = 0f
    var cycleYear = 0f


    /**
     * The cut-offs are computed on the calling thread before the background work starts, so all
     * records are compared against one fixed "now".
     */
    private fun showDetailUsage() {
        // The 30-day and 7-day cut-offs keep the current time of day, but today's cut-off is local
        // midnight. At 15:30, time7 is 15:30 seven days back, so a record stamped at midnight of
        // that day falls before it.
        val startTime30 = Calendar.getInstance()
        startTime30.add(Calendar.DATE, -30)
        val time30 = startTime30.getTimeInMillis()

        val startTime7 = Calendar.getInstance()
        startTime7.add(Calendar.DATE, -7)
        val time7 = startTime7.getTimeInMillis();

        val startTimeToday = Calendar.getInstance()
        startTimeToday.set(Calendar.HOUR_OF_DAY, 0)
        startTimeToday.set(Calendar.MINUTE, 0)
        startTimeToday.set(Calendar.SECOND, 0)
        startTimeToday.set(Calendar.MILLISECOND, 0)

        val timetoday = startTimeToday.getTimeInMillis()

        // The history queries run off the main thread; every view update waits for the handler
        // post below.
        ensureBackgroundThread {
            val chargeByDay = getPinHistory().getChargeCountByDay()
            // The checks are independent, so a record from today adds to the yearly, 30-day, 7-day
            // and today totals at once. cycleYear takes every record, whatever its age.
            for (i in 0 until chargeByDay.size) {
                valuesWear.add(
                    Entry(
                        i.toFloat(),
                        chargeByDay.get(i).chargeCount.toFloat()
                    )
                )
                cycleYear += chargeByDay.get(i).chargeCount
                // day is in seconds, the cut-offs in milliseconds.
                val day = chargeByDay.get(i).day * 1000
                // A null format result becomes an empty label, so the label list keeps the same
                // length as valuesWear.
                xAxisLabelsWear.add(convertLongToStringWithFormat(day.toLong(), "dd.MMM") ?: "")
                if (day >= time30) {
                    cycle30Day += chargeByDay.get(i).chargeCount
                }
                if (day >= time7) {
                    cycle7Day += chargeByDay.get(i).chargeCount
                }
                if (day >= timetoday) {
                    cycleToday += chargeByDay.get(i).chargeCount
                }
            }

            // Each session's value is the percentage gained times the capacity of one percent.
            // From 20 to 80 percent at 40 mAh per percent gives 60 * 40 = 2400. A session whose
            // powerStop is below powerStart gives a negative value.
            val historyPinsWithStatusBattery = getPinHistory().getHistoryPinsWithStatusBattery()
            for (i in historyPinsWithStatusBattery.indices) {
                val entry = historyPinsWithStatusBattery[i]
                val x = (entry.powerStop - entry.powerStart).toFloat() *
                        FileUtilss.get1PercentBatteryCapacity(this).toFloat()
                valuesCapacity.add(Entry(i.toFloat(), x))

                val convertLongToStringWithFormat = convertLongToStringWithFormat(
                    historyPinsWithStatusBattery[i].timeStart,
                    "dd.MMM"
                )
                // Unlike the wear labels, a null formatted label here throws instead of falling
                // back to an empty string.
                xAxisLabelsBattery.add(convertLongToStringWithFormat!!)
            }


            // Chart and text updates must run on the main thread. Each chart is configured by its
            // init method before its set method attaches the data.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                initChartCapacity()
                setDataCapacity()


                initChartWear()
                setDataWear()

                // The totals are Floats, so the text reads like "3.0 cycle over 7 days".
                tvPast7Day.text = "${cycle7Day} cycle over 7 days"
                tvPast30Day.text = "${cycle30Day} cycle over 30 days"
                tvPastYear.text = "${cycleYear} cycle over year"
                tvPastToDay.text = "${cycleToday} cycle over today"

                // Averages are printed without formatting: a 7-day total of 3.0 shows as
                // 0.42857142857142855. The yearly figure divides by 360.
                tvPercentWaer7day.text = "${cycle7Day.toDouble() / 7}"
                tvPercentWaer30day.text = "${cycle30Day.toDouble() / 30}"
                tvPercentWaerToday.text = "${cycleToday}"
                tvPercentWaerYear.text = "${cycleYear.toDouble() / 360}"
            }

        }
    }

    /**
     * On the first call the chart has no data, so the else branch builds and styles a new set.
     * Later calls swap the values into the existing first set and notify the data and the chart,
     * so the earlier styling is kept.
     */
    private fun setDataWear() {
        val set1: LineDataSet
        if (chartWear!!.data != null &&
            chartWear!!.data!!.dataSetCount > 0
        ) {
            set1 = chartWear!!.data!!.getDataSetByIndex(0) as LineDataSet
            set1.setValues(valuesWear)
            set1.notifyDataSetChanged()
            chartWear!!.data!!.notifyDataChanged()
            chartWear!!.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(valuesWear, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            // A dash with zero spacing draws as a solid line.
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            //xanh
            val color = AppLications.getInstance().resources.getColor(R.color.piechart_blue)
            set1.setColor(color)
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
            // The fill runs down to the left axis minimum, which initChartWear sets to 0.
            set1.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                chartWear!!.getAxisLeft().getAxisMinimum()
            }
            // The fill uses a drawable instead of a flat colour.
            val drawable = ContextCompat.getDrawable(this, R.drawable.shadow_blue)
            set1.fillDrawable = drawable
            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            // create a data object with the data sets
            val data = LineData(dataSets)
            chartWear!!.data = data
            chartWear!!.invalidate()

        }
    }

    /**
     * Does nothing when there are no entries. In that case setDataWear still attaches an empty set
     * to a chart left with its default settings.
     */
    private fun initChartWear() {
        if (valuesWear.size > 0) {
            val xmin = valuesWear[0].x
            val xmax = valuesWear[valuesWear.size - 1].x
            // no description text
            chartWear!!.description.isEnabled = false
            chartWear!!.setTouchEnabled(true)
            chartWear!!.setExtraRightOffset(0f)

            // enable scaling and dragging
            chartWear!!.setDrawGridBackground(false)
            chartWear!!.isDragEnabled = true
            chartWear!!.setScaleEnabled(true)
            chartWear!!.setPinchZoom(true)

            // Each selection creates a new marker, attaches it to the chart and refreshes it for
            // the tapped entry before redrawing.
            chartWear!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val value = e!!.y
                        val customMarkerCap = CustomMarkerCircle(
                            this@BatteryCycle,
                            R.layout.markerview
                        );
                        chartWear!!.setMarker(customMarkerCap); // Set the marker to the chart
                        customMarkerCap.refreshContent(e, h)
                        chartWear!!.invalidate()
                    }
                }

                override fun onNothingSelected() {

                }
            })

            val xAxis: XAxis = chartWear!!.getXAxis()
            // The labels are built per day and indexed by x position.
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsWear)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            // Asks for about 8 labels without forcing exactly 8.
            xAxis.setLabelCount(8, false)
            xAxis.setEnabled(true);
            xAxis.textSize = 0f;
            xAxis.setTextColor(Color.WHITE);
            xAxis.position = XAxis.XAxisPosition.BOTTOM;
            xAxis.setDrawGridLines(false);
            xAxis.axisLineColor = Color.WHITE;
            // The x range is pinned to the first and last index; 12 days gives 0 to 11.
            xAxis.axisMinimum = xmin
            xAxis.axisMaximum = xmax
            chartWear!!.axisRight.setEnabled(true)

            val xAxi = chartWear!!.getXAxis();
            //  y-axis limit line
            run {
                val llYAxisMin = LimitLine(9f, "Index 10")
                llYAxisMin.lineWidth = 4f
                llYAxisMin.enableDashedLine(10f, 0f, 0f)
                llYAxisMin.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                llYAxisMin.textSize = 10f
            }
            val leftAxis: YAxis = chartWear!!.getAxisLeft();
            leftAxis.setEnabled(true);
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            leftAxis.setLabelCount(6, false)
            leftAxis.setTextColor(Color.WHITE);

            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setDrawGridLines(false);
            leftAxis.axisLineColor = Color.WHITE
            // limit lines are drawn behind data (and not on top)
            leftAxis.axisMinimum = 0f
            // 100 / 20f is 5.0 and toInt gives 5, so the axis spans 0 to 5. The formatter prints
            // each value as an integer followed by "%".
            leftAxis.axisMaximum = ((100 / 20f).toInt().toFloat())
            leftAxis.valueFormatter = (IAxisValueFormatter { value, axis -> value.toInt().toString() + "%" })
            xAxi.setDrawLimitLinesBehindData(true)
            leftAxis.setDrawLimitLinesBehindData(true);
            chartWear!!.animateX(1500);
            // get the legend
            val legend = chartWear!!.getLegend();
            legend.form = Legend.LegendForm.LINE;
            // At most 50 x units are visible at once. Moving to x = size scrolls to the newest
            // entries at the right.
            chartWear!!.setVisibleXRangeMaximum(50f);
            chartWear!!.moveViewToX(valuesWear.size.toFloat())
        }
    }


    /**
     * One entry per history session, with x as its index; filled only by the background loop in
     * showDetailUsage.
     */
    private val valuesCapacity = java.util.ArrayList<Entry>()

    /**
     * Uses the same pattern as setDataWear: it reuses and notifies an existing set, or builds,
     * styles and attaches a new one on the first call.
     */
    private fun setDataCapacity() {
        val set1: LineDataSet
        if (chartCapacity!!.data != null &&
            chartCapacity!!.data!!.dataSetCount > 0
        ) {
            set1 = chartCapacity!!.data!!.getDataSetByIndex(0) as LineDataSet
            set1.setValues(valuesCapacity)
            set1.notifyDataSetChanged()
            chartCapacity!!.data!!.notifyDataChanged()
            chartCapacity!!.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(valuesCapacity, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            //xanh
            val color = AppLications.getInstance().resources.getColor(R.color.piechart_blue)
            set1.setColor(color)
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
            // Fills down to the left axis minimum, which initChartCapacity sets to 0 mAh.
            set1.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                chartCapacity!!.getAxisLeft().getAxisMinimum()
            }
            val drawable = ContextCompat.getDrawable(this, R.drawable.shadow_blue)
            set1.fillDrawable = drawable
            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            // create a data object with the data sets
            val data = LineData(dataSets)
            chartCapacity!!.data = data
            chartCapacity!!.invalidate()

        }
    }


    /**
     * Skipped entirely when there are no sessions. Otherwise the y axis runs from 0 to full
     * capacity, so 40 mAh per percent gives 0 to 4000 labelled in mAh.
     */
    private fun initChartCapacity() {
        if (valuesCapacity.size > 0) {
            val xmin = valuesCapacity[0].x
            val xmax = valuesCapacity[valuesCapacity.size - 1].x
            // no description text
            chartCapacity!!.description.isEnabled = false
            chartCapacity!!.setTouchEnabled(true)
            chartCapacity!!.setExtraRightOffset(0f)

            // enable scaling and dragging
            chartCapacity!!.setDrawGridBackground(false)
            chartCapacity!!.isDragEnabled = true
            chartCapacity!!.setScaleEnabled(true)
            chartCapacity!!.setPinchZoom(true)

            chartCapacity!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val value = e!!.y
                        // Each selection builds a new CustomMarkerCap and attaches it before
                        // refreshing and redrawing.
                        val customMarkerCap = CustomMarkerCap(
                            this@BatteryCycle,
                            R.layout.markerview
                        );
                        chartCapacity!!.setMarker(customMarkerCap); // Set the marker to the chart
                        customMarkerCap.refreshContent(e, h)
                        chartCapacity!!.invalidate()
                    }
                }

                override fun onNothingSelected() {

                }
            })

            val xAxis: XAxis = chartCapacity!!.getXAxis()
            // Labels are indexed by session position, so they match each entry's x.
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.setEnabled(true);
            xAxis.textSize = 0f;
            xAxis.setTextColor(Color.WHITE);
            xAxis.position = XAxis.XAxisPosition.BOTTOM;
            xAxis.setDrawGridLines(false);
            xAxis.axisLineColor = Color.WHITE;
            xAxis.axisMinimum = xmin
            xAxis.axisMaximum = xmax
            chartCapacity!!.axisRight.setEnabled(true)

            val xAxi = chartCapacity!!.getXAxis();
            //  y-axis limit line
            run {
                val llYAxisMin = LimitLine(9f, "Index 10")
                llYAxisMin.lineWidth = 4f
                llYAxisMin.enableDashedLine(10f, 0f, 0f)
                llYAxisMin.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                llYAxisMin.textSize = 10f
            }
            val leftAxis: YAxis = chartCapacity!!.getAxisLeft();
            leftAxis.setEnabled(true);
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            leftAxis.setLabelCount(6, false)
            leftAxis.setTextColor(Color.WHITE);

            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setDrawGridLines(false);
            leftAxis.axisLineColor = Color.WHITE
            // limit lines are drawn behind data (and not on top)
            leftAxis.axisMinimum = 0f
            // The top of the axis is computed at runtime from the per-percent capacity, unlike the
            // wear chart's fixed maximum.
            leftAxis.axisMaximum =
                (FileUtilss.get1PercentBatteryCapacity(this) * 100).toFloat()
            leftAxis.valueFormatter =
                (IAxisValueFormatter { value, axis -> value.toInt().toString() + "mAh" })
            xAxi.setDrawLimitLinesBehindData(true)
            leftAxis.setDrawLimitLinesBehindData(true);
            // A dashed limit line at a fixed y of 11150 is added to the left axis along with the
            // low-capacity line below.
            val llXAxiss =
                LimitLine(
                    11150f,
                    "Upper Limit"
                )
            llXAxiss.lineWidth = 4f
            llXAxiss.enableDashedLine(10f, 10f, 0f)
            llXAxiss.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            llXAxiss.textSize = 10f
            leftAxis.addLimitLine(llXAxiss);
            // Marks 20 percent of capacity; at 40 mAh per percent that is 800 mAh, drawn as a thin
            // yellow dashed line with white label text.
            val llXAxis1 = LimitLine(
                FileUtilss.get1PercentBatteryCapacity(this) * 20f,
                AppLications.getInstance().getString(R.string.txt_pinyeu)
            );
            llXAxis1.lineWidth = 0.2f;
            llXAxis1.lineColor = Color.YELLOW
            llXAxis1.textColor = Color.WHITE
            llXAxis1.enableDashedLine(10f, 10f, 0f);
            llXAxis1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            llXAxis1.textSize = 8f;
            leftAxis.addLimitLine(llXAxis1);
            chartCapacity!!.animateX(1500);
            // get the legend
            val legend = chartCapacity!!.getLegend();
            legend.form = Legend.LegendForm.LINE;
            chartCapacity!!.setVisibleXRangeMaximum(50f);
            // Scrolls to the right end so the latest sessions show first within the 50-unit
            // window.
            chartCapacity!!.moveViewToX(valuesCapacity.size.toFloat())
        }
    }


    /**
     * Registers each asset view with the NativeAdView, then fills it or hides it. A null text
     * asset makes its view INVISIBLE, which keeps its space, while a missing icon uses GONE, which
     * collapses it. setNativeAd is called only after every view is registered and filled.
     */
    private fun populateNativeAdView(nativeAds: NativeAd, adView: NativeAdView) { // Set the media view.
        // Throws if ad_media is not a MediaView.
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
        (adView.headlineView as TextView).text = nativeAds.headline
        // The !! on mediaContent throws for an ad that has no media content, before any other
        // asset is filled.
        adView.mediaView!!.setMediaContent(nativeAds.mediaContent!!)

        // Update the changing asset types accordingly.
        if (nativeAds.body == null) {
            adView.bodyView!!.visibility = (View.INVISIBLE)
        } else {
            adView.bodyView!!.visibility = (View.VISIBLE)
            (adView.bodyView as TextView).text = nativeAds.body
        }
        if (nativeAds.callToAction == null) {
            adView.callToActionView!!.visibility = (View.INVISIBLE)
        } else {
            adView.callToActionView!!.visibility = (View.VISIBLE)
            (adView.callToActionView as TextView).text = nativeAds.callToAction
        }
        // Only the icon is removed from the layout when absent; the other missing assets keep
        // their space.
        if (nativeAds.icon == null) {
            adView.iconView!!.visibility = (View.GONE)
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAds.icon!!.drawable
            )
            adView.iconView!!.visibility = (View.VISIBLE)
        }
        if (nativeAds.price == null) {
            adView.priceView!!.visibility = (View.INVISIBLE)
        } else {
            adView.priceView!!.visibility = (View.VISIBLE)
            (adView.priceView as TextView).text = nativeAds.price
        }
        if (nativeAds.store == null) {
            adView.storeView!!.visibility = (View.INVISIBLE)
        } else {
            adView.storeView!!.visibility = (View.VISIBLE)
            (adView.storeView as TextView).text = nativeAds.store
        }
        // starRating is a Double, converted to Float for the RatingBar.
        if (nativeAds.starRating == null) {
            adView.starRatingView!!.visibility = (View.INVISIBLE)
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAds.starRating!!.toFloat()
            adView.starRatingView!!.visibility = (View.VISIBLE)
        }
        if (nativeAds.advertiser == null) {
            adView.advertiserView!!.visibility = (View.INVISIBLE)
        } else {
            (adView.advertiserView as TextView).text = nativeAds.advertiser
            adView.advertiserView!!.visibility = (View.VISIBLE)
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAds)

        // Get the video controller for the ad.
        val vc: VideoController = nativeAds.mediaContent!!.videoController

        // Callbacks are attached only when the media has video, and onVideoEnd only delegates to
        // the superclass.
        if (vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {

                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
        }
    }
}

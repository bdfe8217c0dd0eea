/*
 * Shows battery capacity and wear statistics built from the stored charge history, as two line
 * charts plus per-period cycle totals. setupFragment binds the views, fills the capacity texts
 * from saved preferences and the per-percent capacity, then calls showDetailUsage. That method
 * reads the history on a background thread and turns each session into a capacity entry, a wear
 * entry and a date label that share one index. It sums wear into today, 7-day, 30-day and overall
 * totals, then posts to the main thread, where the charts are set up, filled and labelled.
 * getCycleBat gives each session its wear weight, and populateNativeAdView binds a native ad into
 * an ad view.
 */
package mrt.battery.health.home.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend.LegendForm
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Calendar
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.convertLongToStringWithFormat
import mrt.battery.health.extentions.getPinHistory
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.adapters.MyViewPagerFragment
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.models.register
import mrt.battery.health.views.CustomMarkerCap
import mrt.battery.health.views.CustomMarkerCircle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Page view that lives inside the pager and is driven through setupFragment, not through a normal
 * fragment lifecycle.
 */
class Frm4(context: Context, attributeSet: AttributeSet): MyViewPagerFragment(context,attributeSet) {


    lateinit var tvPercentPower: TextView
    /**
     * One-shot guard for initData, so only the first matching event is acted on.
     */
    var checkLoad=false
    lateinit var tvTimeCurrent: TextView


    lateinit var tvPercentWaer7day: TextView
    lateinit var tvPercentWaer30day: TextView
    lateinit var tvPercentWaerToday: TextView
    lateinit var tvPercentWaerYear: TextView
    lateinit var tvPast7Day: TextView
    lateinit var tvPast30Day: TextView
    lateinit var tvPastToDay: TextView
    lateinit var tvPastYear: TextView
    /**
     * Nullable because findViewById can return null, yet the chart helpers use !!, so they must
     * only run after setupFragment has assigned it.
     */
    var chartCapacity: LineChart? = null
    var chartWear: LineChart? = null
    lateinit var tvCap80:TextView
    lateinit var tvCap100:TextView
    lateinit var tvBaseOn:TextView
    lateinit var tvCapCharge:TextView

    lateinit var frm_ads: FrameLayout
    lateinit var lnShimmerAds: NativeAdView
    var nativeAd: NativeAd? = null


    /**
     * Running wear totals, in cycles, written by the background loop in showDetailUsage and read
     * by its main-thread runnable. Each session adds a fraction such as 0.69, and a session may
     * add to several totals at once.
     */
    var cycle7Day=0f
    var cycle30Day=0f
    var cycleToday=0f
    var cycleYear=0f

    /**
     * The three lists run in parallel: index i in each comes from history session i, so an entry's
     * x value is also its position in xAxisLabelsBattery.
     */
    private val valuesWear=ArrayList<Entry>()
    private val xAxisLabelsBattery = java.util.ArrayList<String>()
    private val valuesCapacity = java.util.ArrayList<Entry>()

    /**
     * The views are looked up before showDetailUsage runs, because its posted runnable writes to
     * these lateinit fields. Reading one that was never assigned would throw
     * UninitializedPropertyAccessException.
     */
    override fun setupFragment(activity: AppCompatActivity) {
        if (this.activity == null) {
            this.activity = activity
        }
        register(this)
        // Called before the Pref reads below, which fall back to their given defaults when a key
        // is missing.
        Pref.init(activity)

        tvPercentWaer7day=findViewById(R.id.tvPercentWaer7day)
        tvPercentWaer30day=findViewById(R.id.tvPercentWaer30day)
        tvPercentWaerToday=findViewById(R.id.tvPercentWaerToday)
        tvPercentWaerYear=findViewById(R.id.tvPercentWaerYear)

        tvPast7Day=findViewById(R.id.tvPast7Day)
        tvPast30Day=findViewById(R.id.tvPast30Day)
        tvPastToDay=findViewById(R.id.tvPastToDay)
        tvPastYear=findViewById(R.id.tvPastYear)

        chartCapacity = findViewById(R.id.chartCapacity)
        tvCap80=findViewById(R.id.tvCap80)
        tvCap100=findViewById(R.id.tvCap100)
        tvBaseOn=findViewById(R.id.tvBaseOn)
        tvCapCharge=findViewById(R.id.tvCapCharge)


        tvPercentPower=findViewById(R.id.tvPercentPower)
        tvTimeCurrent=findViewById(R.id.tvTimeCurrent)
        // Stored charge level shown as a percent, with 60 used when nothing is saved.
        tvPercentPower.text=Pref.getInt("MUCPIIENTAIs",60).toString()+"%"
        // Passes the product of two stored values to the formatter, so either default applies on
        // its own if its key is absent.
        tvTimeCurrent.text=FileUtilss.formatGioPhut(Pref.getLong("TIMECURRENT",362000)*Pref.getInt("MUCPIIENTAIs",60))

        // Used capacity over full capacity, both built from the per-percent capacity. With 40 mAh
        // per percent and level 60, this reads "2400mAh / 4000mAh".
        tvCapCharge.text=(FileUtilss.get1PercentBatteryCapacity(context)*Pref.getInt("MUCPIIENTAIs",60)).toString()+ "mAh / "+(FileUtilss.get1PercentBatteryCapacity(context)*100)+"mAh"

        tvCap80.text=  (FileUtilss.get1PercentBatteryCapacity(context)*80).toString()+" mAh"
        tvCap100.text=(FileUtilss.get1PercentBatteryCapacity(context)*100).toString()+" mAh"
        tvBaseOn.text=activity.getString(R.string.txt_baseons)+" "+(FileUtilss.get1PercentBatteryCapacity(context)*80).toString()+" mAh "+activity.getString(R.string.txt_Total)

        // Same padding for both charts, with extra room at the bottom for the x axis.
        chartCapacity?.setViewPortOffsets(10f, 20f, 10f, 40f)
        chartWear = findViewById(R.id.lineChartWear)
        chartWear?.setViewPortOffsets(10f, 20f, 10f, 40f)

        showDetailUsage()
    }
    /**
     * Delivered on the main thread. It reacts only to msg "3", and checkLoad stops it from running
     * again after the first such event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initData(event: MessageEvent) {
        if (event.msg=="3" && !checkLoad) {
            checkLoad = true
            Pref.getBoolean("IN_APP", false)
        }
    }




    /**
     * Three cutoffs are taken on the calling thread before the work starts. Two are exactly 7 and
     * 30 days before now, and one is local midnight today. Each session is tested against every
     * cutoff, so a session from this morning counts toward all four totals.
     */
    private fun showDetailUsage() {
        val calendar30DaysAgo = Calendar.getInstance()
        calendar30DaysAgo.add(Calendar.DAY_OF_MONTH, -30)
        val dateTime30 = calendar30DaysAgo.getTimeInMillis()

        val calendar7DaysAgo = Calendar.getInstance()
        calendar7DaysAgo.add(Calendar.DAY_OF_MONTH, -7)
        val dateTime7 = calendar7DaysAgo.getTimeInMillis()

        val calendarTodayStart = Calendar.getInstance()
        calendarTodayStart.set(Calendar.HOUR_OF_DAY, 0)
        calendarTodayStart.set(Calendar.MINUTE, 0)
        calendarTodayStart.set(Calendar.SECOND, 0)
        calendarTodayStart.set(Calendar.MILLISECOND, 0)
        val dateTimeToday = calendarTodayStart.getTimeInMillis()

        // The history read and the loop run off the main thread. The lists and totals filled here
        // are only read inside the runnable posted at the end, so the charts see complete data.
        ensureBackgroundThread {
            val history = getPinHistory(activity!!).getHistoryPinsWithStatusBattery()

            for (i in history.indices) {

                // Capacity moved in the session, in mAh: levels gained times capacity per percent.
                // Going from 20 to 85 with 40 mAh per percent gives 65 * 40 = 2600. A session
                // where the level fell gives a negative value.
                val percentUsage = (history[i].powerStop - history[i].powerStart).toFloat() * FileUtilss.get1PercentBatteryCapacity(
                    context
                ).toFloat()
                // Converts getCycleBat's integer weight into a cycle fraction. For 20 to 85, the
                // weight is 69, so this gives 0.69. Sessions that did not gain charge give 0.
                val cycleUsage = getCycleBat(
                    history[i].powerStart, history[i].powerStop
                ).toFloat() * 0.01f


                valuesCapacity.add(Entry(i.toFloat(), percentUsage))
                valuesWear.add(Entry(i.toFloat(), cycleUsage))
                // Start date of the session, formatted "dd.MMM", becomes the x-axis label for
                // index i.
                xAxisLabelsBattery.add(convertLongToStringWithFormat(history[i].timeStart, "dd.MMM")!!)
                // The year total gets every session returned by the history query, not only those
                // in the past year.
                cycleYear+=cycleUsage


                // A strict comparison against epoch millis, so a session that starts exactly on a
                // cutoff is left out of that window.
                if (history[i].timeStart > dateTime30.toLong()) {
                    cycle30Day+=cycleUsage
                }
                if (history[i].timeStart > dateTime7.toLong()) {
                    cycle7Day+=cycleUsage
                }
                if (history[i].timeStart > dateTimeToday.toLong()) {
                    cycleToday+=cycleUsage
                }

            }

            // Chart and view work must happen on the main thread. Each init call runs before its
            // set call, so axes, the listener and the viewport exist when data arrives.
            Handler(Looper.getMainLooper()).post(Runnable {
                initChartCapacity()
                setDataCapacity()
                initChartWear()
                setDataWear()

                tvPast7Day.text="${cycle7Day} cycle over 7 days"
                tvPast30Day.text="$cycle30Day cycle over 30 days"
                tvPastYear.text="$cycleYear cycle over year"
                tvPastToDay.text="$cycleToday cycle over today"
                // Each value is a per-day average: the window total divided by its day count.
                // Today's value is shown as is, and the year total is divided by 360.
                tvPercentWaer7day.text="${cycle7Day.toDouble()/7}"
                tvPercentWaer30day.text="${cycle30Day.toDouble()/30}"
                tvPercentWaerToday.text="$cycleToday"
                tvPercentWaerYear.text="${cycleYear.toDouble()/360}"
            })
        }




    }

    /**
     * Reuses the chart's first data set when one exists and swaps in the new values, notifying the
     * set, the data and the chart so it redraws. Otherwise it builds a styled filled line and
     * hands it to the chart. Calling it again on a populated chart keeps the styling from the
     * first call.
     */
    private fun setDataWear() {
        val set1: LineDataSet
        if (chartWear!!.data != null &&
            chartWear!!.data.dataSetCount > 0
        ) {
            set1 = chartWear!!.data.getDataSetByIndex(0) as LineDataSet
            set1.setValues(valuesWear)
            set1.notifyDataSetChanged()
            chartWear!!.data.notifyDataChanged()
            chartWear!!.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(valuesWear, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.setColor(AppLications.instance.resources.getColor(R.color.piechart_blue))
            set1.setCircleColor(Color.WHITE)
            set1.setLineWidth(2f)
            set1.setCircleRadius(3f)
            set1.setDrawCircles(false)
            set1.setDrawCircleHole(false)
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1.setFormSize(15f)
            set1.setValueTextSize(9f)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(true)
            // Fills the area under the line down to the left axis minimum, which initChartWear
            // sets to 0.
            set1.setFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? ->
                chartWear!!.axisLeft.axisMinimum
            }
            set1.setFillDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shadow_blue
                )
            )

            val dataSets =
                java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            val data = LineData(dataSets)
            chartWear!!.setData(data)
            chartWear!!.invalidate()
        }
    }

    /**
     * Configures the wear chart only when at least one entry exists, because the axis bounds come
     * from the first and last entries. With no history, the chart keeps its default setup.
     */
    private fun initChartWear() {
        if (valuesWear.size>0){
            val minAge = valuesWear[0].x
            val maxAge = valuesWear[valuesWear.size-1].x
            chartWear!!.getDescription().setEnabled(false)
            chartWear!!.setTouchEnabled(true)
            chartWear!!.setExtraRightOffset(0f)

            chartWear!!.setDrawGridBackground(false)
            chartWear!!.setDragEnabled(true)
            chartWear!!.setScaleEnabled(true)

            chartWear!!.setPinchZoom(true)
            // Each tap makes a new marker, attaches it to the chart, loads it with the tapped
            // entry and redraws so it shows.
            chartWear!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val cycle = e.y
                        val mv: CustomMarkerCircle =
                            CustomMarkerCircle(
                                context,
                                R.layout.markerview
                            )
                        chartWear!!.setMarker(mv)
                        mv.refreshContent(e, h)
                        chartWear!!.invalidate()
                    }
                }

                override fun onNothingSelected() {
                }
            })



            val xAxis = chartWear!!.getXAxis()

            // Turns each x index into the date label that showDetailUsage stored at that index.
            xAxis.setValueFormatter(IndexAxisValueFormatter(xAxisLabelsBattery))

            xAxis.setPosition(XAxisPosition.BOTTOM)
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.setEnabled(true)
            xAxis.setTextSize(0f)
            xAxis.setTextColor(Color.WHITE)
            xAxis.setPosition(XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setAxisLineColor(Color.WHITE)
            // The x range runs from the first session index to the last. With five sessions, that
            // is 0 to 4.
            xAxis.setAxisMinimum(minAge.toFloat())
            xAxis.setAxisMaximum(maxAge.toFloat())

                chartWear!!.getAxisRight().setEnabled(true)
            val leftAxis = chartWear!!.getAxisLeft()
            leftAxis.setEnabled(true)
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setLabelCount(6, false)
            leftAxis.setTextColor(Color.WHITE)
            leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setDrawGridLines(false)
            leftAxis.setAxisLineColor(Color.WHITE)
            // Wear is plotted on a fixed 0 to 1 scale, where 1 is one full cycle.
            leftAxis.setAxisMinimum(0f)
            leftAxis.setAxisMaximum(1f)
            leftAxis.setValueFormatter(object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    // Shows the fraction as a whole percent. For example, 0.69 becomes "69%", and
                    // the result is truncated, not rounded.
                    return (value * 100).toInt().toString() + "%"
                }
            })

            val ll1 = LimitLine(9f, "Index 10")
            ll1.setLineWidth(4f)
            ll1.enableDashedLine(10f, 0f, 0f)
            ll1.setLabelPosition(LimitLabelPosition.RIGHT_BOTTOM)
            ll1.setTextSize(10f)

            leftAxis.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)

            chartWear!!.animateX(1500)
            // get the legend
            val l = chartWear!!.getLegend()
            l.setForm(LegendForm.LINE)

            // Shows at most 50 sessions at a time. Moving to x = size then scrolls to the newest
            // end, so the latest sessions are visible first.
            chartWear!!.setVisibleXRangeMaximum(50f); // allow 50 values to be displayed at once on the x-axis, not more
            chartWear!!.moveViewToX(valuesWear.size.toFloat()); // this automatically refreshes the chart (calls invalidate())


        }
    }
    /**
     * Same reuse-or-create logic as setDataWear, applied to the capacity chart and its values.
     */
    private fun setDataCapacity() {
        val set1: LineDataSet
        if (chartCapacity!!.getData() != null &&
            chartCapacity!!.getData().getDataSetCount() > 0
        ) {
            set1 = chartCapacity!!.getData().getDataSetByIndex(0) as LineDataSet
            set1.setValues(valuesCapacity)
            set1.notifyDataSetChanged()
            chartCapacity!!.getData().notifyDataChanged()
            chartCapacity!!.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(valuesCapacity, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.setColor(AppLications.instance.resources.getColor(R.color.piechart_blue))
            set1.setCircleColor(Color.WHITE)
            set1.setLineWidth(2f)
            set1.setCircleRadius(3f)
            set1.setDrawCircles(false)
            set1.setDrawCircleHole(false)
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1.setFormSize(15f)
            set1.setValueTextSize(9f)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setDrawFilled(true)
            set1.setFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? ->
                chartCapacity!!.getAxisLeft().axisMinimum
            }
            set1.setFillDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shadow_blue
                )
            )

            val dataSets =
                ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            chartCapacity!!.setData(data)
            chartCapacity!!.invalidate()
        }
    }


    /**
     * Capacity chart setup, run only when there is at least one entry. The y axis is scaled to the
     * battery's full capacity in mAh, not to a fraction as on the wear chart.
     */
    private fun initChartCapacity() {
        if (valuesCapacity.size>0){
            val minAge = valuesCapacity[0].x
            val maxAge = valuesCapacity[valuesCapacity.size-1].x
            chartCapacity!!.getDescription().setEnabled(false)
            chartCapacity!!.setTouchEnabled(true)

            chartCapacity!!.setExtraRightOffset(0f)

            chartCapacity!!.setDrawGridBackground(false)
            chartCapacity!!.setDragEnabled(true)
            chartCapacity!!.setScaleEnabled(true)

            chartCapacity!!.setPinchZoom(true)
            // Same marker handling as the wear chart, but using CustomMarkerCap for capacity
            // values.
            chartCapacity!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val `val` = e.y
                        val mv: CustomMarkerCap =
                            CustomMarkerCap(
                                context,
                                R.layout.markerview
                            )
                        chartCapacity!!.setMarker(mv)
                        mv.refreshContent(e, h)
                        chartCapacity!!.invalidate()
                    }
                }

                override fun onNothingSelected() {
                }
            })



            val xAxis = chartCapacity!!.getXAxis()

            xAxis.setValueFormatter(IndexAxisValueFormatter(xAxisLabelsBattery))

            xAxis.setPosition(XAxisPosition.BOTTOM)
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.setEnabled(true)
            xAxis.setTextSize(0f)
            xAxis.setTextColor(Color.WHITE)
            xAxis.setPosition(XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setAxisLineColor(Color.WHITE)
            xAxis.setAxisMinimum(minAge.toFloat())
            xAxis.setAxisMaximum(maxAge.toFloat())


            chartCapacity!!.getAxisRight().setEnabled(true)
            val leftAxis = chartCapacity!!.getAxisLeft()
            leftAxis.setEnabled(true)
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            leftAxis.setLabelCount(6, false)
            leftAxis.setTextColor(Color.WHITE)
            leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setDrawGridLines(false)
            leftAxis.setAxisLineColor(Color.WHITE)
            leftAxis.setAxisMinimum(0f)
            // Top of the axis is full capacity, 100 times the per-percent value. With 40 mAh per
            // percent, this is 4000.
            leftAxis.setAxisMaximum((FileUtilss.get1PercentBatteryCapacity(context)*100).toFloat())
            leftAxis.setValueFormatter(object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    // Labels are truncated to whole mAh.
                    return value.toInt().toString() + " mAh"
                }
            })

            val ll1 = LimitLine(9f, "Index 10")
            ll1.setLineWidth(4f)
            ll1.enableDashedLine(10f, 0f, 0f)
            ll1.setLabelPosition(LimitLabelPosition.RIGHT_BOTTOM)
            ll1.setTextSize(10f)

            val ll2 = LimitLine(11150f, "Upper Limit")
            ll2.setLineWidth(4f)
            ll2.enableDashedLine(10f, 10f, 0f)
            ll2.setLabelPosition(LimitLabelPosition.RIGHT_TOP)
            ll2.setTextSize(10f)

            // Horizontal line at 20% of full capacity, using the string resource txt_pinyeu as its
            // label. With 40 mAh per percent, it sits at 800 mAh.
            val ll3 = LimitLine(FileUtilss.get1PercentBatteryCapacity(context) * 20f, AppLications.instance.getString(R.string.txt_pinyeu))
            ll3.setLineWidth(0.2f)
            ll3.setLineColor(Color.YELLOW)
            ll3.setTextColor(Color.WHITE)
            ll3.enableDashedLine(10f, 10f, 0f)
            ll3.setLabelPosition(LimitLabelPosition.RIGHT_BOTTOM)
            ll3.setTextSize(8f)


            leftAxis.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)

            // Only the limit lines added here are drawn; a LimitLine that is built but never added
            // stays hidden.
            leftAxis.addLimitLine(ll2)
            leftAxis.addLimitLine(ll3)

            chartCapacity!!.animateX(1500)
            // get the legend
            val l = chartCapacity!!.getLegend()
            l.setForm(LegendForm.LINE)

            chartCapacity!!.setVisibleXRangeMaximum(50f); // allow 50 values to be displayed at once on the x-axis, not more
            chartCapacity!!.moveViewToX(valuesCapacity.size.toFloat()); // this automatically refreshes the chart (calls invalidate())


        }
    }

    /**
     * Gives each charge session a wear weight from 0 to 100, later scaled by 0.01. The tier is
     * picked by the ending level and then by how many levels were gained. For example, start 50
     * and stop 95 gives a gain of 45, which falls in the 91..97 tier and the 41..70 band, so the
     * weight is 67. A gain of zero or less returns 0.
     */
    private fun getCycleBat(pin_start: Int,pin_stop:Int):Int {
        val doipin:Int = pin_stop -pin_start
        var cy_x=0
        if (doipin>0){
            // Stop levels from 1 to 79 use the smallest weights.
            if (pin_stop in 1..79) { // pin thấp
                cy_x = if (doipin <= 30) {
                    12
                } else if (doipin in 31..50) {
                    19
                } else {
                    25
                }
            } else if (pin_stop in 80..90) {  // pin trung bình
                cy_x = if (doipin <= 30) {
                    45
                } else if (doipin in 31..50) {
                    57
                } else {
                    69
                }
            } else if (pin_stop in 91..97) { // pin cao
                // In this tier the gain bands are wider, split at 40 and 70 instead of 30 and 50.
                cy_x = if (doipin <= 40) {
                    55
                } else if (doipin in 41..70) {
                    67
                } else {
                    89
                }
            } else {
                // Any other stop level with a positive gain, such as 98 to 100, counts as a full
                // cycle.
                cy_x = 100
            }
        }

        return cy_x
    }


    /**
     * Binds each asset view of the ad layout, fills the headline and media, then fills or hides
     * each optional asset. Media content and every asset view must be present, because each is
     * dereferenced with !!.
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

        // The remaining assets may be missing, so each one is checked before it is shown.

        adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)


        // INVISIBLE keeps the view's space in the layout, so the ad does not shift. Only the icon
        // below uses GONE and gives up its space.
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

        // Called after all asset views are bound and filled, so the ad is registered against the
        // completed view.
        adView.setNativeAd(nativeAd)


        // Get the video controller for the ad.
        val vc =nativeAd.mediaContent!!.getVideoController()

        // Callbacks are attached only when the media has video. The end callback only calls the
        // base method.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            })
        }
    }




    /**
     * Does nothing, so the page's data is only loaded through setupFragment.
     */
    override fun refreshFragment() {
    }

    /**
     * Does nothing; the given text colour is not applied to any view here.
     */
    override fun onResume(textColor: Int) {
    }
}

/*
 * Draws a line chart of battery temperature readings taken between the stored usage start time and
 * the stop time, or the current time. On resume, getValueChart queries the readings once on a
 * background thread and fills two parallel lists: chart entries and HH:mm labels. It then posts to
 * the main thread, which calls setDataTemper to attach the dataset and then initChartTemper to set
 * up the axes, limit lines and viewport. The flags isDataLoaded and isLoading stop the query from
 * running again. If the data is already loaded but the chart is empty, the chart is rebuilt from
 * the cached lists.
 */
package mrt.battery.health.fragments

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class FrmUsageTemPer() : Fragment() {
    var chartTemperature: LineChart? = null
    /**
     * Set on the main thread once the background load has finished. From then on, resumes reuse
     * the cached lists instead of querying again.
     */
    private var isDataLoaded = false
    /**
     * Guards against a second background load starting while one is still running.
     */
    private var isLoading = false
    private lateinit var views: View
    /**
     * Holds one HH:mm label per reading. Index i labels the entry whose x is i in
     * valuesTemperature, so both lists must grow together.
     */
    val xAxisLabelsBattery: ArrayList<String> = ArrayList<String>()

    /**
     * Holds the chart points, where x is the reading's index and y is its temperature in degrees.
     * The background thread only appends to this list.
     */
    val valuesTemperature: ArrayList<Entry> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        views = inflater.inflate(R.layout.frm_usage_today, container, false)
        return views
    }

    /**
     * Runs on every resume. The flags inside getValueChart limit the database query to the first
     * run.
     */
    override fun onResume() {
        super.onResume()
        getValueChart()
    }

    private fun getValueChart() {
        // Uses the stop time as the window end only when it is later than the start time.
        // Otherwise the window ends now. For example, with start 5000 and stop 3000, the end is
        // System.currentTimeMillis().
        val s = Pref.getLong("STOP_TME_USAGE", 0)
        val timeCurrent = if (s > Pref.getLong("START_TME_USAGE", 0)) s else System.currentTimeMillis()
        // Looked up again on each resume because the layout may have been inflated anew since the
        // last call.
        chartTemperature = views.findViewById<LineChart>(R.id.lineChartBatteryUsage)
        // Covers a recreated view after the data has loaded: the new chart has no data, so it is
        // filled from the cached lists without querying.
        if (isDataLoaded && chartTemperature!!.data == null) {
            setDataTemper()
            initChartTemper()
        }
        if (!isDataLoaded && !isLoading) {
            isLoading = true
            val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Load the readings off the main thread, then draw the chart on the main thread
            val db = requireActivity().getBatteryDB()
            ensureBackgroundThread {
                val mListView = db.getPinObjectsToday(Pref.getLong("START_TME_USAGE", 0), timeCurrent)
                for ((i, item) in mListView.withIndex()) {
                    // The stored temperature is in tenths of a degree, so 325 becomes 32.5.
                    val value = (item.mTemperature.toDouble() / 10).toFloat()
                    val time = item.mTime
                    // Using the index as x spaces the points evenly, however far apart their times
                    // are.
                    valuesTemperature.add(Entry(i.toFloat(), value))
                    xAxisLabelsBattery.add(simpleDateFormat.format(Date(time)))
                }
                Handler(Looper.getMainLooper()).post {
                    // The flags are updated before the isAdded check. A load that finishes after
                    // detach still counts as done, and the next resume draws it through the
                    // cached-data branch.
                    isDataLoaded = true;
                    isLoading = false
                    if (!isAdded) return@post
                    setDataTemper()
                    initChartTemper()
                }
            }
        }
    }

    private fun setDataTemper() {
        var set1: LineDataSet
        // If the chart already has a dataset, its values are replaced in place. The dataset, the
        // data and the chart are each notified so that the bounds are recomputed.
        if (chartTemperature!!.data != null && chartTemperature!!.data.getDataSetCount() > 0) {
            set1 = chartTemperature!!.getData().getDataSetByIndex(0) as LineDataSet
            set1.values = valuesTemperature
            set1.notifyDataSetChanged()
            chartTemperature!!.data.notifyDataChanged()
            chartTemperature!!.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(valuesTemperature, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            // A space length of 0 means the dashes have no gaps, so the line is drawn solid.
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.color = AppLications.instance.resources.getColor(R.color.piechart_blue)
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
            // Fills down to the left axis minimum, which initChartTemper sets to 0.
            set1.fillFormatter = IFillFormatter { _, _ -> chartTemperature!!.axisLeft.axisMinimum }
            // A drawable gradient is used as the fill on SDK 18 and above. Older versions get a
            // flat blue fill.
            if (Utils.getSDKInt() >= 18) {
                val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.shadow_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLUE
            }
            var dataSets: ArrayList<ILineDataSet> = ArrayList()
            dataSets.add(set1)
            val data = LineData(dataSets)
            chartTemperature!!.setData(data)
            chartTemperature!!.invalidate()
        }
    }

    private fun initChartTemper() {
        // With no readings, the chart keeps the library defaults and none of this setup runs.
        if (valuesTemperature.size > 0) {
            // Because x is the index, min is 0 and max is size minus 1. For example, 40 readings
            // give an axis from 0 to 39.
            val min = valuesTemperature.get(0).x
            val max = valuesTemperature.get(valuesTemperature.size - 1).x
            chartTemperature!!.getDescription().isEnabled = false
            chartTemperature!!.setTouchEnabled(true)
            chartTemperature!!.extraRightOffset = 0f
            chartTemperature!!.setDrawGridBackground(false)
            chartTemperature!!.isDragEnabled = true
            chartTemperature!!.setScaleEnabled(true)
            chartTemperature!!.setPinchZoom(true)
            chartTemperature!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        // A new marker view is created on every selection and filled with the
                        // selected entry.
                        val mv = CustomMarkerView(requireActivity(), R.layout.markerview);
                        chartTemperature!!.marker = mv;
                        mv.refreshContent(e, h);
                        chartTemperature!!.invalidate();
                    }
                }

                override fun onNothingSelected() {}
            })
            val xAxis = chartTemperature!!.getXAxis()
            // Maps each x index back to its HH:mm label from xAxisLabelsBattery.
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            // The false flag lets the library choose up to 8 labels rather than forcing exactly 8.
            xAxis.setLabelCount(8, false)
            xAxis.isEnabled = true
            xAxis.textSize = 0f
            xAxis.textColor = Color.WHITE
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.axisLineColor = Color.WHITE
            xAxis.axisMinimum = min
            xAxis.axisMaximum = max
            // The right axis is hidden, so only the left axis shows temperatures.
            val leftAxisBattery = chartTemperature!!.axisRight
            leftAxisBattery.isEnabled = false
            val mAxisLeft = chartTemperature!!.axisLeft
            mAxisLeft.enableGridDashedLine(10f, 10f, 0f)
            mAxisLeft.setLabelCount(5, true)
            mAxisLeft.textColor = Color.WHITE
            mAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            mAxisLeft.setDrawGridLines(false)
            mAxisLeft.axisLineColor = Color.WHITE
            // The scale is fixed at 0 to 42 degrees whatever the data is.
            mAxisLeft.axisMinimum = 0f
            mAxisLeft.axisMaximum = 42f
            // Truncates the value to a whole number, so 36.8 is labelled "36℃".
            mAxisLeft.valueFormatter = IAxisValueFormatter { value, axis -> value.toInt().toString() + "℃" }
            val llXAxis = LimitLine(9f, "Index 10")
            llXAxis.lineWidth = 4f
            llXAxis.enableDashedLine(10f, 0f, 0f)
            llXAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            llXAxis.textSize = 10f
            // Draws a dashed yellow line at 37 degrees on the temperature axis.
            val limitLineHot = LimitLine(37f, AppLications.instance.getString(R.string.txt_nhietdocao))
            limitLineHot.lineWidth = .2f
            limitLineHot.lineColor = Color.YELLOW
            limitLineHot.enableDashedLine(10f, 10f, 0f)
            limitLineHot.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            limitLineHot.textSize = 8f
            limitLineHot.textColor = Color.WHITE
            val llXAxis2 = LimitLine(-30f, "Lower Limit")
            llXAxis2.lineWidth = 4f
            llXAxis2.enableDashedLine(10f, 10f, 0f)
            llXAxis2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            llXAxis2.textSize = 10f
            // Draws limit lines under the data line so they do not cover it.
            mAxisLeft.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)
            mAxisLeft.addLimitLine(limitLineHot)
            mAxisLeft.addLimitLine(llXAxis2)
            chartTemperature!!.animateX(1500)
            val l = chartTemperature!!.legend
            l.form = Legend.LegendForm.LINE
            // Shows at most 50 readings at a time, then scrolls to the right end so the latest
            // readings are in view.
            chartTemperature!!.setVisibleXRangeMaximum(50f)
            chartTemperature!!.moveViewToX(valuesTemperature.size.toFloat())
        }
    }


}

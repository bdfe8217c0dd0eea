/*
 * Draws today's battery readings as a scrollable line chart. The first resume after a view is
 * created queries readings between local midnight and the last millisecond of today on a
 * background thread. Each reading adds an Entry (x = position, y = mPower) to values and an HH:mm
 * string to xAxisLabels. A task posted to the main thread then sets up the axes and binds one
 * filled dataset. isDataLoaded and the two shared lists are reset in onCreateView, so each new
 * view runs the query once.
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView

class FrmUsageToday : Fragment() {

    var chart: LineChart? = null
    private lateinit var views: View
    /**
     * Set when a load starts, so later resumes skip the query and do not append the same
     * readings to values and xAxisLabels again.
     */
    private var isDataLoaded = false
    /**
     * Kept index-aligned with values: the label at position i is the time of the entry whose x is
     * i, which is how IndexAxisValueFormatter finds the text for an axis value.
     */
    val xAxisLabels = ArrayList<String>()
    val values = ArrayList<Entry>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        views = inflater.inflate(R.layout.frm_usage_today, container, false)
        // The fragment instance and its fields can outlive its view, so a new view clears the flag
        // and both lists and loads again.
        isDataLoaded = false
        values.clear()
        xAxisLabels.clear()
        return views
    }
    override fun onResume() {
        super.onResume()
        getValuesChart()
    }
    private fun getValuesChart() {
        // Repeated resumes on the same view pass this guard only once.
        if(!this.isDataLoaded) {
            isDataLoaded = true
            chart = views.findViewById<LineChart>(R.id.lineChartBatteryUsage)
            val todayStartTimestamp = getTodayStartTimestamp()
            val todayEndTimestamp = getTodayEndTimestamp()
            // Formats in the device's default locale and time zone, so a reading taken at 14:05
            // local time gets the label "14:05".
            val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Looked up here on the calling thread while the fragment is attached, so the
            // background block never calls requireActivity.
            val db = requireActivity().getBatteryDB()
            ensureBackgroundThread {
                val model = db.getPinObjectsToday(todayStartTimestamp, todayEndTimestamp)
                for (i in model.indices) {
                    val energy:Float  = model[i].mPower.toFloat()
                    val time:Long = model[i].mTime
                    // x is the list position, not the timestamp, so points are evenly spaced
                    // however far apart the readings are; three readings get x = 0, 1 and 2.
                    values.add(Entry(i.toFloat(), energy))
                    val formattedTime = dateFormat.format(Date(time))
                    xAxisLabels.add(formattedTime)
                }
                // Chart views may only be touched on the main thread, so configuration and binding
                // are posted there after the lists are filled.
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    isDataLoaded = true
                    // The fragment can be detached while the query runs; setData calls
                    // requireActivity, which would throw once it is detached.
                    if (!isAdded) return@post
                    // axis bounds come from the first and last entry, so there must be data
                    if (values.isNotEmpty()) {
                        initChart()
                    }
                    // With no readings this still binds an empty dataset, and the axes keep their
                    // defaults because initChart was skipped.
                    setData()
                }
            }
        }
    }

    private fun setData() {
        // If the chart already holds a dataset, its values are swapped for the shared list and the
        // chart is told to recalculate, with no new styling.
        if (chart?.data != null && chart?.data?.dataSetCount!! > 0) {
            val set1: LineDataSet = chart!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.notifyDataSetChanged()
            chart!!.data.notifyDataChanged()
            chart!!.notifyDataSetChanged()
        } else {
            val set1: LineDataSet
            // create a dataset and give it a type
            set1= LineDataSet(values, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.color = (AppLications.instance.resources.getColor(R.color.piechart_blue))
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
            // Fills from the line down to the left axis minimum, which initChart fixes at 0.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> chart!!.axisLeft.axisMinimum }
            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.shadow_blue)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLUE
            }
            val dataSets: ArrayList<ILineDataSet> = ArrayList()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            chart!!.data = data
            chart!!.invalidate()

        }
    }
    private fun initChart() {
        // Because x is the list position, these bounds run from 0 to size - 1; five readings give
        // an x range of 0 to 4.
        val xAxisMinEntryYear: Float = values[0].x
        val xAxisMaxEntryYear = values[values.size - 1].x
        chart!!.description.isEnabled = false
        chart!!.setTouchEnabled(true)
        chart!!.setExtraRightOffset(0f)
        chart!!.setDrawGridBackground(false)
        chart!!.setDragEnabled(true)
        chart!!.setScaleEnabled(true)
        chart!!.setPinchZoom(true)
        // A new marker view is made and attached on each selection, then filled with the tapped
        // entry.
        chart!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null) {
                    return
                } else {
                    val clickedData: Float = e.y;

                     var markerView = CustomMarkerView(requireActivity(),
                        R.layout.markerview)

                    chart!!.marker = markerView // Set the marker to the chart

                    markerView.refreshContent(e, h);

                    chart!!.invalidate()
                }
            }

            override fun onNothingSelected() {

            }
        })

        val xAxis: XAxis = chart!!.xAxis
        // Turns each x index back into its HH:mm label from xAxisLabels.
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.enableGridDashedLine(10f, 0f, 0f)
        xAxis.labelCount = 8
        xAxis.setEnabled(true)
        xAxis.setTextSize(0f)
        xAxis.setTextColor(Color.WHITE)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.WHITE
        xAxis.axisMinimum = xAxisMinEntryYear
        xAxis.axisMaximum = xAxisMaxEntryYear
        chart!!.axisRight.isEnabled = false
        val yAxis: YAxis
        //get left y-axis
        yAxis = chart!!.axisLeft
        yAxis.enableGridDashedLine(10f, 10f, 0f)
        yAxis.labelCount = 6
        yAxis.textColor = Color.WHITE
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yAxis.setDrawGridLines(false)
        yAxis.axisLineColor = Color.WHITE
        // Fixed at 0–100 whatever the data holds; readings outside this range are drawn off the
        // plot area.
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 100f


        // toInt truncates, so 42.7 is shown as "42%".
        yAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            value.toInt().toString() + "%"
        }
        val llXAxis = LimitLine(9f, "Index 10")
        llXAxis.lineWidth = 4f
        llXAxis.enableDashedLine(10f, 0f, 0f)
        llXAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        llXAxis.textSize = 10f

        val ll1 = LimitLine(150f, "Upper Limit")
        ll1.lineWidth = 4f
        ll1.enableDashedLine(10f, 10f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll1.textSize = 10f
        val ll2 = LimitLine(-30f, "Lower Limit")
        ll2.lineWidth = 4f
        ll2.enableDashedLine(10f, 10f, 0f)
        ll2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll2.textSize = 10f

        yAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)
        // add limit lines
        yAxis.addLimitLine(ll1)
        yAxis.addLimitLine(ll2)

        // draw points over time
        chart!!.animateX(1500)

        val l = chart!!.legend
        l.form = Legend.LegendForm.LINE

        // Shows at most 50 entries at once, and moving to x = size scrolls to the newest end; with
        // 120 readings, roughly the last 50 are visible before the user drags.
        chart!!.setVisibleXRangeMaximum(50f)
        chart!!.moveViewToX(values.size.toFloat())
    }


    /**
     * Uses the default time zone, so the start is local midnight of the current day.
     */
    private fun getTodayStartTimestamp(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * The last millisecond of the current local day, paired with the start timestamp as the query
     * range.
     */
    private fun getTodayEndTimestamp(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.timeInMillis
    }

}

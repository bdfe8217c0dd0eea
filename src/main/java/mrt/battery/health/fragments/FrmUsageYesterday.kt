/*
 * Shows yesterday's battery readings as a line chart. On each resume, getDataSQL works out
 * yesterday's start and end times, queries the battery database on a background thread and fills
 * two parallel lists: values, with one Entry per row, and xAxisLabels, with that row's HH:mm time.
 * It then posts to the main looper, where initChart sets up the axes, the marker and the
 * scrolling, and setData attaches the entries. The isDataLoaded flag is shared by onCreateView,
 * the load and the posted block. It stops a second load for the same view and is cleared again by
 * onCreateView, or when the fragment is no longer added once the result arrives.
 */
package mrt.battery.health.fragments

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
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
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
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
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView

class FrmUsageYesterday : Fragment() {
    /**
     * The root of the inflated layout, assigned in onCreateView; getDataSQL finds the chart
     * through it, so it must run after onCreateView.
     */
    private lateinit var views: View
    /**
     * Looked up from views on the first load; every chart method below dereferences it with !!, so
     * they are only called after getDataSQL has set it.
     */
    var chart: LineChart? = null
    /**
     * Kept parallel to values: the label at index i is the HH:mm time of the row whose Entry has x
     * = i.
     */
    val xAxisLabels = ArrayList<String>()
    /**
     * One Entry per database row, with x set to the row position and y set to that row's mPower.
     */
    val values = ArrayList<Entry>()
    private var isDataLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        views = inflater.inflate(R.layout.frm_usage_yesterday, container, false)
        // A new view starts with empty lists and the flag cleared, so the load triggered by the
        // next onResume fills the lists afresh instead of appending to entries from an earlier
        // view.
        isDataLoaded = false
        values.clear()
        xAxisLabels.clear()
        Pref.init(requireActivity())
        return views
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the isDataLoaded check at the start of getDataSQL makes later
        // resumes return at once.
        getDataSQL()
    }

    private fun getDataSQL() {
        if (isDataLoaded) {
            return
        }
        Log.i("debug123", "FrmUsageYesterday")
        chart = views.findViewById(R.id.lineChartBatteryUsage)
        // Formats row times as hour and minute in the device locale, e.g. a reading taken at 7:05
        // pm becomes "19:05".
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        val calendar = Calendar.getInstance()
        // Steps back one day, then sets the clock to 00:00:00.000 and later to 23:59:59.999, so
        // the two bounds cover all of yesterday in local time whatever the current hour;
        // Calendar.add also rolls over month and year boundaries.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startOfYesterday = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val endOfYesterday = calendar.timeInMillis
        // The query runs off the main thread. The bounds and the activity are taken beforehand, so
        // the block only captures two longs and the activity.
        isDataLoaded = true
        val activity = requireActivity()
        ensureBackgroundThread {
            val pinObjects =
                activity.getBatteryDB().getPinObjectsYesterday(
                    startOfYesterday,
                    endOfYesterday
                )
            // x is the row index rather than the timestamp, so points are evenly spaced whatever
            // the gaps between readings; e.g. the third row gets x = 2 and its label is
            // xAxisLabels[2].
            for (i in pinObjects.indices) {
                val power: Float = pinObjects[i].mPower.toFloat()
                val time: Long = pinObjects[i].mTime
                values.add(Entry(i.toFloat(), power))
                // Định dạng time thành giờ và phút
                val timeFormatted = sdf.format(Date(time))
                // Thêm timeFormatted vào danh sách nhãn trục X
                xAxisLabels.add(timeFormatted)
            }
            // Chart calls are posted to the main looper because the chart is a view; isAdded is
            // checked because the fragment may have been detached while the query ran.
            Handler(Looper.getMainLooper()).post(java.lang.Runnable {
                if (!isAdded) {
                    // Detached before setup, so the next resume loads the lists again.
                    isDataLoaded = false
                    values.clear()
                    xAxisLabels.clear()
                    return@Runnable
                }
                // initChart runs first so the axis formatter and maximum are set from the filled
                // label list before setData attaches the entries.
                initChart()
                setData()
                // This is already set when the load starts, so a resume in between does not start
                // another load.
                isDataLoaded = true
            })
        }
    }

    private fun setData() {
        // If the chart already holds a data set, its entries are replaced and the chart is told to
        // recompute; otherwise a new styled data set is built.
        if (chart!!.data != null && chart!!.data.dataSetCount > 0) {
            var set =
                (chart!!.data.getDataSetByIndex(0) as LineDataSet?)!!
            set.setValues(values)
            set.notifyDataSetChanged()
            chart!!.data.notifyDataChanged()
            chart!!.notifyDataSetChanged()
        } else {
            var set = LineDataSet(values, "")
            set.setDrawIcons(false)
            set.setDrawCircles(false)
            set.enableDashedLine(10f, 0f, 0f)
            set.setDrawValues(false)
            set.color = AppLications.getInstance().resources.getColor(R.color.piechart_blue)
            set.setCircleColor(Color.WHITE)
            set.lineWidth = 2f
            set.circleRadius = 3f
            set.setDrawCircles(false)
            set.setDrawCircleHole(false)
            set.formLineWidth = 1f
            set.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set.formSize = 15f
            set.valueTextSize = 9f
            set.enableDashedHighlightLine(10f, 5f, 0f)
            set.setDrawFilled(true)
            // The fill reaches down to the left axis minimum, which initChart sets to 0, so the
            // area under the line is shaded to the bottom of the chart.
            set.fillFormatter =
                IFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? ->
                    chart!!.axisLeft.axisMinimum
                }
            // On API levels below 18, a solid color fill is used instead of the drawable.
            if (Utils.getSDKInt() >= 18) {
                set.fillDrawable =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.shadow_blue)
            } else {
                set.fillColor = Color.BLUE
            }
            val dataSets: ArrayList<ILineDataSet> = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set)
            val data = LineData(dataSets)
            chart!!.data = data
            chart!!.invalidate()
        }
    }

    private fun initChart() {
        chart!!.description.isEnabled = false
        chart!!.setTouchEnabled(true)
        chart!!.setDrawGridBackground(false)
        chart!!.isDragEnabled = true
        chart!!.setScaleEnabled(true)
        chart!!.setPinchZoom(true)
        chart!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Each selection builds a new marker view, sets it on the chart and refreshes it with
            // the chosen entry before redrawing.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null)
                    return
                e.y
                val mv =
                    CustomMarkerView(requireActivity(), R.layout.markerview)
                chart!!.marker = mv
                mv.refreshContent(e, h)
                chart!!.invalidate()
            }

            override fun onNothingSelected() {

            }


        })
        val xAxis = chart!!.xAxis
        // Maps each x index to its label, so x = 2 is shown as xAxisLabels[2]; an index with no
        // label shows empty text.
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.setLabelCount(8, false)
        xAxis.isEnabled = true
        xAxis.textSize = 0f
        xAxis.textColor = Color.WHITE
        xAxis.position = (XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.WHITE
        // Ends the axis at the last index, e.g. 120 rows give a maximum of 119; with no rows this
        // is -1.
        xAxis.axisMaximum = xAxisLabels.size.toFloat() - 1

        chart!!.axisRight.isEnabled = false

        val leftAxis = chart!!.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setLabelCount(6, false)
        leftAxis.textColor = Color.WHITE
        leftAxis.position = (YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setDrawGridLines(false)
        leftAxis.axisLineColor = Color.WHITE
        // The y range is fixed at 0 to 100 and labels show whole percents, e.g. 37.8 is shown as
        // "37%" because toInt truncates.
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 100f
        leftAxis.valueFormatter =
            IAxisValueFormatter { value: Float, axis: AxisBase? ->
                "${value.toInt()}%"
            }

        // this line is built but never added to an axis
        val indexLine = LimitLine(9f, "Index 10")
        indexLine.lineWidth = 4f
        indexLine.enableDashedLine(10f, 10f, 0f)
        indexLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        indexLine.textSize = 10f

        val upperLine = LimitLine(150f, "Upper Limit")
        upperLine.lineWidth = 4f
        upperLine.enableDashedLine(10f, 10f, 0f)
        upperLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        upperLine.textSize = 10f

        val lowerLine = LimitLine(-30f, "Lower Limit")
        lowerLine.lineWidth = 4f
        lowerLine.enableDashedLine(10f, 10f, 0f)
        lowerLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        lowerLine.textSize = 10f

        // Limit lines are drawn behind the data line; only upperLine and lowerLine are added, both
        // to the left axis.
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)
        leftAxis.addLimitLine(upperLine)
        leftAxis.addLimitLine(lowerLine)

        // draw points over time
        chart!!.animateX(1500)

        val l = chart!!.legend

        // draw legend entries as lines
        l.form = Legend.LegendForm.LINE
        // At most 50 x units are visible at once, and moving to values.size scrolls the view to
        // the newest points, e.g. with 120 points the visible window ends at the last one.
        chart!!.setVisibleXRangeMaximum(50f)
        chart!!.moveViewToX(values.size.toFloat())
    }
}

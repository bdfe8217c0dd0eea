/*
 * Draws a line chart of battery power readings taken from the start of the current usage window to
 * its end, or to now if it has no later stop time. onResume calls getDataSQL, which queries the
 * battery database once on a background thread and fills values and xAxisLabels. It then posts
 * initChart and setData to the main thread. The isDataLoaded and isLoading flags keep the query to
 * one per fragment instance, and when the view is recreated onCreateView redraws from the points
 * already held. setData either updates the chart's existing data set or builds a new styled one.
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
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend.LegendForm
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition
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
import java.util.Date
import java.util.Locale
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView

class FrmUsageLastCharge : Fragment() {
    var chart: LineChart? = null
    /**
     * Parallel to values: the label at index i belongs to the entry at x = i. Both lists are only
     * appended to and never cleared, which is why the flags must stop a second load.
     */
    val xAxisLabels = ArrayList<String>()
    val values = ArrayList<Entry>()
    private lateinit var views: View
    /**
     * Set only after the first chart is drawn, so a recreated view can redraw from stored points
     * without a new query; isLoading blocks a second query while the first is running.
     */
    private var isDataLoaded = false
    private var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        views = inflater.inflate(R.layout.frm_usage_lastchrge, container, false)
        if (isDataLoaded) {
            chart = views.findViewById(R.id.lineChartBatteryUsage)
            initChart()
            setData()
        }
        return views
    }

    override fun onResume() {
        super.onResume()
        getDataSQL()
    }

    private fun getDataSQL() {
        // The window ends at the stored stop time only if it is later than the stored start. For
        // example, start 1000 and stop 500 gives the current time, while stop 2000 gives 2000.
        // With neither key set, 0 is not greater than 0, so the current time is used.
        val mSTOP_TME_CHARGING = if (Pref.getLong("STOP_TME_USAGE", 0) > Pref.getLong("START_TME_USAGE", 0)) {
            Pref.getLong("STOP_TME_USAGE", 0)
        } else {
            System.currentTimeMillis()
        }
        if (!isDataLoaded && !isLoading) {
        isLoading = true
        // The chart is bound here because onCreateView binds it only when data is already loaded.
        chart = views.findViewById(R.id.lineChartBatteryUsage)
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val db = requireActivity().getBatteryDB()
        ensureBackgroundThread {
                val items = db.getPinObjectsToday(Pref.getLong("START_TME_USAGE", 0), mSTOP_TME_CHARGING)
                for (i in items.indices) {
                    val mPower = items[i].mPower
                    val millis = items[i].mTime

                    // x is the reading's index rather than its time, so points are evenly spaced
                    // however far apart they were taken. Readings at 10:00, 10:05 and 10:30 become
                    // x 0, 1 and 2, labelled "10:00", "10:05" and "10:30".
                    values.add(Entry(i.toFloat(), mPower.toFloat()))
                    val time: String = sdf.format(Date(millis))
                    xAxisLabels.add(time)
                }

                // Chart setup must run on the main thread; the flags change only after drawing, so
                // isLoading stays true until then.
                Handler(Looper.getMainLooper()).post {
                    initChart()
                    setData()
                    isDataLoaded = true
                    isLoading = false
                }
            }
        }
    }
    private fun setData() {
        // When the chart already holds a data set, its values are swapped in place, and the set,
        // the data and the chart are each notified so the chart recomputes its bounds.
        if (chart!!.data != null && chart!!.data.dataSetCount > 0) {
            val set1 = chart!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.notifyDataSetChanged()
            chart!!.data.notifyDataChanged()
            chart!!.notifyDataSetChanged()
        } else {
            val mbackGroundChart = AppLications.instance.resources.getColor(R.color.piechart_blue)
            val mLineChart = AppLications.instance.resources.getColor(R.color.piechart_blue)
            val set1: LineDataSet
            set1 = LineDataSet(values, "")
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.setValueTextColor(mbackGroundChart)
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.color = mLineChart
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
            // The fill reaches down to the left axis minimum, which initChart sets to 0.
            set1.fillFormatter =
                IFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? -> chart!!.axisLeft.axisMinimum }
            // A drawable fill is used on API 18 and above, and only while the fragment is
            // attached, because requireActivity throws otherwise; older APIs get a plain blue
            // fill.
            if (Utils.getSDKInt() >= 18) {
                if (isAdded) {
                    val drawable = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.shadow_blue
                    )
                    set1.fillDrawable = drawable
                }
            } else {
                set1.fillColor = Color.BLUE
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val data = LineData(dataSets)
            chart!!.data = data
            chart!!.invalidate()
        }
    }

    private fun initChart() {
        chart!!.getDescription().setEnabled(false)
        chart!!.setTouchEnabled(true)
        chart!!.setDrawGridBackground(false)
        chart!!.setDragEnabled(true)
        chart!!.setScaleEnabled(true)
        chart!!.setPinchZoom(true)

        chart!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    val data = e.y.toInt()

                    // A new marker view is created and installed on each selection before its
                    // content is refreshed for the chosen entry.
                    val mv = CustomMarkerView(requireActivity(), R.layout.markerview)
                    chart!!.setMarker(mv)
                    mv.refreshContent(e, h)
                    chart!!.invalidate()
                }
            }

            override fun onNothingSelected() {}
        })

        val x = chart!!.xAxis
        // The formatter maps each x index to the string at that index in the same xAxisLabels
        // list, so the labels must be filled before drawing.
        x.valueFormatter = IndexAxisValueFormatter(xAxisLabels)
        x.position = XAxis.XAxisPosition.BOTTOM
        x.enableGridDashedLine(10f, 10f, 0f)
        x.setLabelCount(8, false)
        x.isEnabled = true
        x.setTextSize(0f)
        x.textColor = Color.WHITE
        x.position = XAxis.XAxisPosition.BOTTOM
        x.setDrawGridLines(false)
        x.axisLineColor = Color.WHITE

        // The axis ends at the last index; with no readings this gives -1.
        x.axisMaximum = xAxisLabels.size.toFloat() - 1


        val rightAxis = chart!!.axisRight
        rightAxis.isEnabled = false
        val leftAxis = chart!!.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setLabelCount(6, false)
        leftAxis.textColor = Color.WHITE
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.setDrawGridLines(false)
        leftAxis.axisLineColor = Color.WHITE
        leftAxis.axisMinimum = 0f
        // The axis is fixed to 0 to 100; the formatter truncates, so a tick at 42.7 shows as
        // "42%".
        leftAxis.axisMaximum = 100f
        leftAxis.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase? -> value.toInt().toString() + "%" }
        val llXAxis = LimitLine(9f, "Index 10")
        llXAxis.lineWidth = 4f
        llXAxis.enableDashedLine(10f, 0f, 0f)
        llXAxis.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
        llXAxis.textSize = 10f

        val ll1 = LimitLine(150f, "Upper Limit")
        ll1.lineWidth = 4f
        ll1.enableDashedLine(10f, 10f, 0f)
        ll1.labelPosition = LimitLabelPosition.RIGHT_TOP
        ll1.textSize = 10f

        val ll2 = LimitLine(-30f, "Lower Limit")
        ll2.lineWidth = 4f
        ll2.enableDashedLine(10f, 10f, 0f)
        ll2.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
        ll2.textSize = 10f

        leftAxis.setDrawLimitLinesBehindData(true)
        x.setDrawLimitLinesBehindData(true)

        leftAxis.addLimitLine(ll1)
        leftAxis.addLimitLine(ll2)
        // The line is drawn from left to right over 1500 ms.
        chart!!.animateX(1500)
        val l = chart!!.legend
        l.form = LegendForm.LINE
        // No more than 20 points are visible at once. Moving to the end places the newest readings
        // in view, and the user can drag or pinch back to earlier ones.
        chart!!.setVisibleXRangeMaximum(20f)
        chart!!.moveViewToX(values.size.toFloat())
    }

}

/*
 * Draws a line chart of battery power readings taken between a stored start time and either a
 * stored stop time or the current time. setupFragment calls getDataSQL, which queries the battery
 * database on a background thread and fills the shared values and xAxisLabels lists. It then posts
 * to the main thread to run initChart and then setData. initChart reads both lists to size the x
 * axis and pick the scroll position, so it has to run after they are filled; setData either
 * refreshes the chart's first data set or builds a new filled curve.
 */
package mrt.battery.health.home.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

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
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.adapters.MyViewPagerFragment
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView

class FrmBat(context: Context, attributeSet: AttributeSet) : MyViewPagerFragment(context, attributeSet) {
    var chart: LineChart? = null
    /**
     * Chart points: x is the reading's position in the query result and y is its mPower; written
     * on the background thread and read on the main thread only after the post.
     */
    val values = ArrayList<Entry>()
    /**
     * Time labels kept parallel to values, so the label at index i belongs to the entry with x
     * equal to i.
     */
    val xAxisLabels = ArrayList<String>()
    /**
     * Guards the query so repeated setupFragment calls do not append the same readings to the
     * lists a second time.
     */
    private var isDataLoaded = false
    override fun setupFragment(activity: AppCompatActivity) {
        // An activity already set is kept; the parameter is used only when the field is still
        // null.
        if (this.activity == null) this.activity = activity
        getDataSQL()
    }

    private fun getDataSQL() {
        // The window ends at the stop time only if it is later than the start time. For example,
        // start 1000 and stop 500 end the window at now, and both defaults of 0 also give now.
        val tme = if(Pref.getLong("STOP_TME_USAGE",0)>Pref.getLong("START_TME_USAGE",0)){
            Pref.getLong("STOP_TME_USAGE",0)
        }else{
            System.currentTimeMillis()
        }
        // The flag is set on the main thread before the query starts, so later calls skip
        // the query.
        if (!isDataLoaded) {
            isDataLoaded = true
            chart = findViewById(R.id.lineChartBatteryUsage)
            // Created here and used only by the background loop, so the formatter is not shared
            // between threads.
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            ensureBackgroundThread {
                // Relies on activity having been set in setupFragment; the query runs off the main
                // thread.
                val obj = activity!!.getBatteryDB()
                val arrayList = obj.getPinObjectsToday(Pref.getLong("START_TME_USAGE",0),tme)
                // Points are spaced by index, not by time, so readings at 10:00, 10:05 and 11:30
                // get x values 0, 1 and 2, one step apart.
                for (i in 0 until arrayList.size) {
                    val d = arrayList[i].mPower
                    val time = arrayList[i].mTime
                    values.add(Entry(i.toFloat(), d.toFloat()))
                    xAxisLabels.add(sdf.format(Date(time)))
                }
                // Chart calls must run on the main thread, and posting after the loop means both
                // lists are complete before initChart reads them.
                Handler(Looper.getMainLooper()).post {
                    initChart()
                    setData()
                    isDataLoaded = true
                }
            }
        }

    }

    private fun setData() {
        // Runs when the chart already has a data set. It is pointed at the same values list and
        // the chart is told that its data changed.
        if (chart!!.data != null &&
            chart!!.data.dataSetCount > 0
        ) {
            val set1 = chart!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.notifyDataSetChanged()
            chart!!.data.notifyDataChanged()
            chart!!.notifyDataSetChanged()
        } else {
            val set1 = LineDataSet(values, "")
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.setValueTextColor(AppLications.getInstance().resources
                .getColor(R.color.piechart_blue))
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.enableDashedLine(10f, 0f, 0f)
            set1.setDrawValues(false)
            set1.color = AppLications.getInstance().resources.getColor(R.color.piechart_blue)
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
            // The fill reaches down to the left axis minimum, which initChart sets to 0 before
            // this runs.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> chart!!.axisLeft.axisMinimum }
            set1.fillDrawable =
                ContextCompat.getDrawable(getContext(), R.drawable.shadow_blue)
            val dataSets = ArrayList<ILineDataSet?>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)
            chart!!.data = data
            chart!!.invalidate()
        }
    }

    /**
     * Configures the chart from the loaded lists, so it must follow the background load and come
     * before setData.
     */
    private fun initChart() {
        chart!!.description.isEnabled = false
        chart!!.setTouchEnabled(true)
        chart!!.setDrawGridBackground(false)
        chart!!.isDragEnabled = true
        chart!!.setScaleEnabled(true)
        chart!!.setPinchZoom(true)
        chart!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    val id = e.y
                    // A new marker is attached on each selection and filled with the tapped entry
                    // before the redraw.
                    val mv = CustomMarkerView(context, R.layout.markerview)
                    chart!!.marker = mv
                    mv.refreshContent(e, h)
                    chart!!.invalidate()
                }
            }

            override fun onNothingSelected() {}
        })
        val xAxis = chart!!.xAxis
        // Maps each x index to the HH:mm label at the same position in xAxisLabels.
        xAxis.setValueFormatter(IndexAxisValueFormatter(xAxisLabels))
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.setLabelCount(8,false)
        xAxis.isEnabled = true
        xAxis.textSize = 0f
        xAxis.textColor = Color.WHITE
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.WHITE
        // Ends the axis at the last index, so 10 readings give a maximum of 9 and no readings give
        // -1.
        xAxis.axisMaximum = xAxisLabels.size.toFloat() -1

        chart!!.axisRight.isEnabled = false
        val leftAxis = chart!!.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setLabelCount(6, false)
        leftAxis.textColor = Color.WHITE
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.setDrawGridLines(false)
        leftAxis.axisLineColor = Color.WHITE
        // The y axis is fixed at 0 to 100, and the formatter below shows each label as a whole
        // percent, such as 40%.
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 100f
        leftAxis.setValueFormatter { value, axis -> "${value.toInt()}%" }
        val ll2 = LimitLine(9f, "Index 10")
        ll2.lineWidth = 4f
        ll2.enableDashedLine(10f, 0f, 0f)
        ll2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll2.textSize = 10f
        val ll1 = LimitLine(150f, "Upper Limit")
        ll1.lineWidth = 4f
        ll1.enableDashedLine(10f, 10f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll1.textSize = 10f
        val ll3 = LimitLine(-30f, "Lower Limit")
        ll3.lineWidth = 4f
        ll3.enableDashedLine(10f, 10f, 0f)
        ll3.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll3.textSize = 10f
        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)
        leftAxis.addLimitLine(ll1)
        leftAxis.addLimitLine(ll3)
        chart!!.animateX(1500)
        val l = chart!!.legend
        l.form = Legend.LegendForm.LINE
        // Shows at most 20 x units at once, so 50 readings need horizontal dragging to see them
        // all.
        chart!!.setVisibleXRangeMaximum(20f)
        // Scrolls to the end of the data so the newest readings are on screen first.
        chart!!.moveViewToX(values.size.toFloat())
    }

    /**
     * Both overrides leave the chart unchanged; the data loads only once, through setupFragment.
     */
    override fun onResume(textColor: Int) {

    }
    override fun refreshFragment() {

    }
}

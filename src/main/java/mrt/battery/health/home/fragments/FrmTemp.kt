/*
 * Builds a temperature line chart for the current usage window from the battery database.
 * setupFragment calls getValueChart, which reads the samples on a background thread, turns each
 * into a degree value and an HH:mm label, and then posts back to the main thread. There,
 * setDataTemper builds or updates the single dataset, and initChartTemper styles the axes, adds
 * the limit lines and scrolls to the latest points. Both lists are filled in the same loop and are
 * read by the chart code, so the entry with x equal to i always belongs to label i.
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils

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

class FrmTemp(context: Context, attributeSet: AttributeSet) : MyViewPagerFragment(context, attributeSet) {

    /**
     * Holds null until getValueChart looks it up, so every non-null assertion below depends on
     * getValueChart having run first.
     */
    var chartTemperature: LineChart? = null
    /**
     * Set to true on the main thread only after the background read has posted its results; while
     * it is false, each call to getValueChart starts a new read.
     */
    private var isDataLoaded: Boolean = false

    override fun onResume(textColor: Int) {
    }

    override fun refreshFragment() {

    }

    override fun setupFragment(activity: AppCompatActivity) {
        // Keeps any activity that is already set and only fills in a missing one, because the
        // background read dereferences activity with !!.
        if (this.activity == null) {
            this.activity = activity
        }

        getValueChart()
    }

    /**
     * Labels and entries are only ever appended and never cleared, so their positions stay aligned
     * one to one.
     */
    val xAxisLabelsBattery = ArrayList<String>()
    val valuesTemperature = ArrayList<Entry>()

    private fun getValueChart() {

        // Picks the end of the window. If the stored stop time is later than the start, the
        // session has ended and the stop time is used; otherwise the current time is used. For
        // example, start 1000 and stop 500 (or both missing and read as 0) fall through to the
        // current time.
        val stopTimeUsageData = if (Pref.getLong("STOP_TME_USAGE", 0L) > Pref.getLong("START_TME_USAGE", 0L)) {
            Pref.getLong("STOP_TME_USAGE", 0L)
        } else {
            System.currentTimeMillis()
        }

        if (!isDataLoaded) {

            chartTemperature = findViewById(R.id.lineChartBatteryUsage)

            // Created once before the loop and used only on the background thread.
            val sfd = SimpleDateFormat(
                "HH:mm", Locale.getDefault()
            )
            ensureBackgroundThread {
                val data = activity!!.getBatteryDB()!!.getPinObjectsToday(Pref.getLong("START_TME_USAGE", 0L), stopTimeUsageData)

                for (i in 0 until data.size) {
                    // The stored temperature is divided by 10, so a sample of 325 is plotted as
                    // 32.5 on the ℃ axis.
                    val valueInt = (data[i].mTemperature.toDouble() / 10).toFloat()
                    val time = data[i].mTime

                    // x is the sample's position in the list, not its timestamp, so points are
                    // evenly spaced even when the times between them vary; the matching label
                    // supplies the clock time.
                    valuesTemperature.add(Entry(i.toFloat(), valueInt))

                    val format = sfd.format(Date(time))
                    xAxisLabelsBattery.add(format)

                }
                // Chart views are changed on the main looper. setDataTemper must run before
                // initChartTemper, because the legend and axis settings there expect the data to
                // be present.
                Handler(Looper.getMainLooper()).post {
                    isDataLoaded = true
                    setDataTemper()
                    initChartTemper()

                }
            }
        }
    }

    private fun setDataTemper() {
        // When the chart already has a dataset, only its values are replaced. The set, the
        // LineData and the chart are each notified so that bounds and rendering are recalculated.
        if (chartTemperature!!.data != null && chartTemperature!!.data.dataSetCount > 0) {
            val set1 = chartTemperature!!.data.getDataSetByIndex(0) as LineDataSet
            set1.setValues(valuesTemperature)
            set1.notifyDataSetChanged()
            chartTemperature!!.data.notifyDataChanged()
            chartTemperature!!.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(valuesTemperature, "")

            set1.setDrawIcons(false)

            set1.setDrawCircles(false)

            // draw a dashed line
            set1.enableDashedLine(10f, 0f, 0f)

            set1.setDrawValues(false)
            set1.color = AppLications.getInstance().getResources().getColor(R.color.piechart_blue)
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

            // Fills the area under the line down to the left axis minimum, which initChartTemper
            // sets to 0.
            set1.fillFormatter = IFillFormatter { _, _ ->
                chartTemperature!!.axisLeft.axisMinimum
            }
            // Uses the gradient drawable on SDK 18 or later and a plain blue fill on older
            // versions.
            if (Utils.getSDKInt() >= 18) {
                set1.fillDrawable = ContextCompat.getDrawable(context!!, R.drawable.shadow_blue)
            } else {

                set1.fillColor = Color.BLUE
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)
            // set data
            chartTemperature!!.setData(data)
            chartTemperature!!.invalidate()
        }

    }

    private fun initChartTemper() {
        // With no samples, none of the chart configuration is applied.
        if (valuesTemperature.size > 0) {
            // The x range runs from the first index to the last one, for example 0 to 119 for 120
            // samples.
            val currentIndexBottom = valuesTemperature[0].x
            val currentIndexTop = valuesTemperature[valuesTemperature.size - 1].x
            chartTemperature!!.description.isEnabled = false

            chartTemperature!!.setTouchEnabled(true)

            chartTemperature!!.extraRightOffset = 0f

            // enable scaling and dragging
            chartTemperature!!.setDrawGridBackground(false)
            chartTemperature!!.isDragEnabled = true
            chartTemperature!!.setScaleEnabled(true)
            chartTemperature!!.setPinchZoom(true)

            chartTemperature!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e == null) {
                        return
                    }
                    val currentEntryPercent = e.y
                    // Builds a new marker for each selection and fills it with the tapped entry
                    // before redrawing.
                    val mv = CustomMarkerView(context, R.layout.markerview)
                    chartTemperature!!.marker = mv
                    mv.refreshContent(e, h)
                    chartTemperature!!.invalidate()
                }

                override fun onNothingSelected() {}
            })

            val xAxisChartBattery = chartTemperature!!.xAxis

            // Maps each x index to the HH:mm label stored at the same position.
            xAxisChartBattery.valueFormatter = IndexAxisValueFormatter(xAxisLabelsBattery)

            xAxisChartBattery.position = XAxis.XAxisPosition.BOTTOM

            xAxisChartBattery.enableGridDashedLine(10f, 0f, 0f)
            xAxisChartBattery.setLabelCount(8, false)
            xAxisChartBattery.isEnabled = true
            xAxisChartBattery.textSize = 0f
            xAxisChartBattery.textColor = Color.WHITE
            xAxisChartBattery.position = XAxis.XAxisPosition.BOTTOM

            xAxisChartBattery.setDrawGridLines(false)

            xAxisChartBattery.axisLineColor = Color.WHITE

            xAxisChartBattery.axisMinimum = currentIndexBottom

            xAxisChartBattery.axisMaximum = currentIndexTop

            chartTemperature!!.axisRight.isEnabled = false

            val yAxisHealth = chartTemperature!!.axisLeft
            yAxisHealth.enableGridDashedLine(10f, 10f, 0f)
            // Forcing exactly 5 labels on the range from 0 to 42 gives 0, 10.5, 21, 31.5 and 42,
            // which the formatter below truncates to 0, 10, 21, 31 and 42℃.
            yAxisHealth.setLabelCount(5, true)

            yAxisHealth.textColor = Color.WHITE
            yAxisHealth.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxisHealth.setDrawGridLines(false)

            yAxisHealth.axisLineColor = Color.WHITE
            // The y range is fixed at 0 to 42 and does not follow the data, so readings above 42
            // fall outside the visible area.
            yAxisHealth.axisMinimum = 0f
            yAxisHealth.axisMaximum = 42f
            yAxisHealth.valueFormatter = IAxisValueFormatter { value, _ -> value.toInt().toString() + "℃" }
            val ll1 = LimitLine(9f, "Index 10")
            ll1.lineWidth = 4f
            ll1.enableDashedLine(10f, 0f, 0f)
            ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            ll1.textSize = 10f

            // A thin yellow dashed line at 37 degrees, labelled with the string resource, marks
            // high temperature.
            val ll2 = LimitLine(37f, AppLications.getInstance().getString(R.string.txt_nhietdocao))
            ll2.lineWidth = 0.2f
            ll2.lineColor = Color.YELLOW
            ll2.enableDashedLine(10f, 10f, 0f)
            ll2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            ll2.textSize = 8f
            ll2.textColor = Color.WHITE

            val ll3 = LimitLine(-30f, "Lower Limit")
            ll3.lineWidth = 4f
            ll3.enableDashedLine(10f, 10f, 0f)
            ll3.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            ll3.textSize = 10f

            // draw limit lines behind data instead of on top
            yAxisHealth.setDrawLimitLinesBehindData(true)
            xAxisChartBattery.setDrawLimitLinesBehindData(true)

            // add limit lines
            yAxisHealth.addLimitLine(ll2)

            yAxisHealth.addLimitLine(ll3)

            chartTemperature!!.animateX(1500)

            // get the legend (only possible after setting data)
            val lHealth = chartTemperature!!.legend

            // modify the legend ...
            lHealth.form = Legend.LegendForm.LINE


            // At most 50 points are visible at a time, and moving to x equal to the sample count
            // scrolls to the newest end. With 120 samples, roughly indices 70 to 119 are shown.
            chartTemperature!!.setVisibleXRangeMaximum(50f)
            chartTemperature!!.moveViewToX(valuesTemperature.size.toFloat())
        }

    }


}

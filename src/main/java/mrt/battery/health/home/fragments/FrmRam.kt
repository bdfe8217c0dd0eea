/*
 * Draws a line chart of the RAM readings stored between the saved usage start time and stop time.
 * setupFragment stores the activity and calls getValueChart. getValueChart reads the samples from
 * the battery database on a background thread and fills the shared valuesRAM and xAxisLabelsRAM
 * lists. It then posts back to the main thread, where setDataRAM builds or refreshes the data set
 * and initChartRAM configures the axes, limit lines and viewport. Each entry's x value is its list
 * index, and the label at that same index is the sample's HH:mm time.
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
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.adapters.MyViewPagerFragment
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView

class FrmRam(context: Context, attributeSet: AttributeSet) : MyViewPagerFragment(context, attributeSet) {
    /**
     * Set once the samples have been loaded and drawn, so later calls to getValueChart skip the
     * query instead of appending duplicate points to the lists.
     */
    private var isDataLoaded = false
    override fun setupFragment(activity: AppCompatActivity) {
        // An activity that is already assigned is kept, and the one passed in is used only when
        // none is set; getValueChart later dereferences it with !!.
        if (this.activity == null) {
            this.activity = activity
        }
        getValueChart()
    }

    override fun refreshFragment() {
    }

    override fun onResume(textColor: Int) {
    }


    /**
     * Runs the query only while isDataLoaded is false, so the chart is filled at most once for the
     * life of this view.
     */
    private fun getValueChart() {
        // End of the usage window: the stored stop time if it is after the start, otherwise now
        val stopTme: Long =
            if (Pref.getLong("STOP_TME_USAGE", 0) > Pref.getLong("START_TME_USAGE", 0)) Pref.getLong(
                "STOP_TME_USAGE",
                0
            ) else System.currentTimeMillis()

        if (!isDataLoaded) {
            chartRAM = findViewById(R.id.lineChartBatteryUsage)
            val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // The database query runs off the main thread, and the chart calls are posted to the
            // main looper because views must be touched there.
            ensureBackgroundThread {
                val listPin = activity!!.getBatteryDB()
                    .getPinObjectsToday(Pref.getLong("START_TME_USAGE", 0), stopTme)
                // The x value is the index i, not the timestamp, so points are evenly spaced even
                // when samples are unevenly timed; for example, the fourth sample gets x = 3 and
                // its time goes into label slot 3.
                for (i in listPin.indices) {
                    val value: Float = listPin[i].mRam.toFloat()
                    val time: Long = listPin[i].mTime
                    valuesRAM.add(Entry(i.toFloat(), value))
                    val formatTime = dateFormat.format(Date(time))
                    xAxisLabelsRAM.add(formatTime)
                }
                Handler(Looper.getMainLooper()).post {
                    // The flag is set only after loading finishes and before the chart is built,
                    // and setDataRAM must run before initChartRAM so the data exists when the
                    // viewport is moved.
                    isDataLoaded = true
                    setDataRAM()
                    initChartRAM()
                }
            }
        }
    }

    /**
     * Assigned in getValueChart before any chart method runs; setDataRAM and initChartRAM depend
     * on that through !!.
     */
    var chartRAM: LineChart? = null
    /**
     * Parallel to valuesRAM: the label at index n belongs to the entry with x = n.
     */
    val xAxisLabelsRAM = ArrayList<String>()
    val valuesRAM = ArrayList<Entry>()
    private fun setDataRAM() {
        val set1: LineDataSet
        // When the chart already holds a data set, its values are swapped and the chart is
        // notified; otherwise a new styled set is created.
        if (chartRAM!!.data != null && chartRAM!!.data.dataSetCount > 0) {
            set1 = chartRAM!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = valuesRAM
            set1.notifyDataSetChanged()
            chartRAM!!.data.notifyDataChanged()
            chartRAM!!.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(valuesRAM, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)

            // draw dashed line
            set1.enableDashedLine(10f, 0f, 0f)

            set1.setDrawValues(false)
            set1.color = (AppLications.instance.resources.getColor(R.color.piechart_blue))
            set1.setCircleColor(Color.WHITE)

            // line thickness and point size
            set1.lineWidth = 2f
            set1.circleRadius = 3f

            set1.setDrawCircles(false)
            set1.setDrawCircleHole(false)

            // customize legend entry
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f

            // text size of values
            set1.valueTextSize = 9f

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f)

            // set the filled area
            set1.setDrawFilled(true)

            // The filled area extends down to the left axis minimum, which initChartRAM fixes at
            // 0.
            set1.setFillFormatter { dataSet, dataProvider -> chartRAM!!.axisLeft.axisMinimum }
            // set color of filled area
            set1.fillDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shadow_blue)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            chartRAM!!.data = data
            chartRAM!!.invalidate()
        }
    }

    private fun initChartRAM() {
        // With no samples, the chart is left without axis setup, and xMin and xMax below are never
        // read from an empty list.
        if (valuesRAM.isEmpty()) {
            return
        }
        // Because x is the index, these are 0 and size - 1; with 20 samples the x axis spans 0 to
        // 19.
        val xMin = valuesRAM.get(0).x
        val xMax: Float = valuesRAM.get(valuesRAM.size - 1).x
        chartRAM!!.description.isEnabled = false
        chartRAM!!.setTouchEnabled(true)
        chartRAM!!.extraRightOffset = 0f
        chartRAM!!.setDrawGridBackground(false)
        chartRAM!!.isDragEnabled = true
        chartRAM!!.setScaleEnabled(true)
        chartRAM!!.setPinchZoom(true)


        chartRAM!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null) {
                    return
                }
                // A new marker view is attached on every selection and filled with the selected
                // entry before redrawing.
                val customMarkerView = CustomMarkerView(context, R.layout.markerview)
                chartRAM!!.marker = customMarkerView
                customMarkerView.refreshContent(e, h)
                chartRAM!!.invalidate()
            }

            override fun onNothingSelected() {}
        })

        //setup axis X
        val xAxis = chartRAM!!.xAxis
        // Maps each whole x index to its HH:mm label in xAxisLabelsRAM.
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsRAM)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.enableGridDashedLine(10f, 0f, 0f)
        xAxis.setLabelCount(8, false)
        xAxis.isEnabled = true
        xAxis.textSize = 0f
        xAxis.textColor = Color.WHITE
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.WHITE
        xAxis.axisMinimum = xMin
        xAxis.axisMaximum = xMax

        //setup axis Y
        val leftAxis = chartRAM!!.axisLeft
        val rightAxis = chartRAM!!.axisRight
        rightAxis.isEnabled = false
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setLabelCount(5, true)
        leftAxis.textColor = Color.WHITE
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.setDrawGridLines(false)
        leftAxis.axisLineColor = Color.WHITE
        // The Y range is fixed at 0 to 100 no matter what the readings are.
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 100f
        // Labels are truncated to whole percents; for example, 42.7 is shown as "42%".
        leftAxis.valueFormatter = IAxisValueFormatter { value, axis -> value.toInt().toString() + "%" }

        val limitLine = LimitLine(9f, "Index 10")
        limitLine.lineWidth = 4f
        limitLine.enableDashedLine(10f, 0f, 0f)
        limitLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        limitLine.textSize = 10f
        // Dashed yellow line at the 80 mark on the percent axis.
        val ll1 =
            LimitLine(80f, AppLications.instance.getString(R.string.txt_ramcao))
        ll1.lineWidth = 0.2f
        ll1.lineColor = Color.YELLOW
        ll1.enableDashedLine(10f, 10f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll1.textSize = 8f
        ll1.textColor = Color.WHITE
        val ll2 = LimitLine(-30f, "Lower Limit")
        ll2.lineWidth = 4f
        ll2.enableDashedLine(10f, 10f, 0f)
        ll2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll2.textSize = 10f

        leftAxis.setDrawLimitLinesBehindData(true)
        xAxis.setDrawLimitLinesBehindData(true)

        // Only ll1 and ll2 are added to the left axis.
        leftAxis.addLimitLine(ll1)
        leftAxis.addLimitLine(ll2)

        chartRAM!!.animateX(1500)
        val l = chartRAM!!.legend
        l.form = Legend.LegendForm.LINE
        // At most 50 points are visible at once. Moving to x = size then scrolls to the newest
        // samples: with 120 samples, roughly x 70 to 119 is shown.
        chartRAM!!.setVisibleXRangeMaximum(50f) // allow 50 values to be displayed at once
        chartRAM!!.moveViewToX(valuesRAM.size.toFloat())
    }

}

/*
 * Shows a line chart of RAM readings recorded between a stored start time and a stored stop time.
 * On resume, the fragment works out the time window from Pref and queries the battery database on
 * a background thread. Each record becomes a chart entry placed by its position, plus a matching
 * "HH:mm" label. It then posts to the main looper, where setDataRAM builds the dataset before
 * initChartRAM configures the axes, limit lines and scrolling. Loading is guarded by isDataLoaded,
 * which is only ever set to true, so each fragment instance loads at most once.
 */
package mrt.battery.health.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Build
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
import java.util.Date
import java.util.Locale

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView

@SuppressLint("NonConstantResourceId")
class FrmUsageRam : Fragment() {

    /**
     * Never reset to false, so later onResume calls never reload the chart, even if new readings
     * have been stored since.
     */
    private var isDataLoaded = false
    /**
     * Assigned in onCreateView, which runs before onResume, so getValueChart can look up the chart
     * through it.
     */
    private lateinit var views: View
    /**
     * Null until getValueChart assigns it, so the !! uses in setDataRAM and initChartRAM rely on
     * running only after that assignment.
     */
    var chartRAM: LineChart? = null
    /**
     * Parallel to valuesRAM: the label at index i names the entry whose x is i. Both lists are
     * filled on the background thread and read on the main thread only after the post.
     */
    val xAxisLabelsRAM = ArrayList<String>()
    val valuesRAM: ArrayList<Entry> = ArrayList()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        views = inflater.inflate(R.layout.frm_usage_yesterday, container, false)
        return views
    }

    override fun onResume() {
        super.onResume()
        getValueChart()
    }

    private fun getValueChart() {
        // End of the query window is the stored stop time when it is later than the stored start,
        // otherwise the current time. With both keys unset, 0 > 0 is false, so the window ends
        // now.
        val hasTimeRam = if (Pref.getLong(
                "STOP_TME_USAGE", 0L
            ) > Pref.getLong("START_TME_USAGE", 0L)
        ) {
            Pref.getLong("STOP_TME_USAGE", 0L)
        } else System.currentTimeMillis()
        // The flag is set as soon as a load starts, so a later onResume does not start a second
        // load while the first is still running.
        if (!isDataLoaded) {
            isDataLoaded = true
            chartRAM = views.findViewById(R.id.lineChartBatteryUsage)
            @SuppressLint("SimpleDateFormat") val sdfTestDate =
                SimpleDateFormat("HH:mm", Locale.getDefault())
            // The database is fetched on the main thread before switching threads. requireActivity
            // throws if the fragment is not attached.
            val db = requireActivity().getBatteryDB()
            ensureBackgroundThread {

                // The start time is read again here on the background thread, while the end time
                // was fixed earlier on the main thread.
                val dataRam = db.getPinObjectsToday(
                    Pref.getLong("START_TME_USAGE", 0L),
                    hasTimeRam
                )
                // The !! throws a NullPointerException on the background thread if the query
                // returns null. An empty list adds no entries.
                for (i in dataRam!!.indices) {
                    val ram = dataRam[i].mRam.toDouble()
                    val time = dataRam[i].mTime
                    // x is the record's position, not its time, so points are evenly spaced
                    // however far apart the readings were; time appears only through the matching
                    // label.
                    val entry = Entry(i.toFloat(), ram.toFloat())
                    valuesRAM.add(entry)
                    val scanData = sdfTestDate.format(Date(time))
                    xAxisLabelsRAM.add(scanData)
                }

                // Chart views must be changed on the main thread, hence the post to the main
                // looper.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    //UI Thread work here
                    isDataLoaded = true
                    // setDataRAM must come first; the fill formatter it installs reads the left
                    // axis minimum at draw time, and initChartRAM sets that minimum to 0.
                    setDataRAM()
                    initChartRAM()
                }
            }
        }
    }

    private fun setDataRAM() {
        val set1: LineDataSet
        // If the chart already holds a dataset, its values are swapped in place and the chart is
        // told to refresh. Otherwise a new styled dataset is built.
        if (chartRAM!!.data != null && chartRAM!!.data!!.dataSetCount > 0) {
            set1 = chartRAM!!.data!!.getDataSetByIndex(0) as LineDataSet
            set1.values = valuesRAM
            set1.notifyDataSetChanged()
            chartRAM!!.data!!.notifyDataChanged()
            chartRAM!!.notifyDataSetChanged()
        } else { // create a dataset and give it a type
            set1 = LineDataSet(valuesRAM, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            // A space length of 0 leaves no gaps between dashes, so the line draws solid.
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
            // The filled area extends from the line down to the left axis minimum, so it shades
            // down to 0%.
            set1.fillFormatter = IFillFormatter { _, _ ->
                chartRAM!!.axisLeft.axisMinimum
            }

            // A drawable fill on Jelly Bean MR2 and later, a plain blue fill otherwise.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set1.fillDrawable = ContextCompat.getDrawable(views.context, R.drawable.shadow_blue)
            } else {
                set1.fillColor = Color.BLUE
            }
            val dataSets = ArrayList<ILineDataSet?>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)
            chartRAM!!.data = data
            chartRAM!!.invalidate()
        }
    }

    private fun initChartRAM() {
        // With no entries, none of the axis or gesture settings are applied, and the chart keeps
        // its defaults.
        if (valuesRAM.size > 0) {
            val yAreaLeft: Float
            val yAreaRight: Float
            // These hold the x of the first and last entries, which are 0 and size-1. For example,
            // 30 records give 0 and 29.
            yAreaLeft = valuesRAM[0].x
            yAreaRight = valuesRAM[valuesRAM.size - 1].x
            // disable description
            chartRAM!!.description.isEnabled = false

            // enable touch gestures
            chartRAM!!.setTouchEnabled(true)
            chartRAM!!.extraRightOffset = 0f
            chartRAM!!.setDrawGridBackground(false)

            // enable scaling and dragging
            chartRAM!!.isDragEnabled = true
            chartRAM!!.setScaleEnabled(true)
            chartRAM!!.setPinchZoom(true)
            chartRAM!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        // A new marker is created for each selection and attached before its
                        // content is refreshed.
                        val mv: CustomMarkerView = CustomMarkerView(requireActivity(), R.layout.markerview)
                        chartRAM!!.marker = mv
                        mv.refreshContent(e, h)
                        chartRAM!!.invalidate()
                    }
                }

                override fun onNothingSelected() {}
            })

            // Config x&y value
            val xAxis = chartRAM!!.xAxis
            // Maps each x index to the label at the same index in xAxisLabelsRAM.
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
            // Pinning the x range to the first and last entries leaves no empty space at either
            // end.
            xAxis.axisMinimum = yAreaLeft
            xAxis.axisMaximum = yAreaRight

            //disable dual axis
            chartRAM!!.axisRight.isEnabled = false
            val leftAxis = chartRAM!!.axisLeft
            leftAxis.enableGridDashedLine(10f, 10f, 0f)
            // Forcing 5 labels over the fixed 0 to 100 range gives 0, 25, 50, 75 and 100, shown as
            // whole percents.
            leftAxis.setLabelCount(5, true)
            leftAxis.textColor = Color.WHITE
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.setDrawGridLines(false)
            leftAxis.axisLineColor = Color.WHITE
            leftAxis.axisMinimum = 0f
            leftAxis.axisMaximum = 100f
            leftAxis.valueFormatter = IAxisValueFormatter { value, _ -> value.toInt().toString() + "%" }

            // Line Limit
            val llXAxis = LimitLine(9f, "Index 10")
            llXAxis.lineWidth = 4f
            llXAxis.enableDashedLine(10f, 0f, 0f)
            llXAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            llXAxis.textSize = 10f
            // Horizontal marker line at 80 on the left axis, labelled with the app's string
            // resource.
            val hllRAM = LimitLine(
                80f,
                AppLications.getInstance().getString(R.string.txt_ramcao)
            )
            hllRAM.lineWidth = 0.2f
            hllRAM.lineColor = Color.YELLOW
            hllRAM.enableDashedLine(10f, 10f, 0f)
            hllRAM.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            hllRAM.textSize = 8f
            hllRAM.textColor = Color.WHITE
            val llBottom = LimitLine(-30f, "Lower Limit")
            llBottom.lineWidth = 4f
            llBottom.enableDashedLine(10f, 10f, 0f)
            llBottom.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            llBottom.textSize = 10f
            leftAxis.setDrawLimitLinesBehindData(true)
            xAxis.setDrawLimitLinesBehindData(true)
            leftAxis.addLimitLine(hllRAM)
            leftAxis.addLimitLine(llBottom)
            //set Animator
            chartRAM!!.animateX(1500)
            // modify the legend ...
            val l = chartRAM!!.legend
            l.form = Legend.LegendForm.LINE
            // At most 50 x units are visible at once. Moving to x = size scrolls to the newest
            // readings; with 120 entries, roughly the last 50 are shown.
            chartRAM!!.setVisibleXRangeMaximum(50f)
            chartRAM!!.moveViewToX(valuesRAM.size.toFloat())
        }
    }
}

/*
 * Shows today's battery temperature and RAM history for the device, along with the apps used today
 * and a consent-gated ad setup. onCreate first binds the views and registers a broadcast receiver
 * that writes the live temperature into tvTemp. It then starts a background read of the day's
 * stored records, which fills valuesTemperature, valuesRAM and xAxisLabelsBattery by shared index.
 * Afterwards it posts back to the main thread to build and style both line charts. In parallel,
 * GetAppUsageToday runs on a thread pool and, once done, updateAppUsageToday lists the rows read
 * from db. Consent is requested before MobileAds is initialized, and the receiver is unregistered
 * in onDestroy.
 */
package mrt.battery.health.activitys

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.AsyncTask
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterCooler
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.getBatteryDB
import mrt.battery.health.helper.AppUsageLastCharge
import mrt.battery.health.helper.AppUsageToday
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.AppUsageTime
import mrt.battery.health.models.NOTIFICATION_TEMPER
import mrt.battery.health.models.PackageUsage
import mrt.battery.health.models.SortEnum
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.CustomMarkerView

/**
 * Activity inflated from activity_scan_temperature; the lateinit views are bound in onCreate and
 * initAds before any other method touches them.
 */
class DetailTemperature : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    lateinit var frm_ads: FrameLayout
    lateinit var lnShimmerAds: NativeAdView
    lateinit var lnApp: LinearLayout
    lateinit var tvTemp: TextView
    lateinit var tvTempUnit: TextView
    lateinit var recyclerAppUsage24h: RecyclerView
    lateinit var tvShowAds: TextView
    lateinit var tvTotalApp: TextView

    //chart
    var chartTemperature: LineChart? = null
    var chartRAM: LineChart? = null
    /**
     * One Entry per stored record of the day: x is the record's position (0, 1, 2 …) and y its
     * temperature in degrees Celsius. It is written on a background thread and read by
     * setDataTemper and initChartTemper on the main thread.
     */
    private val valuesTemperature: ArrayList<Entry> = ArrayList<Entry>()
    /**
     * Indexed like valuesTemperature, with y taken straight from each record's mRam; the RAM
     * chart's axis presents these values as percentages from 0 to 100.
     */
    val valuesRAM: ArrayList<Entry> = ArrayList<Entry>()
    /**
     * One "HH:mm" label per record, in the same order as the entries, so IndexAxisValueFormatter
     * shows the fourth record's time under x value 3; both charts format their x axis from this
     * list.
     */
    private val xAxisLabelsBattery = java.util.ArrayList<String>()
    var nativeAd: NativeAd? = null
    /**
     * Lets initializeMobileAdsSdk call MobileAds.initialize at most once, although requestUMS can
     * reach it both directly and from the consent-form callback.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var consentInformation: ConsentInformation
    /**
     * True when the consent SDK reports that a privacy-options entry point is required; set once
     * in requestUMS.
     */
    private var isPrivacyOptionsRequired = false
    /**
     * Battery charge in percent, recomputed from level and scale on each ACTION_BATTERY_CHANGED
     * broadcast.
     */
    var mCurrentPower = 0
    /**
     * Becomes 1 on ACTION_POWER_CONNECTED and 0 on ACTION_POWER_DISCONNECTED; it stays 0 until one
     * of these arrives, whatever the actual plug state is.
     */
    var checksac = 0
    var notificationManager: NotificationManager? = null

    var db: UtilsHandler? = null
    var arrayListPackageUsageToday: ArrayList<PackageUsage>? = null
    var adapterCoolerToday: AdapterCooler? = null
    var adRequest: AdRequest? = null

    /**
     * Today's day of month, month (1 to 12) and year, parsed in onCreate and handed to
     * getValuesChart.
     */
    var day = 0
    var month = 0
    var year = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_temperature)
        toolbar = findViewById(R.id.toolbar)
        frm_ads = findViewById(R.id.frm_ads)
        lnShimmerAds = findViewById(R.id.lnShimmerAds)
        lnApp = findViewById(R.id.lnApp)
        tvTemp = findViewById(R.id.tvTemp)
        tvTempUnit = findViewById(R.id.tvTempUnit)
        recyclerAppUsage24h = findViewById(R.id.recyclerAppUsage24h)
        tvTotalApp = findViewById(R.id.tvTotalApp)

        // tvTemp and tvTempUnit are bound above before registering because ACTION_BATTERY_CHANGED
        // is a sticky broadcast: registering delivers its latest value, and the receiver writes
        // that value into those views.
        registerReceiver(mPlugInReceiver, intentFilter)

        db = UtilsHandler(this)
        val currentTime: Date = Calendar.getInstance().getTime()
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val strDate = sdf.format(currentTime)
        // Formatting with "dd/MM/yyyy" and splitting on "/" puts day, month and year at indexes 0,
        // 1 and 2; a day of "05" in month "03" parses to day 5 and month 3.
        val listTime = strDate.split("/").toMutableList()
        day = listTime[0].toInt()
        month = listTime[1].toInt()
        year = listTime[2].toInt()
        // getValuesChart returns at once after handing the read to a background thread, so
        // getAppToday starts while the records are still being loaded.
        getValuesChart(year, month, day)
        getAppToday()
        // Clears any notification shown under the NOTIFICATION_TEMPER id; an exception from the
        // cancel is caught and ignored so onCreate carries on.
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        try {
            val nMgr = notificationManager
            nMgr!!.cancel(NOTIFICATION_TEMPER)
        } catch (e: Exception) {
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
        initAds()
    }

    /**
     * Binds tvShowAds, which closes the screen like the toolbar does, then hands off to requestUMS
     * for consent and ad SDK setup.
     */
    private fun initAds() {
        tvShowAds = findViewById(R.id.tvShowAds)
        tvShowAds.setOnClickListener {
            finish()
        }
        requestUMS()
    }

    /**
     * The usage table is emptied first; then GetAppUsageToday runs on the shared thread pool with
     * SortEnum.TODAY.sort as its only argument, but only if AppUsageLastCharge.hasPermission
     * passes. Without permission the lnApp section is hidden and no list is built.
     */
    private fun getAppToday() {
        db?.deleteTablePackageUsage()
        if (AppUsageLastCharge.hasPermission(this)) {
            GetAppUsageToday().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, SortEnum.TODAY.sort
            )
        } else {
            beGone(lnApp)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Works out the day's bounds on the calling thread, then reads the records between them off
     * the main thread. Each record becomes a temperature entry, a RAM entry and a time label at
     * the same index. The chart setup is posted to the main looper because view calls must run
     * there.
     */
    private fun getValuesChart(year: Int, month: Int, day: Int) {
        chartRAM = findViewById(R.id.lineChartRAM)
        chartTemperature = findViewById(R.id.lineChartTemper)
        valuesTemperature.clear()
        valuesRAM.clear()

        // Get the start and end timestamps for the given date
        val todayStartTimestamp =
            getTodayStartTimestamp(year, month, day)
        val todayEndTimestamp = getTodayEndTimestamp(year, month, day)

        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        ensureBackgroundThread {
            val pinObjectToday = getBatteryDB(this@DetailTemperature)
                .getPinObjectsToday(todayStartTimestamp, todayEndTimestamp)

            val totalSize = pinObjectToday.size
            for (i in 0 until totalSize) {
                val phoneRAM = pinObjectToday[i].mRam.toFloat()
                // The stored temperature is divided by 10, so a stored 315 becomes 31.5, matching
                // the Celsius scale of the chart's y axis.
                val phoneTemp = pinObjectToday[i].mTemperature.toDouble() / 10
                // capacity holds the record's mTime, which is wrapped in a Date and so is read as
                // epoch milliseconds before formatting as "HH:mm".
                val capacity = pinObjectToday[i].mTime
                valuesTemperature.add(Entry(i.toFloat(), phoneTemp.toFloat()))
                valuesRAM.add(Entry(i.toFloat(), phoneRAM))

                val time = timeFormat.format(Date(capacity))
                xAxisLabelsBattery.add(time)
            }
            // Each setData call builds or refreshes the chart's data set before the matching
            // initChart call configures axes, limit lines and the viewport over that data.
            Handler(Looper.getMainLooper()).post {
                setDataTemper()
                initChartTemper()
                setDataRAM()
                initChartRAM()
            }


        }

    }


    // Function to get the start timestamp of today
    private fun getTodayStartTimestamp(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    // Function to get the end timestamp of today
    private fun getTodayEndTimestamp(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day, 23, 59, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }


    /**
     * When the chart already holds a data set, only its values are replaced and the chart is told
     * the data changed. Otherwise a single filled line set with no circles, no value text and an
     * empty label is built and attached. Either path leaves one data set at index 0.
     */
    private fun setDataTemper() {
        val set1: LineDataSet

        if (chartTemperature!!.data != null &&
            chartTemperature!!.data.dataSetCount > 0
        ) {
            set1 = chartTemperature!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = valuesTemperature
            set1.notifyDataSetChanged()
            chartTemperature!!.data.notifyDataChanged()
            chartTemperature!!.notifyDataSetChanged()
        } else {

            // create a dataset and give it a type
            set1 = LineDataSet(valuesTemperature, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)

            // draw dashed line
            set1.enableDashedLine(10f, 0f, 0f)

            set1.setDrawValues(false)
            set1.setColor(AppLications.getInstance().resources.getColor(R.color.piechart_blue))

            // line thickness and point size
            set1.setCircleColor(Color.WHITE)
            set1.setLineWidth(2f)
            set1.setCircleRadius(3f)
            set1.setDrawCircles(false)
            set1.setDrawCircleHole(false)

            // customize legend entry
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1.setFormSize(15f)

            // text size of values
            set1.setValueTextSize(9f)

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f)

            // set the filled area
            set1.setDrawFilled(true)
            // The fill reaches from the line down to the left axis minimum, which initChartTemper
            // sets to 0, so the area under the curve is shaded to the chart's bottom.
            set1.setFillFormatter { dataSet, dataProvider -> chartTemperature!!.axisLeft.axisMinimum }

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(this, R.drawable.shadow_blue)
                set1.setFillDrawable(drawable)
            } else {
                set1.setFillColor(Color.BLUE)
            }
            val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            chartTemperature!!.data = data
            chartTemperature!!.invalidate()
        }
    }

    /**
     * Does nothing when there are no entries, so a day with no records leaves the chart without
     * axis setup. Otherwise it sets touch, drag and zoom, the axes, a 37-degree limit line and a
     * 50-unit window scrolled to the newest records.
     */
    private fun initChartTemper() {
        if (valuesTemperature.size > 0) {
            val xAxixStart = valuesTemperature[0].x
            val xAxisEnd = valuesTemperature[valuesTemperature.size - 1].x
            val mChart: LineChart = chartTemperature!!
            mChart.description.isEnabled = false

            // enable touch gestures
            mChart.setTouchEnabled(true)
            mChart.setExtraRightOffset(0f)

            // enable scaling and dragging
            mChart.setDrawGridBackground(false)
            mChart.isDragEnabled = true
            mChart.setScaleEnabled(true)
            mChart.setPinchZoom(true)
            // Each tap builds a fresh CustomMarkerView, installs it as the chart marker, fills it
            // from the tapped entry and redraws; onNothingSelected leaves the last marker in
            // place.
            mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val entry = e.y
                        val mv = CustomMarkerView(this@DetailTemperature, R.layout.markerview)
                        // Set the marker to the chart
                        chartTemperature!!.marker = mv as IMarker
                        mv.refreshContent(e, h) // Pass the selected value to markerview view
                        chartTemperature!!.invalidate() // Refresh the chart
                    }
                }

                override fun onNothingSelected() {
                }
            })

            // Set Data Horizal Axis
            val xAxis = mChart.xAxis
            // Maps each x index to its time label, e.g. x 0 shows xAxisLabelsBattery[0]; it relies
            // on the labels list growing in step with the entries.
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.position = XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.isEnabled = true
            xAxis.setTextSize(0f)
            xAxis.textColor = Color.WHITE
            xAxis.position = XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setAxisLineColor(Color.WHITE)
            // The x range is pinned to the first and last index, so 120 records give 0 to 119 with
            // no blank margin at either end.
            xAxis.axisMinimum = xAxixStart
            xAxis.axisMaximum = xAxisEnd

            // Set Data Vertical Axis
            val axisRight = mChart.axisRight
            axisRight.isEnabled = false
            val yAxis = mChart.axisLeft
            // horizontal grid lines
            yAxis.enableGridDashedLine(10f, 10f, 0f)
            // A forced count of 5 over 0 to 42 places labels at 0, 10.5, 21, 31.5 and 42, which
            // the formatter below truncates to 0, 10, 21, 31 and 42 with a Celsius sign.
            yAxis.setLabelCount(5, true)
            yAxis.textColor = Color.WHITE
            yAxis.position = YAxisLabelPosition.OUTSIDE_CHART
            yAxis.setDrawGridLines(false)
            yAxis.setAxisLineColor(Color.WHITE)
            yAxis.axisMinimum = 0f
            yAxis.axisMaximum = 42f
            yAxis.valueFormatter = IAxisValueFormatter { value, axis ->
                "${value.toInt()}\u2103"
            }

            // Set Line Complete
            val upperLimit = LimitLine(9f, "Index 10")
            upperLimit.lineWidth = 4f
            upperLimit.enableDashedLine(10f, 0f, 0f)
            upperLimit.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            upperLimit.textSize = 10f

            // A thin dashed yellow line at 37 degrees, labelled with the txt_nhietdocao string at
            // its top right.
            val dangerLimit = LimitLine(
                37f,
                AppLications.getInstance().getString(R.string.txt_nhietdocao)
            )
            dangerLimit.lineWidth = 0.2f
            dangerLimit.lineColor = Color.YELLOW

            dangerLimit.enableDashedLine(10f, 10f, 0f)
            dangerLimit.labelPosition = LimitLabelPosition.RIGHT_TOP
            dangerLimit.textSize = 8f
            dangerLimit.textColor = Color.WHITE

            val lowerLimit = LimitLine(-30f, "Lower Limit")
            lowerLimit.lineWidth = 4f
            lowerLimit.enableDashedLine(10f, 10f, 0f)
            lowerLimit.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            lowerLimit.textSize = 10f

            // draw limit lines behind data instead of on top
            yAxis.setDrawLimitLinesBehindData(true)


            xAxis.setDrawLimitLinesBehindData(true)
            // add limit lines
            yAxis.addLimitLine(dangerLimit)
            yAxis.addLimitLine(lowerLimit)

            // draw points over time
            mChart.animateX(1500)


            // get the legend (only possible after setting data)
            val l = mChart.legend
            // draw legend entries as lines
            l.form = LegendForm.LINE
            // At most 50 x units are visible at once, so a day with more than 51 records needs
            // scrolling; moving to x equal to the entry count brings the newest end into view.
            mChart.setVisibleXRangeMaximum(50f)

            // move to the latest entry
            mChart.moveViewToX(valuesTemperature.size.toFloat())
        }
    }

    /**
     * Same build-or-refresh logic as setDataTemper, applied to chartRAM and valuesRAM; the fill
     * again reaches down to the left axis minimum of 0.
     */
    private fun setDataRAM() {
        val set1: LineDataSet

        if (chartRAM!!.data != null &&
            chartRAM!!.data.dataSetCount > 0
        ) {
            set1 = chartRAM!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = valuesRAM
            set1.notifyDataSetChanged()
            chartRAM!!.data.notifyDataChanged()
            chartRAM!!.notifyDataSetChanged()
        } else {

            // create a dataset and give it a type
            set1 = LineDataSet(valuesRAM, "")
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)

            // draw dashed line
            set1.enableDashedLine(10f, 0f, 0f)

            set1.setDrawValues(false)
            set1.setColor(AppLications.getInstance().resources.getColor(R.color.piechart_blue))

            // line thickness and point size
            set1.setCircleColor(Color.WHITE)
            set1.setLineWidth(2f)
            set1.setCircleRadius(3f)
            set1.setDrawCircles(false)
            set1.setDrawCircleHole(false)

            // customize legend entry
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1.setFormSize(15f)

            // text size of values
            set1.setValueTextSize(9f)

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f)

            // set the filled area
            set1.setDrawFilled(true)
            set1.setFillFormatter { dataSet, dataProvider -> chartRAM!!.axisLeft.axisMinimum }

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(this, R.drawable.shadow_blue)
                set1.setFillDrawable(drawable)
            } else {
                set1.setFillColor(Color.BLUE)
            }
            val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            chartRAM!!.data = data
            chartRAM!!.invalidate()
        }
    }

    /**
     * Mirrors initChartTemper for RAM: nothing happens when valuesRAM is empty, and the y axis
     * runs from 0 to 100 percent with a marker at 80.
     */
    private fun initChartRAM() {
        if (valuesRAM.size > 0) {
            val xAxixStart = valuesRAM[0].x
            val xAxisEnd = valuesRAM[valuesRAM.size - 1].x
            val mChart: LineChart = chartRAM!!
            mChart.description.isEnabled = false

            // enable touch gestures
            mChart.setTouchEnabled(true)
            mChart.setExtraRightOffset(0f)

            // enable scaling and dragging
            mChart.setDrawGridBackground(false)
            mChart.isDragEnabled = true
            mChart.setScaleEnabled(true)
            mChart.setPinchZoom(true)
            mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        val entry = e.y
                        val mv = CustomMarkerView(this@DetailTemperature, R.layout.markerview)
                        // Set the marker to the chart
                        chartRAM!!.marker = mv as IMarker
                        mv.refreshContent(e, h) // Pass the selected value to markerview view
                        chartRAM!!.invalidate() // Refresh the chart
                    }
                }

                override fun onNothingSelected() {
                }
            })

            // Set Data Horizal Axis
            val xAxis = mChart.xAxis
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabelsBattery)
            xAxis.position = XAxisPosition.BOTTOM
            xAxis.enableGridDashedLine(10f, 0f, 0f)
            xAxis.setLabelCount(8, false)
            xAxis.isEnabled = true
            xAxis.setTextSize(0f)
            xAxis.textColor = Color.WHITE
            xAxis.position = XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setAxisLineColor(Color.WHITE)
            xAxis.axisMinimum = xAxixStart
            xAxis.axisMaximum = xAxisEnd

            // Set Data Vertical Axis
            val axisRight = mChart.axisRight
            axisRight.isEnabled = false
            val yAxis = mChart.axisLeft
            // horizontal grid lines
            yAxis.enableGridDashedLine(10f, 10f, 0f)
            // With 5 forced labels over 0 to 100 the ticks land on 0, 25, 50, 75 and 100, each
            // shown with a percent sign.
            yAxis.setLabelCount(5, true)
            yAxis.textColor = Color.WHITE
            yAxis.position = YAxisLabelPosition.OUTSIDE_CHART
            yAxis.setDrawGridLines(false)
            yAxis.setAxisLineColor(Color.WHITE)
            yAxis.axisMinimum = 0f
            yAxis.axisMaximum = 100f
            yAxis.valueFormatter = IAxisValueFormatter { value, axis ->
                "${value.toInt()}%"
            }

            // Set Line Complete
            val upperLimit = LimitLine(9f, "Index 10")
            upperLimit.lineWidth = 4f
            upperLimit.enableDashedLine(10f, 0f, 0f)
            upperLimit.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            upperLimit.textSize = 10f

            // Dashed yellow line at 80 percent, labelled with the txt_ramcao string.
            val dangerLimit = LimitLine(
                80f,
                AppLications.getInstance().getString(R.string.txt_ramcao)
            )
            dangerLimit.lineWidth = 0.2f
            dangerLimit.lineColor = Color.YELLOW

            dangerLimit.enableDashedLine(10f, 10f, 0f)
            dangerLimit.labelPosition = LimitLabelPosition.RIGHT_TOP
            dangerLimit.textSize = 8f
            dangerLimit.textColor = Color.WHITE

            val lowerLimit = LimitLine(-30f, "Lower Limit")
            lowerLimit.lineWidth = 4f
            lowerLimit.enableDashedLine(10f, 10f, 0f)
            lowerLimit.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            lowerLimit.textSize = 10f

            // draw limit lines behind data instead of on top
            yAxis.setDrawLimitLinesBehindData(true)


            xAxis.setDrawLimitLinesBehindData(true)
            // add limit lines
            yAxis.addLimitLine(dangerLimit)
            yAxis.addLimitLine(lowerLimit)

            // draw points over time
            mChart.animateX(1500)


            // get the legend (only possible after setting data)
            val l = mChart.legend
            // draw legend entries as lines
            l.form = LegendForm.LINE
            mChart.setVisibleXRangeMaximum(50f)

            // move to the latest entry
            mChart.moveViewToX(valuesRAM.size.toFloat())
        }
    }


    /**
     * Binds each asset view by id, then fills or hides it. A null body, call to action, price,
     * store, rating or advertiser makes its view INVISIBLE, so the layout keeps its space. A null
     * icon is made GONE instead. mediaContent must be non-null, since it is passed on with !! both
     * here and when the video controller is fetched.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).setText(nativeAd.headline)

        val mediaView: MediaView = adView.getMediaView()!!
        mediaView.setMediaContent(nativeAd.mediaContent!!)

        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).setText(nativeAd.body)
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as TextView).setText(nativeAd.callToAction)
        }

        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).setText(nativeAd.price)
        }

        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).setText(nativeAd.store)
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!
                .toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).setText(nativeAd.advertiser)
            adView.advertiserView!!.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        val vc = nativeAd.mediaContent!!.videoController

        // Lifecycle callbacks are attached only when the media contains video; the onVideoEnd
        // override only defers to the base class.
        if (vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
        }
    }

    /**
     * Builds a new filter on each read, covering power connect and disconnect, battery changes and
     * screen-on; onCreate reads it once when registering mPlugInReceiver.
     */
    private val intentFilter: IntentFilter
        get() {
            val iFilter = IntentFilter()
            iFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            iFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            iFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
            iFilter.addAction(Intent.ACTION_SCREEN_ON)
            return iFilter
        }

    /**
     * Runs on the main thread for each matched broadcast and ignores a null intent. Power events
     * toggle checksac, battery changes update mCurrentPower and the temperature views, and
     * screen-on does nothing.
     */
    private val mPlugInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val action = intent.action
            when (action) {
                Intent.ACTION_POWER_CONNECTED -> {
                    checksac = 1
                }

                Intent.ACTION_POWER_DISCONNECTED -> {
                    checksac = 0
                }

                Intent.ACTION_BATTERY_CHANGED -> {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                    val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                    val bundle = intent.extras
                    // technology and the other extras read here are not shown anywhere. The !!
                    // makes the receiver throw if the intent carries no extras bundle.
                    val technology = bundle!!.getString(BatteryManager.EXTRA_TECHNOLOGY)
                    val plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                    // Integer math truncates: level 45 with scale 100 gives 45, and level 7 with
                    // scale 9 gives 700 / 9 = 77.
                    mCurrentPower = level * 100 / scale
                    // EXTRA_TEMPERATURE is reported in tenths of a degree Celsius, so 315 becomes
                    // 31.5.
                    val temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) * 0.1
                    // Celsius is shown when the SETTING_TEMP_UNIT flag is true, with true passed
                    // as the default. Otherwise 31.5 °C becomes 31.5 * 9 / 5 + 32 = 88.7 °F.
                    if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
                        tvTemp.text = String.format(Locale.getDefault(), "%.1f", temp)
                        tvTempUnit.text = "\u2103"
                    } else {
                        var f = temp * 9 / 5 + 32
                        tvTemp.text = String.format(Locale.getDefault(), "%.1f", f)
                        tvTempUnit.text = "\u00B0F"

                    }
                }

                Intent.ACTION_SCREEN_ON -> {
                }
            }
        }
    }


    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so the call
     * is wrapped and the error only printed before super.onDestroy runs.
     */
    override fun onDestroy() {
        try {
            unregisterReceiver(mPlugInReceiver)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


    /**
     * Asks the consent SDK to refresh its state. On success it shows the consent form if one is
     * required, and once the form closes it initializes ads if consent now allows them. A failed
     * refresh does nothing. Independently, ads are initialized at once if consent from a previous
     * session already allows requests.
     */
    private fun requestUMS() {
        // Set tag for underage of consent. Here false means users are not underage.
        val params: ConsentRequestParameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        isPrivacyOptionsRequired =
            consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { error ->
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            {
                // Update errors are ignored.
            })
        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value: the first caller sees false, sets true and continues,
        // while every later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
    }


    /**
     * An inner class so onPostExecute can reach the activity's fields; the lint suppression
     * silences the warning that such a task holds the activity.
     */
    @SuppressLint("StaticFieldLeak")
    inner class GetAppUsageToday : AsyncTask<Int, Void, AppUsageTime>() {
        override fun doInBackground(vararg aVoid: Int?): AppUsageTime? {
            var appUsageTime: AppUsageTime
            val con: Context = AppLications.getInstance()
            // Calls AppUsageToday.getApps with the sort value passed to executeOnExecutor; a null
            // argument or a null result makes the !! throw inside the background thread.
            appUsageTime = aVoid[0]?.let { AppUsageToday.getApps(con, it) }!!
            return appUsageTime
        }

        /**
         * Runs on the main thread after doInBackground; the list it triggers is reloaded from
         * db.allPackageUsage rather than taken from appItems.
         */
        override fun onPostExecute(appItems: AppUsageTime) {
            updateAppUsageToday()
        }
    }

    /**
     * Builds a fresh list from db.allPackageUsage, wraps it in a new AdapterCooler with a vertical
     * layout manager and shows the item count in tvTotalApp. When that count is 0 the lnApp
     * section is hidden, and any exception from that check is ignored.
     */
    private fun updateAppUsageToday() {
        arrayListPackageUsageToday = java.util.ArrayList<PackageUsage>()
        arrayListPackageUsageToday?.clear()
        val data = db!!.allPackageUsage
        arrayListPackageUsageToday?.addAll(data)
        adapterCoolerToday = AdapterCooler(arrayListPackageUsageToday, this@DetailTemperature)
        recyclerAppUsage24h.layoutManager = LinearLayoutManager(
            this@DetailTemperature, RecyclerView.VERTICAL, false
        )
        recyclerAppUsage24h.adapter = adapterCoolerToday
        tvTotalApp.setText("" + adapterCoolerToday!!.countItem())
        try {
            if (adapterCoolerToday!!.countItem() == 0) {
                beGone(lnApp)
            }
        } catch (ignored: java.lang.Exception) {
        }
    }


}

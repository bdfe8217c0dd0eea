/*
 * Shows the result screen after a junk clean, together with live device, screen, CPU and battery
 * readings. onCreate binds the views and shows the cleaned total from Pref. It also posts reload
 * events, stores the current time under TIME_BOOST, starts a Handler loop that refreshes per-core
 * CPU frequencies every second, and registers a receiver that fills the battery fields. onResume
 * replays the reveal animation and fills the device, screen and CPU fields, each in its own try so
 * one failure does not stop the others. onDestroy stops the loop and unregisters the receiver,
 * undoing what onCreate started.
 */
package mrt.battery.health.activitys

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar

import java.text.DecimalFormat
import java.util.Date
import java.util.Random

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.helper.DeviceHelper
import mrt.battery.health.helper.DisplayHelper
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.SoCHelper
import mrt.battery.health.models.postNormal

import org.greenrobot.eventbus.EventBus

/**
 * Implements GLSurfaceView.Renderer so that it can be passed to the GLSurfaceView created in
 * onCreate; onSurfaceCreated is the only callback here that does work.
 */
class FinishClean : AppCompatActivity(), View.OnClickListener , GLSurfaceView.Renderer {
    var imageView: ImageView? = null
    var ivBlink: ImageView? = null
    var min = 0
    var max = 0
    var tvFinished:TextView? = null
    lateinit var tvRefreshValue: TextView
    lateinit var tvScreenSize: TextView
    lateinit var tvResolution: TextView
    lateinit var tvDPI: TextView
    lateinit var tvCodename: TextView
    lateinit var tvDeviceModel: TextView
    lateinit var tvram: TextView
    lateinit var tvInternal_Storage: TextView
    lateinit var tvExternalStorage: TextView
    lateinit var tvNFC: TextView
    lateinit var tvRootAccess: TextView
    lateinit var tvManufacturer: TextView
    lateinit var tv_nhietdo: TextView
    lateinit var tv_nhietdo_unit: TextView
    lateinit var tvVol: TextView
    lateinit var tvType : TextView
    lateinit var tvDungLuong: TextView
    lateinit var tvCPU1: TextView
    lateinit var tvCPU2: TextView
    lateinit var tvCPU3: TextView
    lateinit var tvCPU4: TextView
    lateinit var tvCPU5: TextView
    lateinit var tvCPU6: TextView
    lateinit var tvCPU7: TextView
    lateinit var tvCPU8: TextView
    lateinit var lnCPU2: LinearLayout
    lateinit var lnCPU3: LinearLayout
    lateinit var lnCPU4: LinearLayout
    lateinit var lnCPU5: LinearLayout
    lateinit var lnCPU6: LinearLayout
    lateinit var lnCPU7: LinearLayout
    lateinit var lnCPU8: LinearLayout
    private var toolbar: MaterialToolbar? = null
    /**
     * The no-argument Handler uses the looper of the constructing thread; activities are
     * constructed on the main thread, so posted runnables run there and can update views directly.
     */
    private val mHandler = Handler()
    /**
     * Battery percentage set by the receiver with integer division, e.g. level 57 and scale 100
     * give 57, and level 45 and scale 50 give 90.
     */
    var mCurrentPower: Int = 0
    var level: Int = 0
    var scale: Int = 0
    var apps:Int = 0
    var r: Random = Random()
    /**
     * Compared against 30 in the receiver; this class never changes it from its initial 0.
     */
    var diffcool: Long = 0
    private var glSurfaceView: GLSurfaceView? = null
    /**
     * Must run after setContentView, because findViewById only resolves ids in the inflated
     * activity_finish_clean layout.
     */
    private fun initViews(){
        tvDPI = findViewById(R.id.tvDPI)
        tvRefreshValue = findViewById(R.id.tvRefreshValue)
        tvDeviceModel = findViewById(R.id.tvDeviceModel)
        tvManufacturer = findViewById(R.id.tvManufacturer)
        tvCodename = findViewById(R.id.tvCodename)
        tvram = findViewById(R.id.tvram)
        tvInternal_Storage = findViewById(R.id.tvInternal_Storage)
        tvNFC = findViewById(R.id.tvNFC)
        tvRootAccess = findViewById(R.id.tvRootAccess)
        tvExternalStorage = findViewById(R.id.tvExternalStorage)
        toolbar = findViewById(R.id.toolbar)
        tvDungLuong = findViewById(R.id.tvDungLuong)
        tvVol = findViewById(R.id.tvVol)
        tv_nhietdo = findViewById(R.id.tv_nhietdo)
        tv_nhietdo_unit = findViewById(R.id.tv_nhietdo_unit)
        tvType = findViewById(R.id.tvType)
        tvScreenSize = findViewById(R.id.tvScreenSize)
        tvResolution = findViewById(R.id.tvResolution)
        lnCPU2 = findViewById(R.id.lnCPU2)
        lnCPU3 = findViewById(R.id.lnCPU3)
        lnCPU4 = findViewById(R.id.lnCPU4)
        lnCPU5 = findViewById(R.id.lnCPU5)
        lnCPU6 = findViewById(R.id.lnCPU6)
        lnCPU7 = findViewById(R.id.lnCPU7)
        lnCPU8 = findViewById(R.id.lnCPU8)
        tvCPU1 = findViewById(R.id.tvCPU1)
        tvCPU2 = findViewById(R.id.tvCPU2)
        tvCPU3 = findViewById(R.id.tvCPU3)
        tvCPU4 = findViewById(R.id.tvCPU4)
        tvCPU5 = findViewById(R.id.tvCPU5)
        tvCPU6 = findViewById(R.id.tvCPU6)
        tvCPU7 = findViewById(R.id.tvCPU7)
        tvCPU8 = findViewById(R.id.tvCPU8)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish_clean)
        initViews()
        // toolbar must already be bound by initViews; the !! calls below throw if no support
        // action bar was set.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.txt_junkcleaner)

        // Pref is initialised before any Pref read or write in this method.
        Pref.init(this)

        // Binds imageView before Glide targets it with !!.
        initView()
        Glide.with(this)
                    .load(R.drawable.result_clean_small)
                    .into(imageView!!)
        // RELOAD_SCREEN is sent twice in onCreate: directly through EventBus here, and through
        // postNormal further down.
        EventBus.getDefault().post(MessageEvent("RELOAD_SCREEN"))
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED")
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
        // Totals above 20 are shown through formatSize, e.g. 2048 becomes the formatted size.
        // Totals of 20 or less are shown as a bare number followed by txt_folder, and a missing
        // key falls back to 1, giving "<cleaned> 1 <folder>".
        if (Pref.getLong("TOTAL_JUNK_CLEAN", 1L) > 20) {
            tvDungLuong.text = AppLications.instance.getString(R.string.txt_cleaned) + " " + Pref.getLong("TOTAL_JUNK_CLEAN", 20L).formatSize()
        } else {
            tvDungLuong.text = AppLications.instance.getString(R.string.txt_cleaned) + " " + Pref.getLong("TOTAL_JUNK_CLEAN", 1L) + " " + AppLications.instance.getString(R.string.txt_folder)

        }
        glSurfaceView = GLSurfaceView(this)

        // setRenderer may only be called once per GLSurfaceView, so it is called right after
        // construction.
        glSurfaceView!!.setRenderer(this)
        try {

            // The first CPU refresh happens one second after creation; from then on mRunnable
            // reposts itself.
            mHandler.postDelayed(mRunnable, 1000L)
        } catch (_: Exception) {
        }
        // Records the current time in epoch milliseconds.
        Pref.putLong("TIME_BOOST", Date().time)

        postNormal(MessageEvent("RELOAD_SCREEN"))
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the latest battery state
        // right after registration instead of waiting for the next change.
        registerReceiver(broadcastReceiver, intentFilter)
    }
    /**
     * imageView and ivBlink both look up R.id.imageView, so the Glide image and the reveal
     * animation act on the same view.
     */
    private fun initView() {
        imageView = findViewById(R.id.imageView)
        tvFinished = findViewById(R.id.tvFinished)
        ivBlink = findViewById(R.id.imageView)
    }
    /**
     * Resets the view to invisible at zero scale, then fades and grows it to full size over 2000
     * ms; because onResume calls it, the animation replays on every return to the screen.
     */
    private fun animationShow() {
        ivBlink!!.alpha = 0f
        ivBlink!!.scaleX = 0f
        ivBlink!!.scaleY = 0f
        val durationMillis = 2000

        ivBlink!!.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(durationMillis.toLong()).start()
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        // After opening Inapp there is no return, so control falls through to
        // super.onOptionsItemSelected.
        if (id == R.id.action_settings) {
            val mIntent =  Intent(this, Inapp::class.java)
            startActivity(mIntent)

        }
        // The home arrow enabled in onCreate closes this screen.
        if (id == android.R.id.home){
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }
    /**
     * Catches errors from initCPU so that one failed read does not end the loop, then reposts
     * itself every 1000 ms until onDestroy removes it.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                initCPU()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mHandler.postDelayed(this, 1000)
        }
    }
    /**
     * The branch is chosen by substring search on the getCPUCores result, checking "2", then "4",
     * then "8", and the first match wins. If none matches, nothing is changed. Rows beyond the
     * chosen count are set to GONE, and no path here makes them visible again.
     */
    fun initCPU() {
        if (SoCHelper.getCPUCores().contains("2")) {
            try {
                tvCPU1.text = SoCHelper.getCurrentCPUFreq(0) + " MHz"
                tvCPU2.text = SoCHelper.getCurrentCPUFreq(1) + " MHz"
                lnCPU3.visibility = View.GONE
                lnCPU4.visibility = View.GONE
                lnCPU5.visibility = View.GONE
                lnCPU6.visibility = View.GONE
                lnCPU7.visibility = View.GONE
                lnCPU8.visibility = View.GONE
            } catch (e: Exception) {
            }

        } else if (SoCHelper.getCPUCores().contains("4")) {
            try {
                tvCPU1.text = SoCHelper.getCurrentCPUFreq(0) + " MHz"
                tvCPU2.text = SoCHelper.getCurrentCPUFreq(1) + " MHz"
                tvCPU3.text = SoCHelper.getCurrentCPUFreq(2) + " MHz"
                tvCPU4.text = SoCHelper.getCurrentCPUFreq(3) + " MHz"
                lnCPU5.visibility = View.GONE
                lnCPU6.visibility = View.GONE
                lnCPU7.visibility = View.GONE
                lnCPU8.visibility = View.GONE
            } catch (e: Exception) {
            }

        } else if (SoCHelper.getCPUCores().contains("8")) {
            try {
                tvCPU1.text = SoCHelper.getCurrentCPUFreq(0) + " MHz"
                tvCPU2.text = SoCHelper.getCurrentCPUFreq(1) + " MHz"
                tvCPU3.text = SoCHelper.getCurrentCPUFreq(2) + " MHz"
                tvCPU4.text = SoCHelper.getCurrentCPUFreq(3) + " MHz"
                // For cores 4 to 7, a frequency of "-1" is shown as "0 MHz". Each core's frequency
                // is read once for the check and again for the display.
                if (SoCHelper.getCurrentCPUFreq(4).equals("-1")) {
                    tvCPU5.text = "0" + " MHz"
                } else {
                    tvCPU5.text = SoCHelper.getCurrentCPUFreq(4) + " MHz"
                }
                if (SoCHelper.getCurrentCPUFreq(5).equals("-1")) {
                    tvCPU6.text = "0" + " MHz"
                } else {
                    tvCPU6.text = SoCHelper.getCurrentCPUFreq(5) + " MHz"
                }
                if (SoCHelper.getCurrentCPUFreq(6).equals("-1")) {
                    tvCPU7.text = "0" + " MHz"
                } else {
                    tvCPU7.text = SoCHelper.getCurrentCPUFreq(6) + " MHz"
                }
                if (SoCHelper.getCurrentCPUFreq(7).equals("-1")) {
                    tvCPU8.text = "0" + " MHz"
                } else {
                    tvCPU8.text = SoCHelper.getCurrentCPUFreq(7) + " MHz"
                }
            } catch (e: Exception) {
            }

        }

    }
    /**
     * Copies the DisplayHelper strings straight into the labels; onResume wraps this call in a
     * try.
     */
    private fun initScreen() {
        tvScreenSize.text = DisplayHelper.getScreenSize(this)
        tvResolution.text = DisplayHelper.getResolution(this)
        tvDPI.text = DisplayHelper.getDPI(this)
        tvRefreshValue.text = DisplayHelper.getRefreshValue(this)
    }
    /**
     * Fills the device labels from DeviceHelper; an exception from any getter skips the remaining
     * labels, because onResume catches around the whole call.
     */
    private fun initDevice() {
        tvDeviceModel.text = DeviceHelper.getModel()
        tvManufacturer.text = DeviceHelper.getManufacturer()
        tvCodename.text = DeviceHelper.getCodename()
        tvram.text = DeviceHelper.getRAM(this)
        tvInternal_Storage.text = DeviceHelper.getInternalStorage()
        tvNFC.text = DeviceHelper.getIfNFCIsPresent(this)
        tvExternalStorage.text = DeviceHelper.getExternalStorage(this)
        tvRootAccess.text = DeviceHelper.getRootAccess(this)
    }
    @SuppressLint("SetTextI18n")
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("android.intent.action.BATTERY_CHANGED" == action) {

                // Missing extras default to level 0 and scale 100.
                val level = intent.getIntExtra("level", 0)
                this@FinishClean.level = level
                val scale = intent.getIntExtra("scale", 100)
                this@FinishClean.scale = scale
                val temp = intent.getIntExtra("temperature", 0).toDouble()
                // The temperature extra is in tenths of a degree Celsius, e.g. 312 becomes 31.2.
                val temperature = temp * 0.1

                val voltage = intent.getIntExtra("voltage", 0)
                // The voltage extra is in millivolts, e.g. 4123 becomes 4.123, which "0.0" formats
                // as "4.1 Vol".
                val getvoltage = voltage * 0.001
                val dec = DecimalFormat("0.0")
                tvVol.text = "" +dec.format(getvoltage)+ " Vol"
                mCurrentPower = level * 100 / scale
                val timeNow = Date().time
                tvType.text = intent.getStringExtra("technology")
                // true, which is also the default when the key is missing, selects Celsius; false
                // selects Fahrenheit.
                if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
                    if (diffcool < 30) {
                        tv_nhietdo.text = "" + dec.format(temperature)
                        tv_nhietdo_unit.text = "℃"
                    } else {
                        tv_nhietdo.text = "" + dec.format(temperature)
                        tv_nhietdo_unit.text = "℃"

                    }
                } else {
                    if (diffcool < 30) {

                        // Converts Celsius to Fahrenheit, e.g. 31.2 gives 32 + 56.16 = 88.16,
                        // shown as "88.2".
                        val fack = 32 + temperature * 9 / 5
                        tv_nhietdo.text = "" + dec.format(fack)
                        tv_nhietdo_unit.text = "°F"
                    } else {
                        val fack = 32 + temperature * 9 / 5
                        tv_nhietdo.text = "" + dec.format(fack)
                        tv_nhietdo_unit.text = "°F"
                    }

                }
            }
        }
    }


    override fun onBackPressed() {
        // finish() is called before super.onBackPressed(), so the activity closes whether or not
        // super finishes it too.
        finish()
        super.onBackPressed()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen restarts the reveal animation and
        // rereads the device, screen and CPU values.
        animationShow()
        try {
            initDevice()
        } catch (_: Exception) {
        }

        try {
            initScreen()
        } catch (_: Exception) {
        }

        try {
            initCPU()
        } catch (_: Exception) {
        }
    }


    override fun onDestroy() {
        try {

            // Removes pending mRunnable posts so the refresh loop stops touching this activity's
            // views after destruction.
            mHandler.removeCallbacks(mRunnable)
        } catch (_: java.lang.Exception) {
        }
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, for example if onCreate failed before registering it; the exception is
            // caught and printed.
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // The renderer callback runs on the GL thread, so the visibility change is posted to the
        // UI thread, where view changes are allowed.
        runOnUiThread {
            glSurfaceView!!.visibility = View.GONE
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        TODO("Not yet implemented")
    }

    override fun onDrawFrame(gl: GL10?) {
        TODO("Not yet implemented")
    }

}

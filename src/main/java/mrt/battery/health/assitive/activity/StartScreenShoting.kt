/*
 * Hides the easy-touch view, asks the system for screen-capture permission through
 * MediaProjectionManager and, once permission is granted, passes the result to ScreenshotService.
 * When the base config enables isCountDownTimerImage, a countdown layout ticks down on screen and
 * the permission request waits until the timer finishes. Otherwise the request is made at once.
 * onDestroy cancels the timer, so the request is no longer fired after the activity is destroyed.
 */
package mrt.battery.health.assitive.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import mrt.battery.health.R
import mrt.battery.health.assitive.activity.screenshot.ScreenshotService
import mrt.battery.health.assitive.holder.MyViewHolder
import mrt.battery.health.extentions.getBaseConfig
import mrt.battery.health.helper.Pref

class StartScreenShoting : Activity() {
    lateinit var tvCount: TextView
    /**
     * Starts at 4 and drops by one on each tick, so ticks at about 3200, 2200 and 1200 ms left
     * show 3, 2 and 1.
     */
    var i = 4
    /**
     * Used only to recognise this screen's capture request in onActivityResult.
     */
    private val REQUEST_SCREENSHOT = 59706
    private var mgr: MediaProjectionManager? = null
    private var countTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Pref.init(this)

        mgr = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

        if (this.getBaseConfig().isCountDownTimerImage) {
            setContentView(R.layout.start_recording_android10)
            tvCount = findViewById(R.id.tvCount)
            countTimer = object : CountDownTimer(3200, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    i--
                    tvCount.text = "$i"
                    // A tick with under 300 ms left hides both the counter and the easy-touch view
                    // before onFinish requests capture.
                    if (millisUntilFinished < 300) {
                        tvCount.visibility = View.GONE
                        try {
                            MyViewHolder.hideEasyTouchView()
                        }catch (e: Exception){
                        }
                    }
                }

                override fun onFinish() {
                    startActivityForResult(mgr!!.createScreenCaptureIntent(), REQUEST_SCREENSHOT)
                }
            }.start()
        } else {

            try {
                MyViewHolder.hideEasyTouchView()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivityForResult(mgr!!.createScreenCaptureIntent(), REQUEST_SCREENSHOT)
        }
    }

    override fun onDestroy() {
        countTimer?.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SCREENSHOT) {
            if (resultCode == Activity.RESULT_OK) {
                // The service starts only when capture was granted; the result code and the data
                // intent go along as extras named resultCode and resultIntent.
                startService(
                    Intent(this, ScreenshotService::class.java)
                        .putExtra("resultCode", resultCode)
                        .putExtra("resultIntent", data)
                )
                finish()
            }
        }
    }
}

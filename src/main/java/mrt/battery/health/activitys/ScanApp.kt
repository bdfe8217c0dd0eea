/*
 * Shows a loading animation while it asks the system to kill the background processes of every
 * installed non-system app except its own. After a fixed countdown it opens LockAppHome and
 * finishes. The timer is kept in a field so onDestroy can cancel it and stop the animation if the
 * screen goes away first.
 */
package mrt.battery.health.activitys

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.R
import mrt.battery.health.applocks.LockAppHome
import mrt.battery.health.helper.Pref
import mrt.battery.health.views.AppViews

class ScanApp : AppCompatActivity() {
    lateinit var  cpuLoading : AppViews
    /**
     * Kept so onDestroy can cancel a countdown that has not finished yet.
     */
    private var scanTimer : CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_app)
        Pref.init(this)
        cpuLoading = findViewById(R.id.cpuLoading)
        try {
            val manager = packageManager
            val listApps = manager.getInstalledApplications(0)
            val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (info in listApps) {
                // FLAG_SYSTEM is bit 0, so a result of 1 means a system app, which is skipped.
                if ((info.flags and ApplicationInfo.FLAG_SYSTEM) == 1)
                    continue
                // kill background process, except this app's own
                if (info.packageName != packageName) {
                    mActivityManager.killBackgroundProcesses(info.packageName)
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        initScan()
    }

    private fun initScan() {
        cpuLoading.start()
        // Runs 5200 ms with 20 ms ticks. onTick does nothing, so only the end of the countdown
        // matters.
        scanTimer = object : CountDownTimer(5200, 20) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                cpuLoading.stop()
                val intent = Intent(this@ScanApp, LockAppHome::class.java)
                startActivity(intent)
                finish()
            }
        }.start()
    }

    /**
     * Cancelling first keeps onFinish from starting LockAppHome after this activity is destroyed.
     */
    override fun onDestroy() {
        scanTimer?.cancel()
        cpuLoading.stop()
        super.onDestroy()
    }
}

/*
 * Shows a cooling animation for about 6.2 seconds, then opens DetailTemperature and closes itself.
 * onCreate finds the view, runs the background-process loop over non-system apps, starts the
 * countdown, then sets up Pref and, unless "IN_APP" is true, ad consent. initAds and
 * initializeMobileAdsSdk share an AtomicBoolean so the Mobile Ads SDK starts at most once.
 * onDestroy cancels the timer and stops the animation.
 */
package mrt.battery.health.activitys

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.CountDownTimer

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.MobileAds

import java.util.concurrent.atomic.AtomicBoolean

import mrt.battery.health.R
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.helper.Pref
import mrt.battery.health.views.CpuCoolView

class ScanTemp : AppCompatActivity() {

    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private var scanTimer: CountDownTimer? = null

    lateinit var cpuLoading: CpuCoolView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_temp)
        cpuLoading = findViewById(R.id.cpuLoading)
        try {
            // Any exception is printed and ends the loop; the scan still starts.
            val apps = packageManager.getInstalledApplications(0)
            val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Kill background processes of every non-system app except this one
            for (app in apps) {
                // Only apps without the FLAG_SYSTEM bit are considered.
                if ((app.flags and ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                    if (app.packageName != "mrt.battery.health") mActivityManager.killBackgroundProcesses(
                        app.packageName
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initScan()
        // Here Pref.init runs after initScan but still before getBoolean; nothing before this line
        // reads Pref.
        Pref.init(this)
        if(!Pref.getBoolean("IN_APP", false)){
            initAds()
        }
    }

    private fun initScan() {
        cpuLoading.start()
        // 6200 ms total, 1000 ms longer than the other scan screens; ticks every 20 ms with no
        // tick work.
        scanTimer = object : CountDownTimer(6200, 20) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                cpuLoading.stop()
                startAc()
            }
        }.start()
    }


    private fun initAds() {

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        // consentError is not used; canRequestAds alone decides.
        googleMobileAdsConsentManager?.gatherConsent(this) { consentError ->
            // Consent has been gathered.
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }

        }

        // Lets consent from an earlier session start the SDK without waiting for the callback.
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }


    private fun initializeMobileAdsSdk() {
        // First call proceeds; any later call returns at once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)

    }

    /**
     * finish keeps the scan screen out of the back stack.
     */
    private fun startAc() {
        val intent = Intent(this, DetailTemperature::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Cancelling prevents startAc from running after the activity is destroyed.
        scanTimer?.cancel()
        cpuLoading.stop()
        scanTimer = null
        super.onDestroy()
    }
}

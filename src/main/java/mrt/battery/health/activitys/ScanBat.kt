/*
 * Shows a scanning animation for about 5.2 seconds, then opens History and closes itself. onCreate
 * sets up Pref and the animation view, runs the background-process loop, starts the timer and,
 * unless the "IN_APP" preference is true, starts ad consent and the Mobile Ads SDK. Consent
 * gathering and the SDK start meet at initializeMobileAdsSdk, where an AtomicBoolean makes the SDK
 * start at most once. onDestroy cancels the timer so a finished countdown cannot open the next
 * screen after this activity is gone.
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
import mrt.battery.health.views.BatteryViews

class ScanBat : AppCompatActivity() {

    /**
     * Assigned only in initAds, so it stays null when the "IN_APP" preference is true.
     */
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    lateinit var cpuLoading: BatteryViews
    private var scanTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_bat)
        // Must run before Pref.getBoolean below reads the "IN_APP" flag.
        Pref.init(this)
        cpuLoading = findViewById(R.id.cpuLoading)
        try {
            // With flags 0 the list holds every installed package. Any exception here, such as a
            // SecurityException from killBackgroundProcesses, ends the loop early but still lets
            // the scan start.
            val apps = packageManager!!.getInstalledApplications(0)
            val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Kill background processes of every non-system app except this one
            for (app in apps) {
                // Bit test: an app is skipped only when its FLAG_SYSTEM bit is set.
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
        // A stored true skips all consent and SDK setup; a missing key counts as false, so ads are
        // set up.
        if(!Pref.getBoolean("IN_APP", false)){
            initAds()
        }
    }

    private fun initScan() {
        cpuLoading.start()
        // 5200 ms total with 20 ms ticks; onTick is empty, so only onFinish matters.
        scanTimer = object : CountDownTimer(5200, 20) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                cpuLoading.stop()
                showRewardedVideo()
            }
        }.start()
    }


    private fun initAds() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        // The callback ignores consentError and checks canRequestAds again, because consent may
        // now allow requests.
        googleMobileAdsConsentManager?.gatherConsent(this) { consentError ->
            // Consent has been gathered.
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }

        }

        // Checked right away as well, so consent already granted in an earlier session starts the
        // SDK without waiting for the callback.
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }


    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value: the first caller sees false and goes on, and every
        // later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)

    }

    override fun onDestroy() {
        // Cancelling first keeps onFinish from firing; stop is called again here because onFinish
        // may never have run.
        scanTimer?.cancel()
        cpuLoading.stop()
        scanTimer = null
        super.onDestroy()
    }

    private fun showRewardedVideo() {
        // Despite the method name, only navigation happens; finish removes the scan screen from
        // the back stack.
        val intent = Intent(this, History::class.java)
        startActivity(intent)
        finish()
    }
}

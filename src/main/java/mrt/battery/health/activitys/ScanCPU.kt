/*
 * Shows a CPU scanning animation for about 5.2 seconds, then opens CPUInfo and closes itself.
 * onCreate sets up Pref and the view, runs the background-process loop over installed apps, starts
 * the countdown and, unless the "IN_APP" preference is true, gathers ad consent. Both the consent
 * callback and an immediate canRequestAds check lead to initializeMobileAdsSdk, which an
 * AtomicBoolean limits to one MobileAds.initialize call. onDestroy cancels the timer and stops the
 * animation.
 */
package mrt.battery.health.activitys

import android.app.ActivityManager
import android.content.Context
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
import mrt.battery.health.views.CPUViews

class ScanCPU : AppCompatActivity() {

    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    /**
     * Shared by the consent callback and the direct check in initAds.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    lateinit var cpuLoading: CPUViews
    private var scanTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_cpu)
        // Pref must be initialized before the "IN_APP" read below.
        Pref.init(this)
        cpuLoading = findViewById(R.id.cpuLoading)

        try {
            // Any exception from listing or killing is printed and the loop is abandoned; the scan
            // still starts.
            val apps = packageManager.getInstalledApplications(0)
            val mActivityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Kill background processes of every non-system app except this one
            for (app in apps) {
                // Non-system apps only: a set FLAG_SYSTEM bit leaves the package alone.
                if ((app.flags and ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                    if (app.packageName != "mrt.battery.health") {
                        mActivityManager.killBackgroundProcesses(app.packageName)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        initScan()

        if(!Pref.getBoolean("IN_APP", false)){
            initAds()
        }
    }

    private fun initScan() {
        cpuLoading.start()
        // 5200 ms total, ticking every 20 ms with no tick work.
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
        // consentError is not read; only canRequestAds decides whether the SDK starts.
        googleMobileAdsConsentManager?.gatherConsent(this) { consentError ->
            // Consent has been gathered.
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }

        }

        // Covers consent granted earlier, without waiting for the callback.
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }


    private fun initializeMobileAdsSdk() {
        // First call flips false to true and continues; repeats return here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)

    }

    override fun onDestroy() {
        // Cancelling prevents a later onFinish from starting CPUInfo after destruction.
        scanTimer?.cancel()
        cpuLoading.stop()
        scanTimer = null
        super.onDestroy()
    }

    private fun showRewardedVideo() {
        // Navigation only; finish keeps the scan screen out of the back stack.
        val intent = Intent(this, CPUInfo::class.java)
        startActivity(intent)
        finish()
    }
}

/*
 * Shows a file scanning animation for about 5.2 seconds, then opens one of three home screens
 * picked by a stored preference and closes itself. Unlike the other scan screens it kills no
 * background processes; onCreate only sets up Pref, the view, the countdown and, unless "IN_APP"
 * is true, ad consent. initAds and initializeMobileAdsSdk share an AtomicBoolean so
 * MobileAds.initialize runs at most once. When the timer finishes, showRewardedVideo hands off to
 * startActi, which reads "CHECK_START_ACTIVITY" to choose the target. onDestroy cancels the timer
 * so no navigation happens after the activity ends.
 */
package mrt.battery.health.activitys

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.MobileAds

import java.util.concurrent.atomic.AtomicBoolean

import mrt.battery.health.R
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.assitive.activity.AudioRecorderHome
import mrt.battery.health.assitive.activity.ScreenShotHome
import mrt.battery.health.assitive.recoder.ScreenRecorderHome
import mrt.battery.health.helper.Pref
import mrt.battery.health.views.FileScanView

class ScanFile : AppCompatActivity() {
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    lateinit var cpuLoading: FileScanView
    private var scanTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_file)
        // Needed before both the "IN_APP" read here and the "CHECK_START_ACTIVITY" reads in
        // startActi.
        Pref.init(this)

        cpuLoading = findViewById(R.id.cpuLoading)
        initScan()
        if(!Pref.getBoolean("IN_APP", false)){
            initAds()
        }
    }

    private fun initAds() {

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        // The callback ignores consentError and rechecks whether ads may be requested.
        googleMobileAdsConsentManager?.gatherConsent(this) { consentError ->
            // Consent has been gathered.
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }

        }

        // Consent from an earlier session can start the SDK immediately.
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }


    private fun initializeMobileAdsSdk() {
        // getAndSet makes only the first caller reach MobileAds.initialize.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)

    }

    private fun initScan() {
        cpuLoading.start()
        // 5200 ms countdown with 20 ms ticks; onTick does nothing.
        scanTimer = object : CountDownTimer(5200, 20) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                cpuLoading.stop()
                showRewardedVideo()
            }
        }.start()
    }

    /**
     * Maps "CHECK_START_ACTIVITY" to a screen, defaulting to 1: 1 opens ScreenRecorderHome, 2
     * AudioRecorderHome, 3 or any other value ScreenShotHome. For example, a missing key gives 1
     * and opens ScreenRecorderHome. The preference is read again in each branch test.
     */
    private fun startActi() {
        Log.i("scanlog123", "" + Pref.getInt("CHECK_START_ACTIVITY", 1))
        if (Pref.getInt("CHECK_START_ACTIVITY", 1) == 1) {
            val intent =
                Intent(this, ScreenRecorderHome::class.java)
            startActivity(intent)
            finish()
        } else if (Pref.getInt("CHECK_START_ACTIVITY", 1) == 2) {
            val intent = Intent(this, AudioRecorderHome::class.java)
            startActivity(intent)
            finish()
        } else if (Pref.getInt("CHECK_START_ACTIVITY", 1) == 3) {
            val intent = Intent(this, ScreenShotHome::class.java)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, ScreenShotHome::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun showRewardedVideo() {
        // Only delegates to startActi.
        startActi()
    }

    override fun onDestroy() {
        // Cancel stops onFinish from calling startActi after destruction.
        scanTimer?.cancel()
        cpuLoading.stop()
        scanTimer = null
        super.onDestroy()
    }
}

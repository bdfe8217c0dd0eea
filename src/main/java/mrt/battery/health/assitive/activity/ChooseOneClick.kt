/*
 * Lets the user pick which action a single-click trigger performs, saving the choice in Pref and
 * closing the screen. onCreate binds twelve option rows and starts ad consent and SDK setup unless
 * the IN_APP preference is true. After a two-second delay it hides the loading row and attaches
 * the click handlers. Rows 1 to 10 write a display label under TEXT_ONECLICK and a number under
 * ACTION_ONE_CLICK, then call showRewardedVideo, which finishes the activity. Row 11 first
 * requests camera and storage permissions and saves only if all of them are granted.
 */
package mrt.battery.health.assitive.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.util.concurrent.atomic.AtomicBoolean

import mrt.battery.health.R
import mrt.battery.health.activitys.Inapp
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.Pref

class ChooseOneClick : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    lateinit var lnDouble1: LinearLayout
    lateinit var lnDouble2: LinearLayout
    lateinit var lnDouble3: LinearLayout
    lateinit var lnDouble4: LinearLayout
    lateinit var lnDouble5: LinearLayout
    lateinit var lnDouble6: LinearLayout
    lateinit var lnDouble7: LinearLayout
    lateinit var lnDouble8: LinearLayout
    lateinit var lnDouble9: LinearLayout
    lateinit var lnDouble10: LinearLayout
    lateinit var lnDouble11: LinearLayout
    lateinit var lnDouble12: LinearLayout
    lateinit var lnLoading: LinearLayout
    lateinit var lnBannerShimmer: LinearLayout
    lateinit var adView: AdView
    lateinit var adRequest: AdRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_item_double_click)
        toolbar = findViewById(R.id.toolbar)

        lnDouble1 = findViewById(R.id.lnDouble1)
        lnDouble2 = findViewById(R.id.lnDouble2)
        lnDouble3 = findViewById(R.id.lnDouble3)
        lnDouble4 = findViewById(R.id.lnDouble4)
        lnDouble5 = findViewById(R.id.lnDouble5)
        lnDouble6 = findViewById(R.id.lnDouble6)
        lnDouble7 = findViewById(R.id.lnDouble7)
        lnDouble8 = findViewById(R.id.lnDouble8)
        lnDouble9 = findViewById(R.id.lnDouble9)
        lnDouble10 = findViewById(R.id.lnDouble10)
        lnDouble11 = findViewById(R.id.lnDouble11)
        lnDouble12 = findViewById(R.id.lnDouble12)
        lnLoading = findViewById(R.id.lnLoading)

        // Pref.init has to run before the IN_APP read and before any click handler writes. When
        // IN_APP is true, all ad consent and SDK setup is skipped.
        Pref.init(this)
        if (!Pref.getBoolean("IN_APP", false)) {
            initAds()
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
        lnDouble2.visibility = View.VISIBLE
        // The no-argument Handler uses the looper of the thread running onCreate, which is the
        // main thread. Rows do nothing when tapped until this 2000 ms delay passes, because their
        // listeners are attached only inside the runnable.
        Handler().postDelayed({
            lnLoading.beGone()
            // The label and the number are stored as a pair. For example, tapping row 3 stores the
            // txt_recents string and 3, so readers of ACTION_ONE_CLICK and TEXT_ONECLICK see
            // matching values.
            lnDouble1.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.txt_none))
                Pref.putInt("ACTION_ONE_CLICK", 1)
                showRewardedVideo()
            }
            lnDouble2.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.txt_openmenu))
                Pref.putInt("ACTION_ONE_CLICK", 2)
                showRewardedVideo()
            }
            lnDouble3.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.txt_recents))
                Pref.putInt("ACTION_ONE_CLICK", 3)
                showRewardedVideo()
            }
            lnDouble4.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.txt_back))
                Pref.putInt("ACTION_ONE_CLICK", 4)
                showRewardedVideo()
            }
            lnDouble5.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.txt_home))
                Pref.putInt("ACTION_ONE_CLICK", 5)
                showRewardedVideo()
            }
            lnDouble6.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.txt_Lock))
                Pref.putInt("ACTION_ONE_CLICK", 6)
                showRewardedVideo()
            }
            lnDouble7.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.txt_screenrecording))
                Pref.putInt("ACTION_ONE_CLICK", 7)
                showRewardedVideo()
            }
            lnDouble8.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.txt_screenshotcapture))
                Pref.putInt("ACTION_ONE_CLICK", 8)
                showRewardedVideo()
            }
            lnDouble9.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.txt_clean))
                Pref.putInt("ACTION_ONE_CLICK", 9)
                showRewardedVideo()
            }
            lnDouble10.setOnClickListener {
                Pref.putString("TEXT_ONECLICK",getString(R.string.flashlight_short))
                Pref.putInt("ACTION_ONE_CLICK", 10)
                showRewardedVideo()
            }
            lnDouble11.setOnClickListener {
               checkPermissionApp()
            }
            // Row 12 writes nothing to Pref. It shows a toast, starts Inapp and then finishes this
            // screen, so the previous choice is kept.
            lnDouble12.setOnClickListener {
                toast("This feature is only available on premium version! ")
                startActivity(Intent(this, Inapp::class.java))
                showRewardedVideo()
            }
        }, 2000)
    }

    /**
     * Asks Dexter for CAMERA plus external storage read and write together. Action 11 and the
     * camera label are saved only when every permission is granted. Any denial keeps the earlier
     * choice and leaves this screen open.
     */
    private fun checkPermissionApp() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        Pref.putString("TEXT_ONECLICK",getString(R.string.txt_camera))
                        Pref.putInt("ACTION_ONE_CLICK", 11)
                        showRewardedVideo()
                    } else {
                        toast("Permission denied")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing the request lets the system permission dialog appear without
                    // first showing an explanation.
                    token.continuePermissionRequest()
                }
            }).check()
    }
    /**
     * Stored so the consent callback queries the same manager instance that started gathering
     * consent.
     */
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

    /**
     * The SDK can be initialized on two paths. It starts right away if the manager already allows
     * requests, or from the gatherConsent callback once consent is resolved.
     */
    private fun initAds() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        googleMobileAdsConsentManager!!.gatherConsent(this) { _ ->
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }

        }

        // Initialize right away if ads can already be requested.
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }


    /**
     * Shared by both initAds paths so that MobileAds.initialize runs at most once per activity
     * instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and goes on to
        // initialize. Any later caller returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)

    }

    /**
     * Only closes the activity. Every saving path writes to Pref before calling this, so the
     * stored choice is already in place when the screen closes.
     */
    private fun showRewardedVideo() {
        finish()
    }
}

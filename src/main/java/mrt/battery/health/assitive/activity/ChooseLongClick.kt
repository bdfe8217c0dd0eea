/*
 * Lets the user pick the action for a long click and stores it in Pref as a label under
 * TEXT_LONG_CLICK and a numeric code under ACTION_LONG_CLICK, then closes. onCreate binds the rows
 * and starts ad setup unless the IN_APP flag is set. After a 2000 ms delay it hides the loading
 * view and attaches row listeners. The camera row goes through a runtime permission check before
 * saving, and the last row opens Inapp instead of saving anything.
 */
package mrt.battery.health.assitive.activity

import android.content.Context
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

class ChooseLongClick : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    lateinit var lnLoading: LinearLayout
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

    lateinit var adView: AdView
    lateinit var adRequest: AdRequest
    lateinit var lnBannerShimmer: LinearLayout
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    /**
     * Guards MobileAds.initialize so it runs at most once, since initAds can reach it both from
     * the consent callback and directly.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_item_double_click)
        toolbar = findViewById(R.id.toolbar)
        lnLoading = findViewById(R.id.lnLoading)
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
        val mContext = this
        // Must run before any Pref read or write, including the IN_APP check below and the writes
        // in the delayed listeners.
        Pref.init(this)
        toolbar.setNavigationOnClickListener {
            mContext.finish()
        }
        // When IN_APP is true no consent or ads work happens, and googleMobileAdsConsentManager
        // stays null.
        if (!Pref.getBoolean("IN_APP", false)) {
            initAds()
        }
        // Row 2 is hidden and gets no listener below, so code 2 is never saved from this screen.
        lnDouble2.visibility = View.GONE
        // Choices become clickable only after the loading delay
        Handler().postDelayed({
            lnLoading.beGone()
            lnDouble1.setOnClickListener {
                // Each row overwrites both keys with its own label and a code equal to its row
                // number. For example, row 5 stores txt_home and 5.
                Pref.putString("TEXT_LONG_CLICK", getString(R.string.txt_none))
                Pref.putInt("ACTION_LONG_CLICK", 1)
                showRewardedVideo()
            }
            lnDouble3.setOnClickListener {
                Pref.putString("TEXT_LONG_CLICK", getString(R.string.txt_recents))
                Pref.putInt("ACTION_LONG_CLICK", 3)
                showRewardedVideo()
            }
            lnDouble4.setOnClickListener {
                Pref.putString("TEXT_LONG_CLICK", getString(R.string.txt_back))
                Pref.putInt("ACTION_LONG_CLICK", 4)
                showRewardedVideo()
            }
            lnDouble5.setOnClickListener {
                Pref.putString("TEXT_LONG_CLICK", getString(R.string.txt_home))
                Pref.putInt("ACTION_LONG_CLICK", 5)
                showRewardedVideo()
            }
            lnDouble6.setOnClickListener {
                Pref.putString("TEXT_LONG_CLICK", getString(R.string.txt_Lock))
                Pref.putInt("ACTION_LONG_CLICK", 6)
                showRewardedVideo()
            }
            lnDouble7.setOnClickListener {
                Pref.putString("TEXT_LONG_CLICK", getString(R.string.txt_screenrecording))
                Pref.putInt("ACTION_LONG_CLICK", 7)
                showRewardedVideo()
            }
            lnDouble8.setOnClickListener {
                Pref.putString("TEXT_LONG_CLICK", getString(R.string.txt_screenshotcapture))
                Pref.putInt("ACTION_LONG_CLICK", 8)
                showRewardedVideo()
            }
            lnDouble9.setOnClickListener {
                Pref.putString("TEXT_LONG_CLICK", getString(R.string.txt_clean))
                Pref.putInt("ACTION_LONG_CLICK", 9)
                showRewardedVideo()
            }
            lnDouble10.setOnClickListener {
                Pref.putString("TEXT_LONG_CLICK", getString(R.string.flashlight_short))
                Pref.putInt("ACTION_LONG_CLICK", 10)
                showRewardedVideo()
            }
            lnDouble11.setOnClickListener {
                // Nothing is saved here until the permission check in checkPermissionApp succeeds.
                checkPermissionApp()
            }
            // This row saves no choice and leaves the screen open. It shows a toast and starts
            // Inapp on top.
            lnDouble12.setOnClickListener {
                mContext.toast(getString(R.string.phienbancaocap))
                mContext.startActivity(Intent(mContext, Inapp::class.java))
            }
        }, 2000)
    }

    /**
     * Asks for CAMERA, WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE together. Only if all
     * three are granted does it store txt_camera with code 11 and close. Any denial keeps the
     * previously saved choice and shows a toast.
     */
    private fun checkPermissionApp() {
        Dexter.withActivity(this).withPermissions(
            android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    Pref.putString("TEXT_LONG_CLICK", getString(R.string.txt_camera))
                    Pref.putInt("ACTION_LONG_CLICK", 11)
                    showRewardedVideo()
                } else
                    this@ChooseLongClick.toast("Permission denied")
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>,
                token: PermissionToken
            ) {
                // Continuing the token lets the system permission dialog proceed. Without it,
                // Dexter leaves the request pending at the rationale step and onPermissionsChecked
                // is not reached.
                token.continuePermissionRequest()
            }
        }).check()
    }

    /**
     * gatherConsent reports back through its callback, so canRequestAds is checked there. It is
     * also checked right after the call, which lets ads start immediately when consent already
     * allows requests. The atomic flag drops whichever of the two calls comes second.
     */
    private fun initAds() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        googleMobileAdsConsentManager!!.gatherConsent(this) {
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }
        }
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value. The first call sees false, sets true and
        // continues, while every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
    }

    // Closes the screen once a choice has been saved
    private fun showRewardedVideo() {
        // The values written to Pref before this call persist after the activity closes, so the
        // caller can read the new choice.
        finish()
    }
}

/*
 * Lets the user pick the action a double click triggers, saves it to Pref and then closes the
 * screen. onCreate binds the views, initialises Pref and ads, and after a 2000 ms delay hides the
 * loading view and attaches the option listeners. Each option writes the same three keys:
 * TEXT_DOUBLE (a label), SETTING_DOUBLE_CLICK (on/off) and UPDATE_ACTION_ICON (a number). The
 * camera option first goes through a Dexter permission request. Ads are set up only when IN_APP is
 * false, and the SDK is initialised at most once.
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

class ChooseItemDoubleClick : AppCompatActivity() {
    lateinit var lnLoading: LinearLayout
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
    lateinit var lnBannerShimmer: LinearLayout
    lateinit var adView: AdView
    lateinit var adRequest: AdRequest

    /**
     * Stays null when IN_APP is true, because initAds assigns it only on the no-purchase path.
     */
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    /**
     * Both the consent callback and the direct check in initAds can reach initializeMobileAdsSdk,
     * so this flag lets MobileAds.initialize run only once per activity instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_item_double_click)
        lnLoading = findViewById(R.id.lnLoading)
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
        // Must run before initAds, which reads IN_APP, and before any click handler writes
        // preferences.
        Pref.init(this)
        initAds()
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // This option is hidden and gets no click listener below, so it can never be chosen.
        lnDouble2.visibility = View.GONE
        // The options only become clickable once the loading view is hidden
        Handler().postDelayed({
            lnLoading.beGone()
            // Option 1 is the only one that stores false for SETTING_DOUBLE_CLICK. The options
            // that use the same three keys store an icon number equal to their position, so option
            // 5 stores 5; option 11 does so only after permission.
            lnDouble1.setOnClickListener {
                Pref.putString("TEXT_DOUBLE", getString(R.string.txt_none))
                Pref.putBoolean("SETTING_DOUBLE_CLICK", false)
                Pref.putInt("UPDATE_ACTION_ICON", 1)
                showRewardedVideo()
            }
            lnDouble3.setOnClickListener {
                Pref.putBoolean("SETTING_DOUBLE_CLICK", true)
                Pref.putString("TEXT_DOUBLE", getString(R.string.txt_recents))
                Pref.putInt("UPDATE_ACTION_ICON", 3)
                showRewardedVideo()
            }
            lnDouble4.setOnClickListener {
                Pref.putString("TEXT_DOUBLE", getString(R.string.txt_back))
                Pref.putBoolean("SETTING_DOUBLE_CLICK", true)
                Pref.putInt("UPDATE_ACTION_ICON", 4)
                showRewardedVideo()
            }
            lnDouble5.setOnClickListener {
                Pref.putString("TEXT_DOUBLE", getString(R.string.txt_home))
                Pref.putBoolean("SETTING_DOUBLE_CLICK", true)
                Pref.putInt("UPDATE_ACTION_ICON", 5)
                showRewardedVideo()
            }
            lnDouble6.setOnClickListener {
                Pref.putString("TEXT_DOUBLE", getString(R.string.txt_Lock))
                Pref.putBoolean("SETTING_DOUBLE_CLICK", true)
                Pref.putInt("UPDATE_ACTION_ICON", 6)
                showRewardedVideo()
            }
            lnDouble7.setOnClickListener {
                Pref.putString("TEXT_DOUBLE", getString(R.string.txt_screenrecording))
                Pref.putBoolean("SETTING_DOUBLE_CLICK", true)
                Pref.putInt("UPDATE_ACTION_ICON", 7)
                showRewardedVideo()
            }
            lnDouble8.setOnClickListener {
                Pref.putString("TEXT_DOUBLE", getString(R.string.txt_screenshotcapture))
                Pref.putBoolean("SETTING_DOUBLE_CLICK", true)
                Pref.putInt("UPDATE_ACTION_ICON", 8)
                showRewardedVideo()
            }
            lnDouble9.setOnClickListener {
                Pref.putString("TEXT_DOUBLE", getString(R.string.txt_clean))
                Pref.putBoolean("SETTING_DOUBLE_CLICK", true)
                Pref.putInt("UPDATE_ACTION_ICON", 9)
                showRewardedVideo()
            }
            lnDouble10.setOnClickListener {
                Pref.putString("TEXT_DOUBLE", getString(R.string.flashlight_short))
                Pref.putBoolean("SETTING_DOUBLE_CLICK", true)
                Pref.putInt("UPDATE_ACTION_ICON", 10)
                showRewardedVideo()
            }
            lnDouble11.setOnClickListener {
                // Preferences are written only after the permission check succeeds, not on the
                // click itself.
                checkPermissionApp()
            }
            // Stores nothing and leaves this screen open; it only shows a toast and opens Inapp.
            lnDouble12.setOnClickListener {
                toast(getString(R.string.phienbancaocap))
                startActivity(Intent(this@ChooseItemDoubleClick, Inapp::class.java))
            }
        }, 2000)
    }

    /**
     * Asks for camera and storage permissions together. The camera action is saved with icon 11
     * and the screen closes only if all three are granted. If any is refused, a toast is shown,
     * nothing is stored and the activity stays open.
     */
    private fun checkPermissionApp() {
        Dexter.withActivity(this@ChooseItemDoubleClick).withPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    Pref.putBoolean("SETTING_DOUBLE_CLICK", true)
                    Pref.putString("TEXT_DOUBLE", getString(R.string.txt_camera))
                    Pref.putInt("UPDATE_ACTION_ICON", 11)
                    showRewardedVideo()
                } else {
                    this@ChooseItemDoubleClick.toast("Permission denied")
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>,
                token: PermissionToken
            ) {
                // Goes on to the system permission dialog without showing any rationale UI of its
                // own.
                token.continuePermissionRequest()
            }
        }).check()
    }

    /**
     * Does nothing when IN_APP is true, so no consent form or ad SDK setup happens in that case.
     */
    private fun initAds() {
        if (!Pref.getBoolean("IN_APP", false)) {
            googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(this)
            // The consent callback can run later than this call. The check below covers the case
            // where ads can already be requested before the callback fires; the atomic flag stops
            // a double initialisation.
            googleMobileAdsConsentManager!!.gatherConsent(
                this
            ) { _ ->
                if (googleMobileAdsConsentManager!!.canRequestAds()) {
                    initializeMobileAdsSdk()
                }
            }
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value and stores true, so the first caller sees false and goes
        // on, and every later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
    }

    /**
     * Every successful selection path ends here. The method only finishes the activity, after the
     * preferences have already been written.
     */
    private fun showRewardedVideo() {
            finish()
    }
}

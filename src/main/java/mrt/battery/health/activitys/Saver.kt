/*
 * Applies preset power profiles to the device and shows the current settings. Tapping a row first
 * needs permission to write system settings; the Sleep row also needs Do Not Disturb access. A
 * profile then switches Wi-Fi, brightness, screen timeout, ringer mode and account auto-sync, and
 * stores its number under "BATTERY_MODE" so onCreate can re-check the right radio button next
 * time. onResume fills the status labels from other Pref keys. Ad consent and the ads SDK are set
 * up only when "IN_APP" is false, and the custom mode is only opened when it is true.
 */
package mrt.battery.health.activitys

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.MaterialToolbar

import java.util.concurrent.atomic.AtomicBoolean

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.BrightnessTools
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref

class Saver : AppCompatActivity() {

    lateinit var tvBrightness: TextView
    lateinit var tvTimeOut: TextView
    lateinit var tvVolume: TextView
    lateinit var rbLongmode: RadioButton
    lateinit var tvWifi: TextView
    lateinit var tvBluetooth: TextView
    lateinit var tvHaptic: TextView
    /**
     * Assigned in onCreate; offWifi and onWifi dereference it with !!, so they must not run before
     * onCreate.
     */
    private var wifiManager: WifiManager? = null
    /**
     * Assigned in onCreate; the ringer helpers dereference it with !! inside try blocks.
     */
    var audiomanager: AudioManager? = null
    lateinit var toolbar: MaterialToolbar
    lateinit var lnLongLife: LinearLayout
    lateinit var lnClassicMode: LinearLayout
    lateinit var lnSleepMode: LinearLayout
    lateinit var lnCustomMode: LinearLayout
    lateinit var rbClassic: RadioButton
    lateinit var rbSleepMode: RadioButton
    lateinit var rbCustom: RadioButton
    /**
     * Request code passed when opening the Do Not Disturb access settings screen.
     */
    private var ON_DO_NOT_DISTURB_CALLBACK_CODE = 200
    lateinit var frm_ads: FrameLayout
    lateinit var lnShimmerAds: NativeAdView
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    /**
     * Guards MobileAds.initialize, since initializeMobileAdsSdk can be reached both from the
     * consent callback and from the direct check in initAds.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private var adRequest: AdRequest? = null

    var nativeAd: NativeAd? = null

    /**
     * Must run after setContentView; reading any of these lateinit fields before this throws
     * UninitializedPropertyAccessException.
     */
    private fun initViews() {
        tvBrightness = findViewById(R.id.tvBrightness)
        tvTimeOut = findViewById(R.id.tvTimeOut)
        tvVolume = findViewById(R.id.tvVolume)
        frm_ads = findViewById(R.id.frm_ads)
        lnShimmerAds = findViewById(R.id.lnShimmerAds)
        lnCustomMode = findViewById(R.id.lnCustomMode)
        rbLongmode = findViewById(R.id.rbLongmode)
        rbClassic = findViewById(R.id.rbClassic)
        rbSleepMode = findViewById(R.id.rbSleepMode)
        rbCustom = findViewById(R.id.rbCustom)
        tvWifi = findViewById(R.id.tvWifi)
        tvBluetooth = findViewById(R.id.tvBluetooth)
        tvHaptic = findViewById(R.id.tvHaptic)
        toolbar = findViewById(R.id.toolbar)
        lnLongLife = findViewById(R.id.lnLongLife)
        lnClassicMode = findViewById(R.id.lnClassicMode)
        lnSleepMode = findViewById(R.id.lnSleepMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saver)
        initViews()
        // Pref must be initialised before any Pref read, including the IN_APP check below and the
        // reads in onResume.
        Pref.init(this)
        // A missing key reads as false, so ads are set up unless the premium flag was stored as
        // true.
        if (!Pref.getBoolean("IN_APP", false)) {
            initAds()
        }

        setOnClickMenu()

        toolbar.setNavigationOnClickListener {
            finish()
        }

        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager


        audiomanager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Each preset row checks the write-settings permission first; without it only the grant
        // dialog appears, and the user must tap the row again after granting to apply the preset.
        lnLongLife.setOnClickListener {
            if (!Settings.System.canWrite(this)) {
                dialogPermissionWireSetting(1)
            } else {
                longLifeMode()
            }
        }

        lnClassicMode.setOnClickListener {
            if (!Settings.System.canWrite(this)) {
                dialogPermissionWireSetting(1)
            } else {
                classicMode()
            }
        }

        // Sleep mode is not applied here directly but goes through the Do Not Disturb access
        // check, because it switches the ringer to silent.
        lnSleepMode.setOnClickListener {
            if (!Settings.System.canWrite(this)) {
                dialogPermissionWireSetting(1)
            } else {
                requestMutePermissions()
            }
        }

        // Both the premium path and the upgrade path finish this activity after starting the next
        // screen, so Back does not return here.
        lnCustomMode.setOnClickListener {
            if (Pref.getBoolean("IN_APP", false)) {
                if (!Settings.System.canWrite(this)) {
                    dialogPermissionWireSetting(1)
                } else {
                    startActivity(Intent(this, SaverPremium::class.java))
                    finish()
                }
            } else {
                this.toast("To unlock this feature, please upgrade the app to Premium version !")
                startActivity(Intent(this, Inapp::class.java))
                finish()
            }
        }


        // Restores the radio state from the stored mode: 1 long life, 2 classic, 3 sleep; the
        // default 0 leaves all unchecked, and rbCustom is never checked here.
        if (Pref.getInt("BATTERY_MODE", 0) == 1) {
            rbLongmode.isChecked = true
        }
        if (Pref.getInt("BATTERY_MODE", 0) == 2) {
            rbClassic.isChecked = true
        }
        if (Pref.getInt("BATTERY_MODE", 0) == 3) {
            rbSleepMode.isChecked = true
        }
    }


    /**
     * Long-life preset: Wi-Fi off, brightness 20%, 15 s timeout, ringer set to vibrate, auto-sync
     * off. The click handler has already checked the permission, so on that path the brightness
     * branch is the one taken.
     */
    private fun longLifeMode() {
        offWifi()
        if (!Settings.System.canWrite(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            startActivityForResult(intent, 2)
        } else {
            setBrightness20()
        }
        // 15 * 1000 = 15000 milliseconds before the screen turns off.
        lockSceenTimeout(15 * 1000)
        offRingtone()
        offSync()

        // Stored even if a step above failed silently, because the helpers swallow their
        // exceptions.
        Pref.putInt("BATTERY_MODE", 1)

        // Every radio button is set explicitly so that only the chosen mode shows as checked.
        rbLongmode.isChecked = true
        rbClassic.isChecked = false
        rbSleepMode.isChecked = false
        rbCustom.isChecked = false
    }

    /**
     * Classic preset: Wi-Fi on, brightness 40%, 30 s (30000 ms) timeout, normal ringer and
     * auto-sync on; stored as mode 2.
     */
    private fun classicMode() {
        onWifi()
        if (!Settings.System.canWrite(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            startActivityForResult(intent, 2)
        } else {
            setBrightness40()
        }
        lockSceenTimeout(30 * 1000)
        onRingtone()
        OnSync()

        Pref.putInt("BATTERY_MODE", 2)

        rbLongmode.isChecked = false
        rbClassic.isChecked = true
        rbSleepMode.isChecked = false
        rbCustom.isChecked = false
    }

    /**
     * Refreshes the status labels on every return to the screen from Pref keys that this activity
     * only reads, never writes.
     */
    override fun onResume() {
        super.onResume()

        val brightness = Pref.getInt("IS_BRIGHTNESS", 0)
        val screenTime = Pref.getInt("IS_SCREENTIME", 0)

        val wireless = Pref.getBoolean("IS_WIFI", false)
        tvWifi.text = if (wireless) {
            "On"
        } else {
            "Off"
        }
        val bluetooth = Pref.getBoolean("IS_BLUETOOTH", false)
        tvBluetooth.text = if (bluetooth) {
            "On"
        } else {
            "Off"
        }

        val haptic = Pref.getBoolean("IS_HAPTIC", false)
        tvHaptic.text = if (haptic) {
            "On"
        } else {
            "Off"
        }
        // Treats the stored value as a 0–255 level: for example 51 gives 51 / 256 * 100 = 19.92,
        // truncated to "19%"; 255 gives "99%", and a missing key gives "0%".
        val percent = (brightness.toDouble() / 256 * 100).toInt()
        tvBrightness.text = "$percent" + "%"
        tvTimeOut.text = FileUtilss.formatTimeoutLabel(screenTime)


        // 1, which is also the default when absent, shows Normal, 2 shows Vibrate, and any other
        // value shows Mute.
        tvVolume.text = if (Pref.getInt("IS_VOLUME", 1) == 1) {
            "Normal"
        } else {
            if (Pref.getInt("IS_VOLUME", 1) == 2) {
                "Vibrate"
            } else {
                "Mute"
            }
        }

    }

    /**
     * Reached only once notification policy access is granted; it is the same as long-life mode
     * except that the ringer goes silent through vibrateRingTone, and it stores mode 3.
     */
    private fun sleepMode() {
        offWifi()
        if (!Settings.System.canWrite(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            startActivityForResult(intent, 2)
        } else {
            setBrightness20()
        }
        lockSceenTimeout(15 * 1000)
        vibrateRingTone()
        offSync()

        Pref.putInt("BATTERY_MODE", 3)

        rbLongmode.isChecked = false
        rbClassic.isChecked = false
        rbSleepMode.isChecked = true
        rbCustom.isChecked = false
    }

    /**
     * Writes only when sync is currently on; any exception is printed and swallowed, so the rest
     * of the preset still runs.
     */
    private fun offSync() {
        try {
            if (ContentResolver.getMasterSyncAutomatically()) {
                ContentResolver.setMasterSyncAutomatically(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirror of offSync: enables master auto-sync only when it is off, and swallows exceptions the
     * same way.
     */
    fun OnSync() {
        try {
            if (!ContentResolver.getMasterSyncAutomatically()) {
                ContentResolver.setMasterSyncAutomatically(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The percentage goes to setBrightness, while saveBrightness gets it scaled to 0–255 with
     * integer maths: 20 * 255 / 100 = 5100 / 100 = 51.
     */
    private fun setBrightness20() {
        BrightnessTools.stopAutoBrightness(this)
        BrightnessTools.setBrightness(this, 20)
        BrightnessTools.saveBrightness(contentResolver, 20 * 255 / 100)
    }

    /**
     * Same steps as setBrightness20 at 40%: 40 * 255 / 100 = 10200 / 100 = 102 is saved.
     */
    private fun setBrightness40() {
        BrightnessTools.stopAutoBrightness(this)
        BrightnessTools.setBrightness(this, 40)
        BrightnessTools.saveBrightness(contentResolver, 40 * 255 / 100)
    }

    /**
     * The value is in milliseconds. Without permission, nothing is written and the write-settings
     * screen opens as a new task instead, so the caller's other steps continue regardless.
     */
    private fun lockSceenTimeout(miniSecond: Int) {
        if (Settings.System.canWrite(this)) {
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, miniSecond)
        } else {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }


    /**
     * Only acts when the state is exactly ENABLED; transitional states such as enabling are left
     * alone.
     */
    private fun offWifi() {
        if (wifiManager!!.wifiState == WifiManager.WIFI_STATE_ENABLED) {
            wifiManager!!.isWifiEnabled = false
        }
    }

    /**
     * Only acts when the state is exactly DISABLED, so a radio that is already switching is not
     * toggled again.
     */
    private fun onWifi() {
        if ((wifiManager!!.wifiState == WifiManager.WIFI_STATE_DISABLED)) {
            wifiManager!!.isWifiEnabled = true
        }
    }


    /**
     * Sets the normal ringer; a rejected change is only printed, not reported to the user.
     */
    private fun onRingtone() {
        try {
            audiomanager!!.ringerMode = AudioManager.RINGER_MODE_NORMAL
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets vibrate mode, which long-life mode uses as its reduced ringer.
     */
    private fun offRingtone() {
        try {
            audiomanager!!.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets silent mode, used by sleep mode after Do Not Disturb access has been confirmed.
     */
    private fun vibrateRingTone() {
        try {
            audiomanager!!.ringerMode = AudioManager.RINGER_MODE_SILENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true for every item, so every menu click is treated as consumed, even for ids not
     * listed.
     */
    private fun setOnClickMenu() {
        toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                android.R.id.home -> {
                    finish()
                }
                R.id.action_settings -> {
                    startActivity(Intent(this, Inapp::class.java))
                }
            }
            true
        }
    }

    /**
     * isManage becomes the request code for the write-settings screen; every call shown passes 1.
     */
    private fun dialogPermissionWireSetting(isManage: Int) {
        val dialogBuilder = LayoutInflater.from(this).inflate(R.layout.dialog_wire_setting, LinearLayout(this))
        val dialogBuilderBox = AlertDialog.Builder(this).setView(dialogBuilder)
        val btnGrant: TextView = dialogBuilder.findViewById(R.id.btnGrant)
        val modalDialog = dialogBuilderBox.show()
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        if (modalDialog.window != null) modalDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        btnGrant.setOnClickListener {
            // The permission is checked again at tap time, since it may have been granted
            // meanwhile; the dialog closes either way.
            if (!Settings.System.canWrite(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, isManage)
            }
            modalDialog.dismiss()
        }
    }


    // this method is calling on click
    private fun requestMutePermissions() {
        // A SecurityException from the policy check is only logged under the "saverlog" tag, and
        // no mode is applied.
        try {
            requestForDoNotDisturbPermissionOrSetDoNotDisturbForApi23AndUp()
        } catch (e: SecurityException) {
            Log.i("saverlog", "e: java.lang.Exception")
        }
    }

    /*Method for Do Not Disturb permission*/
    private fun requestForDoNotDisturbPermissionOrSetDoNotDisturbForApi23AndUp() {
        // Check if the notification policy access has been granted for the app.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With access already granted, sleep mode applies at once. Otherwise the user is sent to
        // the settings screen, and this tap applies nothing until the row is tapped again.
        if (notificationManager.isNotificationPolicyAccessGranted) {
            sleepMode()
        } else {
            // The message is read through the application instance rather than this activity.
            val DONOTDISTURNESS_NEEDED_MSG = AppLications.getInstance().getString(R.string.permission_needed_des)
            this.toast(DONOTDISTURNESS_NEEDED_MSG)
            // A failure to launch the policy settings screen is logged, and the toast is the only
            // feedback the user gets.
            try {
                startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS),
                        ON_DO_NOT_DISTURB_CALLBACK_CODE
                )
            } catch (e: Exception) {
                Log.i("saverlog", "e: java.lang.Exception")
            }
        }
    }

    /**
     * Binds each asset view by id, fills it from the ad, and hides the optional assets the ad
     * lacks before handing the ad to the view with setNativeAd.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        // The headline and media content are set without null checks, so the ad must provide media
        // content.
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)

        // Optional assets are hidden when the ad doesn't provide them.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }
        // Unlike the other optional assets, a missing icon is GONE, so it gives up its space in
        // the layout.
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).setText(nativeAd.price)
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).setText(nativeAd.store)
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Media content is read again after binding to reach its video controller.
        val mediaContent: MediaContent = nativeAd.mediaContent!!
        val vc = mediaContent.videoController

        // Register video callbacks only when the ad has a video asset.
        if (vc.hasVideoContent()) {

            // The callback only calls the superclass on video end and adds no behaviour of its
            // own.
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }

    /**
     * Consent is gathered asynchronously, so the SDK may be initialised either in the callback or
     * right away from consent stored earlier; both paths end in initializeMobileAdsSdk.
     */
    private fun initAds() {
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(
                this
            )

        googleMobileAdsConsentManager!!.gatherConsent(this) { _ ->
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }
        }
        // Attempt to initialize using consent obtained in a previous session.
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value: the first caller sees false and continues, and
        // every later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)

        // Built only after SDK initialisation and kept in the field.
        adRequest = AdRequest.Builder().build()
    }

}

/*
 * Lets the user pick one of eighteen images for the easy-touch view and starts the ad consent flow
 * for users without the IN_APP flag. Each image click stores its number under the BACKGROUND
 * preference and posts an UPDATELAYOUTMAIN MessageEvent on the default EventBus. It then hides the
 * easy-touch view and shows it again only when the app may draw overlays. Ad setup goes through
 * GoogleMobileAdsConsentManager. MobileAds.initialize is reached both from the consent callback
 * and from a direct check, and an AtomicBoolean lets it run only once.
 */
package mrt.battery.health.assitive.activity

import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.ump.FormError
import java.util.concurrent.atomic.AtomicBoolean
import mrt.battery.health.R
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.assitive.holder.MyViewHolder
import mrt.battery.health.helper.Pref
import org.greenrobot.eventbus.EventBus

class SettingBackGroundAssitive : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    /**
     * Turns true on the first initializeMobileAdsSdk call. Because getAndSet is atomic, exactly
     * one caller gets through even if the consent callback and the direct check both arrive.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Set only in initAds, so it stays null when the IN_APP flag skips ad setup.
     */
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_back_ground_assitive)
        // Pref is initialised here, before any click handler can call putInt and before the IN_APP
        // lookup below runs.
        Pref.init(this)
        toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // All eighteen images follow this pattern with their own number, from img1 storing 1 to
        // img18 storing 18. The safe call skips wiring when the layout has no view with that id.
        // The view is hidden and then shown again only under the overlay check, so without overlay
        // permission it stays hidden after a pick.
        findViewById<ImageView>(R.id.img1)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 1)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img2)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 2)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img3)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 3)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img4)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 4)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img5)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 5)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img6)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 6)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img7)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 7)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img8)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 8)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img9)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 9)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img10)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 10)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img11)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 11)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img12)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 12)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img13)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 13)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img14)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 14)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img15)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 15)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img16)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 16)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        findViewById<ImageView>(R.id.img17)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 17)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }
        // img18 is the last handler, so a BACKGROUND value set from this screen is always between
        // 1 and 18.
        findViewById<ImageView>(R.id.img18)?.run {
            setOnClickListener {
                Pref.putInt("BACKGROUND", 18)
                sendMessage()
                MyViewHolder.hideEasyTouchView()
                if (checkFloatWindowPermission()) {
                    MyViewHolder.showEasyTouchView()
                }
            }
        }

        // Ad setup is skipped when IN_APP is true. Because the default is false, a flag that was
        // never stored still leads to initAds.
        if (!Pref.getBoolean("IN_APP", false)) {
            initAds()
        }
    }

    /**
     * Returns the result of Settings.canDrawOverlays for this context, which is true when the app
     * holds permission to draw over other apps.
     */
    private fun checkFloatWindowPermission(): Boolean {
        if (Settings.canDrawOverlays(this)) {
            return true
        }
        return false
    }

    /**
     * Posts on the default EventBus, so the event reaches whichever subscribers are registered
     * there at that moment. The string UPDATELAYOUTMAIN is the only payload.
     */
    private fun sendMessage() {
        EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
    }

    /**
     * Runs the consent form flow and initialises ads either when the form completes or straight
     * away if canRequestAds already reports true.
     */
    private fun initAds() {
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(this)

        // Interactive consent form
        googleMobileAdsConsentManager!!.gatherConsent(this) { consentError: FormError? ->
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                // On the consent callback path the FormError is never inspected; only
                // canRequestAds decides whether ads start.
                initializeMobileAdsSdk()
            }
        }
        // This direct check lets initialisation begin without waiting for the callback when
        // canRequestAds is already true. The guard in initializeMobileAdsSdk stops a second
        // initialise when the callback also succeeds.
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value, so the first call sees false and continues, while every
        // later call on this instance returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
    }
}

/*
 * Presents a list of selectable rows and records which one the user picks under a caller-supplied
 * key. onCreate binds the views and initializes Pref. After a 2000 ms delay it hides the loading
 * view and attaches a click handler to each row. A click writes that row's integer to Pref under
 * the key, posts the MessageEvent chosen by sendMessage, and closes the screen through
 * showRewardedVideo. Separately, unless the IN_APP preference is true, initAds gathers ad consent
 * and starts the Mobile Ads SDK at most once; Pref.init must run before any of these Pref reads or
 * writes.
 */
package mrt.battery.health.assitive.activity

import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import java.util.concurrent.atomic.AtomicBoolean
import mrt.battery.health.R
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.beGone
import mrt.battery.health.helper.Pref
import org.greenrobot.eventbus.EventBus

class ChooseItemAssitive : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    lateinit var ln1: LinearLayout
    lateinit var ln2: LinearLayout
    lateinit var ln3: LinearLayout
    lateinit var ln4: LinearLayout
    lateinit var ln5: LinearLayout
    lateinit var ln6: LinearLayout
    lateinit var ln7: LinearLayout
    lateinit var ln8: LinearLayout
    lateinit var ln10: LinearLayout
    lateinit var ln11: LinearLayout
    lateinit var ln12: LinearLayout
    lateinit var ln13: LinearLayout
    lateinit var ln14: LinearLayout
    lateinit var ln15: LinearLayout
    lateinit var ln16: LinearLayout
    lateinit var ln17: LinearLayout
    lateinit var ln19: LinearLayout
    lateinit var ln23: LinearLayout
    lateinit var ln25: LinearLayout
    lateinit var ln26: LinearLayout
    lateinit var ln28: LinearLayout
    lateinit var ln27: LinearLayout
    /**
     * Covers the rows while the delay runs; beGone hides it at the moment the click handlers are
     * attached.
     */
    lateinit var lnLoading: LinearLayout
    lateinit var lnBannerShimmer: LinearLayout
    lateinit var adView: AdView
    /**
     * Stays null when IN_APP is true, since initAds assigns it only in the non-IN_APP branch.
     */
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_item_assitive)
        toolbar = findViewById(R.id.toolbar)
        ln1 = findViewById(R.id.ln1)
        ln2 = findViewById(R.id.ln2)
        ln3 = findViewById(R.id.ln3)
        ln4 = findViewById(R.id.ln4)
        ln5 = findViewById(R.id.ln5)
        ln6 = findViewById(R.id.ln6)
        ln7 = findViewById(R.id.ln7)
        ln8 = findViewById(R.id.ln8)
        ln10 = findViewById(R.id.ln10)
        ln11 = findViewById(R.id.ln11)
        ln12 = findViewById(R.id.ln12)
        ln13 = findViewById(R.id.ln13)
        ln14 = findViewById(R.id.ln14)
        ln15 = findViewById(R.id.ln15)
        ln16 = findViewById(R.id.ln16)
        ln17 = findViewById(R.id.ln17)
        ln19 = findViewById(R.id.ln19)
        ln23 = findViewById(R.id.ln23)
        ln25 = findViewById(R.id.ln25)
        ln26 = findViewById(R.id.ln26)
        ln27 = findViewById(R.id.ln27)
        ln28 = findViewById(R.id.ln28)
        lnLoading = findViewById(R.id.lnLoading)

        // Must run before initAds and before any click handler, because both read or write Pref.
        Pref.init(this)

        toolbar.setNavigationOnClickListener { finish() }
        // The extras bundle must be non-null or the !! throws during onCreate; when the bundle has
        // no "key" entry, the choice is stored under "key1".
        val key = intent.extras!!.getString("key", "key1")

        // Items become clickable only after the loading view is hidden
        Handler().postDelayed({
            lnLoading.beGone()

            // Each row stores its index under the key. Up to ln26 the value is the row number
            // minus one (ln1 → 0, ln26 → 25) but for ln23, the camera (23); ln27 and ln28 store 27, 28.
            ln1.setOnClickListener {
                // For example, with key "key3", tapping ln1 stores 0 under "key3", posts
                // UPDATELAYOUTMAIN and finishes. The value is written before the event is posted,
                // so a subscriber that reads Pref in response already finds it. Every row follows
                // the same write, post and finish order.
                Pref.putInt(key, 0)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln2.setOnClickListener {
                Pref.putInt(key, 1)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln3.setOnClickListener {
                Pref.putInt(key, 2)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln4.setOnClickListener {
                Pref.putInt(key, 3)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln5.setOnClickListener {
                Pref.putInt(key, 4)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln6.setOnClickListener {
                Pref.putInt(key, 5)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln7.setOnClickListener {
                Pref.putInt(key, 6)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln8.setOnClickListener {
                Pref.putInt(key, 7)
                sendMessage(key!!)
                showRewardedVideo()
            }

            ln10.setOnClickListener {
                Pref.putInt(key, 9)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln11.setOnClickListener {
                Pref.putInt(key, 10)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln12.setOnClickListener {
                Pref.putInt(key, 11)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln13.setOnClickListener {
                Pref.putInt(key, 12)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln14.setOnClickListener {
                Pref.putInt(key, 13)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln15.setOnClickListener {
                Pref.putInt(key, 14)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln16.setOnClickListener {
                Pref.putInt(key, 15)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln17.setOnClickListener {
                Pref.putInt(key, 16)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln19.setOnClickListener {
                Pref.putInt(key, 18)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln23.setOnClickListener {
                Pref.putInt(key, 23)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln25.setOnClickListener {
                Pref.putInt(key, 24)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln26.setOnClickListener {
                Pref.putInt(key, 25)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln27.setOnClickListener {
                Pref.putInt(key, 27)
                sendMessage(key!!)
                showRewardedVideo()
            }
            ln28.setOnClickListener {
                Pref.putInt(key, 28)
                sendMessage(key!!)
                showRewardedVideo()
            }
        }, 2000)

        // Runs at once rather than inside the delayed block, so consent gathering overlaps the
        // 2000 ms loading period.
        initAds()
    }

    private fun sendMessage(data: String) {
        // The whole string is matched, so only "key1" through "key9" post UPDATELAYOUTMAIN.
        // Anything else, such as "key10" or "key12", falls to else and posts UPDATELAYOUTFAVOR, so
        // each click posts exactly one event.
        when (data) {
            "key1" -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
            "key2" -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
            "key3" -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
            "key4" -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
            "key5" -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
            "key6" -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
            "key7" -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
            "key8" -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
            "key9" -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTMAIN"))
            else -> EventBus.getDefault().post(MessageEvent("UPDATELAYOUTFAVOR"))
        }
    }

    /**
     * Both the consent callback and the direct check in initAds can call initializeMobileAdsSdk;
     * this flag keeps MobileAds.initialize to one call per activity instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private fun initAds() {
        // When IN_APP is true, no consent is gathered and the SDK is not initialized from this
        // screen.
        if (!Pref.getBoolean("IN_APP", false))
        {
            googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(this)
            // The callback runs once consent gathering completes, and it starts the SDK only if
            // canRequestAds allows requests by then.
            googleMobileAdsConsentManager!!.gatherConsent(
                this
            ) { consentError ->
                if (googleMobileAdsConsentManager!!.canRequestAds()) {
                    initializeMobileAdsSdk()
                }
            }

            // If canRequestAds already reports true here, the SDK starts now without waiting for
            // the callback; the flag turns the later callback call into a no-op.
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                initializeMobileAdsSdk()
            }

        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value: the first call sees false, stores true and goes on, and
        // every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
    }
    /**
     * Only closes the activity; every row handler calls it last, so picking any row ends the
     * screen.
     */
    private fun showRewardedVideo() {
        finish()
    }


}

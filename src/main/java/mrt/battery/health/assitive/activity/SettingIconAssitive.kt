/*
 * Presents a grid of icon choices after a two-second loading overlay and closes as soon as one is
 * picked. Each tap stores the chosen number under the "ICON" preference key and posts a
 * "UPDATEEasyVIEW" MessageEvent on the default EventBus, so any subscriber can redraw with the new
 * icon. In parallel, unless the "IN_APP" preference is true, it gathers ad consent through
 * GoogleMobileAdsConsentManager and initializes the Mobile Ads SDK once, guarded by an
 * AtomicBoolean, and then builds an AdRequest. A separate helper copies the assets of a loaded
 * NativeAd into the matching child views of a NativeAdView, hiding the views for assets the ad
 * does not supply.
 */
package mrt.battery.health.assitive.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.ump.FormError
import java.util.concurrent.atomic.AtomicBoolean
import mrt.battery.health.R
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.extentions.beGone
import mrt.battery.health.helper.Pref
import org.greenrobot.eventbus.EventBus

/**
 * Screen for picking an icon; the choice leaves it only through the "ICON" preference and the
 * EventBus message, and the screen never returns a result to its caller.
 */
class SettingIconAssitive : AppCompatActivity() {
    /**
     * Holds a native ad for the ad views; nothing in this class assigns it, so it stays null
     * unless set from outside.
     */
    var nativeAd: NativeAd? = null
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    /**
     * Set to true by the first call to initializeMobileAdsSdk, which makes the SDK start at most
     * once even though two paths in initAds can both reach it.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    lateinit var lnShimmerAds: NativeAdView
    lateinit var frm_ads: FrameLayout
    /**
     * Null until initializeMobileAdsSdk runs; after that it holds one request built with default
     * settings.
     */
    private var adRequest: AdRequest? = null

    /**
     * Overlay that stays visible for the first 2000 ms and is then hidden by the delayed block in
     * onCreate.
     */
    lateinit var lnLoading: LinearLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_icon_assitive)


        // The view must be looked up here, before the delayed block runs, because that block
        // dereferences this lateinit field.
        lnLoading = findViewById(R.id.lnLoading)
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreate, so the whole block, including every view lookup and listener setup,
        // runs on the UI thread 2000 ms later; icons cannot be tapped until then.
        Handler().postDelayed({
            lnLoading.beGone()

            // The safe call skips the listener if the layout has no toolbar; tapping navigation
            // just closes the screen without changing "ICON".
            findViewById<MaterialToolbar>(R.id.toolbar)?.setNavigationOnClickListener {
                finish()
            }

            // Runs inside the delayed block, so it always precedes the Pref.putInt calls made by
            // the icon listeners set up below.
            Pref.init(this)


            // Every icon listener repeats the same three steps, and the number it stores matches
            // the suffix of its view id, for example img44 stores 44. The stored numbers are 1 to
            // 8 and 11 to 45. Each tap overwrites the previous value, and tapping the same icon
            // twice writes the same number again. The value is written before the event is posted,
            // so a subscriber that reads "ICON" on receiving the event sees the new choice,
            // provided putInt stores the value before it returns.
            findViewById<ImageView>(R.id.img44)?.setOnClickListener {
                Pref.putInt("ICON", 44)
                // The message text is the only payload; subscribers must match this exact string,
                // so renaming it here requires the same change on the receiving side.
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                // Closes the screen right after the choice is saved and announced.
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img45)?.setOnClickListener {
                Pref.putInt("ICON", 45)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img1)?.setOnClickListener {
                Pref.putInt("ICON", 1)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img2)?.setOnClickListener {
                Pref.putInt("ICON", 2)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img3)?.setOnClickListener {
                Pref.putInt("ICON", 3)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img4)?.setOnClickListener {
                Pref.putInt("ICON", 4)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img5)?.setOnClickListener {
                Pref.putInt("ICON", 5)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img6)?.setOnClickListener {
                Pref.putInt("ICON", 6)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img7)?.setOnClickListener {
                Pref.putInt("ICON", 7)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img8)?.setOnClickListener {
                Pref.putInt("ICON", 8)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img11)?.setOnClickListener {
                Pref.putInt("ICON", 11)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img12)?.setOnClickListener {
                Pref.putInt("ICON", 12)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img13)?.setOnClickListener {
                Pref.putInt("ICON", 13)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img14)?.setOnClickListener {
                Pref.putInt("ICON", 14)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img15)?.setOnClickListener {
                Pref.putInt("ICON", 15)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img16)?.setOnClickListener {
                Pref.putInt("ICON", 16)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img17)?.setOnClickListener {
                Pref.putInt("ICON", 17)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img18)?.setOnClickListener {
                Pref.putInt("ICON", 18)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img19)?.setOnClickListener {
                Pref.putInt("ICON", 19)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img20)?.setOnClickListener {
                Pref.putInt("ICON", 20)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img21)?.setOnClickListener {
                Pref.putInt("ICON", 21)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img22)?.setOnClickListener {
                Pref.putInt("ICON", 22)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img23)?.setOnClickListener {
                Pref.putInt("ICON", 23)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img24)?.setOnClickListener {
                Pref.putInt("ICON", 24)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img25)?.setOnClickListener {
                Pref.putInt("ICON", 25)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img26)?.setOnClickListener {
                Pref.putInt("ICON", 26)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img27)?.setOnClickListener {
                Pref.putInt("ICON", 27)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img28)?.setOnClickListener {
                Pref.putInt("ICON", 28)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img29)?.setOnClickListener {
                Pref.putInt("ICON", 29)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img30)?.setOnClickListener {
                Pref.putInt("ICON", 30)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img31)?.setOnClickListener {
                Pref.putInt("ICON", 31)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img32)?.setOnClickListener {
                Pref.putInt("ICON", 32)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img33)?.setOnClickListener {
                Pref.putInt("ICON", 33)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }
            findViewById<ImageView>(R.id.img34)?.setOnClickListener {
                Pref.putInt("ICON", 34)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }
            findViewById<ImageView>(R.id.img35)?.setOnClickListener {
                Pref.putInt("ICON", 35)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img36)?.setOnClickListener {
                Pref.putInt("ICON", 36)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img37)?.setOnClickListener {
                Pref.putInt("ICON", 37)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img38)?.setOnClickListener {
                Pref.putInt("ICON", 38)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img39)?.setOnClickListener {
                Pref.putInt("ICON", 39)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img40)?.setOnClickListener {
                Pref.putInt("ICON", 40)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img41)?.setOnClickListener {
                Pref.putInt("ICON", 41)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img42)?.setOnClickListener {
                Pref.putInt("ICON", 42)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }

            findViewById<ImageView>(R.id.img43)?.setOnClickListener {
                Pref.putInt("ICON", 43)
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
                showRewardedVideo()
            }
        }, 2000)


        // Runs immediately in onCreate, not after the delay, so consent gathering can start while
        // the loading overlay is still visible. A missing "IN_APP" key counts as false, so ads are
        // set up by default.
        if (!Pref.getBoolean("IN_APP", false)) {
            initAds()
        }
    }


    /**
     * Two paths can start the SDK: the consent callback and the direct check below. Whichever one
     * finds canRequestAds true first does the initialization, and the AtomicBoolean turns the
     * other path into a no-op.
     */
    private fun initAds() {
        // Create the Google Mobile Ads Consent Manager.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)

        // Gather consent, then initialize the SDK if ads may be requested.
        this.let {
            // The callback's FormError is not inspected; only canRequestAds decides. So a failed
            // or dismissed form still starts the SDK if consent already allows requests.
            googleMobileAdsConsentManager!!.gatherConsent(
                it
            ) { consentError: FormError? ->
                if (googleMobileAdsConsentManager!!.canRequestAds()) {
                    initializeMobileAdsSdk()
                }
            }
        }

        // Consent from a previous session may already allow requesting ads.
        if (googleMobileAdsConsentManager!!.canRequestAds()) {
            // Covers consent saved from an earlier session, so ads can start without waiting for
            // the asynchronous gatherConsent callback.
            initializeMobileAdsSdk()
        }


    }

    /**
     * Safe to call any number of times; only the first call has any effect.
     */
    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value and stores true in one atomic step. The first call sees
        // false and continues; a second call, such as the consent callback after the direct check,
        // sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }


        MobileAds.initialize(this)
        adRequest = AdRequest.Builder().build()
    }

    /**
     * Preconditions: adView must contain every ad_* id looked up below, and nativeAd must carry
     * media content. Otherwise the !! dereferences or casts throw. The headline is always set,
     * while each optional asset is shown only when the ad supplies it.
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
        // The media view is filled unconditionally, so an ad without mediaContent makes this line
        // throw before any optional asset is bound.
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.body == null) {
            // INVISIBLE hides the body but keeps its space, so the rest of the ad layout does not
            // shift. Price, store, rating, advertiser and the call-to-action button follow the
            // same rule.
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {

            adView.bodyView!!.visibility = View.VISIBLE

            (adView.bodyView as TextView).text = nativeAd.body
        }

        // With a null call to action the button is hidden; otherwise the button's text is the ad's
        // call to action.
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE

            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            // Unlike the other assets, a missing icon uses GONE, so its space collapses and
            // neighbouring views move into it.
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        // Price and store are commonly absent for ads that are not app installs, so each is hidden
        // on its own without affecting the other.
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE

            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE

            (adView.storeView as TextView).text = nativeAd.store
        }

        // starRating is a Double; a rating of 4.5, for example, is converted to 4.5f for the
        // RatingBar.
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

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val vc = nativeAd.mediaContent!!.videoController

        // The video callback is attached only when the media has video; for still images no
        // callback is set.
        if (vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {
                    // Only delegates to the default behaviour, so the end of a video triggers no
                    // extra action.
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
        }
    }


    /**
     * Despite its name, this only finishes the activity. Each icon listener calls it as its last
     * step, so the screen closes after every pick.
     */
    private fun showRewardedVideo() {
        finish()
    }

}

package mrt.battery.health.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent through the User Messaging Platform before ads are requested. One
 * instance per process.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** Asks for the latest consent information, shows the form when one is required, then calls back. */
    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: (FormError?) -> Unit) {
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                onConsentGatheringCompleteListener(formError)
            }
        }, { requestError -> onConsentGatheringCompleteListener(requestError) })
    }

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context.applicationContext).also { instance = it }
            }
    }
}

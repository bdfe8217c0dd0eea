// Stand-in for the User Messaging Platform: consent is never required and there is no form to show.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private val consentInformation = object : ConsentInformation {
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            Handler(Looper.getMainLooper()).post { onSuccess.onConsentInfoUpdateSuccess() }
        }

        override fun canRequestAds() = true

        override fun getPrivacyOptionsRequirementStatus() =
            ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
    }

    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** Consent is not required, so the form is never shown and the listener hears no error. */
    fun loadAndShowConsentFormIfRequired(
        activity: Activity,
        listener: ConsentForm.OnConsentFormDismissedListener
    ) = listener.onConsentFormDismissed(null)

    /** There are no privacy options to show, which the listener hears as an error. */
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(FormError("Privacy options form is not required"))
}

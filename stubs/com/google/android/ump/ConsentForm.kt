// Stand-in for the User Messaging Platform's ConsentForm: only its dismissal callback is used.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

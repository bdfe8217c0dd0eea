// Stand-in for UMP's ConsentRequestParameters: consent is never required, so the tag changes nothing.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = this

        fun build() = ConsentRequestParameters()
    }
}

// Stand-in for Google Mobile Ads' MobileAds: there is no ad service to start, no ad ever loads.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun initialize(context: Context) {
        // Nothing to start.
    }
}

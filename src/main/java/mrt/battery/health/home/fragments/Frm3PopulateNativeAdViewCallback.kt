/*
 * Video lifecycle callback whose end-of-video override only defers to the default behaviour.
 */
package mrt.battery.health.home.fragments

import com.google.android.gms.ads.VideoController

internal class Frm3PopulateNativeAdViewCallback : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }

}

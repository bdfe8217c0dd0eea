/*
 * Video lifecycle callback that leaves end-of-video handling to the base class.
 */
package mrt.battery.health.activitys

import com.google.android.gms.ads.VideoController

class ChargingVideoCallback: VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}

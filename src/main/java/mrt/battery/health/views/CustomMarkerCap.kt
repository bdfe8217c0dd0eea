package mrt.battery.health.views

import android.content.Context

/** Tooltip of the capacity charts: the mAh gained in a charge session, e.g. "2400 mAh". */
class CustomMarkerCap(context: Context, layoutResource: Int) : CustomMarkerView(context, layoutResource) {
    override fun format(y: Float) = "${y.toInt()} mAh"
}

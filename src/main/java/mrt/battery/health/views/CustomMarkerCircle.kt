package mrt.battery.health.views

import android.content.Context
import java.text.DecimalFormat

/** Tooltip of the wear charts: charge cycles, whole or fractional, e.g. "3 cycle" or "0.19 cycle". */
class CustomMarkerCircle(context: Context, layoutResource: Int) : CustomMarkerView(context, layoutResource) {
    override fun format(y: Float) = DecimalFormat("0.##").format(y) + " cycle"
}

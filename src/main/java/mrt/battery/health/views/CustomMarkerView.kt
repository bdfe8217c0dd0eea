package mrt.battery.health.views

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import mrt.battery.health.R
import mrt.battery.health.extentions.formatDoubleWithDecimalFormat

/**
 * Chart tooltip showing the selected y value in tvContent of the given layout (markerview), e.g.
 * 32.5 for a temperature or 80 for a percentage. Subclasses only change the text.
 */
open class CustomMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tvContent)

    protected open fun format(y: Float): String = formatDoubleWithDecimalFormat(y.toDouble())

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        tvContent.text = format(e.y)
        super.refreshContent(e, highlight)
    }
}

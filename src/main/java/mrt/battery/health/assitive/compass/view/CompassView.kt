package mrt.battery.health.assitive.compass.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import mrt.battery.health.databinding.CompassViewBinding
import kotlin.math.roundToInt

/** Compass dial: the rose and its labels turn against the heading, the indicator stays up. */
class CompassView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = CompassViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAzimuth(degrees: Float) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === binding.deviceHeadingIndicator || child === binding.statusContainer) continue
            // Turn around the centre of the dial, not the centre of each label
            child.pivotX = width / 2f - child.left
            child.pivotY = height / 2f - child.top
            child.rotation = -degrees
        }
        val rounded = degrees.roundToInt() % 360
        binding.statusDegreesText.text = "$rounded°"
        binding.statusCardinalDirectionText.text = DIRECTIONS[(rounded + 22) / 45 % 8]
    }

    private companion object {
        val DIRECTIONS = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
    }
}

/*
 * Draws a round-capped stroke on a square view. The full 270° sweep is drawn in a faded blue as
 * the track, and a share of it in full blue shows the progress. Setting progress clamps it and
 * redraws, and onDraw rebuilds the arc's bounds from the current size each time.
 */
package mrt.battery.health.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import mrt.battery.health.R
import mrt.battery.health.extentions.adjustAlpha
import mrt.battery.health.models.LOWER_ALPHA

/**
 * A 270° arc open at the bottom: a faint track with the progress (0 to 100) drawn over it.
 */
class ColorArcProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    var progress = 0f
        set(value) {
            // Clamped so that the sweep never passes the track: 150 is stored as 100, and -5 as 0.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    private val color = ContextCompat.getColor(context, R.color.md_blue_600)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10 * resources.displayMetrics.density
    }
    private val oval = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // square, as wide as allowed
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        paint.color = color.adjustAlpha(LOWER_ALPHA)
        canvas.drawArc(oval, 135f, 270f, false, paint)
        paint.color = color
        // Starts at 135° (lower left, with angles clockwise from three o'clock) and sweeps a share
        // of 270°. For example, progress 50 sweeps 135° and ends at 270°, straight up.
        canvas.drawArc(oval, 135f, 270f * progress / 100, false, paint)
    }
}

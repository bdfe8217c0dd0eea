// Stand-in for DiscreteSlider: a 0..100 track whose [min, max] range is drawn between two thumbs.
// Layout attributes are read through the app's R.styleable.DiscreteSlider (res/values/attrs.xml): the
// committed eldevik R has attr ids 0x7f04..., while aapt links attrs at type 0x01, so those never match.
package eldevik.discreteslider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import mrt.battery.health.R as AppR

/**
 * Draws a horizontal 0..100 track: the whole line at alpha 64, the span between minProgress and
 * maxProgress at full alpha, a tick dot every 10, and a thumb circle at each end of that span.
 * Progress values are clamped only when drawn, each setter triggers a redraw, and no touch input
 * is handled.
 */
class DiscreteSlider(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var minProgress: Int
    private var maxProgress: Int
    private var trackColor: Int
    private var thumbColor: Int
    private var tickMarkColor: Int
    private val trackWidth: Float
    private val thumbRadius: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, AppR.styleable.DiscreteSlider)
        minProgress = a.getInt(AppR.styleable.DiscreteSlider_ds_minProgress, 0)
        maxProgress = a.getInt(AppR.styleable.DiscreteSlider_ds_maxProgress, MAX)
        trackColor = a.getColor(AppR.styleable.DiscreteSlider_ds_trackColor, Color.BLUE)
        thumbColor = a.getColor(AppR.styleable.DiscreteSlider_ds_thumbColor, trackColor)
        tickMarkColor = a.getColor(AppR.styleable.DiscreteSlider_ds_tickMarkColor, trackColor)
        trackWidth = a.getDimension(AppR.styleable.DiscreteSlider_ds_trackWidth, 4 * density)
        thumbRadius = a.getDimension(AppR.styleable.DiscreteSlider_ds_thumbRadius, 8 * density)
        a.recycle()
    }

    fun setMinProgress(progress: Int) {
        minProgress = progress
        invalidate()
    }

    fun setMaxProgress(progress: Int) {
        maxProgress = progress
        invalidate()
    }

    fun setTrackColor(color: Int) {
        trackColor = color
        invalidate()
    }

    fun setThumbColor(color: Int) {
        thumbColor = color
        invalidate()
    }

    fun setTickMarkColor(color: Int) {
        tickMarkColor = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val start = paddingLeft + thumbRadius
        val length = width - paddingRight - thumbRadius - start
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        fun x(progress: Int) = start + length * progress.coerceIn(0, MAX) / MAX
        // Whole track faint, the range between the thumbs solid; the range may run either way.
        paint.strokeWidth = trackWidth
        paint.color = trackColor
        paint.alpha = 64
        canvas.drawLine(start, y, start + length, y, paint)
        paint.alpha = 255
        canvas.drawLine(x(minProgress), y, x(maxProgress), y, paint)
        paint.color = tickMarkColor
        for (tick in 0..MAX step TICK_STEP) canvas.drawCircle(x(tick), y, trackWidth / 4, paint)
        paint.color = thumbColor
        canvas.drawCircle(x(minProgress), y, thumbRadius, paint)
        canvas.drawCircle(x(maxProgress), y, thumbRadius, paint)
    }

    private companion object {
        const val MAX = 100
        const val TICK_STEP = 10
    }
}

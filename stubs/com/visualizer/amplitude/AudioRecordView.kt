// Stand-in for AudioRecordView: draws the latest amplitudes as centred bars, newest on the right.
package com.visualizer.amplitude

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AudioRecordView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val amplitudes = ArrayList<Int>()
    private val barWidth = 3 * resources.displayMetrics.density
    private val barSpace = 2 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    /** Adds one amplitude (MediaRecorder scale, 0..32767); older ones scroll out on the left. */
    fun update(amplitude: Int) {
        amplitudes.add(amplitude)
        val fit = (width / (barWidth + barSpace)).toInt()
        while (amplitudes.size > fit) amplitudes.removeAt(0)
        invalidate()
    }

    fun setChunkColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** Clears the bars for a new recording. */
    fun recreate() {
        amplitudes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val middle = height / 2f
        var right = width.toFloat()
        for (i in amplitudes.indices.reversed()) {
            val half = maxOf(1f, amplitudes[i].coerceIn(0, MAX_AMPLITUDE) * middle / MAX_AMPLITUDE)
            canvas.drawRect(right - barWidth, middle - half, right, middle + half, paint)
            right -= barWidth + barSpace
        }
    }

    private companion object {
        const val MAX_AMPLITUDE = 32767
    }
}

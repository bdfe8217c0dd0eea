/*
 * Seek bar listener that copies the current progress into an optional percent label and into a
 * shared IntRef that its creator reads later.
 */
package mrt.battery.health.activitys

import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.Ref

internal class BatlvSeekBarListener(
    private val tvPercent: AppCompatTextView?,
    private val progressRef: Ref.IntRef,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        this.tvPercent?.text = "$progress%"
        // Stored on every change, whether or not the user made it; for example progress 42 shows
        // "42%" and leaves 42 in the ref.
        this.progressRef.element = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/*
 * Seek bar listener that shows the progress, converted by Settings.convertNumberToPercentage, in a
 * label held through a reference, and stores the progress as a Float in a shared ObjectRef for its
 * creator to read.
 */
package mrt.battery.health.activitys

import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.Ref

internal class VolumeSeekBarListener(
    private val tvPercent: Ref.ObjectRef<AppCompatTextView>,
    private val settings: Settings,
    private val progressRef: Ref.ObjectRef<Float>,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val appCompatTextView = this.tvPercent.element
        // The label reference may still hold null, in which case only the stored value is updated.
        if (appCompatTextView != null) {
            appCompatTextView.text = "" + this.settings.convertNumberToPercentage(progress)
        }
        // Stored on every change, including ones not made by the user; for example progress 30 is
        // stored as 30.0f.
        this.progressRef.element = progress.toFloat()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

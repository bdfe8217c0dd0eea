package mrt.battery.health.assitive.dialog

import android.media.AudioManager
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.databinding.ActivityDialogVolumeOptionBinding
import mrt.battery.health.extentions.viewBinding
import mrt.battery.health.models.isOreoPlus

/** One slider per audio stream: media, ringtone, notification, system and, from Android O, accessibility. */
class DialogVolumeOption : AppCompatActivity() {
    private val binding by viewBinding(ActivityDialogVolumeOptionBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val streams = mutableMapOf<SeekBar, Int>(
            binding.sbMedia to AudioManager.STREAM_MUSIC,
            binding.sbRingtone to AudioManager.STREAM_RING,
            binding.sbNotification to AudioManager.STREAM_NOTIFICATION,
            binding.sbSystem to AudioManager.STREAM_SYSTEM
        )
        if (isOreoPlus()) streams[binding.sbAccessibility] = AudioManager.STREAM_ACCESSIBILITY
        streams.forEach { (bar, stream) ->
            bar.max = audioManager.getStreamMaxVolume(stream)
            bar.progress = audioManager.getStreamVolume(stream)
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) audioManager.setStreamVolume(stream, progress, 0)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        binding.lnClose.setOnClickListener { finish() }
        binding.imgClose.setOnClickListener { finish() }
        binding.lnFinish.setOnClickListener { finish() }
    }
}

/*
 * Watches every change under the system settings and calls the listener only when the chosen
 * stream's volume differs from the last value seen, passing the new and maximum levels. Callbacks
 * run on the main thread. Each register call replaces the stored observer, so unregister removes
 * only the newest one.
 */
package mrt.battery.health.helper

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import mrt.battery.health.interfaces.OnAudioVolumeChangedListener

/** Reports changes of one stream's volume, watched through the system settings. */
class AudioVolumeObserver(private val context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var observer: ContentObserver? = null

    fun register(audioStreamType: Int, listener: OnAudioVolumeChangedListener) {
        // The baseline is taken at registration, so the first callback needs a real change.
        var last = audioManager.getStreamVolume(audioStreamType)
        observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                val current = audioManager.getStreamVolume(audioStreamType)
                if (current != last) {
                    last = current
                    listener.onAudioVolumeChanged(current, audioManager.getStreamMaxVolume(audioStreamType))
                }
            }
        }
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer!!)
    }

    fun unregister() {
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        observer = null
    }
}

/*
 * Application class that exposes itself statically and sets up Pref, Reprint and Koin at startup.
 * It also plays an alarm sound with a repeating vibration: playRingtone stops any current
 * playback, watches the music stream volume and starts either a Ringtone or a looping MediaPlayer.
 * While the observer is registered, every volume change resets the stream to the stored setting.
 * Only stopRingtone ends the vibration loop and the playback.
 */
package mrt.battery.health

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator

import com.github.ajalt.reprint.core.Reprint

import mrt.battery.health.extentions.batteryModule
import mrt.battery.health.helper.AudioVolumeObserver
import mrt.battery.health.helper.Pref
import mrt.battery.health.interfaces.OnAudioVolumeChangedListener

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.EmptyLogger

class AppLications : Application(), OnAudioVolumeChangedListener {

    private var audioVolumeObserver: AudioVolumeObserver? = null

    private var ringtone: Ringtone? = null
    private var mediaPlayer: MediaPlayer? = null


    private var handler: Handler? = null
    private var runnable: Runnable? = null

    private var vibrator: Vibrator? = null

    /**
     * myapplication is assigned only in onCreate, so calling getInstance or instance before that
     * throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var myapplication: AppLications

        @JvmStatic
        @Synchronized
        fun getInstance(): AppLications {
            return myapplication
        }

        /**
         * JvmName keeps this getter's JVM name from clashing with getInstance.
         */
        @get:JvmName("instanceProperty")
        val instance get() = myapplication
    }

    override fun onCreate() {
        super.onCreate()
        myapplication = this
        vibrator = getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        Pref.init(myapplication)
        Reprint.initialize(this)
        startKoin {
            androidContext(this@AppLications)
            modules(batteryModule)
            logger(EmptyLogger())
        }
    }

    /**
     * Ignores the reported levels and forces the music stream back to the saved setting, so the
     * volume cannot be changed while the alarm plays.
     */
    override fun onAudioVolumeChanged(currentVolume: Int, maxVolume: Int) {
        setVolume()
    }

    fun playRingtone(path: String, vibrate: Boolean = true, isTheftAlarm: Boolean=false) {
        try {
            // Stopping first means a repeated call does not leave the previous player or vibration
            // loop running.
            stopRingtone()
            if (audioVolumeObserver == null) audioVolumeObserver = AudioVolumeObserver(this)
            audioVolumeObserver?.register(AudioManager.STREAM_MUSIC, this)
            if (vibrator == null) vibrator = getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            setVolume()
            handler = Handler()
            // Vibrates for 500 ms, then reposts itself after 1000 ms, giving a 500 ms buzz about
            // once a second until stopRingtone removes it. Handler() binds to the looper of the
            // calling thread.
            runnable = object : Runnable {
                override fun run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrator?.vibrate(
                        VibrationEffect.createOneShot(
                            500,
                            -1
                        )
                    ) else vibrator?.vibrate(500)
                    handler?.postDelayed(this, 1000)
                }
            }
            if (vibrate) handler?.post(runnable!!)
            if (path.startsWith("content://")) {
                ringtone = RingtoneManager.getRingtone(this, Uri.parse(path))
                ringtone?.audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
                ringtone?.play()
            } else {
                if (path.isEmpty()) {
                    if (isTheftAlarm) mediaPlayer = MediaPlayer.create(this, R.raw.baopinday)
                    else mediaPlayer = MediaPlayer.create(this, R.raw.baopinday)
                } else {
                    mediaPlayer = MediaPlayer()
                    mediaPlayer!!.setDataSource(this, Uri.parse(path))
                    mediaPlayer?.prepare()
                }
                mediaPlayer?.isLooping = true
                mediaPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopRingtone() {
        if(audioVolumeObserver!=null) audioVolumeObserver!!.unregister()
        try {
            if(handler!=null && runnable!=null) handler!!.removeCallbacks(runnable!!)
            if (ringtone != null && ringtone!!.isPlaying) ringtone!!.stop()
            if (mediaPlayer != null) {
                try {
                    mediaPlayer!!.stop()
                } finally {
                    mediaPlayer!!.release()
                    mediaPlayer = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the music stream twice: first to its current level, then to the SETTING_VOLUM
     * preference truncated to an Int. When the preference is unset it defaults to 15f, which
     * becomes 15.
     */
    private fun setVolume() {
        try {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                2
            )
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                Pref.getFloat("SETTING_VOLUM", 15f).toInt(),
                4
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

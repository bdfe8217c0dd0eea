/*
 * Runs one screen recording as a foreground service. onStartCommand turns the capture grant into a
 * MediaProjection, shows the floating panel, optionally arms the shake listener, and then starts
 * MediaRecorder either at once or after a three-second countdown. startRecording writes MP4 into a
 * file stream and feeds the recorder's input surface from a virtual display of the projection. The
 * stop button, a shake and the projection's own stop all end in stopSelf. onDestroy then tears
 * down in this order: handler, sensor, panel, recorder and file, display, projection.
 */
package mrt.battery.health.assitive.recoder

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import java.io.FileOutputStream
import kotlin.math.sqrt
import mrt.battery.health.R
import mrt.battery.health.assitive.event.EventFinishRec
import mrt.battery.health.databinding.PanelFloatNormalBinding
import mrt.battery.health.extentions.baseConfig
import mrt.battery.health.extentions.getPathFromUri
import mrt.battery.health.models.isOreoPlus
import mrt.battery.health.models.postNormal
import mrt.battery.health.helper.DisplayHelper

/**
 * Records the screen through the capture granted to StartRecording (extras resultCode and
 * resultIntent) into the chosen folder, with the settings of FrmScreenRecorder2, under a floating
 * pause / resume / stop panel. Stopping the service saves the video and posts EventFinishRec.
 */
class ScreenRecorderService : Service() {
    private lateinit var panel: PanelFloatNormalBinding
    private var projection: MediaProjection? = null
    private var display: VirtualDisplay? = null
    /**
     * Null until startRecording runs; onDestroy uses that to tell a real recording from one
     * stopped during the countdown.
     */
    private var recorder: MediaRecorder? = null
    /**
     * Kept open for the whole recording because the recorder writes through its file descriptor;
     * onDestroy closes it after the recorder stops.
     */
    private var output: FileOutputStream? = null
    /**
     * Elapsed-realtime mark of the last pause, read by resume to shift the timer base.
     */
    private var pausedAt = 0L
    /**
     * Main-looper handler that drives the countdown; onDestroy clears it, so a stop during the
     * countdown never starts a recording.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val shake = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val (x, y, z) = event.values
            // Acceleration magnitude in m/s²; gravity alone gives about 9.8, so the threshold is
            // 2.7 × 9.80665 ≈ 26.5, which takes a firm shake.
            if (sqrt(x * x + y * y + z * z) > SHAKE_FORCE * SensorManager.GRAVITY_EARTH) stopSelf()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The service goes foreground with the media-projection type before asking for the
        // projection, because Android hands a projection only to such a service; hidden follows
        // the hide-notification setting.
        startForegroundWith(
            NOTIFICATION_ID, R.drawable.ic_assitive_recorder, getString(R.string.txt_screenrecording),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, hidden = baseConfig.hideNotification
        )
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // The extra names match the ones StartRecording puts in; a missing resultIntent throws
        // here.
        projection = manager.getMediaProjection(intent.getIntExtra("resultCode", 0), intent.getParcelableExtra("resultIntent")!!)
        // When the system or the user ends the capture, the service stops and saves what was
        // recorded.
        projection!!.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() = stopSelf()
        }, null)
        showPanel()
        if (baseConfig.isShakeStopRecorder) {
            val sensors = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensors.registerListener(shake, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        }
        // With the countdown on, recording starts about three seconds later; otherwise it starts
        // at once.
        if (baseConfig.countDownTimer) countDown(3) else startRecording()
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun showPanel() {
        panel = PanelFloatNormalBinding.inflate(LayoutInflater.from(this))
        panel.recordpausebuttonfloating.setOnClickListener {
            // Pause is visible only while recording, so recorder is set by the time this runs.
            recorder!!.pause()
            pausedAt = SystemClock.elapsedRealtime()
            panel.timerrecordfloating.stop()
            showButtons(recording = false)
        }
        panel.recordresumebuttonfloating.setOnClickListener {
            recorder!!.resume()
            // Moving the base forward by the paused time keeps the timer on recorded time. For
            // example, paused at 0:10 and resumed 4 s later, the base moves 4 s and the timer
            // carries on from 0:10.
            panel.timerrecordfloating.base += SystemClock.elapsedRealtime() - pausedAt
            panel.timerrecordfloating.start()
            showButtons(recording = true)
        }
        panel.recordstopbuttonfloating.setOnClickListener { stopSelf() }
        // Only stop is offered until the recording runs.
        showButton(panel.recordpausebuttonfloating, false)
        showButton(panel.recordresumebuttonfloating, false)
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android 8 on; TYPE_PHONE serves older
        // releases.
        val type = if (isOreoPlus()) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        // Not focusable, so key input keeps going to the app beneath the panel.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        // Docked halfway down the screen's end edge.
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(panel.root, params)
    }

    private fun showButtons(recording: Boolean) {
        showButton(panel.recordpausebuttonfloating, recording)
        showButton(panel.recordresumebuttonfloating, !recording)
    }

    /** A panel button comes and goes with the frame that holds its word. */
    private fun showButton(button: View, shown: Boolean) {
        button.visibility = if (shown) View.VISIBLE else View.GONE
        (button.parent as View).visibility = button.visibility
    }

    /** Shows the seconds left on the panel's timer, then starts. */
    private fun countDown(left: Int) {
        // Recurses in one-second steps: countDown(3) shows 3, 2 and 1, and the fourth call, with
        // 0, starts recording.
        if (left == 0) return startRecording()
        panel.timerrecordfloating.text = "$left"
        handler.postDelayed({ countDown(left - 1) }, 1000)
    }

    private fun startRecording() {
        val config = baseConfig
        val metrics = DisplayHelper.realMetrics(this)
        // The resolution setting is the video width; the height keeps the screen's shape, even.
        val width = config.resolution
        // The integer math runs left to right before the /2*2. For example, width 540 on a
        // 1080×2310 screen gives 540*2310/1080 = 1155, which becomes 1154.
        val height = width * metrics.heightPixels / metrics.widthPixels / 2 * 2
        // The file is opened before the recorder exists so that its descriptor can be the
        // recorder's output.
        output = FileOutputStream(newCaptureFile(config.saveScreenRecordingsFolder.getPathFromUri(), config.prefixVideos, "mp4"))
        val recorder = MediaRecorder()
        this.recorder = recorder
        // Sources are set before the output format and encoders after it, the order MediaRecorder
        // requires.
        if (config.recordAudio) recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setVideoEncoder(
            when (config.encoder) {
                1 -> MediaRecorder.VideoEncoder.H264
                // Encoder setting: 1 is H.264, 2 is HEVC, and any other value is the platform
                // default.
                2 -> MediaRecorder.VideoEncoder.HEVC
                else -> MediaRecorder.VideoEncoder.DEFAULT
            }
        )
        if (config.recordAudio) {
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioSamplingRate(config.sampling)
            recorder.setAudioEncodingBitRate(config.bitrate)
            // The settings label 1 "Stereo".
            recorder.setAudioChannels(if (config.audiochannels == 1) 2 else 1)
        }
        recorder.setVideoSize(width, height)
        recorder.setVideoFrameRate(config.framessecond)
        recorder.setVideoEncodingBitRate(config.bitrateVideo)
        recorder.setOutputFile(output!!.fd)
        // recorder.surface is usable only after prepare, so the virtual display that draws into it
        // is created between prepare and start.
        recorder.prepare()
        // The virtual display has the video's size and the real screen density, and it mirrors the
        // projected screen.
        display = projection!!.createVirtualDisplay(
            "recorder", width, height, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            recorder.surface, null, null
        )
        recorder.start()
        // The chronometer is zeroed at the moment the recorder starts.
        panel.timerrecordfloating.base = SystemClock.elapsedRealtime()
        panel.timerrecordfloating.start()
        showButtons(recording = true)
    }

    override fun onDestroy() {
        // Clearing the handler first cancels any pending countdown step.
        handler.removeCallbacksAndMessages(null)
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(shake)
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(panel.root)
        // A stop during the countdown leaves recorder null, so no file is finalized and no
        // EventFinishRec is posted.
        recorder?.let {
            it.stop()
            it.release()
            // The stream is closed only after stop, once the recorder has finished writing the
            // MP4.
            output!!.close()
            postNormal(EventFinishRec())
        }
        // Display and projection are released after the recorder has stopped.
        display?.release()
        projection?.stop()
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 10001
        /**
         * Multiple of Earth's gravity that counts as a shake.
         */
        private const val SHAKE_FORCE = 2.7f
    }
}

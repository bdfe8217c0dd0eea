/*
 * Runs one audio recording at a time through a Recorder and moves it between states as start
 * commands arrive. status is the state that every path checks. Commands and onDestroy act only
 * from states that allow them, so a second plain start while a recording is running or paused does
 * nothing. startRecording opens the output file, gives its descriptor to the recorder and puts the
 * service in the foreground. Two main-thread runnables then report seconds and peak level.
 * onDestroy removes those runnables before it stops the recorder and closes the file.
 */
package mrt.battery.health.assitive.recoder

import android.app.Service
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import mrt.battery.health.R
import mrt.battery.health.assitive.activity.AudioRecorderHome
import mrt.battery.health.assitive.event.EventRecorder
import mrt.battery.health.extentions.baseConfig
import mrt.battery.health.helper.Pref
import mrt.battery.health.interfaces.Recorder
import mrt.battery.health.models.GET_RECORDER_INFO
import mrt.battery.health.models.RECORDER_RUNNING_NOTIF_ID
import mrt.battery.health.models.RECORDING_PAUSED
import mrt.battery.health.models.RECORDING_RUNNING
import mrt.battery.health.models.RECORDING_STOPPED
import mrt.battery.health.models.TOGGLE_PAUSE
import mrt.battery.health.models.postNormal

/**
 * Records sound into the app's folder, which FrmAudio2 lists. A start without action begins a
 * recording, TOGGLE_PAUSE pauses or resumes it, GET_RECORDER_INFO reposts the state, and stopping
 * the service saves it. Duration, level and state go out as EventRecorder events.
 */
class RecorderAudioService : Service() {
    /**
     * recorder and output are set by startRecording before status leaves RECORDING_STOPPED. The !!
     * uses in levels, togglePause and onDestroy rely on that order.
     */
    private var recorder: Recorder? = null
    private var output: FileOutputStream? = null
    private var status = RECORDING_STOPPED
    /**
     * Seconds counted by ticker. It is reset at each start and kept after a stop, so
     * GET_RECORDER_INFO can still report it.
     */
    private var duration = 0
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Counts only running seconds. For example, 10 s running, 5 s paused and 3 s running gives 13.
     * It keeps rescheduling itself while paused until onDestroy clears the handler.
     */
    private val ticker = object : Runnable {
        override fun run() {
            if (status == RECORDING_RUNNING) {
                postNormal(EventRecorder.RecordingDuration(++duration))
            }
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Samples the peak level every 100 ms, ten events a second, only while running.
     */
    private val levels = object : Runnable {
        override fun run() {
            if (status == RECORDING_RUNNING) {
                postNormal(EventRecorder.RecordingAmplitude(recorder!!.getMaxAmplitude()))
            }
            handler.postDelayed(this, 100)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * With START_NOT_STICKY the system does not restart the service after killing it. A null
     * intent has no action, so it lands in the else branch.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            GET_RECORDER_INFO -> {
                postNormal(EventRecorder.RecordingDuration(duration))
                postNormal(EventRecorder.RecordingStatus(status))
                // Started only to ask: nothing to keep running.
                if (status == RECORDING_STOPPED) stopSelf()
            }
            // Does nothing to the recorder when stopped, but still reposts the status.
            TOGGLE_PAUSE -> togglePause()
            else -> if (status == RECORDING_STOPPED) startRecording()
        }
        return START_NOT_STICKY
    }

    private fun startRecording() {
        val folder = Environment.getExternalStorageDirectory().path + File.separator + getString(R.string.app_name)
        val file = newCaptureFile(folder, baseConfig.prefixAudios, baseConfig.extensionText)
        // FrmAudio2 deletes this file when the recording is cancelled.
        Pref.putString("savedUri", file.path)
        // The recorder writes through this stream's descriptor, so the stream stays open until
        // onDestroy closes it after stop.
        output = FileOutputStream(file)
        recorder = MediaRecorderWrapper(this).apply {
            setOutputFile(output!!.fd)
            prepare()
            start()
        }
        // A type of 0 makes startForegroundWith call startForeground without a service type.
        startForegroundWith(
            RECORDER_RUNNING_NOTIF_ID, R.drawable.ic_asstive_audio, file.name, 0, AudioRecorderHome::class.java,
            baseConfig.hideNotification
        )
        // The state is set only after the recorder has started, so the runnables never see
        // RECORDING_RUNNING without a recorder.
        duration = 0
        status = RECORDING_RUNNING
        postNormal(EventRecorder.RecordingStatus(status))
        // ticker first fires after a full second, so the first duration event is 1. levels runs at
        // once.
        handler.postDelayed(ticker, 1000)
        handler.post(levels)
    }

    private fun togglePause() {
        if (status == RECORDING_RUNNING) {
            recorder!!.pause()
            status = RECORDING_PAUSED
        } else if (status == RECORDING_PAUSED) {
            recorder!!.resume()
            status = RECORDING_RUNNING
        }
        postNormal(EventRecorder.RecordingStatus(status))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears both runnables first, so neither can reach the recorder after release.
        handler.removeCallbacksAndMessages(null)
        if (status != RECORDING_STOPPED) {
            recorder!!.stop()
            recorder!!.release()
            output!!.close()
            status = RECORDING_STOPPED
            postNormal(EventRecorder.RecordingStatus(status))
            postNormal(EventRecorder.RecordingCompleted())
        }
    }
}

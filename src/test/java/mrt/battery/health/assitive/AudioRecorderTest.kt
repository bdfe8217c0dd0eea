/*
 * Tests of the audio recorder screen and RecorderAudioService. record() grants the microphone and
 * notification permissions, opens AudioRecorderHome, taps record and runs the service with the
 * intent the screen started. The duration label is checked against the main looper's fake clock,
 * both while recording and while paused. Saving and cancelling are then followed to the files left
 * in the recordings folder.
 */
package mrt.battery.health.assitive

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.File
import java.time.Duration
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.assitive.activity.AudioRecorderHome
import mrt.battery.health.assitive.recoder.RecorderAudioService
import mrt.battery.health.extentions.baseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog

class AudioRecorderTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the recorder, taps record and runs the service FrmAudio1 starts. */
    private fun record(): Pair<AudioRecorderHome, ServiceController<RecorderAudioService>> {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(AudioRecorderHome::class.java).setup().get()
        home.findViewById<View>(R.id.toggle_recording_button).performClick()
        // Drains the started-service queue and keeps the last intent; last() throws if nothing was
        // started. Its null action marks it as the plain start.
        val start: Intent = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals(null, start.action)
        // This uses startId 1; the pause intent later goes to the same controller with startId 2.
        return home to Robolectric.buildService(RecorderAudioService::class.java, start).create().startCommand(0, 1)
    }

    @Test
    fun recordingReportsToFrmAudio1AndLeavesFileThatTheListShows() {
        val (home, service) = record()
        val duration = home.findViewById<TextView>(R.id.recording_duration)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds of fake clock read as 00:00:02, in hours, minutes and seconds.
        assertEquals("00:00:02", duration.text.toString())

        // Paused, the duration holds.
        home.findViewById<View>(R.id.toggle_recording_button).performClick()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("00:00:02", duration.text.toString())

        home.findViewById<View>(R.id.imgSave).performClick()
        // Saving stops the service; destroy then runs the service's teardown before the list is
        // read.
        assertEquals(RecorderAudioService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        val saved = File(listed(home).single().path)
        // The name carries the default prefix AR and ends in .m4a, and the file sits in the
        // Battery Health folder of external storage.
        assertTrue(saved.name, saved.name.startsWith("AR_") && saved.name.endsWith(".m4a"))
        assertEquals(File(Environment.getExternalStorageDirectory(), "Battery Health"), saved.parentFile)
    }

    @Test
    fun cancelledRecordingIsDeleted() {
        val (home, service) = record()
        home.findViewById<View>(R.id.imgCancel).performClick()
        // btnOK confirms the cancel; after teardown and idling, the folder must exist but hold no
        // file, and listFiles()!! fails if the folder is missing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOK).performClick()
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(File(Environment.getExternalStorageDirectory(), "Battery Health").listFiles()!!.any())
    }

    @Test
    fun prefixDialogOkWithoutTypingKeepsThePrefix() {
        val home = Robolectric.buildActivity(AudioRecorderHome::class.java).setup().get()
        home.findViewById<View>(R.id.pref_filename_prefix_title).performClick()
        // OK with the field untouched must leave the stored prefix at its default, AR.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertEquals("AR", app.baseConfig.prefixAudios)
    }
}

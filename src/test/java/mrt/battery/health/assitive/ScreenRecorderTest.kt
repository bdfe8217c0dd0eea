/*
 * Tests of the screen recorder: choosing and storing the save folder, recording through
 * StartRecording and the floating panel of ScreenRecorderService, the settings tab rows and the
 * filename prefix dialog. Before each test, the application's base context is marked as an
 * activity's. The recording test follows the order a device would: the folder is stored, capture
 * is granted, and the service starts. It then runs a 3 second countdown, pauses and stops, and
 * finally reads the file back through the home screen's list.
 */
package mrt.battery.health.assitive

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.time.Duration
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.assitive.dialog.DialogChoosePathRec
import mrt.battery.health.assitive.recoder.Permission
import mrt.battery.health.assitive.recoder.ScreenRecorderHome
import mrt.battery.health.assitive.recoder.ScreenRecorderService
import mrt.battery.health.assitive.recoder.StartRecording
import mrt.battery.health.extentions.baseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers

class ScreenRecorderTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A document tree URI for the Movies folder on primary storage; the recording test stores it
     * and then finds the video in the Movies folder of external storage.
     */
    private val movies = "content://com.android.externalstorage.documents/tree/primary%3AMovies"

    /** Robolectric gives activities the application's context: mark it an activity's (2), as on a device. */
    @Before
    fun activityContexts() = ReflectionHelpers.setField(app.baseContext, "mContextType", 2)

    @Test
    fun folderIsAskedFirstAndStored() {
        Robolectric.buildActivity(DialogChoosePathRec::class.java).setup()
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        val permission = Robolectric.buildActivity(Permission::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val picker = generateSequence { shadowOf(permission).nextStartedActivityForResult }.last()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)

        // Returning RESULT_OK with the tree URI stores it as the folder and finishes Permission.
        shadowOf(permission).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(movies)))
        assertEquals(movies, app.baseConfig.saveScreenRecordingsFolder)
        assertTrue(permission.isFinishing)
    }

    @Test
    fun recordingUntilStoppedLeavesVideoThatTheListShows() {
        // The folder is stored first so the home screen does not ask for one; the list starts
        // empty.
        app.baseConfig.saveScreenRecordingsFolder = movies
        val home = Robolectric.buildActivity(ScreenRecorderHome::class.java).setup().get()
        assertTrue(listed(home).isEmpty())
        // The settings tab names the stored width (720) as it is.
        assertEquals("720P", home.findViewById<TextView>(R.id.tv_resulotion_des).text.toString())
        val start = Robolectric.buildActivity(StartRecording::class.java).setup().get()
        val ask = shadowOf(start).nextStartedActivityForResult
        // StartRecording asks for capture; granting it with captureGrant finishes the activity and
        // starts the service, whose intent builds the controller below.
        shadowOf(start).receiveResult(ask.intent, Activity.RESULT_OK, captureGrant())
        assertTrue(start.isFinishing)
        val service = Robolectric.buildService(ScreenRecorderService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        // Searches every window the shadow window manager holds, so a panel button is found in
        // whichever window it was added to; single() requires exactly one match.
        fun panelButton(id: Int) = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
            .views.mapNotNull { it.findViewById<View>(id) }.single()

        // 3-2-1 on the panel, then the pause button comes up with the recording.
        assertEquals(View.GONE, panelButton(R.id.recordpausebuttonfloating).visibility)
        // Three seconds cover the 3-2-1 countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        panelButton(R.id.recordpausebuttonfloating).performClick()
        assertEquals(View.VISIBLE, panelButton(R.id.recordresumebuttonfloating).visibility)
        // the word on a hidden button goes with it
        assertEquals(View.GONE, (panelButton(R.id.recordpausebuttonfloating).parent as View).visibility)
        panelButton(R.id.recordstopbuttonfloating).performClick()
        // Stop makes the service stop itself; destroy then runs its teardown before the list is
        // read.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()

        val video = File(listed(home).single().path)
        // The name carries the default prefix REC and ends in .mp4.
        assertTrue(video.name, video.name.startsWith("REC_") && video.name.endsWith(".mp4"))
        assertEquals(File(Environment.getExternalStorageDirectory(), "Movies"), video.parentFile)
    }

    @Test
    fun settingsRowsTakeTheTap() {
        val home = Robolectric.buildActivity(ScreenRecorderHome::class.java).setup().get()
        // Page 1 is the settings tab; setCurrentItem without smooth scrolling shows it at once.
        home.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false)
        // The row stores the new state of its box, which leaves the tap to the row.
        touch(home.findViewById(R.id.rlCountdown))
        // The countdown, which the recording test shows to be on by default, is off after one
        // touch on the row.
        assertFalse(app.baseConfig.countDownTimer)
        touch(home.findViewById(R.id.settings_resolution))
        // The resolution row answers the touch with a dialog.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing)
    }

    @Test
    fun prefixDialogOkWithoutTypingKeepsThePrefix() {
        val home = Robolectric.buildActivity(ScreenRecorderHome::class.java).setup().get()
        home.findViewById<View>(R.id.pref_filename_prefix_title).performClick()
        // OK with nothing typed keeps the default prefix, REC.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertEquals("REC", app.baseConfig.prefixVideos)
    }
}

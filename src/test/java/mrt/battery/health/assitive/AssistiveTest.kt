/*
 * Robolectric tests of the floating assistive button, the panel it opens and the screens
 * AssistiveHome leads to: flashlight, compass, slot settings, one-click action and the screen
 * timeout bar. Most tests start from button(), then tap the single overlay window and read the
 * overlays again to see what replaced it. Actions are judged by the next intent the application
 * started, or by values read back from Pref and system settings. After each test, releaseOverlays
 * removes both overlays and clears the holder's panel, so the next test builds a fresh one.
 */
package mrt.battery.health.assitive

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.accessibilityservice.AccessibilityService
import android.Manifest
import android.os.Looper
import android.widget.ImageView
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.assitive.activity.AssistiveHome
import mrt.battery.health.assitive.activity.ChooseItemAssitive
import mrt.battery.health.assitive.activity.ChooseOneClick
import mrt.battery.health.assitive.dialog.DialogAccessibilityService
import mrt.battery.health.assitive.flashlight.FlashActivity
import mrt.battery.health.assitive.services.MyAccessibilityService
import mrt.battery.health.assitive.view.MutiTaskMainView
import mrt.battery.health.helper.Pref
import mrt.battery.health.assitive.compass.CompassFragment
import mrt.battery.health.assitive.holder.MyViewHolder
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

class AssistiveTest : AppTest() {
    /**
     * A getter, not a stored value, so each read returns the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val windowManager get() = app.getSystemService(WindowManager::class.java)

    /** The holder lives as long as the process; its panel belongs to this test's application. */
    @After
    fun releaseOverlays() {
        // Both overlays are removed first, then the panel field is cleared by reflection so the
        // holder cannot hand the next test a panel made for this test's application. The default
        // EventBus is process-wide as well, so the panel is unregistered from it before the
        // reference is dropped.
        MyViewHolder.hideMutiTaskMainView()
        MyViewHolder.hideEasyTouchView()
        MyViewHolder::class.java.getDeclaredField("mutiTaskMainView").apply { isAccessible = true }.run {
            get(MyViewHolder)?.let { EventBus.getDefault().unregister(it) }
            set(MyViewHolder, null)
        }
    }

    /**
     * Only TYPE_APPLICATION_OVERLAY windows count, so activity and dialog windows that the shadow
     * window manager also holds never upset the single() calls that expect exactly one overlay.
     */
    private fun overlays() = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.filter {
        (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    }

    /**
     * Advances the main looper's fake clock by millis and runs every task that was posted or falls
     * due within that time.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Pops the next started intent; if none was started the call throws and the test fails.
     */
    private fun started() = shadowOf(app).nextStartedActivity.component!!.className

    /** The floating button, turned on through AssistiveHome. */
    private fun button(): View {
        // Permission and preference are set before home(), so the activity shows the button as it
        // starts; single() fails unless exactly one overlay results.
        ShadowSettings.setCanDrawOverlays(true)
        Pref.init(app)
        Pref.putBoolean("OPEN_EASYTOUCH", true)
        home()
        return overlays().single()
    }

    private fun tap(view: View) {
        touch(view)
        // The 1000 ms idle lets work that the touch posted with a delay run before the caller
        // inspects the overlays.
        idle(1000)
    }

    /**
     * Each call builds a new activity and runs it through setup (create, start, resume), so its
     * views are ready to click.
     */
    private fun home() = Robolectric.buildActivity(AssistiveHome::class.java).setup().get()

    /** Taps the row of AssistiveHome and starts the screen it opens. */
    private fun <T : Activity> openFromHome(row: Int, screen: Class<T>): T {
        touch(home().findViewById(row))
        // The intent the row started is handed to the new activity, so the screen gets the same
        // extras it would get on a device.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun homeTurnsTheFloatingButtonOnOnlyWithTheOverlayPermission() {
        val switch = home().findViewById<View>(R.id.open_easytouch)
        // Without the overlay permission, the switch sends the user to the system overlay
        // permission screen and adds no window.
        switch.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        assertTrue(overlays().isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        // With the permission granted, a new home shows the button at once; clicking the switch
        // then removes it and sets the status text to off.
        val home = home()
        assertEquals(1, overlays().size)
        home.findViewById<View>(R.id.open_easytouch).performClick()
        assertTrue(overlays().isEmpty())
        assertEquals(app.getString(R.string.off), home.findViewById<TextView>(R.id.tvStatusAssitive).text)
    }

    @Test
    fun flashlightTogglesTheTorch() {
        val cameraManager = app.getSystemService(CameraManager::class.java)
        // Registers camera "0" with a flash unit so FlashActivity finds a torch; each click flips
        // the torch mode that the camera shadow records.
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", flash)
        val button = openFromHome(R.id.lnFlashlight, FlashActivity::class.java)
            .findViewById<View>(R.id.flashlight_btn)
        button.performClick()
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        button.performClick()
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }

    @Test
    fun compassShowsTheHeadingAndWarnsOnLowAccuracy() {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        // The rotation vector sensor is registered before the compass opens, so the compass has a
        // sensor to listen to.
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sensorManager).addSensor(rotation)
        val compass = openFromHome(R.id.lnCompass, CompassFragment::class.java)
        // The device turned by 90 degrees clockwise about the vertical axis
        val half = Math.toRadians(-45.0)
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(rotation).setValues(floatArrayOf(0f, 0f, sin(half).toFloat(), cos(half).toFloat())).build()
        )
        idle(100)
        assertEquals("90°", compass.findViewById<TextView>(R.id.status_degrees_text).text.toString())
        assertEquals("E", compass.findViewById<TextView>(R.id.status_cardinal_direction_text).text.toString())

        // Called directly with LOW accuracy; the dialog it brings up shows the accuracy as the
        // first child of its accuracy section.
        compass.onAccuracyChanged(rotation, SensorManager.SENSOR_STATUS_ACCURACY_LOW)
        idle(100)
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        val accuracy = alert.findViewById<android.view.ViewGroup>(R.id.sensor_accuracy_section).getChildAt(0) as TextView
        assertEquals(app.getString(R.string.sensor_accuracy_low), accuracy.text.toString())
    }

    @Test
    fun tapOnTheButtonPutsThePanelInItsPlace() {
        // The tap swaps the button for the panel, so there is still exactly one overlay, and it is
        // now the panel.
        tap(button())
        assertTrue(overlays().single() is MutiTaskMainView)
    }

    @Test
    fun panelSlotsRunTheActionTheirKeyNames() {
        tap(button())
        // key4 not stored: the slot's default, the flashlight; the button comes back
        overlays().single().findViewById<View>(R.id.lnMain_4).performClick()
        assertEquals(FlashActivity::class.java.name, started())
        assertFalse(overlays().single() is MutiTaskMainView)

        // Stored while the button shows, so the panel reads it when the next tap opens it; with no
        // accessibility service connected, slot 8 holding 3 starts DialogAccessibilityService.
        Pref.putInt("key8", 3)
        tap(overlays().single())
        overlays().single().findViewById<View>(R.id.lnMain_8).performClick()
        assertEquals(DialogAccessibilityService::class.java.name, started())

        // onServiceConnected is protected, so it is called by reflection to make the service count
        // as connected; the same slot then performs a global action instead of asking.
        val service = Robolectric.buildService(MyAccessibilityService::class.java).create().get()
        MyAccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        tap(overlays().single())
        overlays().single().findViewById<View>(R.id.lnMain_8).performClick()
        // The service is unbound before the check; the shadow's list holds exactly one global
        // action, back.
        service.onUnbind(null)
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun settingsChoicesAreStoredAndUsedByThePanelAndTheButton() {
        val home = home()
        tap(button())
        // a choice for a main slot (1) and for a favourite slot (11) shows on the open panel
        for ((row, key, image) in listOf(Triple(R.id.lnMain_1, "key1", R.id.image_1), Triple(R.id.lnMain_11, "key11", R.id.image_11))) {
            home.findViewById<View>(R.id.lnCustomMenu).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
            val choose = Robolectric.buildActivity(ChooseItemAssitive::class.java, shadowOf(app).nextStartedActivity).setup().get()
            idle(2000)
            choose.findViewById<View>(R.id.ln16).performClick()
            // Clicking ln16 stores 15 under the slot's key, and the panel, still open, changes
            // that slot's icon to the flashlight without being reopened.
            assertEquals(15, Pref.getInt(key, 0))
            val slot = overlays().single().findViewById<ImageView>(image)
            assertEquals(R.drawable.ic_flashlight, shadowOf(slot.drawable).createdFromResId)
        }

        // Closed as its actions close it; the one-click choice then runs on a tap of the button
        MyViewHolder.hideMutiTaskMainView()
        // The button comes back in place of the panel, so the next tap exercises the one-click
        // action rather than opening the panel.
        MyViewHolder.showEasyTouchView()
        openFromHome(R.id.lnSignleTab, ChooseOneClick::class.java).apply { idle(2000) }.findViewById<View>(R.id.lnDouble10).performClick()
        // lnDouble10 stores 10; the 2 is only the fallback for the case where nothing was stored.
        assertEquals(10, Pref.getInt("ACTION_ONE_CLICK", 2))
        tap(overlays().single())
        // With that action stored, a tap on the button starts FlashActivity instead of opening the
        // panel.
        assertEquals(FlashActivity::class.java.name, started())
    }

    @Test
    fun tapOnTheTimeoutBarWithoutMovingKeepsTheScreenTimeout() {
        // The 120000 ms timeout and the WRITE_SETTINGS grant are in place before the panel opens,
        // so the bar starts at that value and is allowed to write system settings.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 120_000)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS)
        tap(button())
        // the bar's middle (0..7) is the 2 min position it opened at
        touch(overlays().single().findViewById(R.id.sbTimeOut))
        assertEquals(120_000, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT))
    }
}

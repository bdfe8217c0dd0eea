package mrt.battery.health.assitive

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.assitive.activity.AssistiveHome
import mrt.battery.health.assitive.compass.CompassFragment
import mrt.battery.health.assitive.holder.MyViewHolder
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
    private val app get() = RuntimeEnvironment.getApplication()
    private val windowManager get() = app.getSystemService(WindowManager::class.java)

    @After
    fun hideOverlays() {
        MyViewHolder.hideMutiTaskMainView()
        MyViewHolder.hideEasyTouchView()
    }

    private fun overlays() = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.filter {
        (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    }

    private fun home() = Robolectric.buildActivity(AssistiveHome::class.java).setup().get()

    /** Clicks the row of AssistiveHome and starts the screen it opens. */
    private fun <T : Activity> openFromHome(row: Int, screen: Class<T>): T {
        home().findViewById<View>(row).performClick()
        return Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun homeTurnsTheFloatingButtonOnOnlyWithTheOverlayPermission() {
        val switch = home().findViewById<View>(R.id.open_easytouch)
        switch.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        assertTrue(overlays().isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        val home = home()
        assertEquals(1, overlays().size)
        home.findViewById<View>(R.id.open_easytouch).performClick()
        assertTrue(overlays().isEmpty())
        assertEquals(app.getString(R.string.off), home.findViewById<TextView>(R.id.tvStatusAssitive).text)
    }

    @Test
    fun flashlightTogglesTheTorch() {
        val cameraManager = app.getSystemService(CameraManager::class.java)
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", flash)
        val button = openFromHome(R.id.lnFlashlight, mrt.battery.health.assitive.flashlight.FlashActivity::class.java)
            .findViewById<View>(R.id.flashlight_btn)
        button.performClick()
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        button.performClick()
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }

    @Test
    fun compassShowsTheHeadingAndWarnsOnLowAccuracy() {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sensorManager).addSensor(rotation)
        val compass = openFromHome(R.id.lnCompass, CompassFragment::class.java)
        // The device turned by 90 degrees clockwise about the vertical axis
        val half = Math.toRadians(-45.0)
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(rotation).setValues(floatArrayOf(0f, 0f, sin(half).toFloat(), cos(half).toFloat())).build()
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("90°", compass.findViewById<TextView>(R.id.status_degrees_text).text.toString())
        assertEquals("E", compass.findViewById<TextView>(R.id.status_cardinal_direction_text).text.toString())

        compass.onAccuracyChanged(rotation, SensorManager.SENSOR_STATUS_ACCURACY_LOW)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertEquals(app.getString(R.string.sensor_accuracy_low), (alert.findViewById<View>(R.id.sensor_accuracy_section) as android.view.ViewGroup)
            .let { (it.getChildAt(0) as TextView).text.toString() })
    }
}

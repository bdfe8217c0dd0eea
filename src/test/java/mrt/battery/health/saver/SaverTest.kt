/*
 * Taps Saver's mode rows and reads back the screen timeout, brightness, ringer mode, Wi-Fi, master
 * sync and the "BATTERY_MODE" number in Pref that each mode sets. Long life stores 1, classic 2
 * and sleep 3. Sleep needs notification-policy access first. Without write-settings access, a tap
 * stores and changes nothing and shows a dialog that leads to the settings screen.
 */
package mrt.battery.health.saver

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Process
import android.provider.Settings
import android.view.View
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.activitys.Saver
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SaverTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * -1 is the fallback, so a setting that was never written cannot match an expected value.
     */
    private fun system(name: String) = Settings.System.getInt(app.contentResolver, name, -1)

    private fun tap(saver: Saver, id: Int) = saver.findViewById<View>(id).performClick()

    @Test
    fun modesApplyTheirProfiles() {
        val saver = Robolectric.buildActivity(Saver::class.java).setup().get()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // Long life gives a 15000 ms timeout, brightness 51, vibrate, Wi-Fi off and sync off.
        tap(saver, R.id.lnLongLife)
        assertEquals(15000, system(Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals(51, system(Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
        assertFalse(wifi.isWifiEnabled)
        assertFalse(ContentResolver.getMasterSyncAutomatically())
        assertEquals(1, Pref.getInt("BATTERY_MODE", 0))

        // Classic mode reverses those: 30000 ms, brightness 102, normal ringer, Wi-Fi on and sync
        // on.
        tap(saver, R.id.lnClassicMode)
        assertEquals(30000, system(Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals(102, system(Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
        assertTrue(wifi.isWifiEnabled)
        assertTrue(ContentResolver.getMasterSyncAutomatically())
        assertEquals(2, Pref.getInt("BATTERY_MODE", 0))

        // Sleep silences the ringer, which needs notification-policy access first.
        tap(saver, R.id.lnSleepMode)
        assertEquals(
            Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
            shadowOf(saver).nextStartedActivity.action
        )
        // The refused tap leaves the stored mode at classic's 2.
        assertEquals(2, Pref.getInt("BATTERY_MODE", 0))
        // With access granted, the same tap now applies sleep mode and ticks its radio button.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        tap(saver, R.id.lnSleepMode)
        assertEquals(15000, system(Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)
        assertEquals(3, Pref.getInt("BATTERY_MODE", 0))
        assertTrue(saver.findViewById<android.widget.RadioButton>(R.id.rbSleepMode).isChecked)
    }

    @Test
    fun withoutWriteSettingsAccessNothingIsApplied() {
        // Setting the write_settings app-op to errored makes the app see no access to system
        // settings.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:write_settings", Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val saver = Robolectric.buildActivity(Saver::class.java).setup().get()
        tap(saver, R.id.lnLongLife)
        assertNotEquals(15000, system(Settings.System.SCREEN_OFF_TIMEOUT))
        // The stored mode stays at the fallback 0, so nothing was recorded.
        assertEquals(0, Pref.getInt("BATTERY_MODE", 0))
        // The latest dialog's grant button opens the system screen for allowing settings changes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGrant).performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(saver).nextStartedActivity.action)
    }
}

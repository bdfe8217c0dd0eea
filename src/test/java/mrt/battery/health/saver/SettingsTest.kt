package mrt.battery.health.saver

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import mrt.battery.health.AppLications
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.activitys.Settings
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(Settings::class.java, Intent(app, Settings::class.java)).setup().get()

    private fun Settings.tap(id: Int) = findViewById<View>(id).performClick()

    private fun Settings.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Moves the level dialog's bar to [progress] and confirms; returns the percentage it showed. */
    private fun chooseLevel(progress: Int): String {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<SeekBar>(R.id.seekBarLevel).progress = progress
        val shown = dialog.findViewById<TextView>(R.id.tvPercent).text.toString()
        dialog.findViewById<View>(R.id.btnOK).performClick()
        return shown
    }

    @Test
    fun switchesStoreTheFlagsTheAlarmsAndLockRead() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val settings = open()
        val rows = mapOf(
            R.id.lnTheftalarm to ("SETTING_BAOTROM" to R.id.settings_press_theft_alarm),
            R.id.lnSim to ("SETTING_SIM" to R.id.cbSim),
            R.id.lnSdcard to ("SETTING_SDCARD" to R.id.cbSdcard),
            R.id.settings_playSound to ("IS_PLAY_AUDIO" to R.id.settings_cb_playsound),
            R.id.settings_takephoto to ("IS_CAPTURE_SELFE" to R.id.settings_cb_takephoto),
            R.id.settings_press_full_alarm to ("is_full_alarm" to R.id.settings_press_full_alarm),
            R.id.settings_applock to ("IS_APPLOCK" to R.id.settings_applock_protection)
        )
        for ((row, keyAndBox) in rows) {
            val (key, box) = keyAndBox
            settings.tap(row)
            assertTrue(key, Pref.getBoolean(key, false))
            assertTrue(key, settings.findViewById<CheckBox>(box).isChecked)
            settings.tap(row)
            assertFalse(key, Pref.getBoolean(key, false))
            assertFalse(key, settings.findViewById<CheckBox>(box).isChecked)
        }
    }

    @Test
    fun unitVolumeAndLevelAreStoredAsTheirReadersTakeThem() {
        val settings = open()
        assertEquals("\u2103", settings.text(R.id.tvC))
        settings.tap(R.id.rlTempChangeUnit)
        assertFalse(Pref.getBoolean("SETTING_TEMP_UNIT", true))
        assertEquals("\u00B0F", settings.text(R.id.tvC))

        settings.tap(R.id.audioVolume)
        assertEquals("40%", chooseLevel(6))
        assertEquals("40%", settings.text(R.id.settings_audiovolume_des))
        // The alarm player sets the music stream to the stored step.
        AppLications.getInstance().playRingtone("", false)
        AppLications.getInstance().stopRingtone()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        assertEquals("80%", settings.text(R.id.tvDescBatlv))
        settings.tap(R.id.lnBatlv)
        assertEquals("90%", chooseLevel(90))
        assertEquals(90, Pref.getInt("SETTING_BAT_LV", 80))
        assertEquals("90%", settings.text(R.id.tvDescBatlv))
    }
}

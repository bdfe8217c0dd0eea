/*
 * Drives the Settings screen row by row and checks the Pref keys its rows write and the parts of
 * the app that read them. The covered areas are the switch flags, temperature unit, alarm volume
 * step, battery level, PIN lock, alarm sound paths, the motion service and the security question.
 * The small helpers tap a view by id, read a view's text, and move and confirm the shared level
 * dialog.
 */
package mrt.battery.health.saver

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import mrt.battery.health.AppLications
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.activitys.RecoverPassWord
import mrt.battery.health.activitys.SelectAudio
import mrt.battery.health.activitys.Settings
import mrt.battery.health.helper.Pref
import mrt.battery.health.theftalarm.move.AntiTheftImplement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call builds and sets up a new Settings activity with an explicit intent.
     */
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
        // Camera permission is granted before opening, since the selfie row is one of the rows
        // expected to switch on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val settings = open()
        // Each row id maps to its Pref key and its checkbox. For the theft and full-battery
        // alarms, the same id serves as both row and box.
        val rows = mapOf(
            R.id.lnTheftalarm to ("SETTING_BAOTROM" to R.id.settings_press_theft_alarm),
            R.id.lnSim to ("SETTING_SIM" to R.id.cbSim),
            R.id.lnSdcard to ("SETTING_SDCARD" to R.id.cbSdcard),
            R.id.settings_playSound to ("IS_PLAY_AUDIO" to R.id.settings_cb_playsound),
            R.id.settings_takephoto to ("IS_CAPTURE_SELFE" to R.id.settings_cb_takephoto),
            R.id.settings_press_full_alarm to ("is_full_alarm" to R.id.settings_press_full_alarm),
            R.id.settings_applock to ("IS_APPLOCK" to R.id.settings_applock_protection)
        )
        // Each row is tapped twice: the first tap must set the key and tick the box, and the
        // second must clear both. The key is passed as the assertion message so a failure names
        // the row.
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
        // ℃ is shown by default; one tap stores false under SETTING_TEMP_UNIT and shows °F.
        assertEquals("\u2103", settings.text(R.id.tvC))
        settings.tap(R.id.rlTempChangeUnit)
        assertFalse(Pref.getBoolean("SETTING_TEMP_UNIT", true))
        assertEquals("\u00B0F", settings.text(R.id.tvC))

        settings.tap(R.id.audioVolume)
        // Progress 6 is shown as "40%", but step 6 itself is what the alarm player later sets.
        assertEquals("40%", chooseLevel(6))
        assertEquals("40%", settings.text(R.id.settings_audiovolume_des))
        // The alarm player sets the music stream to the stored step.
        AppLications.getInstance().playRingtone("", false)
        AppLications.getInstance().stopRingtone()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // The level starts at the default of 80%; progress 90 is shown, stored and displayed as
        // 90.
        assertEquals("80%", settings.text(R.id.tvDescBatlv))
        settings.tap(R.id.lnBatlv)
        assertEquals("90%", chooseLevel(90))
        assertEquals(90, Pref.getInt("SETTING_BAT_LV", 80))
        assertEquals("90%", settings.text(R.id.tvDescBatlv))
    }

    @Test
    fun unlockModeSetsAndClearsThePassword() {
        val settings = open()
        val box = settings.findViewById<CheckBox>(R.id.settings_cb_unlockmode)
        val pins = listOf(R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3)
        // Idles first because the PIN dialog is shown through posted work. It then taps 0, 1, 2
        // and 3 and confirms.
        fun enterPin(): Dialog {
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            pins.forEach { dialog.findViewById<View>(it).performClick() }
            dialog.findViewById<View>(R.id.pin_ok).performClick()
            return dialog
        }
        assertEquals("Unlock mode: None", box.text)
        settings.tap(R.id.settings_unlockMode)
        // The first dialog takes the new PIN and the second confirms it. After that a hash is
        // stored and the protection type is 1.
        enterPin()
        enterPin()
        assertNotEquals("", Pref.getString("APP_PASSWORD_HASH", ""))
        assertEquals(1, Pref.getInt("app_protection_type", -1))
        assertEquals("Unlock mode: PIN", box.text)
        assertTrue(box.isChecked)

        // The current PIN clears it; a new password may then be set.
        settings.tap(R.id.settings_unlockMode)
        val check = enterPin()
        assertEquals("", Pref.getString("APP_PASSWORD_HASH", ""))
        assertEquals(-1, Pref.getInt("app_protection_type", -1))
        assertEquals("Unlock mode: None", box.text)
        assertFalse(box.isChecked)
        // A fresh dialog for setting a new password is expected to be showing in place of the
        // check dialog.
        assertNotEquals(check, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun soundRowsTellSelectAudioWhichAlarmItSets() {
        val settings = open()
        // Each entry holds a row, the path key it edits and the other alarm's key, which must be
        // left alone.
        val rows = listOf(
            Triple(R.id.selectAudio, "PATH_THEFT", "PATH_FULL_ALARM"),
            Triple(R.id.lnFullAlarm1, "PATH_FULL_ALARM", "PATH_THEFT")
        )
        for ((row, cleared, kept) in rows) {
            // Both paths are reset on every pass so the kept path always starts non-empty.
            Pref.putString("PATH_THEFT", "theft.mp3")
            Pref.putString("PATH_FULL_ALARM", "full.mp3")
            settings.tap(row)
            // SelectAudio is built from the intent Settings started, so it gets whatever that
            // intent carries about which alarm is being edited.
            val select = Robolectric.buildActivity(SelectAudio::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            // "Default sound" clears the path of the alarm being edited, and only that one.
            select.findViewById<View>(R.id.cbDefaultSound).performClick()
            assertEquals("", Pref.getString(cleared, "?"))
            assertNotEquals("", Pref.getString(kept, ""))
        }
    }

    @Test
    fun motionAlarmStartsItsServiceAndTheQuestionRowSetsUpRecovery() {
        // The controller is kept so the screen can be paused and resumed later.
        val controller = Robolectric.buildActivity(Settings::class.java, Intent(app, Settings::class.java)).setup()
        val settings = controller.get()
        settings.tap(R.id.lnMove)
        // Tapping the motion row starts AntiTheftImplement and ticks its box.
        assertEquals(AntiTheftImplement::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(settings.findViewById<CheckBox>(R.id.cbMove).isChecked)

        settings.tap(R.id.settings_question)
        val recover = Robolectric.buildActivity(RecoverPassWord::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        recover.findViewById<EditText>(R.id.edtAnswer).setText("Blue")
        recover.findViewById<View>(R.id.btnSaveQuestion).performClick()
        // The answer "Blue" is expected to be stored lowercased and in quotes inside the saved
        // question string.
        assertTrue(Pref.getString("PREF_SECURITY_QUESTION", "").contains("\"blue\""))
        // Pausing and resuming Settings lets it pick up the stored question and tick the question
        // box.
        controller.pause().resume()
        assertTrue(settings.findViewById<CheckBox>(R.id.settings_cb_question).isChecked)
    }
}

/*
 * Builds three dialogs on a plain AppCompatActivity and drives them through their views. Each
 * dialog constructor shows its dialog right away, so latest() picks it up from ShadowDialog
 * without a returned handle. The tests check which callback runs, what it receives and what is
 * stored in baseConfig.
 */
package mrt.battery.health.saver

import android.content.DialogInterface
import android.os.Looper
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.dialogs.ChangeDateTimeFormatDialog
import mrt.battery.health.dialogs.RadioGroupDialog
import mrt.battery.health.dialogs.WritePermissionDialog
import mrt.battery.health.extentions.baseConfig
import mrt.battery.health.models.DATE_FORMAT_FOUR
import mrt.battery.health.models.DATE_FORMAT_ONE
import mrt.battery.health.models.RadioItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DialogsTest : AppTest() {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Dialog buttons report their clicks through the main looper. */
    private fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun radioGroupDialogReturnsTheTappedItem() {
        var chosen: Any? = null
        // 1080 is the preselected id; the callback receives the id of the tapped RadioItem.
        RadioGroupDialog(activity, arrayListOf(RadioItem(720, "720P"), RadioItem(1080, "1080P")), 1080) { chosen = it }
        val dialog = latest()
        val buttons = dialog.findViewById<RadioGroup>(R.id.dialog_radio_group)!!.children.map { it as RadioButton }.toList()
        assertEquals(listOf("720P", "1080P"), buttons.map { it.text.toString() })
        assertEquals(listOf(false, true), buttons.map { it.isChecked })
        // Tapping a radio button chooses it and closes the dialog at once, with no confirm button.
        buttons[0].performClick()
        assertEquals(720, chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dateFormatDialogStoresFormatAndClock() {
        // The starting state is set so that radio one is checked and the 24-hour box starts off,
        // letting one click turn it on.
        activity.baseConfig.dateFormat = DATE_FORMAT_ONE
        activity.baseConfig.use24HourFormat = false
        var done = false
        ChangeDateTimeFormatDialog(activity) { done = true }
        val dialog = latest()
        val one = dialog.findViewById<RadioButton>(R.id.change_date_time_dialog_radio_one)!!
        assertTrue(one.isChecked)
        dialog.findViewById<RadioButton>(R.id.change_date_time_dialog_radio_four)!!.performClick()
        // Checking radio four unchecks radio one.
        assertFalse(one.isChecked)
        dialog.findViewById<CheckBox>(R.id.change_date_time_dialog_24_hour)!!.performClick()
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        // After the positive button, baseConfig holds format four and 24-hour time, and the
        // callback has run.
        assertEquals(DATE_FORMAT_FOUR, activity.baseConfig.dateFormat)
        assertTrue(activity.baseConfig.use24HourFormat)
        assertTrue(done)
    }

    @Test
    fun writePermissionDialogExplainsThePickAndGoesOnWithOk() {
        var picks = 0
        // This mode's text is expected to contain the given folder path, and the negative button
        // must not run the callback.
        WritePermissionDialog(activity, WritePermissionDialog.Mode.OpenDocumentTreeSDK30("/storage/emulated/0/Music")) { picks++ }
        var dialog = latest()
        assertTrue(dialog.findViewById<TextView>(R.id.write_permissions_dialog_text)!!.text.contains("/storage/emulated/0/Music"))
        dialog.press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, picks)

        // picks carries over from the first dialog, so 1 means only the Otg dialog's positive
        // button ran it.
        WritePermissionDialog(activity, WritePermissionDialog.Mode.Otg) { picks++ }
        dialog = latest()
        assertEquals(activity.getString(R.string.write_permission_otg),
            dialog.findViewById<TextView>(R.id.write_permissions_dialog_otg_text)!!.text.toString())
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, picks)
    }
}

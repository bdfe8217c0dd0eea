/*
 * Builds a dialog of eight radio buttons, each tied through the formats map to one of the
 * DATE_FORMAT patterns, plus a 24-hour checkbox, all preset from BaseConfig. Each label previews
 * the current date in its pattern, using the default locale. Cancel changes nothing.
 */
package mrt.battery.health.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mrt.battery.health.R
import mrt.battery.health.databinding.DialogChangeDateTimeFormatBinding
import mrt.battery.health.extentions.baseConfig
import mrt.battery.health.models.DATE_FORMAT_EIGHT
import mrt.battery.health.models.DATE_FORMAT_FIVE
import mrt.battery.health.models.DATE_FORMAT_FOUR
import mrt.battery.health.models.DATE_FORMAT_ONE
import mrt.battery.health.models.DATE_FORMAT_SEVEN
import mrt.battery.health.models.DATE_FORMAT_SIX
import mrt.battery.health.models.DATE_FORMAT_THREE
import mrt.battery.health.models.DATE_FORMAT_TWO

/**
 * Date format and 24-hour clock of the recordings' file names; OK stores both in BaseConfig.
 */
class ChangeDateTimeFormatDialog(val activity: Activity, val callback: () -> Unit) {
    init {
        val config = activity.baseConfig
        val binding = DialogChangeDateTimeFormatBinding.inflate(activity.layoutInflater)
        // The map's keys are both the radios to label and the radios read back on OK, so adding a
        // format means adding one pair here.
        val formats = binding.run {
            mapOf(
                changeDateTimeDialogRadioOne to DATE_FORMAT_ONE,
                changeDateTimeDialogRadioTwo to DATE_FORMAT_TWO,
                changeDateTimeDialogRadioThree to DATE_FORMAT_THREE,
                changeDateTimeDialogRadioFour to DATE_FORMAT_FOUR,
                changeDateTimeDialogRadioFive to DATE_FORMAT_FIVE,
                changeDateTimeDialogRadioSix to DATE_FORMAT_SIX,
                changeDateTimeDialogRadioSeven to DATE_FORMAT_SEVEN,
                changeDateTimeDialogRadioEight to DATE_FORMAT_EIGHT
            )
        }
        // Each choice shows today's date in its format.
        val today = Date()
        formats.forEach { (radio, format) ->
            radio.text = SimpleDateFormat(format, Locale.getDefault()).format(today)
            // A radio is checked only when the stored format equals its pattern; an unknown stored
            // format leaves every radio unchecked.
            radio.isChecked = format == config.dateFormat
        }
        binding.changeDateTimeDialog24Hour.isChecked = config.use24HourFormat
        // On OK the first checked radio's pattern is stored, and with none checked the old format
        // stays. The 24-hour flag is always written, and callback runs after both.
        AlertDialog.Builder(activity)
            .setView(binding.root)
            .setPositiveButton(R.string.txt_ok) { _, _ ->
                formats.entries.firstOrNull { it.key.isChecked }?.let { config.dateFormat = it.value }
                config.use24HourFormat = binding.changeDateTimeDialog24Hour.isChecked
                callback()
            }
            .setNegativeButton(R.string.txt_cancel, null)
            .show()
    }
}

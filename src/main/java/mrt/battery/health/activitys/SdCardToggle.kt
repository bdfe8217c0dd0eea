/*
 * Flips the SETTING_SDCARD preference, sets the SD card checkbox to match and shows a short toast:
 * baotrom_tat when turning off, baotrom_bat when turning on.
 */
package mrt.battery.health.activitys

import android.widget.Toast
import mrt.battery.health.R
import mrt.battery.health.helper.Pref

internal class SdCardToggle(private val settings: Settings) : () -> Unit {
    override fun invoke() {
        // An absent key reads as false, so the first call turns the setting on.
        if (Pref.getBoolean("SETTING_SDCARD", false)) {
            Pref.putBoolean("SETTING_SDCARD", false)

            settings.cbSdcard.isChecked = false

            Toast.makeText(
                settings.applicationContext,
                settings.getString(R.string.baotrom_tat),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Pref.putBoolean("SETTING_SDCARD", true)

            settings.cbSdcard.isChecked = true

            Toast.makeText(
                settings.applicationContext,
                settings.getString(R.string.baotrom_bat),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/*
 * Callback from the password screen that, when called from settings, unchecks the unlock-mode box,
 * blanks the stored password hash and sets the protection type to -1. It then relabels the box,
 * reloads the screen and resets the password, in that order.
 */
package mrt.battery.health.activitys

import mrt.battery.health.R
import mrt.battery.health.helper.Pref

internal class PasswordClearListener(private val settings: Settings) :
    (String, Int, Boolean) -> Unit {
    override fun invoke(hash: String, type: Int, isSetting: Boolean) {
        // Only acts when isSetting is true; the hash and type arguments are not used here.
        if (isSetting) {
            settings.settings_cb_unlockmode.isChecked = false

            // An empty hash with type -1 is the cleared state; -1 is also the default read below
            // when the key is absent.
            Pref.putString("APP_PASSWORD_HASH", "")
            Pref.putInt("app_protection_type", -1)



            // Reads back the -1 just written, so this takes the else branch and labels the box
            // with txt_none.
            when (Pref.getInt("app_protection_type", -1)) {
                0 ->
                    settings.settings_cb_unlockmode.text =
                        settings.getString(R.string.txt_unlockmode) + ": " + settings.getString(R.string.pattern)

                1 ->
                    settings.settings_cb_unlockmode.text =
                        settings.getString(R.string.txt_unlockmode) + ": " + settings.getString(R.string.pin)

                2 ->
                    settings.settings_cb_unlockmode.text =
                        settings.getString(R.string.txt_unlockmode) + ": " + settings.getString(R.string.fingerprint)

                else ->
                    settings.settings_cb_unlockmode.text =
                        settings.getString(R.string.txt_unlockmode) + ": " + settings.getString(R.string.txt_none)
            }

            settings.reloadScreen()
            settings.resetPassword()

        }
    }
}

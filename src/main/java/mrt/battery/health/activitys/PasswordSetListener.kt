/*
 * Callback from the password screen that, when called from settings, checks the unlock-mode box,
 * stores the given hash and protection type, labels the box with the matching mode and reloads the
 * screen.
 */
package mrt.battery.health.activitys

import mrt.battery.health.R
import mrt.battery.health.helper.Pref

internal class PasswordSetListener(private val settings: Settings) :
    (String, Int, Boolean) -> Unit {
    /**
     * Does nothing at all when isSetting is false.
     */
    override fun invoke(hash: String, type: Int, isSetting: Boolean) {
        if (isSetting) {
            settings.settings_cb_unlockmode.isChecked = true

            Pref.putString("APP_PASSWORD_HASH", hash)
            Pref.putInt("app_protection_type", type)


            // Type 0 means pattern, 1 PIN and 2 fingerprint; any other value, such as -1, falls to
            // txt_none.
            when (type) {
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

        }
    }
}

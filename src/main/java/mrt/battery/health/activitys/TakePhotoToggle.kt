/*
 * Flips the IS_CAPTURE_SELFE preference and updates the take-photo checkbox, but only while camera
 * permission is held; otherwise it asks for permissions and leaves the setting unchanged.
 */
package mrt.battery.health.activitys

import mrt.battery.health.helper.Pref

internal class TakePhotoToggle(private val settings: Settings) : () -> Unit {
    override fun invoke() {
        if (settings.checkPermissionCamera()) {
            Pref.putBoolean("IS_CAPTURE_SELFE", Pref.getBoolean("IS_CAPTURE_SELFE", false).not())

            settings.settings_cb_takephoto.isChecked = Pref.getBoolean("IS_CAPTURE_SELFE", false)
        } else {
            settings.checkPermissionApp()
        }
    }
}

/*
 * Inverts the SETTING_BAOTROM preference and sets the theft-alarm checkbox from the value read
 * back, keeping box and preference in step.
 */
package mrt.battery.health.activitys

import mrt.battery.health.helper.Pref

internal class TheftAlarmToggle(private val settings: Settings) : () -> Unit {
    override fun invoke() {
        Pref.putBoolean("SETTING_BAOTROM", Pref.getBoolean("SETTING_BAOTROM", false).not())

        settings.settings_press_theft_alarm.isChecked = Pref.getBoolean("SETTING_BAOTROM", false)
    }
}

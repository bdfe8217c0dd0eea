/*
 * Inverts the stored IS_PLAY_AUDIO flag and sets the play-sound checkbox from the value read back,
 * so box and preference stay in step.
 */
package mrt.battery.health.activitys

import mrt.battery.health.helper.Pref

internal class PlaySoundToggle(private val settings: Settings) : () -> Unit {
    override fun invoke() {
        Pref.putBoolean("IS_PLAY_AUDIO", Pref.getBoolean("IS_PLAY_AUDIO", false).not())
        settings.settings_cb_playsound.isChecked = Pref.getBoolean("IS_PLAY_AUDIO", false)
    }
}

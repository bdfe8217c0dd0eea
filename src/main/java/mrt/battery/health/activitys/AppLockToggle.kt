/*
 * Flips the stored IS_APPLOCK flag on each call, then posts a RELOAD_SCREEN event on the default
 * EventBus.
 */
package mrt.battery.health.activitys

import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.helper.Pref
import org.greenrobot.eventbus.EventBus

internal object AppLockToggle : () -> Unit {
    override fun invoke() {
        if (Pref.getBoolean("IS_APPLOCK", false)) {
            Pref.putBoolean("IS_APPLOCK", false)
        } else {
            Pref.putBoolean("IS_APPLOCK", true)
        }
        // Posted after the write, so any subscriber that reloads reads the new flag value.
        EventBus.getDefault().post(MessageEvent("RELOAD_SCREEN"))
    }
}

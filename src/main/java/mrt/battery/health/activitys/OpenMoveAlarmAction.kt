/*
 * No-argument callback that forwards to openAlarmMove on the Settings screen it was built with.
 */
package mrt.battery.health.activitys

internal class OpenMoveAlarmAction(private val settings: Settings) : () -> Unit {
    override fun invoke() {
        settings.openAlarmMove()
    }
}

/*
 * Holds a copy of a usage event's package name and timestamp, read once at construction.
 */
package mrt.battery.health.helper

import android.app.usage.UsageEvents

class ClonedEvent(event: UsageEvents.Event) {
    var packageName: String? = event.packageName
    var timeStamp: Long? = event.timeStamp
}

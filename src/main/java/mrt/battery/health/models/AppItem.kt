package mrt.battery.health.models

/** Usage of one package gathered from usage events. */
class AppItem {
    var mPackageName: String = ""
    var mEventTime: Long = 0
    var mUsageTime: Long = 0
    var mCount: Int = 0
}

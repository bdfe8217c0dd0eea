/*
 * Reads pins with battery status 1 from pin history for the calendar's selected year, month and
 * day, bounded by that day's start and end timestamps. It then passes them with the same status to
 * the activity's detail dialog.
 */
package mrt.battery.health.activitys

import android.os.Handler
import android.os.Looper
import mrt.battery.health.extentions.getPinHistory

internal class CalendarShowDetailChargedAction(private val activity: CalendarActivity) :
    Function0<Unit> {
    override fun invoke() {
        val pinHistory = getPinHistory(activity)
        val pins = pinHistory.getHistoryPinsByStatusBatteryAndDate(
            1,
            activity.getTodayStartTimestamp(
                activity.year,
                activity.month,
                activity.day
            ),
            activity.getTodayEndTimestamp(
                activity.year,
                activity.month,
                activity.day
            )
        )

        // Posting to the main looper lets invoke run on any thread while the dialog is still built
        // on the UI thread.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            activity.dialogDetailBattery(pins, 1)
        }
    }
}

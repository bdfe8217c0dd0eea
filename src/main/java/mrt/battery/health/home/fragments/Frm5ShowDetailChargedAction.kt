/*
 * Queries pinHistory for entries with battery status 1 between the start and end timestamps of
 * Frm5's year, month and day. It then shows them in the detail dialog, or a no-data toast if none
 * are found.
 */
package mrt.battery.health.home.fragments

import android.os.Handler
import android.os.Looper

import mrt.battery.health.R
import mrt.battery.health.extentions.pinHistory
import mrt.battery.health.extentions.toast

internal class Frm5ShowDetailChargedAction(private val frm: Frm5) : (() -> Unit) {
    override fun invoke() {
        val db = frm.activity!!.pinHistory
        val today = frm.getTodayStartTimestamp(frm.year, frm.month, frm.day)
        val listHistory =
            db.getHistoryPinsByStatusBatteryAndDate(
                1,
                today,
                frm.getTodayEndTimestamp(frm.year, frm.month, frm.day)
            )
        // The query runs on the calling thread; only the dialog or toast is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post {
            if (listHistory.isNotEmpty()) {
                frm.dialogDetailBattery(listHistory, 1)
            } else {
                frm.activity!!.toast(frm.activity!!.getString(R.string.txt_nodata))
            }
        }
    }

}

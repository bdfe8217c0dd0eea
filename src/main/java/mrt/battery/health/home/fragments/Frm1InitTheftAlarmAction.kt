/*
 * Callable action that starts TheftAlarmActivity from the Frm1 page's context, with the intent
 * built against its activity.
 */
package mrt.battery.health.home.fragments

import android.content.Intent

import mrt.battery.health.activitys.TheftAlarmActivity

internal class Frm1InitTheftAlarmAction(private val frm: Frm1) : (() -> Unit) {
    override fun invoke() {
        frm.context.startActivity(Intent(frm.activity, TheftAlarmActivity::class.java))
    }

}

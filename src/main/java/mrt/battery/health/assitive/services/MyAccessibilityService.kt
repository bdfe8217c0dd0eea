/*
 * From connect until unbind, the service is registered on EventBus and keeps
 * MyViewHolder.isServiceRunning true. A MessageEvent whose msg is MutiTaskMainView's back or
 * recents code becomes the matching global action.
 */
package mrt.battery.health.assitive.services

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.assitive.holder.MyViewHolder
import mrt.battery.health.assitive.view.MutiTaskMainView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Performs the back and recents that the panel posts on the bus. */
class MyAccessibilityService : AccessibilityService() {
    override fun onServiceConnected() {
        super.onServiceConnected()
        MyViewHolder.isServiceRunning = true
        EventBus.getDefault().register(this)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        MyViewHolder.isServiceRunning = false
        EventBus.getDefault().unregister(this)
        return super.onUnbind(intent)
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Any other msg value is ignored.
        when (event.msg) {
            MutiTaskMainView.GLOBAL_ACTION_BACK -> performGlobalAction(GLOBAL_ACTION_BACK)
            MutiTaskMainView.GLOBAL_ACTION_RECENTS -> performGlobalAction(GLOBAL_ACTION_RECENTS)
        }
    }

    /**
     * Window events are not used; the service only performs global actions.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}

/*
 * Base for pager pages that are plain layout views inflated from XML, hence the Context and
 * AttributeSet constructor. The adapters cast each inflated root to this type and call
 * setupFragment, and subclasses may bind broadcast receivers to their activity's lifecycle.
 */
package mrt.battery.health.home.adapters

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Suppress("unused")
abstract class MyViewPagerFragment(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    abstract fun onResume(textColor: Int)
    abstract fun setupFragment(activity: AppCompatActivity)
    abstract fun refreshFragment()
    /**
     * Readable by anyone but assignable only by subclasses; it stays null until a subclass sets
     * it.
     */
    var activity: AppCompatActivity? = null
        protected set

    /** Registers [receiver] with [activity] until the activity is destroyed. */
    protected fun registerUntilDestroyed(activity: AppCompatActivity, receiver: BroadcastReceiver, filter: IntentFilter) {
        activity.registerReceiver(receiver, filter)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) activity.unregisterReceiver(receiver)
        })
    }
}

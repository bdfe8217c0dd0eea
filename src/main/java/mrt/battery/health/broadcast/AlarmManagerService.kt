/*
 * Handles alarm broadcasts by their action string and ignores any action outside the four it
 * knows. A restart action makes sure MyService is running. The two battery actions are passed on
 * as EventSaveData posts on the default EventBus. The night filter action posts a MessageEvent
 * only when a saved preference enables it. The receiver keeps no state of its own, so whatever
 * subscribes to these events on the bus does the actual work.
 */
package mrt.battery.health.broadcast

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import mrt.battery.health.AppLications
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.helper.EventSaveData
import mrt.battery.health.helper.Pref
import mrt.battery.health.services.MyService

import org.greenrobot.eventbus.EventBus

class AlarmManagerService : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "EVENT_RESTART_SERVICE" -> startLockScreen(context)

            "EVENT_UPDATE_BATTERY" -> {
                Log.i("devtag123", "EVENT_UPDATE_BATTERY")
                EventBus.getDefault().post(EventSaveData("EVENT_UPDATE_BATTERY"))
            }

            "EVENT_RESET_DATA" -> {
                Log.i("devtag123", "EVENT_RESET_DATA")
                EventBus.getDefault().post(EventSaveData("EVENT_RESET_DATA"))
            }
            "EVENT_NIGHT_FILTER" -> {
                Log.i("devtag123", "EVENT_NIGHT_FILTER")
                // Pref is initialised with this context before the read, and any exception from
                // either step is swallowed, so a failure just means nothing is posted.
                try {
                    Pref.init(context)
                    val isTurn = Pref.getBoolean("SETTING_ENABLE_BLUENIGHT", false)
                    // The preference defaults to false, so if the key was never saved no event is
                    // sent.
                    if (isTurn) {
                        EventBus.getDefault().post(MessageEvent("ACTION_TURN_ON"))
                    }
                } catch (_: Exception) {
                }
            }
        }

    }

    companion object {
        /**
         * Looks for a running service whose class name matches MyService and starts it only when
         * none is found, so a restart broadcast does not start it again while it already runs.
         */
        fun startLockScreen(context: Context) {
            try {
                val manager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var isServiceRunning = false
                // Int.MAX_VALUE puts no cap on how many running services are returned, so the
                // match cannot be cut off by a short list.
                for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                    if (MyService::class.java.name == service.service.className) {
                        isServiceRunning = true
                        break
                    }
                }
                if (!isServiceRunning) {
                    val myIntentService =
                        Intent(AppLications.getInstance(), MyService::class.java)
                    // From Android 8.0 (API 26) a service started from the background must go
                    // through startForegroundService, and that service then has to call
                    // startForeground soon after starting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(myIntentService)
                    } else {
                        context.startService(myIntentService)
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as the system refusing the start, is only printed, and the
                // broadcast ends normally.
                e.printStackTrace()
            }
        }
    }
}

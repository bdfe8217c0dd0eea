/*
 * Posts the app's battery-full, storage and theft notifications through one private helper, and
 * each opens an activity when tapped. The helper first makes sure the shared high-importance
 * channel exists on Oreo and later. It then wraps the target intent in an immutable PendingIntent
 * and posts a notification that cancels itself on tap. Posting again with the same id replaces the
 * notification on screen rather than adding a second one.
 */
package mrt.battery.health.extentions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import mrt.battery.health.R
import mrt.battery.health.activitys.AppLockActivity
import mrt.battery.health.activitys.MainActivity
import mrt.battery.health.activitys.ShowDetailJunk
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.NOTIFICATION_BAOPINDAY
import mrt.battery.health.models.NOTIFICATION_BAOTROM
import mrt.battery.health.models.SETTING_BAT_LV
import mrt.battery.health.models.isOreoPlus

/**
 * Id NOTIFICATION_BAOPINDAY; the service cancels it on unplug.
 */
fun notifyBatteryFull(context: Context) = postNotification(
    context, NOTIFICATION_BAOPINDAY, R.drawable.ic_chargings, context.getString(R.string.txt_daypin),
    "${Pref.getInt(SETTING_BAT_LV, 80)}%", Intent(context, MainActivity::class.java)
)

/**
 * Opens ShowDetailJunk, which shows the file list the service stores in "randomFile".
 */
fun notifyStorage(context: Context, title: String, content: String) = postNotification(
    context, NOTIFICATION_STORAGE, R.drawable.ic_scan_file, title, content, Intent(context, ShowDetailJunk::class.java)
)

/**
 * Id NOTIFICATION_BAOTROM; opens the lock screen, where the password stops the alarm and clears it.
 */
fun notifyTheftAlarm(context: Context) = postNotification(
    context, NOTIFICATION_BAOTROM, R.drawable.ic_lock_vector, context.getString(R.string.app_name),
    context.getString(R.string.baotrom_bat), Intent(context, AppLockActivity::class.java)
)

/**
 * Fixed id, so a new storage notice replaces the previous one instead of stacking.
 */
private const val NOTIFICATION_STORAGE = 6262
private const val CHANNEL_ID = "mrt.battery.health"

private fun postNotification(context: Context, id: Int, icon: Int, title: String, text: String, intent: Intent) {
    // Channel creation runs on every post; an existing channel with this id keeps its current
    // importance and settings.
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // the service's high-importance channel
    if (isOreoPlus()) manager.createNotificationChannel(
        NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
    )
    // The notification id is also the request code, so each id keeps its own PendingIntent, and
    // FLAG_UPDATE_CURRENT swaps in the extras of a newer intent for that id.
    val pendingIntent = PendingIntent.getActivity(
        context, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    manager.notify(
        id, NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(icon).setContentTitle(title)
            .setContentText(text).setContentIntent(pendingIntent).setAutoCancel(true).build()
    )
}

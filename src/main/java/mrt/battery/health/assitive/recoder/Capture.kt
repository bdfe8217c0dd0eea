package mrt.battery.health.assitive.recoder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mrt.battery.health.extentions.baseConfig
import mrt.battery.health.models.isOreoPlus
import mrt.battery.health.models.isQPlus

/** New file in [dir] named after the prefix and the date in the format chosen in the settings. */
internal fun Context.newCaptureFile(dir: String, prefix: String, extension: String): File {
    val date = SimpleDateFormat("${baseConfig.dateFormat}_HH-mm-ss", Locale.getDefault()).format(Date())
    return File(dir, "${prefix}_${date.replace('/', '-')}.$extension").also { it.parentFile!!.mkdirs() }
}

/**
 * Keeps a capturing service in the foreground with a notification that opens [home] if given;
 * with [hidden] it goes to a channel of the lowest importance.
 */
internal fun Service.startForegroundWith(id: Int, icon: Int, title: String, type: Int, home: Class<*>? = null, hidden: Boolean = false) {
    val channel = if (hidden) "recorder_hidden" else "recorder"
    if (isOreoPlus()) getSystemService(NotificationManager::class.java).createNotificationChannel(
        NotificationChannel(channel, title, if (hidden) NotificationManager.IMPORTANCE_MIN else NotificationManager.IMPORTANCE_LOW)
    )
    val builder = NotificationCompat.Builder(this, channel).setSmallIcon(icon).setContentTitle(title).setOngoing(true)
    if (home != null) builder.setContentIntent(PendingIntent.getActivity(this, id, Intent(this, home), PendingIntent.FLAG_IMMUTABLE))
    if (isQPlus() && type != 0) startForeground(id, builder.build(), type) else startForeground(id, builder.build())
}

/** Tabs of the recorder homes: one title and one fragment maker per page. */
class HomePagerAdapter(fm: FragmentManager, private val pages: List<Pair<String, () -> Fragment>>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int) = pages[position].second()
    override fun getPageTitle(position: Int) = pages[position].first
    override fun getCount() = pages.size
}

package mrt.battery.health.helper

import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import mrt.battery.health.models.SortEnum

object FileUtilss {
    private const val DAY = 24 * 60 * 60 * 1000L
    private var percentCapacity = 0

    interface OnProgressListener {
        fun onProgress(progress: Int)
    }

    /** Hours and minutes, e.g. 8_100_000 ms gives "2h 15m" and 300_000 ms gives "5m". */
    @JvmStatic
    fun formatGioPhut(millis: Long): String {
        val h = millis / 3_600_000
        val m = millis / 60_000 % 60
        return if (h > 0) "${h}h ${m}m" else "${m}m"
    }

    /** Hours and minutes as a clock, e.g. 8_100_000 ms gives "02:15". */
    @JvmStatic
    fun formatGioFrm1(millis: Long): String =
        String.format(Locale.US, "%02d:%02d", millis / 3_600_000, millis / 60_000 % 60)

    /** Time used, down to seconds, leaving out leading zero units: "1h 2m 5s", "2m 5s", "5s". */
    @JvmStatic
    fun giosudung(millis: Long): String {
        val h = millis / 3_600_000
        val m = millis / 60_000 % 60
        val s = millis / 1000 % 60
        return when {
            h > 0 -> "${h}h ${m}m ${s}s"
            m > 0 -> "${m}m ${s}s"
            else -> "${s}s"
        }
    }

    /** Duration as hours:minutes:seconds, e.g. 3_725_000 ms gives "01:02:05". */
    @JvmStatic
    fun formatMilliSeconds(millis: Long): String = String.format(
        Locale.US, "%02d:%02d:%02d", millis / 3_600_000, millis / 60_000 % 60, millis / 1000 % 60
    )

    /** Elapsed time for the notification: "2:05" under an hour, "1:02:05" from an hour on. */
    @JvmStatic
    fun formatElapsed(millis: Long): String {
        val h = millis / 3_600_000
        val m = millis / 60_000 % 60
        val s = millis / 1000 % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%d:%02d", m, s)
    }

    /** Screen-timeout label: "15 s" under a minute, else whole minutes, e.g. "2 min". */
    @JvmStatic
    fun formatTimeoutLabel(millis: Number): String {
        val s = millis.toLong() / 1000
        return if (s < 60) "$s s" else "${s / 60} min"
    }

    /** Whole days from timeMillis until now. */
    @JvmStatic
    fun subDate(timeMillis: Long): Long = (System.currentTimeMillis() - timeMillis) / DAY

    /** [start, end] in ms of the period that sort names. */
    @JvmStatic
    fun getTimeRange(sort: SortEnum): LongArray {
        val cal = Calendar.getInstance()
        val now = cal.timeInMillis
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val today = cal.timeInMillis
        when (sort) {
            SortEnum.TODAY -> return longArrayOf(today, now)
            SortEnum.YESTERDAY -> {
                cal.add(Calendar.DAY_OF_YEAR, -1)
                return longArrayOf(cal.timeInMillis, today)
            }
            SortEnum.THIS_WEEK -> cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
            SortEnum.THIS_YEAR -> cal.set(Calendar.DAY_OF_YEAR, 1)
        }
        return longArrayOf(cal.timeInMillis, now)
    }

    /** mAh per 1 % of the battery's design capacity, read once from the power profile. */
    @JvmStatic
    fun get1PercentBatteryCapacity(context: Context?): Int {
        if (percentCapacity > 0) return percentCapacity
        var mAh = try {
            val profile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java).newInstance(context)
            profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double
        } catch (e: Exception) {
            0.0
        }
        if (mAh <= 0) {
            // No design capacity: estimate it from the charge left (µAh) at the current level.
            val bm = context!!.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            val counter = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            if (level > 0 && counter > 0) mAh = counter / 10.0 / level
        }
        percentCapacity = (mAh / 100).roundToInt()
        return percentCapacity
    }

    @JvmStatic
    fun isMyServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return am.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    /** True on an emulator, where the battery service is not run in the foreground. */
    @JvmStatic
    fun checkdevice(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE in setOf("goldfish", "ranchu") ||
                Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")

    /**
     * Deletes a file or folder with its content, then rescans the path so that the media store
     * drops what is gone.
     */
    @JvmStatic
    fun deleteFile(file: File, context: Context): Boolean {
        val deleted = file.deleteRecursively()
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
        return deleted
    }

    /** Code, data and cache bytes of the package; the APK size where storage stats are not given. */
    @JvmStatic
    fun getAppSize(context: Context, packageName: String): Long = try {
        val stats = (context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager)
            .queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle())
        stats.appBytes + stats.dataBytes + stats.cacheBytes
    } catch (e: Exception) {
        File(context.packageManager.getApplicationInfo(packageName, 0).sourceDir).length()
    }

    /** Copies the package's APK to pathToSave, reporting whole percents; true once copied. */
    @JvmStatic
    fun backupAPK(context: Context, packageName: String, pathToSave: String, listener: OnProgressListener): Boolean =
        try {
            val apk = File(context.packageManager.getApplicationInfo(packageName, 0).sourceDir)
            val total = apk.length()
            var copied = 0L
            var percent = -1
            apk.inputStream().use { input ->
                FileOutputStream(pathToSave).use { output ->
                    val buffer = ByteArray(8192)
                    var n = input.read(buffer)
                    while (n > 0) {
                        output.write(buffer, 0, n)
                        copied += n
                        if ((copied * 100 / total).toInt() != percent) {
                            percent = (copied * 100 / total).toInt()
                            listener.onProgress(percent)
                        }
                        n = input.read(buffer)
                    }
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    @JvmStatic
    fun checkFloatWindowPermission(context: Context?): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun getAvailMemory(context: Context): Long = memoryInfo(context).availMem

    @JvmStatic
    fun getTotalMemory(context: Context): Long = memoryInfo(context).totalMem

    private fun memoryInfo(context: Context) = ActivityManager.MemoryInfo().also {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
    }

    @JvmStatic
    fun isSystemApp(pm: PackageManager, packageName: String): Boolean = try {
        pm.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_SYSTEM != 0
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun newAppDetailsIntent(context: Context, packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

    /** Scales view about its centre from startScale to endScale, keeping the end state. */
    @JvmStatic
    fun scaleView(view: View, startScale: Float, endScale: Float, duration: Long, listener: Animation.AnimationListener) {
        val anim = ScaleAnimation(
            startScale, endScale, startScale, endScale,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.fillAfter = true
        anim.duration = duration
        anim.setAnimationListener(listener)
        view.startAnimation(anim)
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The app's label, or the package name when it is not installed. */
    @JvmStatic
    fun getAppLable(packageName: String, context: Context): String = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }
}

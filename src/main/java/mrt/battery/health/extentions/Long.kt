/*
 * Number formatting for sizes, times, dates and durations, plus capacity-based usage-time bounds
 * read through FileUtilss.
 */
package mrt.battery.health.extentions

import android.content.Context
import android.text.format.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import mrt.battery.health.helper.FileUtilss

fun Long.formatSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    // Groups of 1000: 1,500,000 → log10 ≈ 6.18 / 3 → 2 → "1.5 MB"; units stop at TB.
    val digitGroups = (log10(this.toDouble()) / log10(1000.0)).toInt()
    return DecimalFormat("#,##0.#").format(this / 1000.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

fun Long.formatSizeThousand1000(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val digitGroups = (log10(this.toDouble()) / log10(1000.0)).toInt()
    return DecimalFormat("#,##0.#").format(this / 1000.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

/**
 * Under a minute gives "45s" and under an hour gives minutes only, so seconds are dropped.
 * 3,725,000 ms gives "1h 2m 5s".
 */
fun formatTime(milliSeconds: Long): String {
    val totalSecs = milliSeconds / 1000

    return when {
        totalSecs < 60 -> {
            String.format("%ss", totalSecs)
        }
        totalSecs < 3600 -> {
            String.format("%sm", totalSecs / 60)

        }
        else -> {
            String.format("%sh %sm %ss", totalSecs / 3600,
                (totalSecs % 3600) / 60, totalSecs % 60)
        }
    }
}

fun Long.formatDate1(dateFormat:String? = null): String {
    // A null pattern falls back to "dd MMM yyyy".
    val dateFormatt = dateFormat ?: "dd MMM yyyy"
    val calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.timeInMillis = this
    return DateFormat.format(dateFormatt, calendar).toString()
}


fun getTimeUsageMax(context: Context): Long {
    // 1% capacity × 100 gives the full-capacity figure, which picks a band: ≥5000, above 3800,
    // else. For example, 4000 gives 3210000, and exactly 3800 falls to the last band.
    val totalMilliamps = FileUtilss.get1PercentBatteryCapacity(context) * 100
    return when {
        totalMilliamps >= 5000 -> 3898000L
        totalMilliamps < 5000 && totalMilliamps > 3800 -> 3210000L
        else -> 2790000L
    }
}

val Context.timeUsageMax: Long
    /**
     * JvmName sets the Java getter name; the value is recomputed on each read.
     */
    @JvmName("timeUsageMaxOf") get() = getTimeUsageMax(this)

fun getTimeUsageMin(context: Context): Long {
    val totalMilliamps = FileUtilss.get1PercentBatteryCapacity(context) * 100
    return when {
        totalMilliamps >= 5000 -> 445000L
        totalMilliamps < 5000 && totalMilliamps > 3800 -> 415000L
        else -> 395000L
    }
}

val Context.timeUsageMin: Long
    @JvmName("timeUsageMinOf") get() = getTimeUsageMin(this)

/**
 * Uses the default locale and the device's time zone.
 */
fun convertLongToStringWithFormat(time: Long, format: String): String? =
    SimpleDateFormat(format, Locale.getDefault()).format(Date(time))

/**
 * The receiver is in seconds. 3725 gives "01:02:05"; 125 gives "02:05", or "0:02:05" with
 * forceShowHours, since the hour is an unpadded "0".
 */
fun Long.getFormattedDuration(forceShowHours: Boolean = false): String {
    val stringBuilder = StringBuilder(8)
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    if(this >= 3600) {
        stringBuilder.append(String.format(Locale.getDefault(), "%02d", hours)).append(":")
    }
    else if(forceShowHours) {
        stringBuilder.append("0:")
    }
    stringBuilder.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
        .append(String.format(Locale.getDefault(), "%02d", seconds))
    return stringBuilder.toString()
}

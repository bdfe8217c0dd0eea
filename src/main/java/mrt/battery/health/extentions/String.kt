package mrt.battery.health.extentions

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.webkit.MimeTypeMap
import mrt.battery.health.AppLications
import mrt.battery.health.models.audioExtensions
import mrt.battery.health.models.photoExtensions
import mrt.battery.health.models.videoExtensions

/**
 * From the extension alone; "" when it is unknown.
 */
fun String.getMimeType() =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(substringAfterLast('.', "").lowercase()) ?: ""

fun String.isImageFast() = photoExtensions.any { endsWith(it, true) }

fun String.isVideoFast() = videoExtensions.any { endsWith(it, true) }

fun String.isAudioFast() = audioExtensions.any { endsWith(it, true) }

@JvmName("isImageFastPath")
fun isImageFast(path: String) = path.isImageFast()

@JvmName("isVideoFastPath")
fun isVideoFast(path: String) = path.isVideoFast()

@JvmName("isAudioFastPath")
fun isAudioFast(path: String) = path.isAudioFast()

fun String.isMediaFile() = isImageFast() || isVideoFast() || isAudioFast()

fun String.getParentPath() = substringBeforeLast('/')

/**
 * Folder path of a stored SAF tree Uri, e.g. ".../tree/primary%3AMovies" gives
 * "/storage/emulated/0/Movies"; "" when none is stored.
 */
fun String.getPathFromUri(): String {
    val documentId = Uri.parse(this).lastPathSegment ?: return ""
    val volume = documentId.substringBefore(':')
    val root = if (volume == "primary") Environment.getExternalStorageDirectory().absolutePath else "/storage/$volume"
    return "$root/${documentId.substringAfter(':', "")}".trimEnd('/')
}

@JvmName("pathFromUri")
fun getPathFromUri(uriString: String) = uriString.getPathFromUri()

/**
 * Label of the installed package, or the package name when it is not installed.
 */
fun String.getAppLabel(packageName: String, context: Context) = try {
    context.packageManager.run { getApplicationLabel(getApplicationInfo(packageName, 0)).toString() }
} catch (e: PackageManager.NameNotFoundException) {
    packageName
}

@JvmName("appLabelOf")
fun getAppLabel(receiver: String, packageName: String, context: Context) = receiver.getAppLabel(packageName, context)

/**
 * Code, data and cache bytes of a package (Android O and later; needs usage access).
 */
fun String.getSizeApp(packageName: String): Long {
    val stats = (AppLications.getInstance().getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager)
        .queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle())
    return stats.appBytes + stats.dataBytes + stats.cacheBytes
}

/**
 * E.g. ("4123", ',', 1) gives "4,123".
 */
fun insertCharacter(value: String, c: Char, position: Int) = StringBuilder(value).insert(position, c).toString()

/*
 * Context helpers shared across the app: toasts from any thread, BaseConfig and the Room DAOs, tab
 * colors, permission checks, and path handling across storage volumes. Several extensions also get
 * a plain-function twin under a distinct @JvmName. The storage part splits a path into a volume
 * root (OTG first, then SD card, then internal), a volume id and a relative path. From these it
 * builds Storage Access Framework tree and document Uris and checks them against the app's
 * persisted grants.
 */
package mrt.battery.health.extentions

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import com.github.ajalt.reprint.core.Reprint
import java.io.File
import mrt.battery.health.R
import mrt.battery.health.db.AppDatabase
import mrt.battery.health.db.daos.HistoryPinDao
import mrt.battery.health.db.daos.ItemPinLevelDao
import mrt.battery.health.helper.BaseConfig
import mrt.battery.health.models.*

/**
 * Also called from background threads (the share helpers), where the toast is posted to the main
 * looper.
 */
fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    if (isOnMainThread()) Toast.makeText(this, msg, length).show()
    else Handler(Looper.getMainLooper()).post { Toast.makeText(this, msg, length).show() }
}

@JvmName("toastIn")
fun toast(context: Context, msg: String, length: Int = Toast.LENGTH_SHORT) = context.toast(msg, length)

/**
 * Same as toast, except that the default duration is long.
 */
fun Context.showErrorToast(msg: String, length: Int = Toast.LENGTH_LONG) = toast(msg, length)

fun Context.getSharedPrefs(): SharedPreferences = getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)

/**
 * Each read calls BaseConfig.newInstance, so code that reads several settings keeps one reference,
 * as ScreenRecorderService.startRecording does.
 */
val Context.baseConfig: BaseConfig
    @JvmName("baseConfigOf") get() = BaseConfig.newInstance(this)

fun Context.getBaseConfig() = baseConfig

@JvmName("baseConfigFor")
fun getBaseConfig(context: Context) = context.baseConfig

/**
 * Each DAO getter goes through AppDatabase.getInstance on every call.
 */
fun Context.getBatteryDB(): ItemPinLevelDao = AppDatabase.getInstance(this).pinInfoDao()

@JvmName("batteryDBFor")
fun getBatteryDB(context: Context) = context.getBatteryDB()

fun Context.getPinHistory(): HistoryPinDao = AppDatabase.getInstance(this).historyPinDao()

@JvmName("pinHistoryFor")
fun getPinHistory(context: Context) = context.getPinHistory()

val Context.pinHistory: HistoryPinDao
    @JvmName("pinHistoryOf") get() = getPinHistory()

/**
 * The text and background colors are fixed color resources.
 */
fun Context.getProperTextColor() = ContextCompat.getColor(this, R.color.color_white)

@JvmName("properTextColorFor")
fun getProperTextColor(context: Context) = context.getProperTextColor()

fun Context.getBackgroundColor() = ContextCompat.getColor(this, R.color.colorPrimaryDark)

@JvmName("backgroundColorFor")
fun getBackgroundColor(context: Context) = context.getBackgroundColor()

/**
 * Tints the icon and label of a bottom_tablayout_item / top_tablayout tab; an inactive tab is
 * dimmed to half opacity.
 */
fun Context.updateBottomTabItemColors(view: View?, isActive: Boolean) =
    tintTab(view, if (isActive) getProperTextColor() else getProperTextColor().adjustAlpha(MEDIUM_ALPHA))

@JvmName("updateBottomTabItemColorsFor")
fun updateBottomTabItemColors(context: Context, view: View?, isActive: Boolean) =
    context.updateBottomTabItemColors(view, isActive)

/**
 * The page dots of bottom_tab_item: inactive ones are dimmed further than in the labelled tabs.
 */
fun Context.updateBottomTabItemColorsMain(view: View?, isActive: Boolean) =
    tintTab(view, if (isActive) getProperTextColor() else getProperTextColor().adjustAlpha(LOWER_ALPHA))

/**
 * A null view, or a view without the icon or label id, is skipped by the safe calls.
 */
private fun tintTab(view: View?, color: Int) {
    view?.findViewById<ImageView>(R.id.tab_item_icon)?.applyColorFilter(color)
    view?.findViewById<TextView>(R.id.tab_item_label)?.setTextColor(color)
}

/**
 * Android 11 and later need all-files access; older releases need only WRITE_EXTERNAL_STORAGE.
 */
fun Context.hasStoragePermission() = if (isRPlus()) {
    Environment.isExternalStorageManager()
} else {
    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

/**
 * Maps the app's PERMISSION_ ids to manifest permission names; an id not listed yields an empty
 * string.
 */
fun Context.getPermissionString(id: Int) = when (id) {
    PERMISSION_READ_STORAGE -> Manifest.permission.READ_EXTERNAL_STORAGE
    PERMISSION_WRITE_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    PERMISSION_CAMERA -> Manifest.permission.CAMERA
    PERMISSION_RECORD_AUDIO -> Manifest.permission.RECORD_AUDIO
    PERMISSION_READ_CONTACTS -> Manifest.permission.READ_CONTACTS
    PERMISSION_WRITE_CONTACTS -> Manifest.permission.WRITE_CONTACTS
    PERMISSION_READ_CALENDAR -> Manifest.permission.READ_CALENDAR
    PERMISSION_WRITE_CALENDAR -> Manifest.permission.WRITE_CALENDAR
    PERMISSION_CALL_PHONE -> Manifest.permission.CALL_PHONE
    PERMISSION_READ_CALL_LOG -> Manifest.permission.READ_CALL_LOG
    PERMISSION_WRITE_CALL_LOG -> Manifest.permission.WRITE_CALL_LOG
    PERMISSION_GET_ACCOUNTS -> Manifest.permission.GET_ACCOUNTS
    PERMISSION_READ_SMS -> Manifest.permission.READ_SMS
    PERMISSION_SEND_SMS -> Manifest.permission.SEND_SMS
    PERMISSION_READ_PHONE_STATE -> Manifest.permission.READ_PHONE_STATE
    PERMISSION_MEDIA_LOCATION -> Manifest.permission.ACCESS_MEDIA_LOCATION
    PERMISSION_POST_NOTIFICATIONS -> Manifest.permission.POST_NOTIFICATIONS
    PERMISSION_READ_MEDIA_IMAGES -> Manifest.permission.READ_MEDIA_IMAGES
    PERMISSION_READ_MEDIA_VIDEO -> Manifest.permission.READ_MEDIA_VIDEO
    PERMISSION_READ_MEDIA_AUDIO -> Manifest.permission.READ_MEDIA_AUDIO
    else -> ""
}

fun Context.hasPermission(permId: Int) =
    ContextCompat.checkSelfPermission(this, getPermissionString(permId)) == PackageManager.PERMISSION_GRANTED

/**
 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
 * becomes false.
 */
fun Context.isAppInstalled(packageName: String) = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * Weak (class 2) biometrics, the class showBiometricPrompt authenticates with.
 */
fun Context.isBiometricIdAvailable() =
    BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

fun Context.isFingerPrintSensorAvailable() = Reprint.isHardwarePresent()

// storage volumes and SAF grants

fun Context.getInternalStoragePaths(): String = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

/**
 * Root of the first external volume besides the internal one (its app folder is
 * <root>/Android/data/<package>), or "" without a card.
 */
fun Context.getSDCardPath(): String {
    // Null entries, for volumes that are not mounted, are dropped first. For example, app dirs
    // /storage/emulated/0/Android/data/<pkg>/files and /storage/1A2B-3C4D/Android/data/<pkg>/files
    // give roots /storage/emulated/0 and /storage/1A2B-3C4D. The first root that is not internal,
    // /storage/1A2B-3C4D, is returned.
    val internal = getInternalStoragePaths()
    return getExternalFilesDirs(null).filterNotNull()
        .map { it.absolutePath.substringBefore("/Android/data/") }
        .firstOrNull { it != internal } ?: ""
}

/**
 * True only when a card path is stored and it equals the internal root, ignoring case.
 */
fun Context.isSDCardSetAsDefaultStorage() =
    baseConfig.sdCardPath.isNotEmpty() && getInternalStoragePaths().equals(baseConfig.sdCardPath, true)

/**
 * With internal root /storage/emulated/0 this gives /storage/emulated/0/Music/Recordings.
 */
fun Context.getDefaultRecordingsFolder() = "${baseConfig.internalStoragePath}/${Environment.DIRECTORY_MUSIC}/Recordings"

/**
 * The isNotEmpty test keeps an unset card path from matching every path.
 */
fun isPathOnSD(context: Context, path: String) =
    context.baseConfig.sdCardPath.let { it.isNotEmpty() && path.startsWith(it) }

fun Context.isPathOnOTG(path: String) = baseConfig.OTGPath.let { it.isNotEmpty() && path.startsWith(it) }

@JvmName("isPathOnOTGFor")
fun isPathOnOTG(context: Context, path: String) = context.isPathOnOTG(path)

fun Context.isPathOnRoot(path: String) =
    !(path.startsWith(baseConfig.internalStoragePath) || isPathOnSD(this, path) || isPathOnOTG(path))

/**
 * OTG is tested before the SD card, and anything else falls back to internal storage, so every
 * path gets a root.
 */
private fun Context.getStorageRoot(path: String) = when {
    isPathOnOTG(path) -> baseConfig.OTGPath
    isPathOnSD(this, path) -> baseConfig.sdCardPath
    else -> baseConfig.internalStoragePath
}

/**
 * SAF volume id: "primary" for internal storage, the volume folder name (e.g. 1A2B-3C4D) otherwise.
 */
private fun Context.getVolumeId(path: String) =
    getStorageRoot(path).let { if (it == baseConfig.internalStoragePath) "primary" else it.substringAfterLast('/') }

/**
 * For example, /storage/1A2B-3C4D/DCIM/Camera on the card gives DCIM/Camera, and the volume root
 * itself gives an empty string.
 */
private fun Context.getRelativePath(path: String) = path.removePrefix(getStorageRoot(path)).trim('/')

private fun Context.isInAndroidDir(path: String, dirs: List<String> = DIRS_ACCESSIBLE_ONLY_WITH_SAF) =
    dirs.any { "/${getRelativePath(path)}/".startsWith(it) }

/**
 * Compares the string form exactly with each persisted grant, so a differently built Uri for the
 * same folder does not match.
 */
private fun Context.hasPersistedUri(uri: String) = contentResolver.persistedUriPermissions.any { it.uri.toString() == uri }

/**
 * For OTG the stored OTG tree is checked; otherwise the stored SD-card tree is.
 */
fun Context.hasProperStoredTreeUri(isOTG: Boolean) = hasPersistedUri(if (isOTG) baseConfig.OTGTreeUri else baseConfig.sdTreeUri)

/**
 * Android/data and Android/obb, which Android 11 and later open only through SAF.
 */
fun Context.isRestrictedSAFOnlyRoot(path: String) = isRPlus() && isInAndroidDir(path)

private fun Context.getAndroidTreeUri(path: String): String {
    // take(1) keeps only the list's first entry: a path under it uses the data tree Uri, and any
    // other path uses the obb one.
    val data = isInAndroidDir(path, DIRS_ACCESSIBLE_ONLY_WITH_SAF.take(1))
    return with(baseConfig) {
        when {
            isPathOnOTG(path) -> if (data) otgAndroidDataTreeUri else otgAndroidObbTreeUri
            isPathOnSD(context, path) -> if (data) sdAndroidDataTreeUri else sdAndroidObbTreeUri
            else -> if (data) primaryAndroidDataTreeUri else primaryAndroidObbTreeUri
        }
    }
}

fun Context.hasProperStoredAndroidTreeUri(path: String) = hasPersistedUri(getAndroidTreeUri(path))

/**
 * The document id is volume:relative, for example primary:Android/data/<pkg> on internal storage,
 * resolved inside the stored tree.
 */
fun Context.getAndroidSAFUri(path: String): Uri =
    DocumentsContract.buildDocumentUriUsingTree(Uri.parse(getAndroidTreeUri(path)), "${getVolumeId(path)}:${getRelativePath(path)}")

/**
 * Folder depth below the volume root of the first folder a grant can be asked for: Android/data
 * or Android/obb (1), else the top folder of the path (0).
 */
fun Context.getFirstParentLevel(path: String) = if (isInAndroidDir(path)) 1 else 0

/**
 * Keeps level+1 leading segments: with level 1, Android/data/<pkg>/files becomes Android/data;
 * with level 0, Movies/Rec becomes Movies.
 */
private fun Context.getFirstParentRelative(path: String, level: Int = getFirstParentLevel(path)) =
    getRelativePath(path).split('/').take(level + 1).joinToString("/")

/**
 * Prefixes that relative part with the path's volume root, for example /storage/emulated/0/Movies.
 */
fun String.getFirstParentPath(context: Context, level: Int) =
    "${context.getStorageRoot(this)}/${context.getFirstParentRelative(this, level)}"

/**
 * Tree Uri of the external storage provider for the first parent, the form in which a persisted
 * grant for it is compared.
 */
private fun Context.createFirstParentTreeUri(path: String): Uri =
    DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_PROVIDER_AUTHORITY, "${getVolumeId(path)}:${getFirstParentRelative(path)}")

/**
 * The first parent folder as a document of the volume's root tree, for the picker's initial Uri.
 */
fun createFirstParentTreeUriUsingRootTree(context: Context, path: String): Uri {
    val volumeId = context.getVolumeId(path)
    // An empty relative part makes this tree the whole volume, and the first parent is then
    // addressed as a document inside it.
    val rootTree = DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_PROVIDER_AUTHORITY, "$volumeId:")
    return DocumentsContract.buildDocumentUriUsingTree(rootTree, "$volumeId:${context.getFirstParentRelative(path)}")
}

fun Context.createDocumentUriUsingFirstParentTreeUri(path: String): Uri =
    DocumentsContract.buildDocumentUriUsingTree(createFirstParentTreeUri(path), "${getVolumeId(path)}:${getRelativePath(path)}")

/**
 * Needs a grant on exactly the first parent's tree; a grant on any other tree does not match.
 */
fun hasProperStoredFirstParentUri(context: Context, path: String) =
    context.hasPersistedUri(context.createFirstParentTreeUri(path).toString())

fun Context.hasProperStoredDocumentUriSdk30(path: String) = hasProperStoredFirstParentUri(this, path)

/**
 * From Android 11, without all-files access, a folder below a volume root (other than Android/data
 * and Android/obb) is written through a grant on its first parent.
 */
fun Context.isAccessibleWithSAFSdk30(path: String) = isRPlus() && !Environment.isExternalStorageManager() &&
        getRelativePath(path).isNotEmpty() && !isInAndroidDir(path)

@JvmName("isAccessibleWithSAFSdk30For")
fun isAccessibleWithSAFSdk30(context: Context, path: String) = context.isAccessibleWithSAFSdk30(path)

/**
 * Walks the stored OTG (or SD card) tree down to the path.
 */
fun Context.getDocumentFile(path: String): DocumentFile? {
    val treeUri = if (isPathOnOTG(path)) baseConfig.OTGTreeUri else baseConfig.sdTreeUri
    var document = DocumentFile.fromTreeUri(this, Uri.parse(treeUri))
    // Each segment is looked up inside the previous one, and once findFile returns null every
    // later step stays null. Empty segments are dropped, so the volume root itself returns the
    // tree root.
    getRelativePath(path).split('/').filter { it.isNotEmpty() }.forEach { document = document?.findFile(it) }
    return document
}

/**
 * The authority must equal the manifest's FileProvider, <applicationId>.provider; getUriForFile
 * throws IllegalArgumentException for a file outside the provider's configured paths.
 */
fun Context.getFilePublicUri(file: File, applicationId: String): Uri =
    FileProvider.getUriForFile(this, "$applicationId.provider", file)

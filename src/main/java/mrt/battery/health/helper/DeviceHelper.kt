package mrt.battery.health.helper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.io.File
import java.util.Locale

/** Device facts shown on the device card. */
object DeviceHelper {
    private fun gb(bytes: Long) = String.format(Locale.US, "%.1f GB", bytes / 1e9)

    fun getModel(): String = Build.MODEL

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getCodename(): String = Build.DEVICE

    fun getRAM(context: Context): String = gb(FileUtilss.getTotalMemory(context))

    fun getInternalStorage(): String = gb(StatFs(Environment.getDataDirectory().path).totalBytes)

    fun getIfNFCIsPresent(context: Context): String =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) "Yes" else "No"

    /** Size of a removable card, the second external files dir when one is mounted. */
    fun getExternalStorage(context: Context): String {
        val card = context.getExternalFilesDirs(null).drop(1).firstOrNull { it != null }
            ?: return "Not available"
        return gb(StatFs(card.path).totalBytes)
    }

    /** Whether an su binary is installed. */
    fun getRootAccess(context: Context): String =
        if (System.getenv("PATH").orEmpty().split(":").any { File(it, "su").exists() }) "Yes" else "No"
}

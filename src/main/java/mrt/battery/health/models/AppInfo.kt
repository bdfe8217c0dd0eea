/*
 * Wraps an installed app's ApplicationInfo with usage counters and a selection flag, resolving
 * label and icon through the given PackageManager.
 */
package mrt.battery.health.models

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import mrt.battery.health.R

data class AppInfo(@Expose val id: Int,
                   @Expose val appInfo: ApplicationInfo,
                   @Expose private val pm: PackageManager) {

    /**
     * Declared in the body, so these are left out of equals, hashCode and copy.
     */
    var count: Int = 0
    var lastTimeUsed: Long = 0
    var totaTimeUsage: Long = 0
    val packageName: String = appInfo.packageName
    /**
     * Loads the label on first access and reuses it afterwards.
     */
    val name: String by lazy { appInfo.loadLabel(pm).toString() }

    fun loadIcon(context: Context): Drawable =
        try {
            appInfo.loadIcon(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            // Falls back to the launcher icon, then a transparent drawable.
            ContextCompat.getDrawable(context, R.mipmap.ic_launcher)?: ColorDrawable(Color.TRANSPARENT)
        }
    var isSelected: Boolean = true
}

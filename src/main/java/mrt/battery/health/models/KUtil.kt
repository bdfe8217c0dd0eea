package mrt.battery.health.models

import android.content.Intent
import android.content.pm.PackageManager

object KUtil {
    /** Packages of the installed home screens, the default one first. */
    fun getLauncherPackages(pm: PackageManager): List<String> {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val default = pm.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        val all = pm.queryIntentActivities(home, 0).map { it.activityInfo.packageName }
        return (listOfNotNull(default) + all).distinct()
    }
}

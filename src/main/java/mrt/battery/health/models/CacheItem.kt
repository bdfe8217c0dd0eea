package mrt.battery.health.models

import android.graphics.drawable.Drawable

/** One installed app found by the junk scan. */
class CacheItem {
    var appIcon: Drawable? = null
    var appName: String = ""
    var packname: String = ""
    var version: String? = null
    var pkgSize: Long = 0
    var uid: Int = 0
    var firstInstall: Long = 0
    var lastupdate: Long = 0
    var inRom: Boolean = false
    private var userApp = false

    fun setUserApp(userApp: Boolean) {
        this.userApp = userApp
    }
}

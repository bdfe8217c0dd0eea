/*
 * Named junk group with a total size and nullable children; the companion holds integer ids for
 * group kinds.
 */
package mrt.battery.health.models

class JunkGroup {
    var name: String? = null
    var size: Long = 0
    var children: ArrayList<JunkInfo?>? = null

    companion object {
        val GROUP_PROCESS = 0
        val GROUP_CACHE = 1
        val GROUP_APK = 2
        val GROUP_TMP = 3
        val GROUP_LOG = 4
        val GROUP_ADV = 5
        val GROUP_APPLEFT = 6
    }
}

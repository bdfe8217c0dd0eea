/*
 * Reads CPU figures from sysfs. readMHz tries each named file in order and returns the first one
 * that parses, turning kHz into MHz by integer division: 1804800 gives 1804.
 */
package mrt.battery.health.helper

import java.io.File

/** CPU cores and frequencies (MHz) from cpufreq; -1 where a core or its file is missing. */
object SoCHelper {
    private fun readMHz(core: Int, vararg names: String): Int {
        for (name in names) {
            val kHz = try {
                File("/sys/devices/system/cpu/cpu$core/cpufreq/$name").readText().trim().toInt()
            } catch (e: Exception) {
                // An unreadable or non-numeric file moves on to the next name.
                continue
            }
            return kHz / 1000
        }
        return -1
    }

    fun getCPUCores(): String {
        // Counts cpuN entries. If the folder cannot be listed or has no such entries, the count
        // falls back to the runtime's processor count.
        val cores = File("/sys/devices/system/cpu").listFiles { f -> f.name.matches(Regex("cpu\\d+")) }?.size ?: 0
        return (if (cores > 0) cores else Runtime.getRuntime().availableProcessors()).toString()
    }

    fun getCurrentCPUFreqInt(core: Int): Int = readMHz(core, "scaling_cur_freq", "cpuinfo_cur_freq")

    fun getCurrentCPUFreq(core: Int): String = getCurrentCPUFreqInt(core).toString()

    fun getMaxCPUFreq(core: Int): Int = readMHz(core, "cpuinfo_max_freq", "scaling_max_freq")

    fun getMinCPUFreq(core: Int): Int = readMHz(core, "cpuinfo_min_freq", "scaling_min_freq")
}

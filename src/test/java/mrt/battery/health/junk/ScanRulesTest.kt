/*
 * Runs OverallScanTask over files created in external storage and checks how it reports to
 * IScanCallback: onBegin first, then onProgress for each file found, then onFinish with a
 * JunkOption of grouped JunkInfo lists. The first test checks which group each file lands in and
 * whether it starts selected; the second checks the order of the calls. Both wait with idleUntil
 * because onFinish arrives after execute returns.
 */
package mrt.battery.health.junk

import mrt.battery.health.AppTest
import mrt.battery.health.interfaces.IScanCallback
import mrt.battery.health.models.JunkInfo
import mrt.battery.health.models.JunkOption
import mrt.battery.health.models.OverallScanTask
import org.junit.Assert.assertEquals
import org.junit.Test

class ScanRulesTest : AppTest() {
    @Test
    fun sortsStorageFilesIntoJunkGroups() {
        // A 13 MiB APK is over the large-file size but is expected only among the APKs.
        junkFile("big.apk", 13L shl 20)
        junkFile("Movies/big.mp4", 13L shl 20)
        // 1 MiB is under the large-file size, so this clip is in no group.
        junkFile("Movies/clip.mp4", 1L shl 20)
        junkFile("crash.log", 10)
        // deep.log sits four folders down and is found; too-deep.log sits five down and is not.
        junkFile("a/b/c/d/deep.log", 10)
        junkFile("a/b/c/d/e/too-deep.log", 10)
        junkFile("x.tmp", 10)
        // Both the .tmp and .temp endings are expected among the temporary files.
        junkFile("Download/y.temp", 10)
        // Creating and then deleting a file leaves its folders empty. The one five levels down is
        // out of reach; only the top-level Empty is expected.
        junkFile("a/b/c/d/e/empty/f.txt", 0).delete()
        junkFile("Empty/f.txt", 0).delete()

        var found: JunkOption? = null
        OverallScanTask(object : IScanCallback {
            override fun onBegin() {}
            override fun onFinish(junkOption: JunkOption) {
                found = junkOption
            }
        }, true).execute()
        idleUntil { found != null }

        // Pairs each name with its selected flag in a set, so the order the scan finds files in
        // does not matter.
        fun List<JunkInfo>.names() = map { it.name to it.selected }.toSet()
        with(found!!) {
            // an APK counts only as APK, whatever its size; folders below level 4 are not entered
            assertEquals(setOf("big.apk" to true), apks.names())
            assertEquals(setOf("crash.log" to true, "deep.log" to true), logs.names())
            assertEquals(setOf("x.tmp" to true, "y.temp" to true), temps.names())
            // over 12 MiB; offered unselected
            assertEquals(setOf("big.mp4" to false), larges.names())
            assertEquals(setOf("Empty" to false), folderEmpty.names())
        }
    }

    @Test
    fun beginComesBeforeTheFirstFileFound() {
        junkFile("crash.log", 10)
        val calls = mutableListOf<String>()
        var done = false
        OverallScanTask(object : IScanCallback {
            override fun onBegin() {
                calls += "begin"
            }
            override fun onProgress(info: JunkInfo) {
                calls += info.name!!
            }
            override fun onFinish(junkOption: JunkOption) {
                done = true
            }
        }, true).execute()
        idleUntil { done }

        // onBegin must be recorded before the first onProgress.
        assertEquals(listOf("begin", "crash.log"), calls)
    }
}

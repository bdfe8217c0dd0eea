/*
 * Runs off the main thread to find groups of matching files under the given paths. Each file in
 * every group with more than one member goes into the cleaner's duplicate list as an ItemFiles
 * row. It then posts to the main looper to show that list and finish the scan.
 */
package mrt.battery.health.activitys

import android.os.Handler
import android.os.Looper
import mrt.battery.health.adapters.ItemFiles
import mrt.battery.health.helper.SimilarFileWithDetail
import java.io.File

internal class JunkCleanerDuplicateTask(private val paths: List<String>,private val cleaner: JunkCleaner) : Runnable {
    override fun run() {
        val findresult = SimilarFileWithDetail.find(paths)
        val output = ArrayList<String?>()
        for (group in findresult) {
            // A group of one file has no duplicate, so it is skipped.
            if (group.fileWithDetails.size > 1) {
                for (`object` in group.fileWithDetails) {
                    output.add(`object`!!)
                    val fileName = ItemFiles(
                        true,
                        File(`object`).name,
                        File(`object`).length(),
                        `object`.toString(),
                        File(`object`).lastModified()
                    )
                    cleaner.listDup.add(fileName)
                }
            }
        }
        val max = 150
        if (output.size > max) {
            var i = output.size - 1
            while (i > max) {
                output.removeAt(i)
                i--
            }
        }
        // The adapter and buttons are touched only after posting to the main looper, since the
        // scan runs on another thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            cleaner.dupAdapter.items = cleaner.listDup
            cleaner.scanFinishDuplicate()
            cleaner.setButtonToClean()
        }
    }
}

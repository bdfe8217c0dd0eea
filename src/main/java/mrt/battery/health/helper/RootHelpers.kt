package mrt.battery.health.helper

import android.app.Activity
import java.io.File

/** File work through su, for paths the app itself cannot write. */
class RootHelpers(private val activity: Activity) {
    fun deleteFiles(paths: ArrayList<String>) {
        Thread {
            val args = paths.joinToString(" ") { "'" + it.replace("'", "'\\''") + "'" }
            Runtime.getRuntime().exec(arrayOf("su", "-c", "rm -rf $args")).waitFor()
            // Drops the media store entries of what is now gone.
            paths.forEach { FileUtilss.deleteFile(File(it), activity) }
        }.start()
    }
}

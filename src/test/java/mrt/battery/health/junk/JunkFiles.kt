package mrt.battery.health.junk

import android.app.ActivityManager
import android.os.Environment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import java.io.File
import java.io.RandomAccessFile

/** A file of [size] zero bytes at [path] under the test's external storage. */
fun junkFile(path: String, size: Long): File = File(Environment.getExternalStorageDirectory(), path).apply {
    parentFile!!.mkdirs()
    RandomAccessFile(this, "rw").use { it.setLength(size) }
}

/** Runs the main looper until [done] holds, while the app's background threads work. */
fun idleUntil(done: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    error("timed out")
}

/** Records the packages whose background processes the app kills. */
@Implements(ActivityManager::class)
class KillLog : ShadowActivityManager() {
    @Implementation
    override fun killBackgroundProcesses(packageName: String) {
        killed += packageName
    }

    companion object {
        val killed = mutableListOf<String>()
    }
}

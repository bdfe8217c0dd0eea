package mrt.battery.health

import com.karumi.dexter.Dexter
import mrt.battery.health.db.AppDatabase
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Base of the Robolectric tests. Robolectric creates AppLications anew for every test in one class
 * loader, so the process-wide state that Android would start once (Koin, the Room holder, Dexter's
 * one permission request at a time, the services that StartApp started) is released after each
 * test. The database is closed only once the app's own threads (a screen's query started by
 * ensureBackgroundThread) have ended: Room's close, run while another thread opens the database,
 * deadlocks both.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun releaseProcessState() {
        StartApp.stopServices()
        stopKoin()
        Thread.getAllStackTraces().filter { (thread, stack) ->
            thread !== Thread.currentThread() && stack.any { it.className.startsWith("mrt.battery.health.") }
        }.keys.forEach { it.join(10_000) }
        AppDatabase.destroyInstance()
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

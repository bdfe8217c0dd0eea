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
 * test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun releaseProcessState() {
        StartApp.stopServices()
        stopKoin()
        AppDatabase.destroyInstance()
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}

package mrt.battery.health

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.karumi.dexter.Dexter
import mrt.battery.health.db.AppDatabase
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * Base of the Robolectric tests. Robolectric creates AppLications anew for every test in one class
 * loader, so the process-wide state that Android would start once (Koin, the Room holder, Dexter's
 * one permission request at a time, the services that StartApp started) is released after each
 * test. The database is closed only once the app's own threads (a screen's query started by
 * ensureBackgroundThread) have ended: Room's close, run while another thread opens the database,
 * deadlocks both.
 *
 * The tests run at local midday: their "today" data sits minutes or hours before now, and the app
 * counts today from local midnight on the real clock. The JVM's zone is set once, before the first
 * application starts, so that the local time reads within half an hour of noon whatever the wall
 * clock reads.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        private const val HOUR = 3_600_000L

        @JvmStatic
        @BeforeClass
        fun atLocalMidday() {
            if (System.getProperty("test.zone") != null) return
            val sinceUtcMidnight = System.currentTimeMillis() % (24 * HOUR)
            val hours = Math.round((12 * HOUR - sinceUtcMidnight) / HOUR.toDouble())
            val zone = String.format("GMT%+03d:00", hours)
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            System.setProperty("test.zone", zone)
        }
    }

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

    /**
     * A finger's tap on the middle of [view], scrolled into sight and sent through its window as a
     * user's tap goes: a view with no size, or a child that takes the touch, keeps it from the view.
     */
    protected fun touch(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}

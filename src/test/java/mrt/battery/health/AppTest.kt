package mrt.battery.health

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.karumi.dexter.Dexter
import mrt.battery.health.db.AppDatabase
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

/*
 * Runs the cleaning animation screen and checks what it does once its timed steps have passed. One
 * other package is installed, and the KillLog shadow records background-process kills. After 9.5
 * seconds of main-looper time, the test expects that package to have been killed, FinishClean to
 * have been started and the effect screen to be finishing.
 */
package mrt.battery.health.junk

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import mrt.battery.health.AppTest
import mrt.battery.health.activitys.FinishClean
import mrt.battery.health.activitys.JunkCleanEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@Config(shadows = [KillLog::class])
class JunkCleanEffectTest : AppTest() {
    @Test
    fun stopsOtherAppsThenShowsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        // killed is a list shared through a companion object, so it is emptied first to keep
        // earlier tests from showing up here.
        KillLog.killed.clear()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })

        val effect = Robolectric.buildActivity(JunkCleanEffect::class.java, Intent(app, JunkCleanEffect::class.java)).setup().get()
        // Robolectric's virtual clock is moved forward, so the delayed steps run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500))

        assertEquals(listOf("com.example.game"), KillLog.killed)
        assertEquals(FinishClean::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(effect.isFinishing)
    }
}

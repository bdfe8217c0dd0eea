/*
 * Checks that AppUsageLastCharge.getApps turns usage events into per-package foreground totals for
 * the window stored in Pref. The test registers a home activity, writes the window bounds, feeds
 * foreground and background events into the shadow UsageStatsManager, then runs getApps. It reads
 * back the rows that getApps leaves in the UtilsHandler store. The expected map shows that spans
 * outside the window give no row and that the home screen's short span is reduced.
 */
package mrt.battery.health.service

import android.app.usage.UsageEvents.Event.MOVE_TO_BACKGROUND
import android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import mrt.battery.health.AppTest
import mrt.battery.health.helper.AppUsageLastCharge
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.SortEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

class AppUsageLastChargeTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun countsSpansOfTheLastUsageWindow() {
        // a phone has a home screen; its own time is counted at half (under 2 min) or a fifth
        val home = ComponentName("com.example.home", "com.example.home.Home")
        // Registering the activity with a MAIN, HOME and DEFAULT filter makes com.example.home
        // resolve as a home screen.
        shadowOf(app.packageManager).addActivityIfNotPresent(home)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            home, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) }
        )
        val now = System.currentTimeMillis()
        val min = 60_000L
        // the window from unplug to plug-in, as MyService stores it
        Pref.putLong("START_TME_USAGE", now - 100 * min)
        Pref.putLong("STOP_TME_USAGE", now - 50 * min)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        listOf(
            Triple("com.example.a", MOVE_TO_FOREGROUND, 90), Triple("com.example.a", MOVE_TO_BACKGROUND, 80),
            Triple("com.example.home", MOVE_TO_FOREGROUND, 79), Triple("com.example.home", MOVE_TO_BACKGROUND, 78),
            Triple("com.example.b", MOVE_TO_FOREGROUND, 40), Triple("com.example.b", MOVE_TO_BACKGROUND, 30),
            Triple("com.example.a", MOVE_TO_FOREGROUND, 20),
        ).forEach { (pkg, type, minutesAgo) ->
            usage.addEvent(EventBuilder.buildEvent().setPackage(pkg).setEventType(type).setTimeStamp(now - minutesAgo * min).build())
        }

        AppUsageLastCharge.getApps(app, SortEnum.THIS_YEAR.sort)

        val rows = UtilsHandler(app).allPackageUsageLastcharge.associate { it.getmPackageName() to it.totalTimeUsage }
        // Worked: a's span from 90 to 80 min ago lies inside the window from 100 to 50 min ago,
        // giving 10 min. Home's 1-min span is under 2 min, so it is halved to 30 000 ms. The b
        // span (40 to 30 min ago) and a's later start at 20 min ago fall after the stop, so they
        // add nothing.
        assertEquals(mapOf("com.example.a" to 10 * min.toInt(), "com.example.home" to 30_000), rows)
    }
}

/*
 * Checks the app's start. The Koin graph must provide Gson. StartApp.launch must end on
 * MainActivity with the notification permission granted and the battery service showing
 * notification 688. When the permission is refused, SplashActivity closes without starting a
 * service, and it asks again on the next launch once the rationale flag is set.
 */
package mrt.battery.health.home

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import mrt.battery.health.StartApp
import mrt.battery.health.activitys.MainActivity
import mrt.battery.health.activitys.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: AppLications, then the splash with its permission, service and timer. */
class StartTest : PageTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun launcherAsksForNotificationsStartsTheServiceAndOpensMain() {
        // Fails early if the application did not start the dependency graph.
        assertNotNull(GlobalContext.get().get<Gson>())
        val shown = StartApp.launch("", seconds = 5)
        assertEquals(MainActivity::class.java, shown.javaClass)
        // the permission was asked for (and answered "allow")
        assertEquals(PackageManager.PERMISSION_GRANTED, ContextCompat.checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS))
        // the battery service was started and runs: it shows its notification
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(688))
    }

    @Test
    fun refusedNotificationsCloseTheSplashAndAreAskedAgainNextTime() {
        // Uses the package's own launcher intent, so the splash starts as it does from the home
        // screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val request = shadowOf(splash).lastRequestedPermission
        // Answers the splash's own request with a denial, reusing its request code and permission
        // list.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedService)
        // With the rationale flag set, the second splash is expected to request POST_NOTIFICATIONS
        // again rather than treat the first denial as final.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        // Builds the second splash from a copy of the launcher intent, so it does not share the
        // first activity's intent.
        val again = Robolectric.buildActivity(SplashActivity::class.java, Intent(launch)).setup().get()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(again).lastRequestedPermission.requestedPermissions.toList())
    }
}

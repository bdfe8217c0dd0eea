/*
 * Tests the Apps screen. install() registers fake packages with an APK file, an icon, an optional
 * launcher entry and storage stats. open() grants usage access, records one usage session and
 * builds the activity. Each of the screen's three fragments lists apps in a RecyclerView with id
 * rcUserApp, read through list() and packages. The checks cover which fragment lists which
 * package, the details and APK backup actions in a row's dialog, the lock icon for packages in
 * listapplock, and every page leaving the EventBus when the activity is destroyed.
 */
package mrt.battery.health.junk

import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.activitys.Apps
import mrt.battery.health.adapters.AdapterAppManagers
import mrt.battery.health.adapters.AdapterAppProcess
import mrt.battery.health.fragments.FrmAppsProgress
import mrt.battery.health.fragments.FrmAppsSystem
import mrt.battery.health.fragments.FrmAppsUser
import mrt.battery.health.helper.Pref
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.io.File

class AppsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** Installs [pkg] with an APK of its own; [launcher] gives it a launcher entry. */
    private fun install(pkg: String, label: String, flags: Int, launcher: Boolean): File {
        // The APK holds the package name repeated 100 times, so each package gets its own content
        // and size. For example, com.example.notes gives 17 × 100 = 1,700 bytes, and the backup
        // check compares these bytes.
        val apk = junkFile("apks/$pkg.apk", 0).apply { writeText(pkg.repeat(100)) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                this.flags = flags
                sourceDir = apk.path
                publicSourceDir = apk.path
            }
        })
        shadowOf(app.packageManager).setApplicationIcon(pkg, ColorDrawable())
        // A MAIN/LAUNCHER filter on a made-up activity gives the package a launcher entry, and
        // that entry is what these tests vary between packages of the same flags.
        if (launcher) {
            val activity = ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(activity)
            shadowOf(app.packageManager).addIntentFilterForActivity(
                activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // StorageStats has no public constructor, so it is built and filled through reflection.
        // Only codeBytes is set, to the APK's length.
        val stats = ReflectionHelpers.callConstructor(StorageStats::class.java)
        ReflectionHelpers.setField(stats, "codeBytes", apk.length())
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats)
        return apk
    }

    private fun open(): ActivityController<Apps> {
        // Grants usage access and records notes in the foreground from 60 s to 1 s before now, so
        // the screen has usage data to read.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        val now = System.currentTimeMillis()
        usage.addEvent("com.example.notes", now - 60_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.notes", now - 1_000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        return Robolectric.buildActivity(Apps::class.java, Intent(app, Apps::class.java)).setup()
    }

    /**
     * Every fragment's list uses the id rcUserApp, so the fragment type alone picks the list.
     * first() fails if no such fragment is attached.
     */
    private inline fun <reified F : Fragment> Apps.list(): RecyclerView =
        supportFragmentManager.fragments.first { it is F }.requireView().findViewById(R.id.rcUserApp)

    /**
     * The list of background apps uses AdapterAppProcess and the others use AdapterAppManagers.
     * Any other adapter, or none, fails the cast.
     */
    private val RecyclerView.packages
        get() = when (val a = adapter) {
            is AdapterAppManagers -> a.items
            else -> (a as AdapterAppProcess).items
        }.map { it.getmPackageName() }

    @Test
    fun listsTheThreeKindsOfAppsAndBacksOneUp() {
        val notes = install("com.example.notes", "Notes", 0, launcher = true)
        install("com.android.calc", "Calculator", ApplicationInfo.FLAG_SYSTEM, launcher = true)
        install("com.example.sync", "Sync", 0, launcher = false)

        val apps = open().get()
        idleUntil { apps.list<FrmAppsUser>().packages.isNotEmpty() }
        // The system flag puts calc in its own list. sync, which has no launcher entry, shares the
        // third list with the app's own package, so that list is compared as a set.
        assertEquals(listOf("com.example.notes"), apps.list<FrmAppsUser>().packages)
        assertEquals(listOf("com.android.calc"), apps.list<FrmAppsSystem>().packages)
        assertEquals(setOf(app.packageName, "com.example.sync"), apps.list<FrmAppsProgress>().packages.toSet())

        // the row's dialog: app details, then the APK backup
        apps.list<FrmAppsUser>().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rlItem).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        touch(dialog.findViewById(R.id.lnDetailApp))
        // The details row must open the system's app details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        dialog.findViewById<View>(R.id.lnBackupApp).performClick()
        // The backup name is built from the label and versionName, Notes and 1.0.
        val backup = File(Environment.getExternalStorageDirectory(), "BackupAPK/Notes_1.0.apk")
        // Waits until the copy reaches the source's length, then compares every byte.
        idleUntil { backup.length() == notes.length() }
        assertArrayEquals(notes.readBytes(), backup.readBytes())
    }

    @Test
    fun lockedBackgroundAppsShowTheClosedLockAndPagesLeaveTheBusOnClose() {
        install("com.example.sync", "Sync", 0, launcher = false)
        Pref.init(app)
        Pref.putListString(arrayListOf("com.example.sync"), "listapplock")
        val screen = open()
        val background = screen.get().list<FrmAppsProgress>()
        idleUntil { background.packages.isNotEmpty() }
        // Finds the row by the package's position in the adapter, since the app's own package is
        // in the same list.
        val row = background.findViewHolderForAdapterPosition(background.packages.indexOf("com.example.sync"))!!
        val lock = row.itemView.findViewById<ImageView>(R.id.ivProtect).drawable
        // Checks the lock icon by the resource id its drawable was created from.
        assertEquals(R.drawable.ic_lock_vector, shadowOf(lock).createdFromResId)

        // Copies the fragments before destroying, so they can still be checked afterwards.
        val pages = screen.get().supportFragmentManager.fragments.toList()
        // Runs the lifecycle down to destroy. None of the pages may stay registered on the default
        // EventBus.
        screen.pause().stop().destroy()
        assertFalse(pages.any { EventBus.getDefault().isRegistered(it) })
    }
}

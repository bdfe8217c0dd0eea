/*
 * Drives JunkCleaner against real files of set sizes under external storage. The scan fills each
 * section's count and size, the ticked checkboxes decide the Clean total, and a click deletes the
 * selection, adds it to TOTAL_JUNK_CLEAN and opens FinishClean. Duplicate candidates come from the
 * "listdupfile" path list in Pref, which must be written before the activity is built. idleUntil
 * is used because results arrive after setup returns, so the test polls the main looper until the
 * views show them.
 */
package mrt.battery.health.junk

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import mrt.battery.health.R
import mrt.battery.health.AppTest
import mrt.battery.health.activitys.FinishClean
import mrt.battery.health.activitys.JunkCleaner
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.io.File

@Config(shadows = [KillLog::class])
class JunkCleanerTest : AppTest() {
    @Test
    fun scansEverySectionAndCleansTheSelection() {
        val app = RuntimeEnvironment.getApplication()
        val apk = junkFile("Download/old.apk", 3000)
        val log = junkFile("a/b/app.log", 2000)
        val tmp = junkFile("a/c.tmp", 1000)
        // 13 shl 20 is 13 MiB, large enough to land in the large-file section.
        val large = junkFile("Movies/big.mp4", 13L shl 20)
        // apk's parent is Download and its grandparent is the storage root, so this makes a/empty
        // next to the log and tmp files.
        val empty = File(apk.parentFile!!.parentFile, "a/empty").apply { mkdirs() }
        val dups = listOf(junkFile("Pictures/p.jpg", 500), junkFile("Pictures/p (1).jpg", 500))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })
        KillLog.killed.clear()
        Pref.init(app)
        // Both copies are stored as the duplicate list; each is 500 bytes.
        Pref.putListString(ArrayList(dups.map { it.path }), "listdupfile")

        val junk = Robolectric.buildActivity(JunkCleaner::class.java, Intent(app, JunkCleaner::class.java)).setup().get()
        idleUntil { junk.tvfinish.isShown && junk.chkApk.isShown && junk.chkDup.isShown }

        // One file each in the first four sections, the empty folder counted as "folders", and
        // both stored copies as duplicates.
        assertEquals(
            listOf("1 apks", "1 file", "1 file", "1 file", "1 folders", "2 file"),
            with(junk) { listOf(tvStatusApk, tvStatusLog, tvStatusTempFile, tvStatusLargeFile, tvStatusEmpty, tvStatusDup) }
                .map { it.text.toString() }
        )
        // The overall size adds every section: 3000 + 2000 + 1000 for APK, log and tmp, 13 MiB for
        // the video, and 500 + 500 for the copies. The empty folder adds nothing.
        assertEquals(" " + (6000L + (13L shl 20) + 1000).formatSize(), junk.tvAllSize.text.toString())
        // APKs, logs, temporary files and the files that have a copy start selected
        assertEquals("Clean: " + 7000L.formatSize(), junk.btnClean.text.toString())

        // Ticking the two unselected sections puts every created item into the clean.
        junk.chkLargeFile.performClick()
        junk.chkEmpty.performClick()
        junk.btnClean.performClick()
        // the fan and spiral animation runs, then the result screen opens
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Mapping to exists() and taking distinct leaves [false] only if every file and the folder
        // were deleted.
        assertEquals(listOf(false), (listOf(apk, log, tmp, large, empty) + dups).map { it.exists() }.distinct())
        // The stored total matches the overall size from the scan, since everything was selected.
        assertEquals(6000L + (13L shl 20) + 1000, Pref.getLong("TOTAL_JUNK_CLEAN", 0))
        assertEquals(FinishClean::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(junk.isFinishing)
        // the last leaf's end stops the other apps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("com.example.game"), KillLog.killed)
    }

    @Test
    fun aFileWhoseCopyIsGoneIsNoDuplicate() {
        val app = RuntimeEnvironment.getApplication()
        val kept = junkFile("Pictures/p.jpg", 2000)
        val copy = junkFile("Pictures/copy/p.jpg", 2000)
        Pref.init(app)
        // The copy is listed in Pref and then deleted, so the stored list names a path that is
        // gone by the time the scan reads it.
        Pref.putListString(arrayListOf(kept.path, copy.path), "listdupfile")
        copy.delete()

        val junk = Robolectric.buildActivity(JunkCleaner::class.java, Intent(app, JunkCleaner::class.java)).setup().get()
        // The duplicate result row is waited for so that the status text is final.
        idleUntil { junk.tvfinish.isShown && junk.rlResultDupFile.isShown }
        // the remaining file is offered neither as a duplicate nor for cleaning
        assertEquals("No junk", junk.tvStatusDup.text.toString())
        assertFalse(junk.chkDup.isShown)
        assertTrue(kept.exists())
    }

    @Test
    fun anUntickedRowIsKept() {
        val app = RuntimeEnvironment.getApplication()
        val old = junkFile("Download/old.apk", 3000)
        val keep = junkFile("Download/keep.apk", 4000)
        // Both APKs start selected, so the Clean total would be 7000 before any unticking.
        val junk = Robolectric.buildActivity(JunkCleaner::class.java, Intent(app, JunkCleaner::class.java)).setup().get()
        idleUntil { junk.tvfinish.isShown && junk.chkApk.isShown }

        // the section header opens the list, whose rows show and can be unticked one by one
        junk.lnApk.performClick()
        // Rows are laid out asynchronously after the header click, so the test waits for two
        // children.
        idleUntil { junk.rcvApk.childCount == 2 }
        val rows = (0 until 2).map { junk.rcvApk.getChildAt(it) }
        assertTrue(rows.all { it.isShown && it.height > 0 })
        // Unticking the 4000-byte row takes the total from 7000 to 3000.
        rows.single { it.findViewById<TextView>(R.id.tvName).text == "keep.apk" }.findViewById<View>(R.id.checkedApp).performClick()
        assertEquals("Clean: " + 3000L.formatSize(), junk.btnClean.text.toString())
        junk.btnClean.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Only the ticked APK is deleted.
        assertEquals(listOf(false, true), listOf(old.exists(), keep.exists()))
    }
}

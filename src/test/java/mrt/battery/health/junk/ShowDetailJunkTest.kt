/*
 * Opens ShowDetailJunk on a category chosen through the "randomFile" int in Pref and checks the
 * list its LargeAdapter shows. Category 1 reads paths from "listdupfile" and is titled "Duplicate
 * files"; category 9 reads "lisunusedaudio" and is titled "Unused files". The first test also
 * cleans the list and expects JunkCleanEffect to start next.
 */
package mrt.battery.health.junk

import android.content.Intent
import mrt.battery.health.AppTest
import mrt.battery.health.activitys.JunkCleanEffect
import mrt.battery.health.activitys.ShowDetailJunk
import mrt.battery.health.adapters.LargeAdapter
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ShowDetailJunkTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the screen as the storage notification does, on category [category]. */
    private fun open(category: Int): ShowDetailJunk {
        // The category is written before the activity is built, because the screen reads it when
        // it is set up.
        Pref.putInt("randomFile", category)
        return Robolectric.buildActivity(ShowDetailJunk::class.java, Intent(app, ShowDetailJunk::class.java)).setup().get()
    }

    /**
     * Reads the adapter's list directly, so tests can poll until it is filled.
     */
    private val ShowDetailJunk.items get() = (rcvDupfile.adapter as LargeAdapter).items

    @Test
    fun cleansTheAnnouncedDuplicates() {
        // The two a.jpg files share a name and a 700-byte size; b.jpg has no partner.
        val copies = listOf(junkFile("DCIM/a.jpg", 700), junkFile("Download/a.jpg", 700))
        val single = junkFile("DCIM/b.jpg", 300)
        Pref.init(app)
        Pref.putListString(ArrayList((copies + single).map { it.path }), "listdupfile")

        val detail = open(1)
        idleUntil { detail.items.isNotEmpty() }
        assertEquals("Duplicate files", detail.toolbar.title)
        // Only the two a.jpg paths are listed, in stored order, and b.jpg is left out.
        assertEquals(copies.map { it.path }, detail.items.map { it.path })
        assertTrue(detail.items.all { it.isSelected })
        assertEquals(1400L.formatSize(), detail.tvAllSize.text.toString())
        // Opening the screen already adds the 1400 listed bytes to TOTAL_JUNK_CLEAN, before any
        // clean.
        assertEquals(1400L, Pref.getLong("TOTAL_JUNK_CLEAN", 0))

        detail.btnClean.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertFalse(copies.any { it.exists() })
        assertTrue(single.exists())
        assertEquals(JunkCleanEffect::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun listsAtMostTwelveStoredFilesThatStillExist() {
        // There are 13 stored paths, and the first file is deleted.
        val files = (1..13).map { junkFile("Music/$it.mp3", 100) }
        files[0].delete()
        Pref.init(app)
        Pref.putListString(ArrayList(files.map { it.path }), "lisunusedaudio")

        val detail = open(9)
        idleUntil { detail.items.isNotEmpty() }
        assertEquals("Unused files", detail.toolbar.title)
        // The first twelve stored paths are taken, and the deleted one at index 0 is dropped,
        // leaving indices 1 to 11: eleven files.
        assertEquals(files.subList(1, 12).map { it.path }, detail.items.map { it.path })
    }
}

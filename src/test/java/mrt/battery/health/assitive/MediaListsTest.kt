/*
 * One check runs the same steps for screenshots and for audio recordings. Two files are written to
 * the screen's folder, and the screen must list both. Tapping the kept file opens it through the
 * app's FileProvider, and tapping the stale one deletes it. The row's popup menu then shares the
 * kept file and finally deletes it.
 */
package mrt.battery.health.assitive

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.assitive.activity.AudioRecorderHome
import mrt.battery.health.assitive.activity.ScreenShotHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers

class MediaListsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun screenshotsOpenShareAndDelete() = check(ScreenShotHome::class.java, "Battery Doctor", "png", "image/png")

    @Test
    fun recordingsOpenShareAndDelete() = check(AudioRecorderHome::class.java, "Battery Health", "m4a", "audio/mpeg")

    /** A kept file opens, a stale one (1000 bytes or less) is dropped, the menu shares and deletes. */
    private fun check(home: Class<out Activity>, folder: String, extension: String, type: String) {
        // FileProvider keeps the roots it read, and each test has another storage folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        val dir = File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }
        // kept has 2000 bytes and the later timestamp, stale has 10 bytes and the earlier one; the
        // checks below find kept at position 0 and stale at 1.
        val kept = File(dir, "kept.$extension").apply { writeBytes(ByteArray(2000)); setLastModified(2000_000) }
        val stale = File(dir, "stale.$extension").apply { writeBytes(ByteArray(10)); setLastModified(1000_000) }
        val activity = Robolectric.buildActivity(home).setup().get()
        // Both files are listed at first; the small one is dropped only when its row is tapped.
        assertEquals(2, listed(activity).size)
        val list = activity.findViewById<RecyclerView>(R.id.rcvLargeFile)
        fun row(position: Int, id: Int): View {
            // Each lookup idles 100 ms so the RecyclerView has laid out its rows; !! fails when no
            // holder exists at that position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
        }

        row(0, R.id.lnAction).performClick()
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(type, view.type)
        // The provider's content URI names the root external followed by the encoded folder, for
        // example Battery%20Doctor.
        assertEquals(Uri.parse("content://mrt.battery.health.provider/external/${Uri.encode(folder)}/kept.$extension"), view.data)

        row(1, R.id.lnAction).performClick()
        assertFalse(stale.exists())
        assertEquals(1, list.adapter!!.itemCount)

        fun menu(item: Int) {
            row(0, R.id.imgDelete).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        }
        menu(R.id.cab_share)
        // Polls for the chooser up to 100 times with a real 20 ms sleep, about two seconds in all;
        // first() throws if nothing was started.
        val chooser = generateSequence(0) { it + 1 }.take(100).mapNotNull {
            Thread.sleep(20)
            shadowOf(app).nextStartedActivity
        }.first()
        // The chooser wraps the send intent, whose stream must be the same URI that the view
        // intent opened.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(view.data, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        menu(R.id.cab_delete)
        assertFalse(kept.exists())
        assertEquals(0, list.adapter!!.itemCount)
    }
}

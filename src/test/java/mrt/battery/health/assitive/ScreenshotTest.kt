/*
 * Drives a screenshot from start to finish under Robolectric, and checks the file-name prefix
 * dialog. The capture test grants the request that StartScreenShoting makes and runs the
 * ScreenshotService it starts. It then paints a red frame into the service's ImageReader and
 * expects ScreenShotHome to list exactly one saved PNG of that colour. listed() polls the list's
 * adapter, because the files arrive after a background load.
 */
package mrt.battery.health.assitive

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ImageReader
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.adapters.AdapterAudioFiles
import mrt.battery.health.adapters.AdapterImageFiles
import mrt.battery.health.adapters.ItemFiles
import mrt.battery.health.assitive.activity.ScreenShotHome
import mrt.battery.health.assitive.activity.StartScreenShoting
import mrt.battery.health.assitive.activity.screenshot.ScreenshotService
import mrt.battery.health.extentions.baseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The capture grant as the system's dialog hands it back. */
fun captureGrant(): Intent = Intent().putExtras(Bundle().apply {
    // A Binder under the media projection extra key is enough to act as the grant in the RESULT_OK
    // data.
    putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", Binder())
})

/** The files a media list shows, once its background load has come back. */
fun listed(activity: Activity): List<ItemFiles> {
    val adapter = activity.findViewById<RecyclerView>(R.id.rcvLargeFile).adapter!!
    // Reads from whichever of the two adapters the screen uses; any other adapter type fails the
    // cast.
    fun items() = (adapter as? AdapterImageFiles)?.items ?: (adapter as AdapterAudioFiles).items
    // Runs up to 100 rounds of idling the main looper and sleeping 20 ms, about two seconds in
    // all, then returns whatever is listed, possibly nothing.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (items().isNotEmpty()) return items()
        Thread.sleep(20)
    }
    return items()
}

/**
 * Native graphics make the canvas and the decoded bitmap hold real pixels, and the red check at
 * (0, 0) depends on that.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotTest : AppTest() {
    @Test
    fun captureResultLeavesImageThatScreenShotHomeLists() {
        val app = RuntimeEnvironment.getApplication()
        val start = Robolectric.buildActivity(StartScreenShoting::class.java).setup().get()
        val ask = shadowOf(start).nextStartedActivityForResult
        shadowOf(start).receiveResult(ask.intent, Activity.RESULT_OK, captureGrant())
        val started = shadowOf(app).nextStartedService
        assertEquals(ScreenshotService::class.java.name, started.component!!.className)
        // The service is built from the very intent the activity started, then given
        // onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(ScreenshotService::class.java, started).create().startCommand(0, 1).get()

        // The system draws a red frame on the mirrored display.
        val surface = ReflectionHelpers.getField<ImageReader>(service, "imageReader").surface
        surface.unlockCanvasAndPost(surface.lockHardwareCanvas().apply { drawColor(Color.RED) })
        // Idling delivers the frame to the service, which is then expected to have stopped itself.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)

        val home = Robolectric.buildActivity(ScreenShotHome::class.java).setup().get()
        // single() fails unless exactly one file is listed.
        val saved = File(listed(home).single().path)
        assertTrue(saved.name, saved.name.startsWith("CAP_") && saved.name.endsWith(".png"))
        assertEquals(File(android.os.Environment.getExternalStorageDirectory(), "Battery Doctor"), saved.parentFile)
        assertEquals(Color.RED, saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(0, 0))
    }

    @Test
    fun prefixDialogOkWithoutTypingKeepsThePrefix() {
        val home = Robolectric.buildActivity(ScreenShotHome::class.java).setup().get()
        home.findViewById<View>(R.id.pref_filename_prefix_title).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        // Confirming without typing leaves prefixImages at CAP, the prefix the capture test
        // expects on the file name.
        assertEquals("CAP", RuntimeEnvironment.getApplication().baseConfig.prefixImages)
    }
}

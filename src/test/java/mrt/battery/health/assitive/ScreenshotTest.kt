package mrt.battery.health.assitive

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ImageReader
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import java.io.File
import mrt.battery.health.AppTest
import mrt.battery.health.assitive.activity.screenshot.ScreenshotService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The capture grant as the system's dialog hands it back. */
fun captureGrant(): Intent = Intent().putExtras(Bundle().apply {
    putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", Binder())
})

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotTest : AppTest() {
    @Test
    fun captureResultLeavesTheFrameAsImage() {
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, ScreenshotService::class.java)
            .putExtra("resultCode", Activity.RESULT_OK).putExtra("resultIntent", captureGrant())
        val service = Robolectric.buildService(ScreenshotService::class.java, start).create().startCommand(0, 1).get()

        // The system draws a red frame on the mirrored display.
        val surface = ReflectionHelpers.getField<ImageReader>(service, "imageReader").surface
        surface.unlockCanvasAndPost(surface.lockHardwareCanvas().apply { drawColor(Color.RED) })
        shadowOf(Looper.getMainLooper()).idle()

        val saved = File(Environment.getExternalStorageDirectory(), "Battery Doctor").listFiles()!!.single()
        assertTrue(saved.name, saved.name.startsWith("CAP_") && saved.name.endsWith(".png"))
        assertEquals(Color.RED, saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(0, 0))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}

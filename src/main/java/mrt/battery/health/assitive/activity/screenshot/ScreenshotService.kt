package mrt.battery.health.assitive.activity.screenshot

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Environment
import android.os.IBinder
import java.io.File
import java.io.FileOutputStream
import mrt.battery.health.R
import mrt.battery.health.assitive.holder.MyViewHolder
import mrt.battery.health.assitive.recoder.newCaptureFile
import mrt.battery.health.assitive.recoder.startForegroundWith
import mrt.battery.health.extentions.baseConfig
import mrt.battery.health.helper.DisplayHelper

/**
 * Takes one frame of the screen through the capture granted to StartScreenShoting (extras
 * resultCode and resultIntent) and saves it as a PNG in the folder ScreenShotHome lists.
 */
class ScreenshotService : Service() {
    private var projection: MediaProjection? = null
    private var display: VirtualDisplay? = null
    private var imageReader: ImageReader? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The capture may only begin once the service is in the foreground.
        startForegroundWith(
            NOTIFICATION_ID, R.drawable.ic_assitive_screenshot, getString(R.string.txt_screenshotcapture),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
        )
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val projection = manager.getMediaProjection(
            intent.getIntExtra("resultCode", 0), intent.getParcelableExtra("resultIntent")!!
        )
        this.projection = projection
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() = stopSelf()
        }, null)

        val metrics = DisplayHelper.realMetrics(this)
        val reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2)
        imageReader = reader
        reader.setOnImageAvailableListener({
            it.setOnImageAvailableListener(null, null)
            it.acquireNextImage().use { image -> save(image) }
            stopSelf()
        }, null)
        display = projection.createVirtualDisplay(
            "screenshot", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, null
        )
        return START_NOT_STICKY
    }

    private fun save(image: Image) {
        val plane = image.planes[0]
        // A row may be padded past the image width.
        val padded = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, image.height, Bitmap.Config.ARGB_8888)
        padded.copyPixelsFromBuffer(plane.buffer)
        val folder = Environment.getExternalStorageDirectory().path + File.separator + "Battery Doctor"
        FileOutputStream(newCaptureFile(folder, baseConfig.prefixImages, "png")).use {
            Bitmap.createBitmap(padded, 0, 0, image.width, image.height).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    override fun onDestroy() {
        display?.release()
        imageReader?.close()
        projection?.stop()
        // StartScreenShoting hid the floating button for the capture.
        MyViewHolder.showEasyTouchView()
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 10002
    }
}

/*
 * Exists only to show the system capture prompt. onCreate launches the prompt; onActivityResult
 * starts ScreenRecorderService with the grant when the user approves, and the activity finishes
 * either way.
 */
package mrt.battery.health.assitive.recoder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import mrt.battery.health.databinding.ActivityStartRecording10Binding

/** Asks the system for screen capture and hands the grant to ScreenRecorderService. */
class StartRecording : Activity() {
    /**
     * Any value works here, as long as onActivityResult checks the same one.
     */
    private val REQUEST_RECORD = 59707

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityStartRecording10Binding.inflate(layoutInflater).root)
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_RECORD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK) {
            startService(
                Intent(this, ScreenRecorderService::class.java)
                    .putExtra("resultCode", resultCode)
                    .putExtra("resultIntent", data)
            )
        }
        // On denial or back the activity just closes and no service starts.
        finish()
    }
}

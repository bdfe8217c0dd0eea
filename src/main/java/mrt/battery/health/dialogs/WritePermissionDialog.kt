/*
 * Picks the explanation by mode. OTG gets its own layout; the other modes share one layout with
 * the SD text hidden, showing either the given folder path or the SD-card message. OK runs
 * callback, and cancel only closes.
 */
package mrt.battery.health.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import mrt.battery.health.R
import mrt.battery.health.databinding.DialogWritePermissionBinding
import mrt.battery.health.databinding.DialogWritePermissionOtgBinding
import mrt.battery.health.extentions.beGone

/**
 * Tells the user which folder to pick in the system folder picker; OK runs callback, which opens
 * the picker.
 */
class WritePermissionDialog(val activity: Activity, val mode: Mode, val callback: () -> Unit) {
    /**
     * Otg and SdCard are single objects compared by identity; OpenDocumentTreeSDK30 carries the
     * folder path that the message shows.
     */
    sealed class Mode {
        object Otg : Mode()
        object SdCard : Mode()
        class OpenDocumentTreeSDK30(val path: String) : Mode()
    }

    init {
        val view = if (mode == Mode.Otg) {
            DialogWritePermissionOtgBinding.inflate(activity.layoutInflater).apply {
                writePermissionsDialogOtgText.setText(R.string.write_permission_otg)
            }.root
        } else {
            DialogWritePermissionBinding.inflate(activity.layoutInflater).apply {
                writePermissionsDialogTextSd.beGone()
                // The smart cast on mode lets this branch read path.
                writePermissionsDialogText.text = if (mode is Mode.OpenDocumentTreeSDK30) {
                    activity.getString(R.string.write_permission_folder, mode.path)
                } else {
                    activity.getString(R.string.write_permission_sd)
                }
            }.root
        }
        AlertDialog.Builder(activity)
            .setView(view)
            .setPositiveButton(R.string.txt_ok) { _, _ -> callback() }
            .setNegativeButton(R.string.txt_cancel, null)
            .show()
    }
}

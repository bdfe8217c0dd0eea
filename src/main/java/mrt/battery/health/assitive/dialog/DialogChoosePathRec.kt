package mrt.battery.health.assitive.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import mrt.battery.health.R
import mrt.battery.health.assitive.recoder.Permission

/** Asks for the folder of the screen recordings before the first one; Permission stores it. */
class DialogChoosePathRec : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
            .setTitle(R.string.choose_location_dialog_title)
            .setPositiveButton(R.string.txt_ok) { _, _ -> startActivity(Intent(this, Permission::class.java)) }
            .setNegativeButton(R.string.txt_cancel, null)
            .setOnDismissListener { finish() }
            .show()
    }
}

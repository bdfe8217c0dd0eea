/*
 * Lets the user reach ScanApp only once two permissions are in place: usage access and drawing
 * over other apps. Usage access counts as granted when AppStatsManager returns a non-empty usage
 * list. checkPer shows the grant panel when that list is empty and prompts for the overlay
 * permission when only that is missing. Otherwise it opens ScanApp and finishes. The grant button
 * and the dialog open system settings with request codes, and onActivityResult matches them on
 * return.
 */
package mrt.battery.health.applocks

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.R
import mrt.battery.health.activitys.ScanApp
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.helper.AppStatsManager
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.REQ_USAGE_ACCESS

class PermissionLock : AppCompatActivity() {

    /**
     * Assigned in checkPer but not read anywhere in this activity.
     */
    var db: UtilsHandler? = null
    lateinit var btnGrant: TextView
    lateinit var rlPermission: LinearLayout
    lateinit var lnLoading: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_appstats)

        btnGrant = findViewById(R.id.btnGrant)
        rlPermission = findViewById(R.id.rlPermission)
        lnLoading = findViewById(R.id.lnLoading)
        checkPer()
        btnGrant.setOnClickListener {
            // If no activity can handle the usage-access settings intent, the launch throws and
            // this screen closes instead.
            try {
                startActivityForResult(
                    Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                    REQ_USAGE_ACCESS
                )
            } catch (exception: Exception) {
                finish()
            }
        }
    }

    private fun checkPer() {
        db = UtilsHandler(this)
        when {
            // Any empty list shows the panel, so a device that has granted access but has no
            // recorded usage is still asked to grant it.
            AppStatsManager.getUsageStatsList(this).isEmpty() -> {
                rlPermission.beVisible()
                lnLoading.visibility = View.GONE
            }
            // Reached only when usage stats are readable, so the overlay permission is the only
            // thing left to check.
            !checkFloatWindowPermission() -> {
                // This branch does not change any view visibility, so the layout stays as it was
                // while the dialog is shown.
                showPromptingDialog()
            }
            else -> {
                rlPermission.beGone()
                lnLoading.visibility = View.VISIBLE
                // Both permissions are present here. Calling finish removes this screen from the
                // back stack, so pressing back from ScanApp skips it.
                startActivity(Intent(this, ScanApp::class.java))
                finish()
            }
        }
    }

    private fun showPromptingDialog() {
        val builder = AlertDialog.Builder(this@PermissionLock)
        builder.setTitle(resources.getString(R.string.permission_needed))
        builder.setMessage(resources.getString(R.string.hint_content_window))

        // alert dialog can not canncel
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string.txt_ok)) { dialog, which ->
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // The result comes back to onActivityResult under request 99.
            startActivityForResult(intent, 99)
            Toast.makeText(applicationContext, R.string.toast, Toast.LENGTH_LONG).show()
        }

        // Cancel
        builder.setNegativeButton(resources.getString(R.string.txt_cancel)) { dialog, which -> }
        builder.show()
    }

    private fun checkFloatWindowPermission(): Boolean {
        return Settings.canDrawOverlays(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQ_USAGE_ACCESS returns from usage-access settings and rechecks only when stats are now
        // readable; otherwise the grant panel stays. Request 99 returns from overlay settings and
        // opens ScanApp only when the overlay permission is now granted.
        if (requestCode == REQ_USAGE_ACCESS && !AppStatsManager.getUsageStatsList(this).isEmpty()) checkPer()
        else if (requestCode == 99 && checkFloatWindowPermission()) {
            // This path does not call checkPer again. Usage access was already confirmed before
            // the overlay dialog could appear.
            startActivity(Intent(this@PermissionLock, ScanApp::class.java))
            finish()
        }
    }

}

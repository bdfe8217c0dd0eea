/*
 * Opens the system folder picker when the activity is created and handles the result. On success
 * it keeps read and write access to the chosen tree, saves the tree URI string as the recordings
 * folder in the base config, posts an EventChooseFile and closes. On cancel or error it shows an
 * error toast and closes. Two launchers are registered, and onCreate uses the one whose callback
 * catches missing result data.
 */
package mrt.battery.health.assitive.recoder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.assitive.event.EventChooseFile
import mrt.battery.health.extentions.getBaseConfig
import mrt.battery.health.models.postNormal

class Permission : AppCompatActivity() {

    /**
     * The launchers are fields because registerForActivityResult must run before the activity is
     * started. If the picker is cancelled, the result data can be null, so the non-null assertions
     * throw and the catch shows an error instead of crashing.
     */
    private val requestFolderPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {
            try {
                requestFolder(it.resultCode, it.data!!.data!!, false)
            }catch (e: Exception){
                Toast.makeText(this, "Error", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    /**
     * This launcher is used only by chooseDir(true), and its callback has no catch around the
     * non-null assertions.
     */
    private val requestFolderPermissionAndProceed =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            requestFolder(it.resultCode, it.data!!.data!!, false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false selects the launcher that catches errors.
        chooseDir(false)


    }
    private fun chooseDir(toRecording: Boolean) {

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

        if (toRecording) {
            Log.i("tester123", "1")
            requestFolderPermissionAndProceed.launch(intent)
        } else {
            requestFolderPermission.launch(intent)
            Log.i("tester123", "2")
        }
    }
    private fun requestFolder(resultCode: Int, extrauri: Uri, proceedToRecording: Boolean) {
        if (resultCode == Activity.RESULT_OK) {
            // Taking a persistable grant keeps access to the folder after the process restarts.
            if (Build.VERSION.SDK_INT >= 29) {
                contentResolver.takePersistableUriPermission(
                    extrauri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            this.getBaseConfig()!!.saveScreenRecordingsFolder = extrauri.toString()

            Toast.makeText(this, "Success", Toast.LENGTH_LONG).show()
            // If posting the event fails, the exception is swallowed so that finish still runs.
            try {
                postNormal(EventChooseFile("thanhcong"))
            } catch (e: java.lang.Exception) {

            }
            finish()
        }else{
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show()
            finish()
        }
    }

}

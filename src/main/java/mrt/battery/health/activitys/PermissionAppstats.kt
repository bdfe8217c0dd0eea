/*
 * Gates the next screen behind usage-access permission. On create, and on return from the
 * usage-access settings screen, it checks whether usage stats can be read, and it shows a grant
 * panel while they cannot. Once stats are readable it shows a loading view, forwards to one of
 * three screens chosen by the stored "battery" preference, and finishes.
 */
package mrt.battery.health.activitys

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.R
import mrt.battery.health.extentions.beGone
import mrt.battery.health.extentions.beVisible
import mrt.battery.health.helper.AppStatsManager
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.UtilsHandler
import mrt.battery.health.models.REQ_USAGE_ACCESS

class PermissionAppstats : AppCompatActivity() {
    var db: UtilsHandler?=null
    lateinit var btnGrant:TextView
    lateinit var rlPermission:LinearLayout
    lateinit var lnLoading:LinearLayout
      override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_permission_appstats)

        btnGrant=findViewById(R.id.btnGrant)
        rlPermission=findViewById(R.id.rlPermission)
        lnLoading=findViewById(R.id.lnLoading)
          // This runs before the click listener is set, so if stats are already readable this
          // screen finishes at once.
          checkPer()
        btnGrant.setOnClickListener {

            try {
                startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQ_USAGE_ACCESS)

            } catch (e: Exception) {
                // If the settings screen cannot be opened, the activity simply closes.
                finish()

            }

        }
    }

    private fun checkPer() {
        db = UtilsHandler(this)

        // An empty usage stats list is taken to mean that access has not been granted.
        if (AppStatsManager.getUsageStatsList(this).isEmpty()) {
            rlPermission.beVisible()
            lnLoading.visibility=LinearLayout.GONE
        } else {
            rlPermission.beGone()
            lnLoading.visibility=LinearLayout.VISIBLE
            // The preference defaults to "battery", so an unset value opens HomeActivity. The
            // value "cooler" opens DetailTemperature, and any other value opens Apps.
            if (Pref.getString("battery","battery")=="battery") {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }else if (Pref.getString("battery","battery")=="cooler") {
                startActivity(Intent(this, DetailTemperature::class.java))
                finish()
            } else {
                startActivity(Intent(this, Apps::class.java))
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQ_USAGE_ACCESS) {
            // This rechecks only when access now yields stats; otherwise the grant panel stays
            // visible.
            if (!AppStatsManager.getUsageStatsList(this).isEmpty()) {
                checkPer()
            }
        }
    }
}

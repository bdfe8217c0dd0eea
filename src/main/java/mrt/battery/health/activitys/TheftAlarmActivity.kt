/*
 * Shows the screen's alarm toggles. Each row flips one stored boolean, updates its checkbox and
 * shows a toast. It then shows a non-cancelable dialog for 2.6 seconds and closes the screen. The
 * movement row does not use a stored flag: it starts or stops the AntiTheftImplement service, and
 * its checkbox follows whether that service is running. On creation, views are bound, Pref is
 * initialized before any read, checkboxes are restored, and user consent is requested. Consent can
 * start the ads SDK from two places, and an atomic flag lets only the first of them run.
 */
package mrt.battery.health.activitys

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import mrt.battery.health.R
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.theftalarm.move.AntiTheftImplement

class TheftAlarmActivity : AppCompatActivity() {
    private var yourDialog: Dialog? = null
    lateinit var adView: AdView
    private var adRequest: AdRequest? = null
    /**
     * Set by getAndSet in initializeMobileAdsSdk, so the SDK starts at most once even when both
     * consent paths find ads allowed.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    lateinit var lnBannerShimmer: LinearLayout
    private lateinit var consentInformation: ConsentInformation

    private var isPrivacyOptionsRequired: Boolean = false

    lateinit var tvBatlv: TextView
    lateinit var cbFullAlarm: CheckBox
    lateinit var cbTheftAlarm: CheckBox
    lateinit var cbSim: CheckBox
    lateinit var cbSdcard: CheckBox
    lateinit var cbMove: CheckBox
    lateinit var lnMove: LinearLayout
    lateinit var lnTheftAlarm: LinearLayout
    lateinit var lnSim: LinearLayout
    lateinit var lnSdcard: LinearLayout
    lateinit var lnFullAlarm: LinearLayout
    lateinit var toolbar: MaterialToolbar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theft_alarm)
        tvBatlv = findViewById(R.id.tvBatlv)
        cbFullAlarm = findViewById(R.id.cbFullAlarm)
        cbTheftAlarm = findViewById(R.id.cbTheftAlarm)
        cbSim = findViewById(R.id.cbSim)
        cbSdcard = findViewById(R.id.cbSdcard)
        cbMove = findViewById(R.id.cbMove)
        lnMove = findViewById(R.id.lnMove)
        lnTheftAlarm = findViewById(R.id.lnTheftAlarm)
        lnSim = findViewById(R.id.lnSim)
        lnSdcard = findViewById(R.id.lnSdcard)
        lnFullAlarm = findViewById(R.id.lnFullAlarm)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { self: View? -> finish() }

        // Returns true for every item, which marks each click as handled. Only home and
        // action_settings do anything.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                android.R.id.home -> finish()
                R.id.action_settings -> {
                    val intent = Intent(this, Inapp::class.java)
                    startActivity(intent)
                }
            }
            true
        }
        // Runs before every Pref read in this method and in the click handlers below.
        Pref.init(this)

        // Falls back to 80 when nothing is stored, so the label then reads "80%".
        tvBatlv.text = Pref.getInt("SETTING_BAT_LV", 80).toString() + "%"

        clickView()

        initAction()
        cbFullAlarm.isChecked = Pref.getBoolean("is_full_alarm", false)
        cbTheftAlarm.isChecked = Pref.getBoolean("SETTING_BAOTROM", false)
        cbSim.isChecked = Pref.getBoolean("SETTING_SIM", false)
        cbSdcard.isChecked = Pref.getBoolean("SETTING_SDCARD", false)
        // Taken from whether the service is running, not from a stored flag. Reopening the screen
        // therefore shows the real state even if the service stopped on its own.
        cbMove.isChecked =
            FileUtilss.isMyServiceRunning(AntiTheftImplement::class.java, applicationContext)

        lnMove.setOnClickListener {
            openAlarmMove()
        }

        requestUMS()
    }

    /**
     * Builds consent parameters that say the user is not under the age of consent. It then asks
     * for updated consent info and may show the consent form.
     */
    private fun requestUMS() {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        isPrivacyOptionsRequired =
            consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        // The success callback first loads and shows the form when one is required. It then starts
        // ads only if consent now allows it. The failure callback does nothing.
        consentInformation.requestConsentInfoUpdate(
            this, params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { loadAndShowError ->
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            {
            }
        )
        // Checks consent saved from earlier sessions right away, so ads can start before the
        // update above finishes. If the callback also succeeds later, its call returns at once.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the old value. The first caller sees false and goes on, and every
        // later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
        initAds()
    }

    private fun initAds() {
        Pref.getBoolean("IN_APP", false)
    }

    private fun initAction() {
        lnTheftAlarm.setOnClickListener {
            openTheftAlarm()
        }
        lnSim.setOnClickListener {
            openSim()
        }
        lnSdcard.setOnClickListener {
            openSDcard()
        }
    }

    /**
     * Decides from the stored value, not the checkbox. For example, a stored false becomes true,
     * the box is checked and the "on" toast shows. Then the dialog appears and the screen closes
     * after 2.6 seconds.
     */
    private fun openTheftAlarm() {
        if (Pref.getBoolean("SETTING_BAOTROM", false)) {
            Pref.putBoolean("SETTING_BAOTROM", false)
            cbTheftAlarm.isChecked = false
            Toast.makeText(
                applicationContext,
                getString(R.string.baotrom_tat),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Pref.putBoolean("SETTING_BAOTROM", true)
            cbTheftAlarm.isChecked = true
            Toast.makeText(
                applicationContext,
                getString(R.string.baotrom_bat),
                Toast.LENGTH_SHORT
            ).show()
        }
        showCustomDialog()
    }

    /**
     * Same toggle as openTheftAlarm, using the SETTING_SIM key and cbSim.
     */
    private fun openSim() {
        if (Pref.getBoolean("SETTING_SIM", false)) {
            Pref.putBoolean("SETTING_SIM", false)
            cbSim.isChecked = false
            Toast.makeText(
                applicationContext,
                getString(R.string.baotrom_tat),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Pref.putBoolean("SETTING_SIM", true)
            cbSim.isChecked = true
            Toast.makeText(
                applicationContext,
                getString(R.string.baotrom_bat),
                Toast.LENGTH_SHORT
            ).show()
        }
        showCustomDialog()
    }

    /**
     * Same toggle as openTheftAlarm, using the SETTING_SDCARD key and cbSdcard.
     */
    private fun openSDcard() {
        if (Pref.getBoolean("SETTING_SDCARD", false)) {
            Pref.putBoolean("SETTING_SDCARD", false)
            cbSdcard.isChecked = false
            Toast.makeText(
                applicationContext,
                getString(R.string.baotrom_tat),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Pref.putBoolean("SETTING_SDCARD", true)
            cbSdcard.isChecked = true
            Toast.makeText(
                applicationContext,
                getString(R.string.baotrom_bat),
                Toast.LENGTH_SHORT
            ).show()
        }
        showCustomDialog()
    }

    /**
     * Switches the service: it starts it if not running and stops it otherwise, and sets cbMove to
     * match. Unlike the other rows, this one shows no toast or dialog and leaves the screen open.
     */
    private fun openAlarmMove() {
        if (!FileUtilss.isMyServiceRunning(AntiTheftImplement::class.java, applicationContext)) {
            val intentservice = Intent(applicationContext, AntiTheftImplement::class.java)
            // From Android O on, a service started with startForegroundService must call
            // startForeground soon after, or the system stops the app. Older versions use plain
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intentservice)
                cbMove.isChecked = true
            } else {
                startService(intentservice)
                cbMove.isChecked = true
            }
        } else {
            stopService(Intent(applicationContext, AntiTheftImplement::class.java))
            cbMove.isChecked = false
        }
    }

    /**
     * Same toggle pattern as openTheftAlarm, using the is_full_alarm key and its own toasts. Here
     * the checkbox is set before the value is stored.
     */
    private fun clickView() {
        lnFullAlarm.setOnClickListener {
            if (Pref.getBoolean("is_full_alarm", false)) {
                cbFullAlarm.isChecked = false
                Pref.putBoolean("is_full_alarm", false)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.pinday_tat),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                cbFullAlarm.isChecked = true
                Pref.putBoolean("is_full_alarm", true)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.pinday_bat),
                    Toast.LENGTH_SHORT
                ).show()
            }

            showCustomDialog()
        }
    }

    /**
     * Each call builds a new dialog and replaces the held reference. If rows are clicked in quick
     * succession, dismissCustomDialog reaches only the newest dialog.
     */
    private fun showCustomDialog() {

        yourDialog = Dialog(this)
        yourDialog!!.setContentView(R.layout.dialog_loading_ads)
        // Not cancelable, so back presses and outside touches cannot close it. Only the timer
        // below does.
        yourDialog!!.setCancelable(false)

        // Runs 2600 ms in total. The ticks at each 1000 ms do nothing, so only onFinish matters:
        // it dismisses the dialog and then finishes the activity.
        object : CountDownTimer(2600, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dismissCustomDialog()
                finish()
            }
        }.start()
        yourDialog!!.show()


    }

    /**
     * Does nothing when no dialog was created or the current one is no longer showing.
     */
    private fun dismissCustomDialog() {
        if (yourDialog != null && yourDialog!!.isShowing) {
            yourDialog!!.dismiss()
        }
    }

}

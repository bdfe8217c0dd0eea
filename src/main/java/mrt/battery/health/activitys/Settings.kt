/*
 * Wires each settings row in onCreate, either directly to a Pref write or to a helper invoked per
 * click. reloadScreen redraws every row from Pref and from whether the motion service runs. It
 * runs on resume, after a level dialog's OK, and on RELOAD_SCREEN events, which this screen also
 * posts itself. The activity is registered in onCreate and unregistered in onDestroy. The volume
 * and level dialogs share dialogLevel. A Ref holder carries the seek value from the seek listener
 * to the save lambda, which only runs on OK.
 */
package mrt.battery.health.activitys

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlin.jvm.internal.Ref
import mrt.battery.health.R
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.databinding.ActivitySettingsBinding
import mrt.battery.health.databinding.DialogChooseLevelBinding
import mrt.battery.health.dialogs.SecurityDialog
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.register
import mrt.battery.health.models.unregister
import mrt.battery.health.theftalarm.move.AntiTheftImplement
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Settings of the alarms (temperature unit, volume, sounds, full-battery level, theft alarm with
 * SIM, SD card and motion), the app lock, its unlock mode and recovery question. Every row stores
 * its choice in Pref at once.
 */
class Settings : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }
    val settings_cb_unlockmode get() = binding.settingsCbUnlockmode
    val settings_cb_playsound get() = binding.settingsCbPlaysound
    val settings_cb_takephoto get() = binding.settingsCbTakephoto
    val settings_press_theft_alarm get() = binding.settingsPressTheftAlarm
    val cbSim get() = binding.cbSim
    val cbSdcard get() = binding.cbSdcard
    /**
     * Set in onCreate. convertNumberToPercentage depends on it, and reloadScreen first runs in
     * onResume, after onCreate.
     */
    private lateinit var audioManager: AudioManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Pref.init(this)
        // Paired with unregister in onDestroy, so events stop once the screen is gone.
        register(this)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Stored type 0, 1 or 2 picks pattern, PIN or fingerprint. -1 or any other value shows
        // none.
        settings_cb_unlockmode.text = getString(R.string.txt_unlockmode) + ": " + getString(
            when (Pref.getInt("app_protection_type", -1)) {
                0 -> R.string.pattern
                1 -> R.string.pin
                2 -> R.string.fingerprint
                else -> R.string.txt_none
            }
        )

        // With a password set, the current one must be entered before it is cleared.
        binding.settingsUnlockMode.setOnClickListener {
            val hash = Pref.getString("APP_PASSWORD_HASH", "")
            // An empty stored hash means no password is set, so the dialog opens in set mode with
            // type -1.
            if (hash == "") {
                SecurityDialog(this, "", -1, PasswordSetListener(this))
            } else {
                // Passing the stored hash and type lets the dialog check the current password on
                // the tab that matches how it was set.
                SecurityDialog(this, hash, Pref.getInt("app_protection_type", -1), PasswordClearListener(this))
            }
        }
        // Each helper is built fresh per click and run at once with ().
        binding.settingsQuestion.setOnClickListener { RecoverCodeAction(this)() }
        binding.settingsApplock.setOnClickListener { AppLockToggle() }
        binding.lnTheftalarm.setOnClickListener { TheftAlarmToggle(this)() }
        binding.lnSim.setOnClickListener { SimToggle(this)() }
        binding.lnSdcard.setOnClickListener { SdCardToggle(this)() }
        binding.lnMove.setOnClickListener { OpenMoveAlarmAction(this)() }
        binding.settingsPlaySound.setOnClickListener { PlaySoundToggle(this)() }
        binding.settingsTakephoto.setOnClickListener { TakePhotoToggle(this)() }
        binding.settingsPressFullAlarm.setOnClickListener {
            // Flips the stored flag, then reads it back so the checkbox always matches Pref.
            Pref.putBoolean("is_full_alarm", !Pref.getBoolean("is_full_alarm", false))
            binding.settingsPressFullAlarm.isChecked = Pref.getBoolean("is_full_alarm", false)
        }
        // true is Celsius; the home screens redraw on RELOAD_SCREEN.
        binding.rlTempChangeUnit.setOnClickListener {
            // Flips from a default of true, so the first tap switches to Fahrenheit when nothing
            // is stored.
            Pref.putBoolean("SETTING_TEMP_UNIT", !Pref.getBoolean("SETTING_TEMP_UNIT", true))
            EventBus.getDefault().post(MessageEvent("RELOAD_SCREEN"))
        }
        // The same picker screen serves both alarms; the key written first tells it which one.
        binding.selectAudio.setOnClickListener { selectAudio("theftalarm") }
        binding.lnFullAlarm1.setOnClickListener { selectAudio("fullalarm") }
        binding.audioVolume.setOnClickListener { dialogVolume() }
        binding.lnBatlv.setOnClickListener { dialogBatteryLevel() }
    }

    override fun onResume() {
        super.onResume()
        // Picks up changes made in SelectAudio, the security dialog or the permission flow while
        // this screen was covered.
        reloadScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: MessageEvent) {
        if (event.msg == "RELOAD_SCREEN") {
            reloadScreen()
        }
    }

    /**
     * Shows every stored choice; the unlock-mode label is left to the password listeners.
     */
    fun reloadScreen() {
        // Shows as set whenever any hash is stored.
        settings_cb_unlockmode.isChecked = Pref.getString("APP_PASSWORD_HASH", "") != ""
        binding.settingsApplockProtection.isChecked = Pref.getBoolean("IS_APPLOCK", false)
        settings_press_theft_alarm.isChecked = Pref.getBoolean("SETTING_BAOTROM", false)
        binding.settingsPressFullAlarm.isChecked = Pref.getBoolean("is_full_alarm", false)
        cbSim.isChecked = Pref.getBoolean("SETTING_SIM", false)
        cbSdcard.isChecked = Pref.getBoolean("SETTING_SDCARD", false)
        // The motion row reflects whether the service is running, not a Pref flag.
        binding.cbMove.isChecked = FileUtilss.isMyServiceRunning(AntiTheftImplement::class.java, applicationContext)
        settings_cb_playsound.isChecked = Pref.getBoolean("IS_PLAY_AUDIO", false)
        settings_cb_takephoto.isChecked = Pref.getBoolean("IS_CAPTURE_SELFE", false)
        binding.settingsCbQuestion.isChecked = Pref.getString("PREF_SECURITY_QUESTION", "") != ""
        // The Celsius sign when true, °F otherwise.
        binding.tvC.text = if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) "\u2103" else "\u00B0F"
        binding.settingsAudiovolumeDes.text =
            convertNumberToPercentage(Pref.getFloat("SETTING_VOLUM", 15f).toInt())
        binding.tvDescBatlv.text = Pref.getInt("SETTING_BAT_LV", 80).toString() + "%"
    }

    /**
     * Starts the motion alarm service, or stops it when it runs.
     */
    fun openAlarmMove() {
        // The running check decides the direction, so a tap always flips the service.
        val service = Intent(applicationContext, AntiTheftImplement::class.java)
        if (FileUtilss.isMyServiceRunning(AntiTheftImplement::class.java, applicationContext)) {
            stopService(service)
            binding.cbMove.isChecked = false
        } else {
            // ContextCompat uses startForegroundService from Android O and startService below it.
            ContextCompat.startForegroundService(this, service)
            binding.cbMove.isChecked = true
        }
    }

    /**
     * After the old password is cleared, a new one can be set right away.
     */
    fun resetPassword() {
        SecurityDialog(this, "", -1, PasswordSetListener(this))
    }

    /**
     * SelectAudio stores the chosen sound for the alarm named in AUDIOSETTING.
     */
    private fun selectAudio(alarm: String) {
        Pref.putString("AUDIOSETTING", alarm)
        // SelectAudio is opened after the key is written, so it can read which alarm to set.
        startActivity(Intent(this, SelectAudio::class.java))
    }

    /**
     * A music-stream volume step as a percentage of the stream's maximum.
     */
    fun convertNumberToPercentage(progress: Int): String =
        "${progress * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}%"

    /**
     * Only checks the grant; checkPermissionApp does the asking.
     */
    fun checkPermissionCamera(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for the camera; once it is granted the selfie option is switched on.
     */
    fun checkPermissionApp() {
        Dexter.withActivity(this).withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    // Once granted, the selfie toggle is run as if the row were tapped.
                    TakePhotoToggle(this@Settings)()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    toast("Permission denied")
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Proceeds straight to the system request without showing a rationale first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * The alarm volume is stored as a music-stream step, which AppLications sets while an alarm
     * plays.
     */
    private fun dialogVolume() {
        // Ref holders give the seek listener and the save lambda one shared value; Pref is written
        // only when OK runs the lambda.
        val tvPercent = Ref.ObjectRef<AppCompatTextView>()
        val volume = Ref.ObjectRef<Float>()
        volume.element = Pref.getFloat("SETTING_VOLUM", 15f)
        // The seek range is the music stream's step count, so progress equals a volume step.
        val dialog = dialogLevel(
            R.string.alarm_volume,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            volume.element.toInt()
        ) { Pref.putFloat("SETTING_VOLUM", volume.element) }
        tvPercent.element = dialog.tvPercent
        dialog.tvPercent.text = convertNumberToPercentage(volume.element.toInt())
        // The listener gets the same holders the save lambda reads.
        dialog.seekBarLevel.setOnSeekBarChangeListener(VolumeSeekBarListener(tvPercent, this, volume))
    }

    /**
     * The full-battery alarm rings when the charge reaches this level.
     */
    private fun dialogBatteryLevel() {
        // Shared with the seek listener; the lambda saves whatever value it holds when OK is
        // pressed.
        val level = Ref.IntRef()
        level.element = Pref.getInt("SETTING_BAT_LV", 80)
        // Max 100, so the seek progress is the percent itself.
        val dialog = dialogLevel(R.string.full_alarm_level, 100, level.element) {
            Pref.putInt("SETTING_BAT_LV", level.element)
        }
        dialog.tvPercent.text = "${level.element}%"
        dialog.seekBarLevel.setOnSeekBarChangeListener(BatlvSeekBarListener(dialog.tvPercent, level))
    }

    /**
     * Shows the dialog and returns its binding, so the caller can set the percent text and seek
     * listener after showing it.
     */
    private fun dialogLevel(title: Int, max: Int, progress: Int, save: () -> Unit): DialogChooseLevelBinding {
        val view = DialogChooseLevelBinding.inflate(layoutInflater)
        view.tvTitle.setText(title)
        view.seekBarLevel.max = max
        view.seekBarLevel.progress = progress
        val dialog = AlertDialog.Builder(this).setView(view.root).show()
        // Clears the window background so only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.btnOK.setOnClickListener {
            // Saves, then redraws the settings rows so the new value shows in its description.
            // Cancel only dismisses and never calls save.
            save()
            reloadScreen()
            dialog.dismiss()
        }
        view.btnCancel.setOnClickListener { dialog.dismiss() }
        return view
    }
}

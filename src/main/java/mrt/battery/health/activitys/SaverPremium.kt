/*
 * Lets the user build a battery-saving profile of six device settings (Wi-Fi, Bluetooth, haptic
 * feedback, ringer mode, screen brightness and screen-off timeout) and then apply it in one step.
 * Each choice is kept in Pref under an IS_* key. The row handlers and the two slider dialogs only
 * write Pref and refresh labels, while the apply button reads those keys back and pushes them into
 * the system. The dialogs post a RELOAD_SCREEN MessageEvent on the default EventBus, and the
 * subscriber redraws all labels from Pref. The timeout slider uses positions that setSection,
 * setTimes and getTime translate to and from milliseconds.
 */
package mrt.battery.health.activitys

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.databinding.ActivitySaverPremiumBinding
import mrt.battery.health.extentions.toast
import mrt.battery.health.helper.BrightnessTools
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.models.register
import mrt.battery.health.models.unregister

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Holds no profile values of its own: the labels and the apply step read the current values from
 * Pref each time.
 */
class SaverPremium : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySaverPremiumBinding.inflate(layoutInflater)
    }
    /**
     * Taken from the application context in onCreate and dereferenced with !! in controlWifi, so
     * that method depends on onCreate having run first.
     */
    private var wifiManager: WifiManager? = null
    /**
     * Fetched again on every controlBluetooth call, and null when getDefaultAdapter returns null
     * or throws.
     */
    var mBluetoothAdapter: BluetoothAdapter? = null
    var audioManager: AudioManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        Pref.init(this)
        register(this)
        // Stored timeout in milliseconds; 30000 is used when nothing has been saved.
        val screenTime = Pref.getInt("IS_SCREENTIME", 30000)
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // On first display the brightness label comes from the live system brightness, while
        // reloadScreen later shows the stored IS_BRIGHTNESS value instead.
        val brightNess = BrightnessTools.getScreenBrightness(this)
        binding.tvApply.setOnClickListener {
            // Without write-settings access nothing is applied on this tap. The system page for
            // granting access opens instead, and the six controls run only on a later tap once
            // access is held.
            if (!Settings.System.canWrite(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse("package:" + this.packageName)
                startActivityForResult(intent, 2)
            } else {
                lockScreenTimeout()
                controlWifi()
                controlBluetooth()
                controlBrightness()
                goRingTone()
                controlHaptic()
                toast("Success!")
                // The activity closes only after all six settings have been attempted.
                finish()
            }
        }
        // These defaults match the ones used in the click handlers, reloadScreen and the control
        // methods: Wi-Fi on, Bluetooth and haptic off, ringer 1.
        if (Pref.getBoolean("IS_WIFI", true)) {
            binding.tvWifi.text = (getString(R.string.on))
        } else binding.tvWifi.text = (getString(R.string.off))
        if (Pref.getBoolean("IS_BLUETOOTH", false)) {
            binding.tvBluetooth.text = (getString(R.string.on))
        } else binding.tvBluetooth.text = (getString(R.string.off))
        if (Pref.getBoolean("IS_HAPTIC", false)) {
            binding.tvHaptic.text = (getString(R.string.on))
        } else binding.tvHaptic.text = (getString(R.string.off))
        if (Pref.getInt("IS_VOLUME", 1) == 1) {
            binding.tvRingtone.text = (getString(R.string.quality_normal))
        } else if (Pref.getInt("IS_VOLUME", 1) == 2) {
            binding.tvRingtone.text = (getString(R.string.txt_vibrate))
        } else {
            binding.tvRingtone.text = (getString(R.string.txt_mute))
        }
        // Turns a 0 to 256 brightness into a truncated percentage; for example 128 gives 128 / 256
        // * 100 = 50, and 100 gives 39.
        val per = (brightNess.toDouble() / 256 * 100).toInt()
        binding.tvBrightness.text = ("$per" + "%")
        binding.tvTimeOut.text = (FileUtilss.formatTimeoutLabel(screenTime))

        // Each toggle flips only its Pref flag and its label; the device itself changes when the
        // apply button is tapped.
        binding.lnWifi.setOnClickListener {
            if (Pref.getBoolean("IS_WIFI", true)) {
                Pref.putBoolean("IS_WIFI", false)
                binding.tvWifi.text = (getString(R.string.off))
            } else {
                Pref.putBoolean("IS_WIFI", true)
                binding.tvWifi.text = (getString(R.string.on))
            }
        }

        binding.lnBluetooth.setOnClickListener {
            if (Pref.getBoolean("IS_BLUETOOTH", false)) {
                Pref.putBoolean("IS_BLUETOOTH", false)
                binding.tvBluetooth.text = (getString(R.string.off))
            } else {
                Pref.putBoolean("IS_BLUETOOTH", true)
                binding.tvBluetooth.text = (getString(R.string.on))
            }
        }
        binding.lnHaptic.setOnClickListener {
            if (Pref.getBoolean("IS_HAPTIC", false)) {
                Pref.putBoolean("IS_HAPTIC", false)
                binding.tvHaptic.text = (getString(R.string.off))
            } else {
                Pref.putBoolean("IS_HAPTIC", true)
                binding.tvHaptic.text = (getString(R.string.on))
            }
        }
        // Cycles the ringer setting: 1 normal, 2 vibrate, 3 mute
        binding.lnVolume.setOnClickListener {
            // Pref is read again in the else-if, so an unexpected stored value such as 0 or 4
            // falls to the else branch and is reset to 1.
            if (Pref.getInt("IS_VOLUME", 1) == 1) {
                Pref.putInt("IS_VOLUME", 2)
                binding.tvRingtone.text = (getString(R.string.txt_vibrate))
            } else if (Pref.getInt("IS_VOLUME", 1) == 2) {
                binding.tvRingtone.text = (getString(R.string.txt_mute))
                Pref.putInt("IS_VOLUME", 3)
            } else {
                Pref.putInt("IS_VOLUME", 1)
                binding.tvRingtone.text = (getString(R.string.quality_normal))
            }
        }
        binding.lnBright.setOnClickListener {
            dialogBrightness()

        }
        binding.lnTimeOut.setOnClickListener {
            dialogScreenTimeOut()

        }
    }

    /**
     * Shows a 0 to 256 slider that starts at the stored IS_BRIGHTNESS value. per follows the
     * slider and is saved on OK unless it is 0, in which case the dialog only closes.
     */
    @SuppressLint("SetTextI18n")
    private fun dialogBrightness() {
        var per = Pref.getInt("IS_BRIGHTNESS", 100)
        // Inflating with a non-null root attaches the layout to the new LinearLayout and returns
        // that LinearLayout, which becomes the dialog content and is what findViewById searches.
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_choose_level, LinearLayout(this))
        val seekBarLevel = view.findViewById<SeekBar>(R.id.seekBarLevel)
        val tvPercent = view.findViewById<TextView>(R.id.tvPercent)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        val seekbar = view.findViewById<SeekBar>(R.id.seekBarLevel)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvOk: AppCompatTextView? = view.findViewById(R.id.btnOK)
        val tvCancel: AppCompatTextView? = view.findViewById(R.id.btnCancel)
        tvTitle.text = (AppLications.instance.getString(R.string.txt_brightness))
        seekbar.max = 256
        val tvSession: TextView = view.findViewById(R.id.tvPercent)
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The progress is set before the listener is attached, so this first value does not pass
        // through onProgressChanged and per keeps the stored value.
        seekbar.progress = per
        tvSession.text = ((per.toDouble() / 256 * 100).toInt()).toString() + "%"
        seekBarLevel.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tvPercent?.text = ((progress.toDouble() / 256 * 100).toInt()).toString() + "%"
                per = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        tvOk?.setOnClickListener {
            if (per != 0) {
                Pref.putInt("IS_BRIGHTNESS", per)
                toast("Success !  ")
                EventBus.getDefault().post(MessageEvent("RELOAD_SCREEN"))
                dialog?.dismiss()
            } else dialog?.dismiss()
        }
        // Cancel leaves Pref untouched but still posts RELOAD_SCREEN, so the labels are redrawn
        // from the stored values.
        tvCancel?.setOnClickListener {
            toast("Success !  ")
            EventBus.getDefault().post(MessageEvent("RELOAD_SCREEN"))
            dialog?.dismiss()
        }

    }

    /**
     * Shows a 0 to 7 slider whose positions map to fixed timeouts. sesstion stays 0 until the
     * slider moves, so OK saves nothing if the slider was never moved or was moved back to 0.
     */
    @SuppressLint("SetTextI18n")
    private fun dialogScreenTimeOut() {
        var sesstion = 0
        val screenTime = Pref.getInt("IS_SCREENTIME", 30000)
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_choose_level, LinearLayout(this))
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        val seekbar = view.findViewById<SeekBar>(R.id.seekBarLevel)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvPercent = view.findViewById<AppCompatTextView>(R.id.tvPercent)
        val tvOk: AppCompatTextView? = view.findViewById(R.id.btnOK)
        val tvCancel: AppCompatTextView? = view.findViewById(R.id.btnCancel)
        tvTitle.text = (AppLications.instance.getString(R.string.screen_timeout))
        // setTimes labels position 0 as None, and positions 1 to 7 run from 15 seconds to 30
        // minutes.
        seekbar.max = 7
        val tvSession: TextView = view.findViewById(R.id.tvPercent)
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // setSection maps the stored milliseconds back to a position; for example 60000 gives 3,
        // and any value outside its table lands on 7.
        seekbar.progress = setSection(screenTime)
        // The label formats the stored milliseconds directly. A stored 45000 shows its own label
        // while the slider sits at 7.
        tvSession.text = FileUtilss.formatTimeoutLabel(screenTime)
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tvPercent.text = (setTimes(progress))
                sesstion = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        // getTime turns the chosen position back into milliseconds; for example position 4 becomes
        // 120000.
        tvOk?.setOnClickListener {
            if (sesstion != 0) {
                Pref.putInt("IS_SCREENTIME", getTime(sesstion))
                toast("Success !  ")
                EventBus.getDefault().post(MessageEvent("RELOAD_SCREEN"))
                dialog?.dismiss()
            } else dialog?.dismiss()
        }
        tvCancel?.setOnClickListener {
            toast("Success !  ")
            EventBus.getDefault().post(MessageEvent("RELOAD_SCREEN"))
            dialog?.dismiss()
        }

    }

    /**
     * Keeps the labels in step with Pref after either dialog closes; any other message text is
     * ignored.
     */
    @Subscribe
    fun onEventMainThread(event: MessageEvent) {
        if (event.msg == "RELOAD_SCREEN") {
            reloadScreen()
        }
    }

    /**
     * Turns a slider position into the label for its timeout; any position outside 1 to 7,
     * including 0, gives None.
     */
    internal fun setTimes(sesstion: Int): String {
        var time: String = ""
        when (sesstion) {
            1 -> time = (FileUtilss.formatTimeoutLabel(15000))
            2 -> time = (FileUtilss.formatTimeoutLabel(30000))
            3 -> time = (FileUtilss.formatTimeoutLabel(60000))
            4 -> time = (FileUtilss.formatTimeoutLabel(120000))
            5 -> time = (FileUtilss.formatTimeoutLabel(300000))
            6 -> time = (FileUtilss.formatTimeoutLabel(600000))
            7 -> time = (FileUtilss.formatTimeoutLabel(1800000))
            else -> time = ("None")
        }
        return time
    }


    /**
     * Redraws all six labels from Pref, and for brightness uses the stored value rather than the
     * live system value read in onCreate.
     */
    private fun reloadScreen() {
        val brightness1 = Pref.getInt("IS_BRIGHTNESS", 100)
        val screenTimeOut1 = Pref.getInt("IS_SCREENTIME", 30000)
        if (Pref.getBoolean("IS_WIFI", true)) {
            binding.tvWifi.text = (getString(R.string.on))
        } else binding.tvWifi.text = (getString(R.string.off))
        if (Pref.getBoolean("IS_BLUETOOTH", false)) {
            binding.tvBluetooth.text = (getString(R.string.on))
        } else binding.tvBluetooth.text = (getString(R.string.off))
        if (Pref.getBoolean("IS_HAPTIC", false)) {
            binding.tvHaptic.text = (getString(R.string.on))
        } else binding.tvHaptic.text = (getString(R.string.off))
        if (Pref.getInt("IS_VOLUME", 1) == 1) {
            binding.tvRingtone.text = (getString(R.string.quality_normal))
        } else if (Pref.getInt("IS_VOLUME", 1) == 2) {
            binding.tvRingtone.text = (getString(R.string.txt_vibrate))
        } else {
            binding.tvRingtone.text = (getString(R.string.txt_mute))
        }
        val per = (brightness1.toDouble() / 256 * 100).toInt()
        binding.tvBrightness.text = ("$per" + "%")
        binding.tvTimeOut.text = (FileUtilss.formatTimeoutLabel(screenTimeOut1))
    }


    override fun onDestroy() {
        super.onDestroy()
        unregister(this)


    }

    /**
     * The apply button calls this only after canWrite has passed, so on that path the else branch
     * does not run.
     */
    private fun lockScreenTimeout() {
        if (Settings.System.canWrite(this)) {
            val time = Pref.getInt("IS_SCREENTIME", 30000)
            Settings.System.putInt(
                contentResolver,
                Settings.System.SCREEN_OFF_TIMEOUT,
                time
            )
        } else {
            val intent =
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * The stored level is on the slider's 0 to 256 scale, default 100, and is written after
     * BrightnessTools.stopAutoBrightness has been called.
     */
    private fun controlBrightness() {
        BrightnessTools.stopAutoBrightness(this)
        Settings.System.putInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            Pref.getInt("IS_BRIGHTNESS", 100)
        )
    }

    private fun controlWifi() {
        // Sets the Wi-Fi state straight from the stored flag, which defaults to on.
        wifiManager!!.isWifiEnabled = Pref.getBoolean("IS_WIFI", true)
    }

    private fun controlHaptic() {
        Settings.System.putInt(
            contentResolver,
            Settings.System.HAPTIC_FEEDBACK_ENABLED,
            if (Pref.getBoolean("IS_HAPTIC", false)) 1 else 0
        )
    }

    /**
     * Changes Bluetooth only when its current state differs from the stored flag, so an adapter
     * already in the wanted state is left alone.
     */
    fun controlBluetooth() {
        // getDefaultAdapter returns null on devices without Bluetooth. Any exception here is
        // handled the same way, and the rest of the method is then skipped.
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        } catch (ex: Exception) {
            mBluetoothAdapter = null
        }

        if (mBluetoothAdapter != null) {
            if (Pref.getBoolean("IS_BLUETOOTH", false)) {
                if (!mBluetoothAdapter!!.isEnabled) {
                    // Exceptions from enable or disable are dropped, so a refused change leaves
                    // Bluetooth as it was and shows no error.
                    try {
                        mBluetoothAdapter!!.enable()
                    } catch (e: Exception) {
                    }

                }
            } else {
                if (mBluetoothAdapter!!.isEnabled) {
                    try {
                        mBluetoothAdapter!!.disable()
                    } catch (e: Exception) {
                    }

                }
            }
        }
    }

    /**
     * Maps the stored ringer choice to an AudioManager mode: 1 is normal, 2 is vibrate, and any
     * other value is silent.
     */
    private fun goRingTone() {
        if (Pref.getInt("IS_VOLUME", 1) == 1) {
            audioManager!!.ringerMode = AudioManager.RINGER_MODE_NORMAL
        } else if (Pref.getInt("IS_VOLUME", 1) == 2) {
            audioManager!!.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        } else {
            // A SecurityException raised while switching to silent is caught and ignored, leaving
            // the ringer mode as it was.
            try {
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Silent mode needs Do Not Disturb access
                if (notificationManager.isNotificationPolicyAccessGranted) {
                    audioManager!!.ringerMode = AudioManager.RINGER_MODE_SILENT
                } else {
                    // Without policy access the ringer is left unchanged. A toast explains why,
                    // and the access settings screen opens in a new task while this activity goes
                    // on to finish.
                    Toast.makeText(
                        this,
                        AppLications.instance.getString(R.string.permission_needed_des),
                        Toast.LENGTH_LONG
                    ).show()
                    val intent =
                        Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            } catch (e: SecurityException) {
            }

        }
    }

    /**
     * Inverse of setSection for positions 1 to 7; for example 5 gives 300000 ms, and any other
     * position returns 7.
     */
    private fun getTime(sesstion: Int): Int {
        var time = 7
        when (sesstion) {
            1 -> time = 15000
            2 -> time = 30000
            3 -> time = 60000
            4 -> time = 120000
            5 -> time = 300000
            6 -> time = 600000
            7 -> time = 1800000
        }
        return time
    }


    /**
     * Maps stored milliseconds to a slider position for the six listed values. Anything else gives
     * 7, including 1800000, which is position 7 in getTime.
     */
    private fun setSection(giay: Int): Int {
        var turn = 7

        when (giay) {
            15000 -> turn = 1
            30000 -> turn = 2
            60000 -> turn = 3
            120000 -> turn = 4
            300000 -> turn = 5
            600000 -> turn = 6

        }
        return turn
    }


}

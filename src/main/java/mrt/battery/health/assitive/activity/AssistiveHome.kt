/*
 * Drives the floating button's on/off switch, its vibrate flag, the rows that open click-choice
 * and tool screens, the custom-menu slot dialog, and the alpha and size dialogs. refresh redraws
 * the switch, status and click labels from Pref and the overlay permission. It runs after every
 * switch tap and on resume, so returning from the permission screen or a chooser updates the page.
 * The seek dialogs save on release and post an event for the floating view.
 */
package mrt.battery.health.assitive.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.R
import mrt.battery.health.assitive.compass.CompassFragment
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.assitive.flashlight.FlashActivity
import mrt.battery.health.assitive.holder.MyViewHolder
import mrt.battery.health.assitive.recoder.ScreenRecorderHome
import mrt.battery.health.assitive.view.MutiTaskMainView.VIBRATE_SETTING
import mrt.battery.health.databinding.ActivityAssitiveTouchBinding
import mrt.battery.health.databinding.DialogAlphaBinding
import mrt.battery.health.databinding.DialogResizeBinding
import mrt.battery.health.databinding.FrmSettingAssivtive1Binding
import mrt.battery.health.extentions.viewBinding
import mrt.battery.health.helper.Pref
import org.greenrobot.eventbus.EventBus

/**
 * Assistive-touch home: turns the floating button on and off (OPEN_EASYTOUCH, shown only with the
 * overlay permission) and leads to its settings and to the tools.
 */
class AssistiveHome : AppCompatActivity() {
    private val binding by viewBinding(ActivityAssitiveTouchBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before refresh reads Pref, which first happens after a tap or in onResume.
        Pref.init(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.openEasytouch.setOnClickListener {
            // The switch has already changed state when the click listener runs, so this is the
            // new choice.
            val on = binding.openEasytouch.isChecked
            Pref.putBoolean("OPEN_EASYTOUCH", on)
            // Turning off hides both the panel and the button.
            if (!on) {
                MyViewHolder.hideMutiTaskMainView()
                MyViewHolder.hideEasyTouchView()
            } else if (!Settings.canDrawOverlays(this)) {
                // Pref stays true while the permission is missing. Once it is granted and the user
                // returns, onResume's refresh shows the button.
                startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
            }
            // Without the permission, refresh unchecks the switch even though Pref holds true.
            refresh()
        }
        binding.vibrate.isChecked = Pref.getBoolean(VIBRATE_SETTING, false)
        binding.vibrate.setOnCheckedChangeListener { _, on -> Pref.putBoolean(VIBRATE_SETTING, on) }
        open(binding.lnSignleTab, ChooseOneClick::class.java)
        open(binding.lnDoubleTab, ChooseItemDoubleClick::class.java)
        open(binding.lnLongTab, ChooseLongClick::class.java)
        open(binding.lnChangeIcon, SettingIconAssitive::class.java)
        open(binding.lnChangeBackground, SettingBackGroundAssitive::class.java)
        open(binding.lnScreenShot, ScreenShotHome::class.java)
        open(binding.lnScreenRecorders, ScreenRecorderHome::class.java)
        open(binding.lnAudioRecorder, AudioRecorderHome::class.java)
        open(binding.lnFlashlight, FlashActivity::class.java)
        open(binding.lnCompass, CompassFragment::class.java)
        binding.lnCustomMenu.setOnClickListener { showCustomMenu() }
        binding.lnAlpha.setOnClickListener {
            DialogAlphaBinding.inflate(layoutInflater).run { showSeekDialog(root, progressSize, tvDetail, btnGrant, "ALPHA", 100) }
        }
        binding.lnResize.setOnClickListener {
            DialogResizeBinding.inflate(layoutInflater).run { showSeekDialog(root, progressSize, tvDetail, btnGrant, "SIZE", 50) }
        }
    }

    // The overlay permission and the click choices may have changed in the screens opened from here
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        // The button counts as on only with both the stored choice and the overlay permission.
        val on = Pref.getBoolean("OPEN_EASYTOUCH", false) && Settings.canDrawOverlays(this)
        // refresh only shows the view; hiding happens in the switch listener.
        if (on) MyViewHolder.showEasyTouchView()
        binding.openEasytouch.isChecked = on
        binding.tvStatusAssitive.setText(if (on) R.string.on else R.string.off)
        // Labels written by the chooser screens, with defaults until a choice is stored.
        binding.tvOneTab.text = Pref.getString("TEXT_ONECLICK", getString(R.string.txt_openmenu))
        binding.tvDoubleTab.text = Pref.getString("TEXT_DOUBLE", getString(R.string.txt_none))
        binding.tvLongTab.text = Pref.getString("TEXT_LONG_CLICK", getString(R.string.txt_none))
    }

    private fun open(row: View, screen: Class<*>) = row.setOnClickListener { startActivity(Intent(this, screen)) }

    /** The panel's slots; a tap on one lets ChooseItemAssitive pick its action. */
    private fun showCustomMenu() {
        val menu = FrmSettingAssivtive1Binding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.AppTheme)
        dialog.setContentView(menu.root)
        menu.toolbar.setNavigationOnClickListener { dialog.dismiss() }
        // Slot 7 has no row. Each remaining slot becomes the extra "key" plus its number, for
        // example key3.
        mapOf(
            1 to menu.lnMain1, 2 to menu.lnMain2, 3 to menu.lnMain3, 4 to menu.lnMain4, 5 to menu.lnMain5, 6 to menu.lnMain6,
            8 to menu.lnMain8, 9 to menu.lnMain9, 10 to menu.lnMain10, 11 to menu.lnMain11, 12 to menu.lnMain12
        ).forEach { (slot, row) ->
            row.setOnClickListener {
                dialog.dismiss()
                startActivity(Intent(this, ChooseItemAssitive::class.java).putExtra("key", "key$slot"))
            }
        }
        dialog.show()
    }

    /** Alpha and size of the button, 0..100 under key; the button is redrawn on release. */
    private fun showSeekDialog(root: View, seekBar: SeekBar, detail: TextView, ok: View, key: String, default: Int) {
        // Loads the stored value under key, or the default: 100 for alpha, 50 for size.
        seekBar.progress = Pref.getInt(key, default)
        detail.text = "${seekBar.progress}%"
        val dialog = AlertDialog.Builder(this).setView(root).show()
        // The label follows the drag live; Pref is written only when the finger lifts.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                detail.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Pref.putInt(key, seekBar.progress)
                // Any code listening for UPDATEEasyVIEW receives the new value from Pref.
                EventBus.getDefault().post(MessageEvent("UPDATEEasyVIEW"))
            }
        })
        // OK only closes the dialog, since the value was already saved on release.
        ok.setOnClickListener { dialog.dismiss() }
    }
}

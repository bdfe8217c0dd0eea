/*
 * Shows and edits three screenshot settings: a filename prefix, a countdown timer flag and a
 * shake-capture flag, all stored through baseConfig on the host activity. onCreate prepares Pref,
 * and onCreateView inflates the layout, binds the views and runs the three setup methods. Each
 * flag row loads its checkbox from the stored value and writes the toggled state back when the row
 * is tapped. The prefix row opens a dialog whose saved text is normalised, stored, and then shown
 * again by rerunning setupPrefix.
 */
package mrt.battery.health.assitive.activity.screenshot

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText

import java.util.Locale

import mrt.battery.health.R
import mrt.battery.health.extentions.baseConfig
import mrt.battery.health.helper.Pref

class Frm2 : Fragment() {
    var pref_filename_prefix_title     : RelativeLayout? = null
    var rlShake                        : RelativeLayout? = null
    var settings_countdown             : CheckBox?       = null
    var settings_shake                 : CheckBox?       = null
    var tv_pref_filename_prefix_title_des: TextView?     = null
    private var Rlsettings_countdown: RelativeLayout? = null

    fun getRlsettings_countdown(): RelativeLayout? {
        return Rlsettings_countdown
    }

    fun setRlsettings_countdown(rlsettings_countdown: RelativeLayout?) {
        Rlsettings_countdown = rlsettings_countdown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so Pref is set up with the host activity before any row reads
        // or writes settings.
        Pref.init(activity)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val inflate = inflater.inflate(R.layout.frm_setting_screenshot, container, false)
        pref_filename_prefix_title = inflate.findViewById(R.id.pref_filename_prefix_title)
        rlShake = inflate.findViewById(R.id.rlShake)
        // The same field is exposed through getRlsettings_countdown and setRlsettings_countdown,
        // so outside code can read or replace the bound row.
        Rlsettings_countdown = inflate.findViewById(R.id.Rlsettings_countdown)
        settings_countdown = inflate.findViewById(R.id.settings_countdown)
        settings_shake = inflate.findViewById(R.id.settings_shake)
        tv_pref_filename_prefix_title_des = inflate.findViewById(R.id.tv_pref_filename_prefix_title_des)
        // The setup calls must follow the findViewById lines because they use the bound views.
        setupPrefix()
        setupCountdown()
        setupShake()
        return inflate
    }


    private fun setupShake() {
        settings_shake?.toggle()
        // The checkbox is then set from the stored isShakeCapture value, so the screen opens
        // showing the saved state.
        settings_shake?.isChecked = activity?.baseConfig?.isShakeCapture!!
        rlShake?.setOnClickListener { v: View? ->
            settings_shake?.toggle()
            // The stored flag always follows the checkbox after each tap on the whole row.
            activity?.baseConfig?.isShakeCapture = settings_shake?.isChecked!!
        }
    }

    private fun setupCountdown() {
        settings_countdown?.toggle()
        // The countdown row follows the same pattern as shake, backed by isCountDownTimerImage.
        settings_countdown?.isChecked = activity?.baseConfig?.isCountDownTimerImage!!
        Rlsettings_countdown?.setOnClickListener { v: View? ->
            settings_countdown?.toggle()
            activity?.baseConfig?.isCountDownTimerImage = settings_countdown?.isChecked!!
        }
    }

    private fun setupPrefix() {
        pref_filename_prefix_title?.setOnClickListener(View.OnClickListener { v: View? -> showDialog() })
        // The label shows the stored prefix, and rerunning this method after a save refreshes it.
        tv_pref_filename_prefix_title_des?.text = activity?.baseConfig!!.prefixImages
    }

    private fun showDialog() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog is not cancelable, it closes only through the Ok or Cancel buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_rename_rec)
        val rename_item_prefix: TextInputEditText = dialog.findViewById(R.id.rename_item_prefix)
        rename_item_prefix.hint = activity?.baseConfig!!.prefixImages
        rename_item_prefix.setText(activity?.baseConfig!!.prefixImages)
        dialog.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            // The input is uppercased with Locale.ROOT so the result does not depend on the device
            // language, and spaces are removed: "my shot" is saved as "MYSHOT".
            activity?.baseConfig!!.prefixImages =
                rename_item_prefix.text.toString().uppercase(Locale.ROOT).replace(" ", "")
            setupPrefix()
            dialog.dismiss()
        }
        // Cancel closes the dialog and leaves the stored prefix unchanged.
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

}

/*
 * Shows the battery percentage, a charging icon and an estimated remaining time on a view-pager
 * page, and turns its tiles into launchers for the saver, junk cleaner, CPU, apps and assistive
 * screens. setupFragment wires the tile click handlers and hands the battery receiver to the
 * hosting activity. The receiver's host field and registered flag are shared with the window
 * attach and detach callbacks, so the receiver is registered at most once at a time. Each battery
 * broadcast updates mCurrentPower, which setStatus then feeds into either the charging or the
 * usage estimate. Tiles that need usage stats or storage access go to a permission screen or
 * dialog first.
 */
package mrt.battery.health.home.fragments

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.BatteryManager
import android.os.Environment
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.activitys.Apps
import mrt.battery.health.activitys.CPUInfo
import mrt.battery.health.activitys.JunkCleaner
import mrt.battery.health.activitys.PermissionAppstats
import mrt.battery.health.activitys.Saver
import mrt.battery.health.assitive.activity.AssistiveHome
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.databinding.Fragment1Binding
import mrt.battery.health.helper.AppStatsManager
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.adapters.MyViewPagerFragment
import mrt.battery.health.models.isRPlus
import mrt.battery.health.models.postNormal
import mrt.battery.health.views.MyAppCompatCheckbox

class FrmMain1(context: Context, attributeSet: AttributeSet) : MyViewPagerFragment(context, attributeSet) {

    lateinit var binding: Fragment1Binding
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must be created here, after inflation; every binding access elsewhere, including
        // inside the battery receiver, depends on this having run.
        binding = Fragment1Binding.bind(this)
    }

    override fun onResume(textColor: Int) {

    }

    override fun refreshFragment() {

    }

    var mCurrentPower: Int = 0
    var scale = 0
    var level = 0
    /**
     * Set to 1 while the battery reports charging and to 0 for each other status that setStatus
     * handles.
     */
    var check_sac = 0

    override fun setupFragment(activity: AppCompatActivity) {
        Pref.init(activity)
        // Only the first activity passed in is kept for launching screens, while receiverHost
        // below is replaced on every call.
        if (this.activity == null) {
            this.activity = activity
        }

        initSaver()
        initClean()
        initCPU()
        initApps()
        initAssitive()

        // Unregistering from the previous host before replacing it keeps the receiver from staying
        // on an older activity and from being registered twice.
        unregisterBatteryReceiver()
        receiverHost = activity
        registerBatteryReceiver()

    }

    private var receiverHost: AppCompatActivity? = null
    /**
     * Guards both directions, because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private var receiverRegistered = false

    private fun registerBatteryReceiver() {
        // Until setupFragment has supplied a host, attaching to the window registers nothing.
        val host = receiverHost ?: return
        if (!receiverRegistered) {
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
            // right away and the percentage fills in without waiting for a change.
            host.registerReceiver(mPlugInReceivernoService, intentFilter)
            receiverRegistered = true
        }
    }

    private fun unregisterBatteryReceiver() {
        if (receiverRegistered) {
            receiverHost?.unregisterReceiver(mPlugInReceivernoService)
            receiverRegistered = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerBatteryReceiver()
    }

    override fun onDetachedFromWindow() {
        unregisterBatteryReceiver()
        super.onDetachedFromWindow()
    }

    /**
     * A new filter is built on each read; the power connect and disconnect actions are included,
     * but the receiver acts only on BATTERY_CHANGED.
     */
    private val intentFilter: IntentFilter
        get() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
            return intentFilter
        }

    /**
     * Status codes outside the five listed cases leave the icon, check_sac and the time text
     * unchanged.
     */
    fun setStatus(status: Int) {
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> {
                binding.imgStatusCharge.visibility = View.VISIBLE
                check_sac = 1

            // The charging estimate reads mCurrentPower, so it must already hold the new level;
            // the receiver sets it before calling setStatus.
            timeCharging()
            }

            BatteryManager.BATTERY_STATUS_DISCHARGING -> {
                binding.imgStatusCharge.visibility = View.GONE
                timeUsage()
                check_sac = 0

            }

            BatteryManager.BATTERY_STATUS_FULL -> {
                binding.imgStatusCharge.visibility = View.GONE
                timeUsage()
                check_sac = 0
            }

            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                binding.imgStatusCharge.visibility = View.GONE

                timeUsage()
                check_sac = 0
            }

            BatteryManager.BATTERY_STATUS_UNKNOWN -> {
                binding.imgStatusCharge.visibility = View.GONE
                timeUsage()
                check_sac = 0
            }
        }
    }

    // Remaining usage time: stored time per percent multiplied by the current level
    private fun timeUsage() {
        // With the default 452000 and a level of 50, the value passed to the formatter is
        // 22,600,000.
        val tong_gio = Pref.getLong("TIMECURRENT", 452000) * mCurrentPower
        binding.tvHour.setText(FileUtilss.formatGioFrm1(tong_gio))
    }

    // Remaining charging time: stored time per percent multiplied by the missing percentage
    private fun timeCharging() {
        // At 80 percent with the default 130000, the 20 missing percent give 2,600,000; at 100
        // percent the result is 0.
        val tong_gio = Pref.getLong("TONG_GIO_SACs", 130000) * (100 - mCurrentPower)
        binding.tvHour.setText(FileUtilss.formatGioFrm1(tong_gio))
    }

    private val mPlugInReceivernoService: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_BATTERY_CHANGED -> {

                    val level = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                    val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                    // Integer division gives a whole percentage: level 45 with scale 50 gives 90,
                    // and level 1 with scale 3 gives 33.
                    mCurrentPower = level * 100 / scale
                    binding.crProgressPower.progress = mCurrentPower
                    binding.tvPercentPower.setText("$mCurrentPower%")
                    setStatus(status)

                }
            }
        }
    }


    private fun initApps() {

        binding.lnApps.setOnClickListener {
            // An empty usage-stats list is treated as missing access, so the tap opens the
            // permission screen instead of the apps list.
            if (!AppStatsManager.getUsageStatsList(context).isEmpty()) {
                // Only when IN_APP is false is CHECK_START_ACTIVITY written; the tiles in this
                // class use 1 for the saver, 3 for CPU and 4 for apps.
                if (!Pref.getBoolean("IN_APP", false)) {
                    Pref.putInt("CHECK_START_ACTIVITY", 4)
                    context.startActivity(Intent(activity, Apps::class.java))
                }else{
                    context.startActivity(Intent(activity, Apps::class.java))
                }
            }else{
                // Stores apps under the battery key before opening the permission screen; the
                // usage tile on the second page stores battery under the same key for the same
                // screen.
                Pref.putString("battery", "apps")
                context.startActivity(Intent(activity, PermissionAppstats::class.java))
            }

        }

    }

    /**
     * The positive button opens the system overlay-permission settings through the activity with
     * request code 99, so the result goes to that activity; the negative button only closes the
     * dialog, and setCancelable(false) stops back presses and outside taps from closing it.
     */
    private fun showPromptingDialog() {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(resources.getString(R.string.permission_needed))
        builder.setMessage(resources.getString(R.string.hint_content_window))
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string.txt_ok)) { dialog, which ->
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            activity!!.startActivityForResult(intent, 99)
            Toast.makeText(context, R.string.toast, Toast.LENGTH_LONG).show()
        }
        builder.setNegativeButton(resources.getString(R.string.txt_cancel)) { dialog, which -> }
        builder.show()

    }

    private fun initCPU() {

        binding.lnCPU.setOnClickListener {
            if (!Pref.getBoolean("IN_APP", false)) {
                Pref.putInt("CHECK_START_ACTIVITY", 3)
                context.startActivity(Intent(activity, CPUInfo::class.java))
            } else {
                context.startActivity(Intent(activity, CPUInfo::class.java))
            }
        }

    }

    private fun initAssitive() {

        binding.lnAssist.setOnClickListener {
            if (!hasStoragePermission()) {

                // Point 2 marks the assistive tile as the requester; the junk cleaner tile passes
                // 1.
                showPermissionRequestDialog(2)

            } else {
                context.startActivity(Intent(activity, AssistiveHome::class.java))
            }

        }

    }


    private fun initSaver() {
        binding.lnSaver.setOnClickListener {
            if (!Pref.getBoolean("IN_APP", false)) {
                Pref.putInt("CHECK_START_ACTIVITY", 1)
                context.startActivity(Intent(activity, Saver::class.java))
            } else {
                context.startActivity(Intent(activity, Saver::class.java))
            }
        }

    }

    private fun initClean() {
        binding.lnJunkClean.setOnClickListener {
            if (!hasStoragePermission()) {

                showPermissionRequestDialog(1)

            } else if (Pref.getBoolean("DIALOG_ADS", false)) {

                context.startActivity(Intent(activity, JunkCleaner::class.java))
            } else {
                showDialogAds()
            }


        }


    }

    private fun showDialogAds() {
        // Passing a new LinearLayout as root attaches the inflated layout to it, so dialogView is
        // that LinearLayout and the lookups below search inside it.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_ads, LinearLayout(activity))

        val builder = android.app.AlertDialog.Builder(activity)
            .setView(dialogView)

        val cbNotShow = dialogView.findViewById<MyAppCompatCheckbox>(R.id.cbNotShow)
        val tvOK = dialogView.findViewById<TextView>(R.id.tvOK)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val tvStart = dialogView.findViewById<TextView>(R.id.tvStars)
        tvStart.text = AppLications.getInstance().getString(R.string.notification)
        val alertDialog = builder.show()
        // A transparent window background replaces the default dialog background so only the
        // inflated layout is drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Each click on the checkbox stores its current checked state in DIALOG_ADS.
        cbNotShow.setOnClickListener {
            Pref.putBoolean("DIALOG_ADS", cbNotShow.isChecked)
        }
        // OK closes the dialog and opens the junk cleaner whatever the checkbox state; Cancel only
        // closes it.
        tvOK.setOnClickListener {
            alertDialog.dismiss()
            alertDialog.getContext()!!.startActivity(Intent(activity, JunkCleaner::class.java))
        }
        tvCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }


    /**
     * point is stored under checkPer only when OK is pressed, and the EVENT_PERMISSTION message is
     * then posted for any subscriber to act on; Cancel stores and posts nothing.
     */
    private fun showPermissionRequestDialog(point: Int) {
        var builder: android.app.AlertDialog.Builder? = null
        builder = android.app.AlertDialog.Builder(context)
        val dialogTitle = SpannableString(AppLications.getInstance().getString(R.string.dialog_permisstion_2))
        // The span runs from 0 to the title's full length, so the whole title is colored.
        dialogTitle.setSpan(
            ForegroundColorSpan(Color.parseColor("#2E77DE")), 0, dialogTitle.length, 0
        )
        builder.setTitle(dialogTitle)
            .setMessage(AppLications.getInstance().getString(R.string.dialog_permisstion_1))
            .setPositiveButton(
                "OK"
            ) { dialog: DialogInterface?, which: Int ->
                dialog!!.dismiss()
                Pref.putInt("checkPer", point)
                postNormal(MessageEvent("EVENT_PERMISSTION"))
            }.setNegativeButton(
                "Cancel"
            ) { dialog: DialogInterface?, which: Int -> dialog!!.dismiss() }
            .create().show()
    }

    private fun hasStoragePermission(): Boolean {
        // When isRPlus() is true, all-files access from isExternalStorageManager decides;
        // otherwise the WRITE_EXTERNAL_STORAGE runtime grant does.
        return if (isRPlus()) {
            Environment.isExternalStorageManager()
        } else ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }


}

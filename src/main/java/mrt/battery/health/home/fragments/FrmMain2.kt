/*
 * Shows battery technology, voltage, temperature and an estimated remaining capacity on a second
 * view-pager page, and turns its tiles into launchers for HomeActivity, the permission screen and
 * the app's Settings screen. setupFragment registers the event subscriber and the battery receiver
 * only on its first call, then rewires the tile click handlers on every call. Each battery
 * broadcast keeps the Celsius temperature in temPer, renders it in the unit chosen by
 * SETTING_TEMP_UNIT, then saves and posts it. A RELOAD_SCREEN message re-renders from temPer, so a
 * unit change shows without waiting for the next broadcast.
 */
package mrt.battery.health.home.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.AttributeSet

import androidx.appcompat.app.AppCompatActivity

import java.text.DecimalFormat

import mrt.battery.health.activitys.HomeActivity
import mrt.battery.health.activitys.PermissionAppstats
import mrt.battery.health.activitys.Settings
import mrt.battery.health.assitive.event.MessageEvent
import mrt.battery.health.databinding.Fragment2Binding
import mrt.battery.health.extentions.insertCharacter
import mrt.battery.health.helper.AppStatsManager
import mrt.battery.health.helper.EventTemper
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.Pref
import mrt.battery.health.home.adapters.MyViewPagerFragment
import mrt.battery.health.models.postNormal
import mrt.battery.health.models.register

import org.greenrobot.eventbus.Subscribe

class FrmMain2(context:Context, attributeSet: AttributeSet): MyViewPagerFragment(context, attributeSet){

    lateinit var binding: Fragment2Binding
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = Fragment2Binding.bind(this)
    }

    override fun onResume(textColor: Int) {

    }

    override fun refreshFragment() {

    }

    var mCurrentPower: Int = 0
    var temPer = 0.0

    override fun setupFragment(activity: AppCompatActivity) {
        Pref.init(activity)

        // activity is null only before the first setup, so both registrations run once even when
        // setupFragment is called again.
        if (this.activity == null) {
            this.activity = activity
            register(this)
            registerUntilDestroyed(activity, mPlugInReceiver, getIntentFilter())
        }
        intBatteryUsage()
        intBatteryCharging()
        intHistory()
        initCycle()
        initSetting()



    }

    /**
     * temPer stays in Celsius; Fahrenheit mode shows it converted, e.g. 30.0 as 86.0.
     */
    private fun reloadScreen() {
        if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
            binding.tvTemp.text = DecimalFormat("0.0").format(temPer)
            binding.tvTempUnit.text = "℃"
        } else {
            binding.tvTemp.text = DecimalFormat("0.0").format(temPer * 9 / 5 + 32)
            binding.tvTempUnit.text = "°F"
        }
    }


    @Subscribe
    fun onEventMainThread(event: MessageEvent) {
        // Every other MessageEvent message is ignored here.
        if (event.getMsg() == "RELOAD_SCREEN") {
            reloadScreen()
        }
    }

    private fun getIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        return filter
    }

    /**
     * Power connect and disconnect are registered but handled by empty branches; all updates
     * happen on BATTERY_CHANGED.
     */
    private val mPlugInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_POWER_CONNECTED -> {
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                }
                Intent.ACTION_BATTERY_CHANGED -> {

                    val level = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                    val df = DecimalFormat("0.0")
                    val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
                    val mVoltage: String = "" + intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                    val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                    binding.tvTechnology.setText(intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY))
                    binding.tvVol.setText(insertCharacter(mVoltage, ',', 1) + " mVol")
                    // Level 45 of scale 50 gives 90; this value also drives the capacity estimate
                    // below.
                    mCurrentPower = level * 100 / scale
                    // The extra is in tenths of a degree Celsius, so 305 becomes 30.5, and a
                    // missing extra gives 0.0.
                    temPer = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) * 0.1
                    if (Pref.getBoolean("SETTING_TEMP_UNIT", true)) {
                        binding.tvTemp.text = df.format(temPer)
                        binding.tvTempUnit.text = "℃"
                        // The saved and posted value is in the selected unit: 30.5 is 86.9 in
                        // Fahrenheit.
                        Pref.putFloat("temPer", temPer.toFloat())
                        postNormal(EventTemper((temPer).toString()))
                    } else {
                        val fahrenheit = temPer * 9 / 5 + 32
                        binding.tvTemp.text = df.format(fahrenheit)
                        binding.tvTempUnit.text = "°F"
                        Pref.putFloat("temPer", fahrenheit.toFloat())
                        postNormal(EventTemper((fahrenheit).toString()))
                    }

                    // Any exception from the capacity lookup or its formatting shows N/A, and the
                    // fields already updated above keep their new values.
                    try {
                        // Capacity is mCurrentPower times the per-percent figure, truncated: 80
                        // times 40.0 gives 3200, whose four characters send it through
                        // insertCharacter, while 900 is shown unchanged.
                        var capacity = "" + (mCurrentPower * FileUtilss.get1PercentBatteryCapacity(activity)).toInt()
                        if (capacity.length > 3) {
                            binding.tvCapacity.text = insertCharacter(capacity, ',', 1)
                        } else
                            binding.tvCapacity.text = capacity
                    } catch (e: Exception) {
                        binding.tvCapacity.text = "N/A"
                        e.printStackTrace()
                    }

                }
            }
        }
    }


    private fun intBatteryUsage() {
        binding.lnUsage.setOnClickListener{
            // Without usage stats, the tile opens the permission screen and stores battery under
            // the battery key, where the apps tile on the first page stores apps.
            if (!AppStatsManager.getUsageStatsList(context).isEmpty()) {
                // Each tile writes its own CHECK_START_ACTIVITY value before opening HomeActivity:
                // 5 for usage, 6 for charging, 7 for health and 8 for history.
                Pref.putInt("CHECK_START_ACTIVITY", 5)
                context.startActivity(Intent(context, HomeActivity::class.java))
            }else{
                Pref.putString("battery", "battery")
                context.startActivity(Intent(activity, PermissionAppstats::class.java))
            }
        }
    }
    private fun intBatteryCharging() {
        binding.lnCharging.setOnClickListener {
            Pref.putInt("CHECK_START_ACTIVITY", 6)
            context.startActivity(Intent(context, HomeActivity::class.java))

        }
    }
    private fun intHistory() {
        binding.lnHistory.setOnClickListener {
            Pref.putInt("CHECK_START_ACTIVITY", 8)
            context.startActivity(Intent(context, HomeActivity::class.java))

        }
    }

    /**
     * This Settings is the app's own activity imported from activitys, not
     * android.provider.Settings, and no CHECK_START_ACTIVITY value is written before opening it.
     */
    private fun initSetting() {
        binding.lnSetting.setOnClickListener {
            context.startActivity(Intent(activity, Settings::class.java))

        }

    }

    //cycle
    private fun initCycle() {
        binding.lnHealth.setOnClickListener {
            Pref.putInt("CHECK_START_ACTIVITY", 7)
            context.startActivity(Intent(activity, HomeActivity::class.java))


        }


    }
}

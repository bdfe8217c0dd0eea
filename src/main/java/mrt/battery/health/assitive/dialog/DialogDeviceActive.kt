package mrt.battery.health.assitive.dialog

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.R
import mrt.battery.health.assitive.receivers.MyAdminReceiver
import mrt.battery.health.databinding.DialogActivedeviceBinding
import mrt.battery.health.extentions.viewBinding

/** Asks the user to activate MyAdminReceiver, which the panel's lock-screen action needs. */
class DialogDeviceActive : AppCompatActivity() {
    private val binding by viewBinding(DialogActivedeviceBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(R.string.device_admin_description)
        binding.imgLogo.setImageDrawable(applicationInfo.loadIcon(packageManager))
        binding.tvAppName.setText(R.string.app_name)
        binding.tvPackage.text = packageName
        binding.tvPositive.setOnClickListener {
            startActivity(Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName(this, MyAdminReceiver::class.java))
                .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.device_admin_description)))
            finish()
        }
        binding.tvNegative.setOnClickListener { finish() }
    }
}

package mrt.battery.health.assitive.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.R
import mrt.battery.health.databinding.DialogAssibilityBinding
import mrt.battery.health.extentions.viewBinding

/** Asks the user to turn on the accessibility service that performs back and recents. */
class DialogAccessibilityService : AppCompatActivity() {
    private val binding by viewBinding(DialogAssibilityBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(R.string.accessibility_service_description)
        binding.imgLogo.setImageDrawable(applicationInfo.loadIcon(packageManager))
        binding.tvAppName.setText(R.string.app_name)
        binding.tvPackage.text = packageName
        binding.tvPositive.setOnClickListener {
            startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            finish()
        }
        binding.tvNegative.setOnClickListener { finish() }
    }
}

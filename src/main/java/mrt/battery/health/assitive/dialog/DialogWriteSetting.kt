package mrt.battery.health.assitive.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.databinding.DialogWireSettingBinding
import mrt.battery.health.extentions.viewBinding

/** Leads to the write-settings permission that the panel's sliders need. */
class DialogWriteSetting : AppCompatActivity() {
    private val binding by viewBinding(DialogWireSettingBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnGrant.setOnClickListener {
            startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")))
            finish()
        }
    }
}

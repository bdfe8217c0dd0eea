package mrt.battery.health.assitive.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import mrt.battery.health.R
import mrt.battery.health.activitys.Inapp
import mrt.battery.health.assitive.activity.audiorecord.FrmAudio1
import mrt.battery.health.assitive.activity.audiorecord.FrmAudio2
import mrt.battery.health.assitive.activity.audiorecord.FrmAudio3
import mrt.battery.health.assitive.recoder.HomePagerAdapter
import mrt.battery.health.assitive.recoder.RecorderAudioService
import mrt.battery.health.databinding.ActivityScreenRecorderHomeBinding
import mrt.battery.health.extentions.baseConfig

/** Audio recorder: the recorder, the recordings and the settings on three tabs. */
class AudioRecorderHome : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScreenRecorderHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.txt_audiorecorder)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener {
            startActivity(Intent(this, Inapp::class.java))
            true
        }
        binding.viewPager.adapter = HomePagerAdapter(
            supportFragmentManager, listOf(
                getString(R.string.txt_record) to ::FrmAudio1,
                getString(R.string.txt_listitem) to ::FrmAudio2,
                getString(R.string.settings) to ::FrmAudio3
            )
        )
        // All pages are kept, so none is built twice.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        if (baseConfig.recordAfterLaunch &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        ) {
            startService(Intent(this, RecorderAudioService::class.java))
        }
    }

    /** FrmAudio1 asks through this activity and waits for the answer on its callback. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.fragments.filterIsInstance<FrmAudio1>().forEach {
            it.isAskingPermissions = false
            it.actionOnPermission?.invoke(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            it.actionOnPermission = null
        }
    }
}

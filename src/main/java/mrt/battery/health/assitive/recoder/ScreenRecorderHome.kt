/*
 * Hosts the screen recorder's two tabs: a view pager fed by HomePagerAdapter with titled fragment
 * constructors, and a tab layout bound to that pager; the toolbar's back arrow closes the activity
 * and any menu item opens Inapp.
 */
package mrt.battery.health.assitive.recoder

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.R
import mrt.battery.health.activitys.Inapp
import mrt.battery.health.assitive.activity.screenrecorder.FrmScreenRecorder1
import mrt.battery.health.assitive.activity.screenrecorder.FrmScreenRecorder2
import mrt.battery.health.databinding.ActivityScreenRecorderHomeBinding

/** Screen recorder: the recorded videos and the recording settings on two tabs. */
class ScreenRecorderHome : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScreenRecorderHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.txt_screenrecording)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Every menu item leads to the same screen, since the tapped item is never checked.
        binding.toolbar.setOnMenuItemClickListener {
            startActivity(Intent(this, Inapp::class.java))
            true
        }
        // Each pair gives a tab title and a constructor reference, and the list order sets the tab
        // order: list first, settings second.
        binding.viewPager.adapter = HomePagerAdapter(
            supportFragmentManager,
            listOf(getString(R.string.txt_listitem) to ::FrmScreenRecorder1, getString(R.string.settings) to ::FrmScreenRecorder2)
        )
        // Bound after the adapter is set, so the tab layout takes its tab titles from the pager's
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}

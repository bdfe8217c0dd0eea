package mrt.battery.health.activitys

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.R
import mrt.battery.health.helper.SoCHelper

/**
 * CPU details: preferred ABI, hardware, core count, frequency range and the current frequency of
 * each core, re-read every second while the screen is shown.
 */
class CPUInfo : AppCompatActivity() {

    private val mHandler = Handler(Looper.getMainLooper())
    private var cores = 0
    lateinit var tvCores: TextView

    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            initCores()
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cpu_info)
        cores = SoCHelper.getCPUCores().toInt()
        findViewById<TextView>(R.id.tvCPUModel).text = getString(R.string.txt_cpu_abi, Build.SUPPORTED_ABIS[0])
        findViewById<TextView>(R.id.tvHardware).text = getString(R.string.txt_cpu_hardware, Build.HARDWARE)
        findViewById<TextView>(R.id.tvCountCore).text = getString(R.string.txt_cpu_cores, cores)
        // Core 0 is a little core; the fastest core may sit anywhere after it.
        findViewById<TextView>(R.id.tvFreeQue).text = getString(
            R.string.txt_cpu_freq, SoCHelper.getMinCPUFreq(0), (0 until cores).maxOf { SoCHelper.getMaxCPUFreq(it) }
        )
        tvCores = findViewById(R.id.tvCores)
    }

    override fun onResume() {
        super.onResume()
        mHandler.post(mRunnable)
    }

    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(mRunnable)
    }

    // An offline core reports -1 and is shown as 0 MHz.
    private fun initCores() {
        tvCores.text = (0 until cores).joinToString("\n") {
            getString(R.string.txt_cpu_core, it + 1, maxOf(SoCHelper.getCurrentCPUFreqInt(it), 0))
        }
    }
}

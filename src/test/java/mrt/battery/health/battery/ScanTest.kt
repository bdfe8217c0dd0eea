package mrt.battery.health.battery

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.widget.TextView
import mrt.battery.health.AppTest
import mrt.battery.health.R
import mrt.battery.health.activitys.CPUInfo
import mrt.battery.health.activitys.ScanCPU
import mrt.battery.health.helper.SoCHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ScanTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the scan screen for [seconds] and returns the screen it opened; the scan has finished. */
    private fun scan(cls: Class<out android.app.Activity>, seconds: Long): Intent {
        val scan = Robolectric.buildActivity(cls, Intent(app, cls)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        assertTrue(scan.get().isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun scanCpuOpensCpuInfo() {
        val next = scan(ScanCPU::class.java, 6)
        assertEquals(CPUInfo::class.java.name, next.component!!.className)
        val info = Robolectric.buildActivity(CPUInfo::class.java, next).setup().get()
        val cores = SoCHelper.getCPUCores()
        assertEquals("Cores: $cores", info.findViewById<TextView>(R.id.tvCountCore).text)
        assertEquals("Architecture: " + Build.SUPPORTED_ABIS[0], info.findViewById<TextView>(R.id.tvCPUModel).text)
        val rows = info.findViewById<TextView>(R.id.tvCores).text.lines()
        assertEquals(cores.toInt(), rows.size)
        assertTrue(rows.last(), rows.last().matches(Regex("Core $cores: \\d+ MHz")))
    }
}

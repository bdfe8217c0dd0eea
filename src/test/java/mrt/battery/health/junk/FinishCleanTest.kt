/*
 * Checks the screen shown after a junk clean by giving it known inputs and reading its text views.
 * The open helper writes the cleaned total and the unit flag to Pref, posts a sticky battery
 * broadcast, and only then builds FinishClean. That order matters because the expected texts
 * depend on the stored values and the broadcast already being in place when the activity is set
 * up.
 */
package mrt.battery.health.junk

import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import mrt.battery.health.AppTest
import mrt.battery.health.activitys.FinishClean
import mrt.battery.health.helper.Pref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class FinishCleanTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(cleaned: Long, celsius: Boolean): FinishClean {
        // Pref is initialised before the writes so they go to the application's preferences.
        Pref.init(app)
        Pref.putLong("TOTAL_JUNK_CLEAN", cleaned)
        Pref.putBoolean("SETTING_TEMP_UNIT", celsius)
        // Voltage 4123 is expected to show as "4.1 Vol" and temperature 310 as "31.0", so the
        // temperature extra is read as tenths of a degree.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
        )
        return Robolectric.buildActivity(FinishClean::class.java, Intent(app, FinishClean::class.java)).setup().get()
    }

    @Test
    fun showsTheCleanedSizeWithDeviceAndBatteryFacts() {
        val done = open(5_000_000, celsius = true)
        // 5,000,000 bytes is expected to read as "5 MB".
        assertEquals("Cleaned 5 MB", done.tvDungLuong.text.toString())
        assertEquals(listOf(Build.MODEL, Build.MANUFACTURER, Build.DEVICE), listOf(done.tvDeviceModel, done.tvManufacturer, done.tvCodename).map { it.text.toString() })
        assertEquals("${app.resources.displayMetrics.densityDpi} dpi", done.tvDPI.text.toString())
        assertEquals(listOf("4.1 Vol", "Li-ion", "31.0", "℃"), listOf(done.tvVol, done.tvType, done.tv_nhietdo, done.tv_nhietdo_unit).map { it.text.toString() })
    }

    @Test
    fun smallTotalsAreFolderCountsAndFahrenheitIsConverted() {
        // A total of 3 is expected to read as "3 folders" instead of a size.
        val done = open(3, celsius = false)
        assertEquals("Cleaned 3 folders", done.tvDungLuong.text.toString())
        // 31.0 ℃ × 9/5 + 32 gives the 87.8 expected in Fahrenheit.
        assertEquals(listOf("87.8", "°F"), listOf(done.tv_nhietdo, done.tv_nhietdo_unit).map { it.text.toString() })
    }
}

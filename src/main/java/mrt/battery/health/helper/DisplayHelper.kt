/*
 * Reads the default display and formats its density, pixel size, diagonal and refresh rate as
 * labels.
 */
package mrt.battery.health.helper

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.sqrt

object DisplayHelper {
    private fun display(context: Context): Display =
        (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)

    /** Size of the whole screen, system bars included. */
    @Suppress("DEPRECATION")
    fun realMetrics(context: Context) = DisplayMetrics().also { display(context).getRealMetrics(it) }

    /**
     * This density comes from the app's resources and can differ from the display's xdpi and ydpi,
     * which the diagonal uses.
     */
    fun getDPIInt(context: Context): Int = context.resources.displayMetrics.densityDpi

    fun getDPI(context: Context): String = "${getDPIInt(context)} dpi"

    fun getResolution(context: Context): String = realMetrics(context).let { "${it.widthPixels} x ${it.heightPixels}" }

    /** Diagonal in inches from the real pixel size and the physical pixel density. */
    fun getScreenSize(context: Context): String {
        val m = realMetrics(context)
        val w = m.widthPixels / m.xdpi
        val h = m.heightPixels / m.ydpi
        // E.g. 1080 x 2400 at 400 dpi both ways gives 2.7 and 6.0 inches, so "6.6 inches".
        return String.format(Locale.US, "%.1f inches", sqrt(w * w + h * h))
    }

    /**
     * The rate is rounded, so 59.94 reads "60 Hz".
     */
    fun getRefreshValue(context: Context): String = "${display(context).refreshRate.roundToInt()} Hz"
}

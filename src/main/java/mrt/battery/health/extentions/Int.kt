/*
 * Colour helpers on packed ARGB ints: alpha scaling, and a text colour chosen by weighted
 * brightness.
 */
package mrt.battery.health.extentions

import android.graphics.Color
import kotlin.math.roundToInt
import mrt.battery.health.models.DARK_GREY

fun Int.adjustAlpha(factor: Float) =
    Color.argb((Color.alpha(this) * factor).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))

/**
 * DARK_GREY on light colours, white on dark ones.
 */
fun Int.getContrastColor(): Int {
    // Pure red gives 76, below 149, so WHITE; pure yellow gives 225, so DARK_GREY.
    val luminance = (299 * Color.red(this) + 587 * Color.green(this) + 114 * Color.blue(this)) / 1000
    return if (luminance >= 149) DARK_GREY else Color.WHITE
}

/*
 * Returns the drawable tinted with the given colour and set to the given alpha (0–255).
 */
package mrt.battery.health.extentions

import android.content.res.Resources
import android.graphics.drawable.Drawable

fun Resources.getColoredDrawableWithColor(drawableId: Int, color: Int, alpha: Int = 255): Drawable {
    val normalDrawable = getDrawable(drawableId)
    // mutate() detaches this drawable's state, so tint and alpha leave other uses of the same
    // resource untouched.
    val wrapDrawable = normalDrawable.mutate()
    wrapDrawable.applyColorFilter(color)
    normalDrawable.mutate().alpha = alpha
    return normalDrawable
}

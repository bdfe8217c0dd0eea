/*
 * ImageView helpers: a filled oval or rectangle background drawable, outlined when it would blend
 * in, plus SRC_IN icon tinting.
 */
package mrt.battery.health.extentions

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

fun ImageView.setFillWithStroke(fillColor: Int, backgroundColor: Int, drawRectangle: Boolean = false) {
    val drawable = GradientDrawable()
    drawable.shape = if (drawRectangle) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
    drawable.setColor(fillColor)
    background = drawable


    // A 2px outline in the background's contrast colour (at 0.5 alpha) is added when fill equals
    // background, or for the pair fill -2 and background -1.
    if (backgroundColor == fillColor || (fillColor == -2 && backgroundColor == -1)) {
        drawable.setStroke(2, backgroundColor.getContrastColor().adjustAlpha(0.5f))
    }
}

fun ImageView.applyColorFilter(color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)

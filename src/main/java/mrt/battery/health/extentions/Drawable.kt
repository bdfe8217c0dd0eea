/*
 * Tints with SRC_IN after mutate(), so other drawables sharing the same constant state keep their
 * look.
 */
package mrt.battery.health.extentions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

fun Drawable.applyColorFilter(color: Int) = mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)

/*
 * Tints the box md_blue_600 in every state, checked or not, because a single-colour ColorStateList
 * replaces the theme's state-based tint.
 */
package mrt.battery.health.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import mrt.battery.health.R

/**
 * Check box in the app's blue.
 */
class MyAppCompatCheckbox(context: Context, attrs: AttributeSet) : AppCompatCheckBox(context, attrs) {
    init {
        buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.md_blue_600))
    }
}

/*
 * Tints the radio circle md_blue_600 in every state, because a single-colour ColorStateList drops
 * any difference between checked and unchecked.
 */
package mrt.battery.health.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import mrt.battery.health.R

/**
 * Radio button in the app's blue, like MyAppCompatCheckbox.
 */
class MyCompatRadioButton(context: Context, attrs: AttributeSet) : AppCompatRadioButton(context, attrs) {
    init {
        buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.md_blue_600))
    }
}

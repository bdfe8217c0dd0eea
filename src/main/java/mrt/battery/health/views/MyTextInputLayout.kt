/*
 * Sets the outlined box's stroke and the floating hint to md_blue_600, once, at construction. The
 * single-colour state list gives the hint that colour in every state.
 */
package mrt.battery.health.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import mrt.battery.health.R

/**
 * Text input whose outline and floating hint take the app's blue.
 */
class MyTextInputLayout(context: Context, attrs: AttributeSet) : TextInputLayout(context, attrs) {
    init {
        val color = ContextCompat.getColor(context, R.color.md_blue_600)
        boxStrokeColor = color
        hintTextColor = ColorStateList.valueOf(color)
    }
}

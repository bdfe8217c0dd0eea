/*
 * Gives an activity a lazily inflated view binding property, built from its own layoutInflater on
 * first read.
 */
package mrt.battery.health.extentions

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Activity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

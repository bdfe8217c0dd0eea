/*
 * Small Kotlin extensions for views: visibility toggles, a one-shot layout callback, and lambda
 * wrappers over the ViewPager and TabLayout listeners. The colour setters take resource ids and
 * resolve them through the view's own context.
 */
package mrt.battery.health.extentions

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * Needs its own JVM name because the extension View.beGone() already compiles to a static
 * beGone(View) with the same signature.
 */
@JvmName("beGoneView")
fun beGone(view: View) = view.beGone()

/**
 * Runs the callback once, after the next layout pass.
 */
fun View.onGlobalLayout(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before the callback runs, so a layout that the callback triggers does not
            // run it again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

fun ViewPager.onPageChangeListener(pageChangedAction: (Int) -> Unit) =
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = pageChangedAction(position)
    })

/**
 * Reselecting a tab calls neither action.
 */
fun TabLayout.onTabSelectionChanged(
    tabUnselectedAction: ((TabLayout.Tab) -> Unit)? = null,
    tabSelectedAction: ((TabLayout.Tab) -> Unit)? = null
) = addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tabSelectedAction?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tabUnselectedAction?.invoke(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
})

fun View.setBackgroundColorz(colorRes: Int) = setBackgroundColor(ContextCompat.getColor(context, colorRes))

fun TextView.setTextColorz(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

/**
 * Resource id 0 clears the start, top and bottom drawables.
 */
fun TextView.setDrawableEnd(drawableRes: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)

package mrt.battery.health.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * Handed to the lock tabs, which turn scrolling off while a pattern is being drawn.
 */
class MyScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {
    var isScrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent) = isScrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) = isScrollable && super.onTouchEvent(ev)
}

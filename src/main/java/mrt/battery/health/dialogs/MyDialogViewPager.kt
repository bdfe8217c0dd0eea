package mrt.battery.health.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager of the lock-type tabs; with swiping off, only the chosen lock type stays on screen.
 */
class MyDialogViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var allowSwiping = true

    fun setAllowSwiping(allow: Boolean) {
        allowSwiping = allow
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = allowSwiping && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) = allowSwiping && super.onTouchEvent(ev)
}

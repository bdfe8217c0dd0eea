package mrt.battery.health.dialogs

import android.content.Context
import android.util.AttributeSet
import mrt.battery.health.views.MyViewPager

/**
 * Pager of the lock-type tabs; with swiping off, only the chosen lock type stays on screen.
 */
class MyDialogViewPager(context: Context, attrs: AttributeSet) : MyViewPager(context, attrs) {
    fun setAllowSwiping(allow: Boolean) = setSwipeEnabled(allow)
}

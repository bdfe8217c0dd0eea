// Stand-in for the calendar fork's OnSwipeListener: turns a fling into the direction it mostly went.
package com.prolificinteractive.materialcalendarview

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

abstract class OnSwipeListener : GestureDetector.SimpleOnGestureListener() {
    enum class Direction { up, down, left, right }

    /** Returns whether the swipe was handled. */
    open fun onSwipe(direction: Direction): Boolean = false

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val dx = e2.x - e1.x
        val dy = e2.y - e1.y
        val direction = if (abs(dy) > abs(dx)) {
            if (dy > 0) Direction.down else Direction.up
        } else {
            if (dx > 0) Direction.right else Direction.left
        }
        return onSwipe(direction)
    }
}

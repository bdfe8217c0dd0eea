// Stand-in for two members of the calendar fork, as extensions on the served MaterialCalendarView 1.4.3.
package com.prolificinteractive.materialcalendarview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Sends every touch of the calendar to [listener] as well. The calendar's own children take the
 * touches, so it is wrapped in a frame (in its place and with its layout params) that watches them
 * on their way down.
 */
fun MaterialCalendarView.detectGentor(listener: OnSwipeListener) {
    val detector = GestureDetector(context, listener)
    val parent = parent as ViewGroup
    val index = parent.indexOfChild(this)
    val params = layoutParams
    parent.removeViewAt(index)
    val frame = object : FrameLayout(context) {
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            detector.onTouchEvent(ev)
            return super.dispatchTouchEvent(ev)
        }
    }
    val match = ViewGroup.LayoutParams.MATCH_PARENT
    frame.addView(this, FrameLayout.LayoutParams(match, match))
    parent.addView(frame, index, params)
}

/** Selects today. */
fun MaterialCalendarView.setSelectedDate() = setSelectedDate(CalendarDay.today())

// Stand-in for material-calendarview 2.x's CalendarDay: a date with a 1-based month.
package com.prolificinteractive.materialcalendarview

import java.util.Calendar

data class CalendarDay(val year: Int, val month: Int, val day: Int) {
    /** This date as a Calendar at midnight. */
    fun toCalendar(): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
    }

    companion object {
        @JvmStatic
        fun today(): CalendarDay = from(Calendar.getInstance())

        @JvmStatic
        fun from(calendar: Calendar) = CalendarDay(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
}

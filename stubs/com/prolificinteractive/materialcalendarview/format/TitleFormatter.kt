// Stand-in for material-calendarview 2.x's TitleFormatter: the title of a page, e.g. "March 2024".
package com.prolificinteractive.materialcalendarview.format

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Locale

fun interface TitleFormatter {
    fun format(day: CalendarDay?): CharSequence

    companion object {
        @JvmField
        val DEFAULT = TitleFormatter { day ->
            if (day == null) "" else SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.toCalendar().time)
        }
    }
}

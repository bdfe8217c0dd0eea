// Stand-in for material-calendarview 2.x's CalendarMode.
package com.prolificinteractive.materialcalendarview

enum class CalendarMode { MONTHS, WEEKS }

// Stand-in for material-calendarview 2.x (the API this code uses, with the fork's detectGentor and
// setSelectedDate()): a month or week grid of day tiles; a tap selects a day, a sideways swipe turns
// the page. The served 1.4.3 has 0-based months and lacks calendarMode, setShowWeekDays and
// TitleFormatter.DEFAULT.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
    private static final int SELECTED = 0xFF1976D2;

    private CalendarMode calendarMode = CalendarMode.MONTHS;
    private boolean showWeekDays = true;
    private int tileHeightPx;
    private CalendarDay currentDate = firstOfPage(CalendarDay.today(), CalendarMode.MONTHS);
    private CalendarDay selectedDate;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private View.OnClickListener titleListener;
    private final List<GestureDetector> detectors = new ArrayList<>();

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tileHeightPx = dp(44);
        detectors.add(new GestureDetector(context, new OnSwipeListener() {
            @Override
            public boolean onSwipe(Direction direction) {
                if (direction == Direction.left) turnPage(1);
                else if (direction == Direction.right) turnPage(-1);
                return direction == Direction.left || direction == Direction.right;
            }
        }));
        rebuild();
    }

    /** Also hands every swipe on the calendar to [listener]. */
    public void detectGentor(OnSwipeListener listener) {
        detectors.add(new GestureDetector(getContext(), listener));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (GestureDetector detector : detectors) detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public CalendarMode getCalendarMode() {
        return calendarMode;
    }

    /** The first day of the page on screen. */
    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** Selects today and shows its page. */
    public void setSelectedDate() {
        setSelectedDate(CalendarDay.today());
    }

    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        currentDate = firstOfPage(date, calendarMode);
        rebuild();
    }

    public void setTileHeightDp(int dp) {
        tileHeightPx = dp(dp);
        rebuild();
    }

    /** A positive size in pixels sets the tile height; other values keep it. */
    public void setTileSize(int size) {
        // The real widget's setTileSize sets both tile width and tile height to this pixel size.
        // This stub changes only the row height, while tiles keep sharing the row width equally by
        // weight.
        if (size > 0) {
            tileHeightPx = size;
            rebuild();
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void setOnTitleClickListener(View.OnClickListener listener) {
        titleListener = listener;
    }

    public State state() {
        return new State();
    }

    /** Turns the page by [step] months (or weeks) and reports the new page. */
    public void turnPage(int step) {
        Calendar c = currentDate.toCalendar();
        c.add(calendarMode == CalendarMode.MONTHS ? Calendar.MONTH : Calendar.WEEK_OF_YEAR, step);
        currentDate = firstOfPage(CalendarDay.from(c), calendarMode);
        rebuild();
        if (monthListener != null) monthListener.onMonthChanged(this, currentDate);
    }

    /** Taps a day tile: selects the day and reports it. */
    public void selectDay(CalendarDay day) {
        selectedDate = day;
        rebuild();
        if (dateListener != null) dateListener.onDateSelected(this, day, true);
    }

    private static CalendarDay firstOfPage(CalendarDay day, CalendarMode mode) {
        Calendar c = day.toCalendar();
        if (mode == CalendarMode.MONTHS) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return CalendarDay.from(c);
    }

    private void rebuild() {
        removeAllViews();
        Calendar first = currentDate.toCalendar();
        if (showWeekDays) {
            LinearLayout row = row();
            String[] names = new DateFormatSymbols().getShortWeekdays();
            for (int i = 0; i < 7; i++) {
                int dow = (first.getFirstDayOfWeek() - 1 + i) % 7 + 1;
                row.addView(tile(names[dow], Color.GRAY));
            }
            // The real widget shows a top bar with the month title and arrow buttons, and the
            // title click listener fires when that title is tapped. This stub has no such bar, so
            // it hangs the listener on the weekday-name row. When week names are hidden, no view
            // gets the listener at all.
            if (titleListener != null) row.setOnClickListener(titleListener);
        }
        Calendar c = (Calendar) first.clone();
        while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) c.add(Calendar.DAY_OF_MONTH, -1);
        int weeks = calendarMode == CalendarMode.WEEKS ? 1 : 6;
        for (int w = 0; w < weeks; w++) {
            LinearLayout row = row();
            for (int d = 0; d < 7; d++) {
                final CalendarDay day = CalendarDay.from(c);
                boolean inPage = calendarMode == CalendarMode.WEEKS || day.getMonth() == currentDate.getMonth();
                TextView tile = tile(String.valueOf(day.getDay()), inPage ? Color.BLACK : Color.LTGRAY);
                if (day.equals(selectedDate)) {
                    tile.setBackgroundColor(SELECTED);
                    tile.setTextColor(Color.WHITE);
                }
                if (inPage) tile.setOnClickListener(v -> selectDay(day));
                row.addView(tile);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, tileHeightPx));
        return row;
    }

    private TextView tile(String text, int color) {
        TextView tile = new TextView(getContext());
        tile.setText(text);
        tile.setTextColor(color);
        tile.setGravity(Gravity.CENTER);
        tile.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return tile;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarMode mode = calendarMode;
        private boolean weekDays = showWeekDays;

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            this.mode = mode;
            return this;
        }

        public StateBuilder setShowWeekDays(boolean show) {
            weekDays = show;
            return this;
        }

        public void commit() {
            calendarMode = mode;
            showWeekDays = weekDays;
            currentDate = firstOfPage(selectedDate != null ? selectedDate : currentDate, mode);
            rebuild();
        }
    }
}

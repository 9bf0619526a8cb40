// Stands in for the com.ldf.calendar library (not served by any registry): one page of the month
// pager, 6 rows of 7 day cells (only one row in week mode).
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.Calendar;

public class CalendarPage extends LinearLayout {
    private final CalendarViewAdapter adapter;
    private final IDayRenderer[] cells = new IDayRenderer[42];
    private final Day[] days = new Day[42];
    private CalendarDate seedDate;
    /** The pager position this page shows, -1 before the first. */
    int position = -1;
    /** The row shown in week mode. */
    int weekRow;

    CalendarPage(Context context, CalendarViewAdapter adapter, IDayRenderer renderer) {
        super(context);
        this.adapter = adapter;
        setOrientation(VERTICAL);
        // Rows weigh 1 of 6 each, so the one row of week mode keeps its month-mode height.
        setWeightSum(6);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int c = 0; c < 7; c++) {
                int i = r * 7 + c;
                cells[i] = renderer.copy();
                View cell = (View) cells[i];
                cell.setOnClickListener(v -> adapter.onDayClicked(days[i]));
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    /** Today for the current month's page, else the 1st of the page's month. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** The row of the selected date if this page's month holds it, else of the seed date. */
    public int getRowIndex() {
        CalendarDate date = adapter.selectedDate;
        if (date.year != seedDate.year || date.month != seedDate.month) {
            date = seedDate;
        }
        return (leadingDays() + date.day - 1) / 7;
    }

    /** Shows the month that lies position - CURRENT_DAY_INDEX months from today's. */
    void bind(int position) {
        this.position = position;
        CalendarDate today = new CalendarDate();
        int months = today.year * 12 + today.month - 1 + position - MonthPager.CURRENT_DAY_INDEX;
        seedDate = position == MonthPager.CURRENT_DAY_INDEX ? today : new CalendarDate(months / 12, months % 12 + 1, 1);
        weekRow = getRowIndex();
        draw();
    }

    void draw() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(seedDate.year, seedDate.month - 1, 1 - leadingDays());
        int seedMonths = seedDate.year * 12 + seedDate.month;
        for (int i = 0; i < 42; i++) {
            CalendarDate date = new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            int months = date.year * 12 + date.month;
            State state = months < seedMonths ? State.PAST_MONTH : months > seedMonths ? State.NEXT_MONTH
                    : date.equals(adapter.selectedDate) ? State.SELECT : State.CURRENT_MONTH;
            days[i] = new Day(state, date);
            cells[i].setDay(days[i]);
            cells[i].refreshContent();
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        boolean week = adapter.getCalendarType() == CalendarAttr.CalendarType.WEEK;
        for (int r = 0; r < 6; r++) {
            getChildAt(r).setVisibility(!week || r == weekRow ? VISIBLE : GONE);
        }
    }

    /** Days of the previous month before the 1st in the first row. */
    private int leadingDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(seedDate.year, seedDate.month - 1, 1);
        int sundayBased = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return adapter.weekArrayType == CalendarAttr.WeekArrayType.Monday ? (sundayBased + 6) % 7 : sundayBased;
    }
}

// Stands in for the com.ldf.calendar library (not served by any registry): the month pager's
// adapter, holding the selection, the calendar type and the mark map.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves the month pager with only three CalendarPage views, reused by position modulo 3 over 2 ×
 * CURRENT_DAY_INDEX positions, and holds the selected date, the week or month type and the primary
 * page. A tap on a day of the page's own month stores it as selected, redraws the bound pages and
 * calls onSelectDate. A tap on a previous- or next-month day only reports -1 or +1 through
 * onSelectOtherMonth.
 */
public class CalendarViewAdapter extends PagerAdapter {
    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final OnSelectDateListener onSelectDateListener;
    private CalendarAttr.CalendarType calendarType;
    final CalendarAttr.WeekArrayType weekArrayType;
    /** Three pages serve all positions: position p is shown by pagers.get(p % 3). */
    private final ArrayList<CalendarPage> pagers = new ArrayList<>();
    private CalendarPage primaryPage;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    CalendarDate selectedDate = new CalendarDate();

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
            CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        this.onSelectDateListener = onSelectDateListener;
        this.calendarType = calendarType;
        this.weekArrayType = weekArrayType;
        for (int i = 0; i < 3; i++) {
            pagers.add(new CalendarPage(context, this, dayRenderer));
        }
    }

    public ArrayList<CalendarPage> getPagers() {
        return pagers;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    public HashMap<String, String> getMarkData() {
        return Utils.loadMarkData();
    }

    /** Day renderers read the map through Utils.loadMarkData; notifyDataChanged redraws them. */
    public void setMarkData(HashMap<String, String> markData) {
        Utils.saveMarkData(markData);
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChangedListener = listener;
    }

    /** Redraws every page. */
    public void notifyDataChanged() {
        for (CalendarPage page : pagers) {
            if (page.position >= 0) {
                page.draw();
            }
        }
    }

    public void switchToMonth() {
        setCalendarType(CalendarAttr.CalendarType.MONTH);
    }

    /** The current page shows row rowIndex; the others their selected or seed date's row. */
    public void switchToWeek(int rowIndex) {
        for (CalendarPage page : pagers) {
            if (page.position >= 0) {
                page.weekRow = page == primaryPage ? rowIndex : page.getRowIndex();
            }
        }
        setCalendarType(CalendarAttr.CalendarType.WEEK);
    }

    private void setCalendarType(CalendarAttr.CalendarType type) {
        boolean changed = type != calendarType;
        calendarType = type;
        notifyDataChanged();
        if (changed && onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(type);
        }
    }

    void onDayClicked(Day day) {
        if (day.getState() == State.PAST_MONTH || day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(day.getState() == State.PAST_MONTH ? -1 : 1);
        } else {
            selectedDate = day.getDate();
            notifyDataChanged();
            onSelectDateListener.onSelectDate(selectedDate);
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarPage page = pagers.get(position % pagers.size());
        // A jump (e.g. setCurrentItem) can rebind a page before its old position is destroyed.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        page.bind(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (((CalendarPage) object).position == position) {
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        primaryPage = (CalendarPage) object;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

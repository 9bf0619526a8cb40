/*
 * Renders one cell of the ldf calendar month view. On each refresh it shows the day number, or 今
 * for today, sets the selection background and text colour, and shows a marker when
 * Utils.loadMarkData has an entry for the date. The calendar library calls copy to get more cells
 * and refreshContent to draw each one, and the three render steps run before the base refresh.
 */
package com.zalratec.basdo.study.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.keeng.biao.study.R;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import java.util.Objects;

@SuppressLint("ViewConstructor")
public class CustomDayView extends DayView {
    /**
     * Built once per cell when the cell is created; the today checks compare against it.
     */
    private final CalendarDate today = new CalendarDate();
    /**
     * Field initializers run after the DayView constructor returns, so these lookups find views in
     * the calendar_day layout passed to it.
     */
    private final View todayBg = this.findViewById(R.id.v_today_bg);
    private final View selectedBg = this.findViewById(R.id.v_selected_bg);
    private final TextView dateText = this.findViewById(R.id.tv_date);
    private final ImageView markerImg = this.findViewById(R.id.iv_maker);


    @Override
    public IDayRenderer copy() {
        // Each copy is a new view with its own inflated layout and views, not a shared one.
        return new CustomDayView(this.context);
    }

    @Override
    public void refreshContent() {
        // Selection is rendered after today, so a selected today keeps 今 but gets white text.
        this.renderToday(this.day.getDate());
        this.renderSelect(this.day.getState());
        this.renderMarker(this.day.getDate(), this.day.getState());
        super.refreshContent();
    }

    private final void renderMarker(CalendarDate date, State state) {
        // The marker is hidden when the date has no mark entry, when it is selected, or when it is
        // today; dates are matched by their toString form.
        if (!Utils.loadMarkData().containsKey(date.toString()) || state == State.SELECT || date.toString().equals(this.today.toString())) {
            this.markerImg.setVisibility(View.GONE);
        } else {
            this.markerImg.setVisibility(View.VISIBLE);
            // A shown marker is enabled only when the stored value is the string "0"; any other
            // value shows it disabled.
            this.markerImg.setEnabled(Objects.equals(Utils.loadMarkData().get(date.toString()), "0"));
        }

    }

    @SuppressLint("SetTextI18n")
    private final void renderToday(CalendarDate date) {
        // A null date leaves the text and the today background as they were.
        if (date != null) {
            if (date.equals(this.today)) {
                this.dateText.setText("今");
                this.todayBg.setVisibility(View.VISIBLE);
            } else {
                this.dateText.setText("" + date.day);
                this.todayBg.setVisibility(View.GONE);
            }
        }

    }

    private final void renderSelect(State state) {
        if (state == State.SELECT) {
            this.selectedBg.setVisibility(View.VISIBLE);
            this.dateText.setTextColor(Color.WHITE);
        } else if (state != State.NEXT_MONTH && state != State.PAST_MONTH) {
            this.selectedBg.setVisibility(View.GONE);
            this.dateText.setTextColor(Color.parseColor("#E6050505"));
        } else {
            this.selectedBg.setVisibility(View.GONE);
            this.dateText.setTextColor(Color.parseColor("#D5D5D5"));
        }

    }

    public CustomDayView(Context context) {
        super(context, R.layout.calendar_day);
    }
}

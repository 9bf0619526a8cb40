/*
 * Binds grid cells to item_schedule_details rows and sends taps to a Listener. A cell holding a
 * course goes to showCourseDetails and an empty one goes to onDetailsEdit. The listener must be
 * set through setOnDetailsClickListener before the first tap, since the click handler calls it
 * without a null check.
 */
package com.zalratec.basdo.study.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.database.CourseModel;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;

import java.util.List;

/**
 * The week grid's cells, row by row; a tap shows the cell's course or edits an empty cell.
 */
public class DetailsAdapter extends BaseQuickAdapter<ScheduleDetailsModel, BaseViewHolder> {
    private Listener listener;

    public DetailsAdapter(List<ScheduleDetailsModel> data) {
        super(R.layout.item_schedule_details, data);
        setOnItemClickListener((adapter, view, position) -> {
            ScheduleDetailsModel details = getItem(position);
            // The cell's course alone picks the branch, so once a course is set on a cell, later
            // taps on it show details instead of editing.
            if (details.getCourseModel() != null) {
                listener.showCourseDetails(position, details);
            } else {
                listener.onDetailsEdit(position, details);
            }
        });
    }

    public void setOnDetailsClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScheduleDetailsModel item) {
        CourseModel course = item.getCourseModel();
        // An empty cell gets blank text and a transparent background. This also clears the title
        // and colour a recycled view showed before.
        holder.setText(R.id.tv_course, course == null ? "" : course.getCourseTitle());
        holder.getView(R.id.tv_course).setBackgroundColor(course == null ? Color.TRANSPARENT : course.getBgColor());
    }

    public interface Listener {
        void showCourseDetails(int position, ScheduleDetailsModel details);

        void onDetailsEdit(int position, ScheduleDetailsModel details);
    }
}

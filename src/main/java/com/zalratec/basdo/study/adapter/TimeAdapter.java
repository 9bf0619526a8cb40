/*
 * Shows each time slot read-only, as its number with its start and end time.
 */
package com.zalratec.basdo.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import java.util.List;

/**
 * The grid's time column: slot number with its start and end time.
 */
public class TimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {

    public TimeAdapter(List<ScheduleTimeModel> data) {
        super(R.layout.item_time, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScheduleTimeModel item) {
        // setText given an int would treat it as a string resource id, so the position is turned
        // into a String first.
        holder.setText(R.id.tv_position, String.valueOf(item.getItemPosition()));
        holder.setText(R.id.tv_start_time, item.getStartTime());
        holder.setText(R.id.tv_end_time, item.getEndTime());
    }
}

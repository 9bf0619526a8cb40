/*
 * Binds ScheduleModel items to item_schedule cards showing each one's week time, and can insert a
 * new item at the head.
 */
package com.zalratec.basdo.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.database.ScheduleModel;

import java.util.List;

/**
 * The schedule list: one card a week.
 */
public class ScheduleAdapter extends BaseQuickAdapter<ScheduleModel, BaseViewHolder> {

    public ScheduleAdapter(List<ScheduleModel> data) {
        super(R.layout.item_schedule, data);
    }

    /**
     * Inserts into the backing list and notifies only position 0. Existing rows shift down with an
     * insert animation instead of a full rebind.
     */
    public void addToTop(ScheduleModel model) {
        getData().add(0, model);
        notifyItemInserted(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScheduleModel item) {
        holder.setText(R.id.tv_week_time, item.getWeekTime());
    }
}

/*
 * Binds editable time slots to rows labelled by slot number. A tap on either time opens a 24-hour
 * TimePickerDialog preset to the current value. The chosen value is written into the model, shown
 * in the tapped view and passed to OnTimeChangeListener.onTimeChanged.
 */
package com.zalratec.basdo.study.adapter;

import android.app.TimePickerDialog;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import java.util.List;
import java.util.Locale;

/**
 * The slots being edited: tapping a start or end time opens a time picker; a picked time goes
 * into the slot and to the listener.
 */
public class ScheduleTimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {
    private OnTimeChangeListener listener;

    public ScheduleTimeAdapter(List<ScheduleTimeModel> data) {
        super(R.layout.item_schedule_time, data);
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScheduleTimeModel item) {
        // The label wraps the slot number, so position 3 shows 第3节.
        holder.setText(R.id.tv_position, "第" + item.getItemPosition() + "节");
        holder.setText(R.id.tv_start_time, item.getStartTime());
        holder.setText(R.id.tv_end_time, item.getEndTime());
        holder.getView(R.id.tv_start_time).setOnClickListener(v -> pickTime(holder, item, true));
        holder.getView(R.id.tv_end_time).setOnClickListener(v -> pickTime(holder, item, false));
    }

    private void pickTime(BaseViewHolder holder, ScheduleTimeModel item, boolean isStart) {
        // The stored time must be text with hour and minute separated by a colon. split feeds both
        // parts to the picker, so 08:05 opens at 8 and 5. A value without a colon, or with
        // non-digits, throws when parsed.
        String[] time = (isStart ? item.getStartTime() : item.getEndTime()).split(":");
        new TimePickerDialog(holder.itemView.getContext(), (picker, hour, minute) -> {
            // %02d pads both parts, so hour 9 and minute 5 give 09:05, the same form split expects
            // on the next pick.
            String picked = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
            if (isStart) {
                item.setStartTime(picked);
            } else {
                item.setEndTime(picked);
            }
            ((TextView) holder.getView(isStart ? R.id.tv_start_time : R.id.tv_end_time)).setText(picked);
            listener.onTimeChanged(item);
        }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    public interface OnTimeChangeListener {
        void onTimeChanged(ScheduleTimeModel model);
    }
}

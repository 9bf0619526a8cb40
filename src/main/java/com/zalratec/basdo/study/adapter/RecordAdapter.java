package com.zalratec.basdo.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.RecordModel;

import java.util.List;

/**
 * The records of one day: each row shows the record's text and a delete view.
 */
public class RecordAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    public RecordAdapter(List<RecordModel> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecordModel item) {
        holder.setText(R.id.tv_item_record_content, item.getContent());
    }
}

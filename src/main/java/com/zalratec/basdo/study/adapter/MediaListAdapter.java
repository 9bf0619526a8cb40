/*
 * Binds each VidModel to an item_video row, setting its title and time text.
 */
package com.zalratec.basdo.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.VidModel;

/**
 * The main tab's tutorial videos (VidModel.getList()): title and date per row.
 */
public class MediaListAdapter extends BaseQuickAdapter<VidModel, BaseViewHolder> {

    /**
     * The data comes from VidModel.getList() when the adapter is built, so callers pass no list.
     */
    public MediaListAdapter() {
        super(R.layout.item_video, VidModel.getList());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VidModel item) {
        // Both fields are set on every bind, so recycled rows never keep an older video's text.
        holder.setText(R.id.tv_video_title, item.getTitle());
        holder.setText(R.id.tv_video_time, item.getTime());
    }
}

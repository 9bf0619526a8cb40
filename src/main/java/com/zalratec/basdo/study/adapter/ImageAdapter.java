/*
 * Shows a grid of images, one cell per string in the data, loading each cell's ImageView with
 * Glide from that string.
 */
package com.zalratec.basdo.study.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;

/**
 * Image grid cells, each loading its image path with Glide.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Glide.with on the item view ties the load to that view's lifecycle. into() on a recycled
        // ImageView replaces any load still pending for it.
        Glide.with(holder.itemView).load(item).into((ImageView) holder.getView(R.id.ivImage));
    }
}

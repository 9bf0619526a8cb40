/*
 * Binds each Bwlmodel in the list to an item_bwl row, filling the row's title and content text
 * views.
 */
package com.zalratec.basdo.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.Bwlmodel;

import java.util.List;

/**
 * Memo rows: title and content.
 */
public class BwlAdapter extends BaseQuickAdapter<Bwlmodel, BaseViewHolder> {
    public BwlAdapter(List<Bwlmodel> data) {
        super(R.layout.item_bwl, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bwlmodel item) {
        // Runs every time a row is bound, so a recycled row has both texts overwritten rather than
        // keeping the previous item's.
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvContent, item.getContent());
    }
}

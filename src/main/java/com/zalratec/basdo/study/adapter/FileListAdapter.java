/*
 * Shows a list of strings, each as the text of one item_file_list row. It starts with no data,
 * which is supplied later through the base adapter.
 */
package com.zalratec.basdo.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;

/**
 * Copy-list rows: one line of text each.
 */
public class FileListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FileListAdapter() {
        super(R.layout.item_file_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Called per bound row, so recycled rows always get the current string.
        holder.setText(R.id.tvText, item);
    }
}

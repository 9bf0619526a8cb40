/*
 * Lists files and folders as item_folder rows with icon, name, and time and count. A row tap is
 * routed by whether the item's file is a directory. In select mode a check icon shows on each row,
 * and tapping it keeps at most one item in selectedList. setList clears that selection before new
 * data is shown.
 */
package com.zalratec.basdo.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.HomeFileModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A folder listing. A tap on a folder row goes to onFolderClick, on any other row to onItemClick.
 * In select mode each row has a check icon that selects it (one row at a time; a new listing
 * clears the selection).
 */
public class FolderListAdapter extends BaseQuickAdapter<HomeFileModel, BaseViewHolder> {
    /**
     * Whether check icons are visible. setSelectMode changes it and redraws every row.
     */
    private boolean selectMode;
    private OnFolderClickListener listener;
    /**
     * Holds zero or one item, because the check handler clears it before adding.
     */
    private final List<HomeFileModel> selectedList = new ArrayList<>();

    public FolderListAdapter(List<HomeFileModel> data) {
        super(R.layout.item_folder, data);
    }

    public interface OnFolderClickListener {
        void onItemClick(HomeFileModel model, int pos);

        void onFolderClick(HomeFileModel model, int pos);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy, so a caller holding it sees later taps and clears.
     */
    public List<HomeFileModel> getSelectedList() {
        return selectedList;
    }

    @Override
    public void setList(Collection<? extends HomeFileModel> list) {
        // Clearing first keeps the selection from pointing at an item that is no longer listed.
        selectedList.clear();
        super.setList(list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeFileModel item) {
        holder.setImageResource(R.id.iv_item_folder_icon, item.getIcon());
        holder.setText(R.id.tv_item_folder_name, item.getFileName());
        holder.setText(R.id.tv_item_folder_info, item.getTime() + "  " + item.getCount());
        holder.setGone(R.id.iv_item_home_file_check, !selectMode);
        holder.setImageResource(R.id.iv_item_home_file_check, selectedList.contains(item)
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        holder.getView(R.id.iv_item_home_file_check).setOnClickListener(v -> {
            // Tapping a checked row's icon empties the list. Tapping an unchecked one replaces any
            // earlier selection with that row. notifyDataSetChanged then redraws all rows, so the
            // old check turns off.
            boolean selected = selectedList.contains(item);
            selectedList.clear();
            if (!selected) {
                selectedList.add(item);
            }
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time through getBindingAdapterPosition, not captured
            // when binding, so it stays right after inserts or removals. The listener must be set
            // before any tap.
            if (item.getFile().isDirectory()) {
                listener.onFolderClick(item, holder.getBindingAdapterPosition());
            } else {
                listener.onItemClick(item, holder.getBindingAdapterPosition());
            }
        });
    }
}

package com.zalratec.basdo.study.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.entity.MediaModel;
import com.zalratec.basdo.study.utils.PathUtils;

import java.io.File;
import java.util.List;

/**
 * Media files of one type (1 video, 2 image, 3 audio): icon, name, size and date, a check icon for
 * the one selected row (-1: none) and the copy (qtv1), move (qtv3), delete (qtv4) and details (qtv5)
 * buttons.
 */
public class MediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    private int type = 1;
    private int selectedPosition = -1;

    public MediaAdapter(List<MediaModel> data) {
        super(R.layout.item_media, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        holder.setText(R.id.tv_item_media_name, item.getName());
        holder.setText(R.id.tv_item_media_info, item.getSize() + "  " + PathUtils.getPathInfo(item.getPath()));
        if (type == 3) {
            holder.setImageResource(R.id.iv_item_media_icon, R.mipmap.ic_yp);
        } else {
            // Glide draws a picture, or a frame of a video, from the file.
            Glide.with(holder.itemView).load(new File(item.getPath()))
                    .into((ImageView) holder.getView(R.id.iv_item_media_icon));
        }
        holder.setImageResource(R.id.iv_item_home_file_check,
                getData().indexOf(item) == selectedPosition
                        ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }
}

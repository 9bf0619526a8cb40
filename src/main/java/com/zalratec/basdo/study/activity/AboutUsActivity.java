/*
 * Shows a fixed about screen. It has a titled top bar with a back button, the launcher icon with
 * rounded corners, and a version label set from a constant string.
 */
package com.zalratec.basdo.study.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.ui.BaseDetailActivity;

public final class AboutUsActivity extends BaseDetailActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    /**
     * 初始化布局
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {

        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).setTitle("关于我们");

        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Glide loads the launcher mipmap, applies RoundedCorners with a 15-pixel radius through
        // bitmapTransform, and places the result in the icon view.
        Glide.with(this).load( R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) findViewById(ViewIds.ivIcon));
        ((TextView) findViewById(ViewIds.tvVersion)).setText("V1.1");
    }

    /**
     * The back button calls onBackPressed, so it acts the same as the system back key.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }
}

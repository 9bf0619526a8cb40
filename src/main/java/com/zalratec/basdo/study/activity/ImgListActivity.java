/*
 * Shows a two-column grid of images chosen by the type extra and opens a preview screen at the
 * tapped image. The list from FileUtils is set as the adapter's data and is also captured by the
 * click lambda, so the preview index points into the list the grid shows.
 */
package com.zalratec.basdo.study.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.adapter.ImageAdapter;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.util.FileUtils;
import com.zalratec.basdo.study.util.GridSpaceDecoration;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImgListActivity extends BaseActivity {
    private ImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_list;
    }

    @Override
    protected void initView() {
        // type 0 lists couple avatars, any other value lists moment backgrounds
        final int type = getIntent().getIntExtra("type", 0);
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).setTitle(type == 0 ? "情侣头像" : "朋友圈背景");

        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(this::onBackClick);
        adapter = new ImageAdapter();
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(mActivity, 2));
        ((RecyclerView) findViewById(ViewIds.recyclerView)).addItemDecoration(new GridSpaceDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 12), QMUIDisplayHelper.dp2px(mActivity, 10)));
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(adapter);
        ImageAdapter imageAdapter = adapter;
        ArrayList<String> list;
        if (type == 0) {
            list = FileUtils.getCoupleAvatars();
        } else {
            list = FileUtils.getMomentBackgrounds();
        }
        // If adapter is null the method skips this block and throws the uninitialized-property
        // error below.
        if (imageAdapter != null) {
            // This reference is captured by the lambda, so the preview gets the same list that
            // setNewInstance gives the grid.
            ArrayList imageList = list;
            adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(this, imageList, baseAdapter, view, position));
            adapter.setNewInstance(list);
            loadBanners((FrameLayout) findViewById(ViewIds.bannerFrame), (ViewGroup) findViewById(R.id.bannerView2));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    private void onBackClick(View v) {
        finish();
    }

    private static void onItemClick(ImgListActivity activity, ArrayList imageList, BaseQuickAdapter adapter, View view, int position) {
        // The f.a.a.a builder takes the activity, the start index and the image list, and K starts
        // PreviewActivity with the list and index as intent extras. For example, tapping the third
        // cell (position 2) opens the preview on list element 2.
        f.a.a.a selector = f.a.a.a.l();
        selector.F(activity.mActivity);
        selector.H(position);
        selector.G(imageList);
        selector.I(true);
        selector.J(true);
        selector.K();
    }
}

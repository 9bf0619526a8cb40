package com.zalratec.basdo.study.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BwlActivity_ViewBinding implements Unbinder {
    public BwlActivity_ViewBinding(BwlActivity target, View source) {
        target.list = ((RecyclerView) c.c(source, R.id.list, "field 'list'", RecyclerView.class));
        target.topbar = ((QMUITopBarLayout) c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class));
    }
}

package com.zalratec.basdo.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.etContent = (EditText) c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
        // The field topBar binds to R.id.topbar, so the field name and the id differ in case.
        target.topBar = (QMUITopBarLayout) c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = (FrameLayout) c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.etContent1 = (EditText) c.c(source, R.id.etContent1, "field 'etContent1'", EditText.class);
        target.etContent2 = (EditText) c.c(source, R.id.etContent2, "field 'etContent2'", EditText.class);
        // btnSubmit clicks go to onViewClick, which checks the id again. Any id added here needs
        // its own branch there.
        c.b(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onViewClick(view);
            }
        });
    }
}

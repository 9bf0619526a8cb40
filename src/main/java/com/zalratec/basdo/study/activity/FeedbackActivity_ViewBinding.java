/*
 * Binds FeedbackActivity's five view fields and routes btnSubmit clicks to onViewClick. unbind
 * nulls those fields and then the target.
 */
package com.zalratec.basdo.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * target is final so the anonymous click listener below can call target.onViewClick.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;
        target.etContent = (EditText) Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.topBar = (QMUITopBarLayout) Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.etContent1 = (EditText) Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);
        target.etContent2 = (EditText) Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'etContent2'", EditText.class);
        // DebouncingOnClickListener ignores a click that follows another one too quickly, so a
        // double tap submits once. The button is looked up without a type because only its click
        // listener is needed.
        Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        target.etContent = null;
        target.topBar = null;
        target.bannerView = null;
        target.etContent1 = null;
        target.etContent2 = null;
        // Cleared last, after the fields it owns have been nulled.
        target = null;
    }
}

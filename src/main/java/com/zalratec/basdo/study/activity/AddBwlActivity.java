/*
 * Edits one Bwlmodel at a time. bwlModel starts as a blank record and is replaced by the stored
 * one when an id extra arrives, and the save button copies both text fields into it. The title is
 * checked before the content, so only the first empty field is reported.
 */
package com.zalratec.basdo.study.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.entity.Bwlmodel;
import com.zalratec.basdo.study.entity.event.RefreshEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Creates a new memo, or edits an existing one when an id extra is given. A successful save posts
 * RefreshEvent.
 */
public final class AddBwlActivity extends BaseActivity {
    private long bwlId;
    /**
     * This blank default is kept when no id extra is given, so saving it creates a new row.
     */
    private Bwlmodel bwlModel = new Bwlmodel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bwl;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewById(ViewIds.topBarLayout)).setTitle("备忘录");

        ((QMUITopBarLayout) findViewById(ViewIds.topBarLayout)).addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // An id extra means an existing memo is edited
        if (getIntent().hasExtra("id")) {
            // The default of 0 is never used, because hasExtra has already confirmed that the
            // extra is present.
            bwlId = getIntent().getLongExtra("id", 0);
            Bwlmodel model = LitePal.find(Bwlmodel.class, bwlId);
            // Throws if no row has this id, so bwlModel is never left null.
            Intrinsics.checkNotNull(model);
            bwlModel = model;
            ((EditText) findViewById(ViewIds.etTitle)).setText(bwlModel.getTitle());
            ((EditText) findViewById(ViewIds.etContent)).setText(bwlModel.getContent());
        }

        ((QMUIAlphaTextView) findViewById(ViewIds.tvSave)).setOnClickListener(this::onSaveClick);
        loadBanners( (FrameLayout) findViewById(ViewIds.bannerContainer), (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        if (TextUtils.isEmpty(((EditText) findViewById(ViewIds.etTitle)).getText())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(((EditText) findViewById(ViewIds.etContent)).getText())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            getBwlModel().setTitle(((EditText)findViewById(ViewIds.etTitle)).getText().toString());
            getBwlModel().setContent(((EditText)findViewById(ViewIds.etContent)).getText().toString());
            // For a model loaded through LitePal.find, save writes back to the same row. For the
            // fresh default model it inserts a new row.
            getBwlModel().save();
            finish();
            // Posted after finish is requested. finish does not end this method, so the post still
            // runs.
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    public final Bwlmodel getBwlModel() {
        return bwlModel;
    }
}

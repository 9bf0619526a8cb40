package com.zalratec.basdo.study.activity;

import android.os.Bundle;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.base.BaseActivity;

/**
 * The main tab's third button: hosts DateFragment (today's date, lunar date, tip and quote; see
 * activity_pqz), with a back button on its top bar.
 */
public class PqzActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pqz;
    }

    /** After onStart, once the fragment's views exist. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((QMUITopBarLayout) findViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}

/*
 * Collects three free-text fields and accepts a submit only when at least one holds non-blank
 * text. ButterKnife binds the views in onCreate, and the submit button reaches onViewClick through
 * the generated binding.
 */
package com.zalratec.basdo.study.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle("问题反馈");
        // The left button uses the white back icon under the top_bar_left_image id and closes the
        // screen.
        this.topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(view);
            }
        });
        loadBanners(this.bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding fills the @BindView fields and sets btnSubmit's click listener to onViewClick.
        ButterKnife.bind(this);
    }

    @OnClick
    public void onViewClick(View view) {
        // The binding wires only btnSubmit to this method, so every click it routes here passes
        // this check.
        if (view.getId() == R.id.btnSubmit) {
            String text1 = this.etContent1.getText().toString();
            String text = this.etContent.getText().toString();
            String text2 = this.etContent2.getText().toString();
            // trim() makes whitespace-only input count as empty. Fields holding "  ", "" and a
            // lone newline give the 未输入内容 toast, while "a" in any one field is accepted.
            if (text1.trim().isEmpty() && text.trim().isEmpty() && text2.trim().isEmpty()) {
                Toast.makeText(this.mActivity, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.mActivity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
